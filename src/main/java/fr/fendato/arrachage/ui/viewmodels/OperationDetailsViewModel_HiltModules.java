/*
 * Registers OperationDetailsViewModel with Hilt's view model lookup. KeyModule adds the class name
 * to the key set and BindsModule maps that same name to the ViewModel binding.
 */
package fr.fendato.arrachage.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OperationDetailsViewModel_HiltModules {
  private OperationDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string is identical to the @StringKey on binds, which keeps the key set entry and the
      // map entry for this view model aligned.
      return "fr.fendato.arrachage.ui.viewmodels.OperationDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("fr.fendato.arrachage.ui.viewmodels.OperationDetailsViewModel")
    public abstract ViewModel binds(OperationDetailsViewModel vm);
  }
}
