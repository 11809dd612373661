/*
 * Builds LoginRepository instances from a provider of Api. Dagger keeps the factory and calls
 * get() each time it needs one.
 */
package fr.fendato.arrachage.data.repositories;

import dagger.internal.Factory;

import fr.fendato.arrachage.api.Api;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<Api> apiProvider;

  public LoginRepository_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRepository get() {
    // Each call constructs a new repository. The Api is shared only if its own provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static LoginRepository_Factory create(Provider<Api> apiProvider) {
    return new LoginRepository_Factory(apiProvider);
  }

  public static LoginRepository newInstance(Api api) {
    return new LoginRepository(api);
  }
}
