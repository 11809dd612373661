/*
 * Builds an OperationRepository from an Api through
 * RepositoriesModule.INSTANCE.provideListOperationRepository. Each get() pulls an Api from the
 * provider and passes it straight on.
 */
package fr.fendato.arrachage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.fendato.arrachage.api.Api;
import fr.fendato.arrachage.data.repositories.OperationRepository;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideListOperationRepositoryFactory implements Factory<OperationRepository> {
  private final Provider<Api> apiProvider;

  public RepositoriesModule_ProvideListOperationRepositoryFactory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OperationRepository get() {
    return provideListOperationRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideListOperationRepositoryFactory create(
      Provider<Api> apiProvider) {
    return new RepositoriesModule_ProvideListOperationRepositoryFactory(apiProvider);
  }

  /**
   * Other code that needs this binding without a factory calls this static method directly; a null
   * result from the module throws here.
   */
  public static OperationRepository provideListOperationRepository(Api api) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideListOperationRepository(api));
  }
}
