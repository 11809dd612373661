/*
 * Supplies the ListOperationsViewModel key string from KeyModule.provide. Because the factory has
 * no state, create always returns one shared instance.
 */
package fr.fendato.arrachage.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListOperationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ListOperationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ListOperationsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads on first use of create, so the shared instance is built lazily and at
   * most once.
   */
  private static final class InstanceHolder {
    private static final ListOperationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListOperationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
