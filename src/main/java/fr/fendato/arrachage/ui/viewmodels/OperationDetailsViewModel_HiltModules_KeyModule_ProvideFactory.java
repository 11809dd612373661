/*
 * Supplies the OperationDetailsViewModel key string through KeyModule.provide. Because the factory
 * holds no state, create hands out one shared instance.
 */
package fr.fendato.arrachage.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OperationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OperationDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A holder class gives lazy, one-time construction: INSTANCE is built only when create is first
   * called.
   */
  private static final class InstanceHolder {
    private static final OperationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OperationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
