/*
 * Fills an OperationDetailsActivity's contextApp field from a ContextApp provider. injectMembers
 * reads the provider once per call and passes the value to the static setter.
 */
package fr.fendato.arrachage.ui;

import dagger.MembersInjector;

import fr.fendato.arrachage.ContextApp;

import javax.inject.Provider;

public final class OperationDetailsActivity_MembersInjector implements MembersInjector<OperationDetailsActivity> {
  private final Provider<ContextApp> contextAppProvider;

  public OperationDetailsActivity_MembersInjector(Provider<ContextApp> contextAppProvider) {
    this.contextAppProvider = contextAppProvider;
  }

  public static MembersInjector<OperationDetailsActivity> create(
      Provider<ContextApp> contextAppProvider) {
    return new OperationDetailsActivity_MembersInjector(contextAppProvider);
  }

  @Override
  public void injectMembers(OperationDetailsActivity instance) {
    injectContextApp(instance, contextAppProvider.get());
  }

  public static void injectContextApp(OperationDetailsActivity instance, ContextApp contextApp) {
    // Writes the field directly, so contextApp must not be private in OperationDetailsActivity and
    // is unset before injection.
    instance.contextApp = contextApp;
  }
}
