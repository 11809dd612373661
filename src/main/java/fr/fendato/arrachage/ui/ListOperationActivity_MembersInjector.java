/*
 * Fills a ListOperationActivity's contextApp field from a ContextApp provider. injectMembers reads
 * the provider once per call and hands the value to the static setter, which other code can call
 * on its own.
 */
package fr.fendato.arrachage.ui;

import dagger.MembersInjector;

import fr.fendato.arrachage.ContextApp;

import javax.inject.Provider;

public final class ListOperationActivity_MembersInjector implements MembersInjector<ListOperationActivity> {
  private final Provider<ContextApp> contextAppProvider;

  public ListOperationActivity_MembersInjector(Provider<ContextApp> contextAppProvider) {
    this.contextAppProvider = contextAppProvider;
  }

  public static MembersInjector<ListOperationActivity> create(
      Provider<ContextApp> contextAppProvider) {
    return new ListOperationActivity_MembersInjector(contextAppProvider);
  }

  @Override
  public void injectMembers(ListOperationActivity instance) {
    injectContextApp(instance, contextAppProvider.get());
  }

  public static void injectContextApp(ListOperationActivity instance, ContextApp contextApp) {
    // Direct assignment means contextApp cannot be private in ListOperationActivity, and it holds
    // no value until this runs.
    instance.contextApp = contextApp;
  }
}
