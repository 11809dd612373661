/*
 * Declares the one method a component uses to inject a LoginActivity's fields.
 */
package fr.fendato.arrachage.ui;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
