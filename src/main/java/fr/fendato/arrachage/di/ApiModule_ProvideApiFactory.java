/*
 * Builds an Api by passing the AppPreferences taken from a provider to ApiModule.provideApi. get()
 * and the static provideApi take the same path. The factory keeps no result, so each get() calls
 * the module method again.
 */
package fr.fendato.arrachage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.fendato.arrachage.api.Api;
import fr.fendato.arrachage.data.AppPreferences;

import javax.inject.Provider;

public final class ApiModule_ProvideApiFactory implements Factory<Api> {
  private final ApiModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ApiModule_ProvideApiFactory(ApiModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public Api get() {
    return provideApi(module, appPreferencesProvider.get());
  }

  public static ApiModule_ProvideApiFactory create(ApiModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ApiModule_ProvideApiFactory(module, appPreferencesProvider);
  }

  public static Api provideApi(ApiModule instance, AppPreferences appPreferences) {
    // checkNotNullFromProvides throws if the module method returns null, so a null Api fails here
    // rather than at the first place that uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(appPreferences));
  }
}
