/*
 * Registers ListOperationsViewModel with Hilt's view model lookup. KeyModule adds the class name
 * to the key set, and BindsModule puts the view model into the ViewModel map under the same
 * string.
 */
package fr.fendato.arrachage.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ListOperationsViewModel_HiltModules {
  private ListOperationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the @StringKey below so that the key set entry and the map entry
      // point at the same view model.
      return "fr.fendato.arrachage.ui.viewmodels.ListOperationsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("fr.fendato.arrachage.ui.viewmodels.ListOperationsViewModel")
    public abstract ViewModel binds(ListOperationsViewModel vm);
  }
}
