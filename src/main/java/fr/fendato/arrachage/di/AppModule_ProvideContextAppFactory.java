/*
 * Builds a ContextApp by handing a Context and a ContextRepository to the AppModule.INSTANCE
 * provider method. Unlike the Api factory, it holds no module object: it reaches the module
 * through its static INSTANCE. Each get() pulls a fresh value from both providers before the call.
 */
package fr.fendato.arrachage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.fendato.arrachage.ContextApp;
import fr.fendato.arrachage.data.repositories.ContextRepository;

import javax.inject.Provider;

public final class AppModule_ProvideContextAppFactory implements Factory<ContextApp> {
  private final Provider<Context> contextProvider;

  private final Provider<ContextRepository> contextRepositoryProvider;

  public AppModule_ProvideContextAppFactory(Provider<Context> contextProvider,
      Provider<ContextRepository> contextRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.contextRepositoryProvider = contextRepositoryProvider;
  }

  @Override
  public ContextApp get() {
    // The Context provider is read first and the ContextRepository provider second, matching the
    // parameter order of provideContextApp.
    return provideContextApp(contextProvider.get(), contextRepositoryProvider.get());
  }

  public static AppModule_ProvideContextAppFactory create(Provider<Context> contextProvider,
      Provider<ContextRepository> contextRepositoryProvider) {
    return new AppModule_ProvideContextAppFactory(contextProvider, contextRepositoryProvider);
  }

  public static ContextApp provideContextApp(Context context, ContextRepository contextRepository) {
    // The result is checked for null, so a provider method that returns null throws here instead
    // of injecting null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContextApp(context, contextRepository));
  }
}
