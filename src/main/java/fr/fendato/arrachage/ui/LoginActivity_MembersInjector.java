/*
 * Fills a LoginActivity's contextApp and appPreferences fields from two providers. injectMembers
 * reads each provider and routes the value through a static setter; either setter can also be
 * called alone to set just that field.
 */
package fr.fendato.arrachage.ui;

import dagger.MembersInjector;

import fr.fendato.arrachage.ContextApp;
import fr.fendato.arrachage.data.AppPreferences;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ContextApp> contextAppProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public LoginActivity_MembersInjector(Provider<ContextApp> contextAppProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.contextAppProvider = contextAppProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<ContextApp> contextAppProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new LoginActivity_MembersInjector(contextAppProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // contextApp is set before appPreferences; each provider is read only just before its own
    // field is written.
    injectContextApp(instance, contextAppProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectContextApp(LoginActivity instance, ContextApp contextApp) {
    instance.contextApp = contextApp;
  }

  public static void injectAppPreferences(LoginActivity instance, AppPreferences appPreferences) {
    // Plain field assignment, so appPreferences must be visible to this package and is unset until
    // injectMembers or this method runs.
    instance.appPreferences = appPreferences;
  }
}
