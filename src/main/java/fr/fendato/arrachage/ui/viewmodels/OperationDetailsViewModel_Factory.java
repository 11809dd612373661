/*
 * Creates an OperationDetailsViewModel from an OperationRepository. get() reads the repository
 * provider and passes the value to newInstance, which calls the constructor.
 */
package fr.fendato.arrachage.ui.viewmodels;

import dagger.internal.Factory;

import fr.fendato.arrachage.data.repositories.OperationRepository;

import javax.inject.Provider;

public final class OperationDetailsViewModel_Factory implements Factory<OperationDetailsViewModel> {
  private final Provider<OperationRepository> operationRepositoryProvider;

  public OperationDetailsViewModel_Factory(
      Provider<OperationRepository> operationRepositoryProvider) {
    this.operationRepositoryProvider = operationRepositoryProvider;
  }

  @Override
  public OperationDetailsViewModel get() {
    // The provider is read on every call, so each get() yields a new view model with whatever
    // repository the provider returns at that moment.
    return newInstance(operationRepositoryProvider.get());
  }

  public static OperationDetailsViewModel_Factory create(
      Provider<OperationRepository> operationRepositoryProvider) {
    return new OperationDetailsViewModel_Factory(operationRepositoryProvider);
  }

  public static OperationDetailsViewModel newInstance(
      OperationRepository operationRepository) {
    return new OperationDetailsViewModel(operationRepository);
  }
}
