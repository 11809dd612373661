/*
 * Creates a LoginViewModel from five dependencies: LoginRepository, ContextRepository, Api,
 * AppPreferences and ContextApp. Each field holds a provider, and get() reads all five and passes
 * them to newInstance, which calls the constructor directly. This factory has the widest input of
 * the view model factories, so changes to the LoginViewModel constructor must be mirrored in the
 * fields, both constructors, create and newInstance.
 */
package fr.fendato.arrachage.ui.viewmodels;

import dagger.internal.Factory;

import fr.fendato.arrachage.ContextApp;
import fr.fendato.arrachage.api.Api;
import fr.fendato.arrachage.data.AppPreferences;
import fr.fendato.arrachage.data.repositories.ContextRepository;
import fr.fendato.arrachage.data.repositories.LoginRepository;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Each provider is kept rather than its value, so the dependencies are resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ContextRepository> contextRepositoryProvider;

  private final Provider<Api> apiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ContextApp> contextAppProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<ContextRepository> contextRepositoryProvider, Provider<Api> apiProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<ContextApp> contextAppProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.contextRepositoryProvider = contextRepositoryProvider;
    this.apiProvider = apiProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextAppProvider = contextAppProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are read in the exact parameter order of the LoginViewModel constructor, from the
    // login repository through to contextApp. Each call builds a new view model.
    return newInstance(loginRepositoryProvider.get(), contextRepositoryProvider.get(), apiProvider.get(), appPreferencesProvider.get(), contextAppProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ContextRepository> contextRepositoryProvider, Provider<Api> apiProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<ContextApp> contextAppProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, contextRepositoryProvider, apiProvider, appPreferencesProvider, contextAppProvider);
  }

  /**
   * Argument order here must match the constructor; Api and ContextRepository are distinct types,
   * so a swap would fail to compile.
   */
  public static LoginViewModel newInstance(LoginRepository loginRepository,
      ContextRepository contextRepository, Api api, AppPreferences appPreferences,
      ContextApp contextApp) {
    return new LoginViewModel(loginRepository, contextRepository, api, appPreferences, contextApp);
  }
}
