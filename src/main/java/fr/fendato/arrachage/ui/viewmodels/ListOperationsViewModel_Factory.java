/*
 * Creates a ListOperationsViewModel from AppPreferences and an OperationRepository. get() reads
 * both providers and hands their values to newInstance, which calls the constructor. Unlike the
 * module factories, no null check is applied because the value comes from a constructor.
 */
package fr.fendato.arrachage.ui.viewmodels;

import dagger.internal.Factory;

import fr.fendato.arrachage.data.AppPreferences;
import fr.fendato.arrachage.data.repositories.OperationRepository;

import javax.inject.Provider;

public final class ListOperationsViewModel_Factory implements Factory<ListOperationsViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<OperationRepository> operationRepositoryProvider;

  public ListOperationsViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<OperationRepository> operationRepositoryProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.operationRepositoryProvider = operationRepositoryProvider;
  }

  @Override
  public ListOperationsViewModel get() {
    // The providers are read in constructor order, preferences first and repository second, on
    // every call, so each get() returns a new view model.
    return newInstance(appPreferencesProvider.get(), operationRepositoryProvider.get());
  }

  public static ListOperationsViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OperationRepository> operationRepositoryProvider) {
    return new ListOperationsViewModel_Factory(appPreferencesProvider, operationRepositoryProvider);
  }

  /**
   * Callers that already hold both dependencies can build the view model here without going
   * through providers.
   */
  public static ListOperationsViewModel newInstance(AppPreferences appPreferences,
      OperationRepository operationRepository) {
    return new ListOperationsViewModel(appPreferences, operationRepository);
  }
}
