/*
 * Declares the one method a component uses to inject a ListOperationActivity's fields.
 */
package fr.fendato.arrachage.ui;

public interface ListOperationActivity_GeneratedInjector {
  void injectListOperationActivity(ListOperationActivity listOperationActivity);
}
