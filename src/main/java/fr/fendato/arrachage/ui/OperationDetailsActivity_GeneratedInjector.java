/*
 * Declares the one method a component uses to inject an OperationDetailsActivity's fields.
 */
package fr.fendato.arrachage.ui;

public interface OperationDetailsActivity_GeneratedInjector {
  void injectOperationDetailsActivity(OperationDetailsActivity operationDetailsActivity);
}
