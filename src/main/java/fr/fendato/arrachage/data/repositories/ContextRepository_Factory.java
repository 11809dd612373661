/*
 * Builds ContextRepository instances from a provider of Api. Dagger keeps the factory and calls
 * get() for each injection it needs.
 */
package fr.fendato.arrachage.data.repositories;

import dagger.internal.Factory;

import fr.fendato.arrachage.api.Api;

import javax.inject.Provider;

public final class ContextRepository_Factory implements Factory<ContextRepository> {
  private final Provider<Api> apiProvider;

  public ContextRepository_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContextRepository get() {
    // Each call constructs a new repository. The Api is shared only if its own provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static ContextRepository_Factory create(Provider<Api> apiProvider) {
    return new ContextRepository_Factory(apiProvider);
  }

  public static ContextRepository newInstance(Api api) {
    return new ContextRepository(api);
  }
}
