/*
 * Builds a ContextRepository from an Api by calling RepositoriesModule.INSTANCE. Each get() reads
 * the Api provider and then runs the same null-checked static call that callers can use directly.
 */
package fr.fendato.arrachage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.fendato.arrachage.api.Api;
import fr.fendato.arrachage.data.repositories.ContextRepository;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideContextRepositoryFactory implements Factory<ContextRepository> {
  private final Provider<Api> apiProvider;

  public RepositoriesModule_ProvideContextRepositoryFactory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContextRepository get() {
    return provideContextRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideContextRepositoryFactory create(
      Provider<Api> apiProvider) {
    return new RepositoriesModule_ProvideContextRepositoryFactory(apiProvider);
  }

  public static ContextRepository provideContextRepository(Api api) {
    // checkNotNullFromProvides makes a null ContextRepository from the module throw at once,
    // before anything receives it.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideContextRepository(api));
  }
}
