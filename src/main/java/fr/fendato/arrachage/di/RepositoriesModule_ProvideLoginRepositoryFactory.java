/*
 * Builds a LoginRepository from an Api through RepositoriesModule.INSTANCE. The factory holds only
 * the Api provider and reads it once per get().
 */
package fr.fendato.arrachage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.fendato.arrachage.api.Api;
import fr.fendato.arrachage.data.repositories.LoginRepository;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<Api> apiProvider;

  public RepositoriesModule_ProvideLoginRepositoryFactory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRepository get() {
    return provideLoginRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideLoginRepositoryFactory create(Provider<Api> apiProvider) {
    return new RepositoriesModule_ProvideLoginRepositoryFactory(apiProvider);
  }

  /**
   * The same null check used by get() runs here, so both entry points reject a null
   * LoginRepository from the module.
   */
  public static LoginRepository provideLoginRepository(Api api) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideLoginRepository(api));
  }
}
