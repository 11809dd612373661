/*
 * Builds AppPreferences from a Context by calling AppModule.INSTANCE.providePreferences. It reads
 * the Context provider on every get() and stores nothing between calls.
 */
package fr.fendato.arrachage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.fendato.arrachage.data.AppPreferences;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesFactory implements Factory<AppPreferences> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidePreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppPreferences get() {
    return providePreferences(appContextProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidePreferencesFactory(appContextProvider);
  }

  /**
   * Callers that already hold a Context can use this static form without a factory object; it too
   * throws if the module returns null.
   */
  public static AppPreferences providePreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferences(appContext));
  }
}
