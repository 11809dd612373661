/*
 * Builds OperationRepository instances from a provider of Api. Dagger keeps the factory and calls
 * get() each time it needs one.
 */
package fr.fendato.arrachage.data.repositories;

import dagger.internal.Factory;

import fr.fendato.arrachage.api.Api;

import javax.inject.Provider;

public final class OperationRepository_Factory implements Factory<OperationRepository> {
  private final Provider<Api> apiProvider;

  public OperationRepository_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OperationRepository get() {
    // Each call constructs a new OperationRepository. The Api instance is reused only if its
    // provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static OperationRepository_Factory create(Provider<Api> apiProvider) {
    return new OperationRepository_Factory(apiProvider);
  }

  public static OperationRepository newInstance(Api api) {
    return new OperationRepository(api);
  }
}
