/*
 * Builds a ContextApp from two providers, one for an Android Context and one for a
 * ContextRepository. Dagger holds the factory and calls get() whenever it needs an instance.
 */
package fr.fendato.arrachage;

import android.content.Context;

import dagger.internal.Factory;

import fr.fendato.arrachage.data.repositories.ContextRepository;

import javax.inject.Provider;

public final class ContextApp_Factory implements Factory<ContextApp> {
  private final Provider<Context> contextProvider;

  private final Provider<ContextRepository> contextRepositoryProvider;

  public ContextApp_Factory(Provider<Context> contextProvider,
      Provider<ContextRepository> contextRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.contextRepositoryProvider = contextRepositoryProvider;
  }

  @Override
  public ContextApp get() {
    // Each call asks both providers again and constructs a fresh ContextApp. Whether the Context
    // and repository are shared between instances depends only on how those providers are scoped.
    return newInstance(contextProvider.get(), contextRepositoryProvider.get());
  }

  public static ContextApp_Factory create(Provider<Context> contextProvider,
      Provider<ContextRepository> contextRepositoryProvider) {
    return new ContextApp_Factory(contextProvider, contextRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a ContextApp without going through
   * providers.
   */
  public static ContextApp newInstance(Context context, ContextRepository contextRepository) {
    return new ContextApp(context, contextRepository);
  }
}
