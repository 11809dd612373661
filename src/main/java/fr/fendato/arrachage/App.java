/*
 * Builds the Hilt singleton component through a supplier handed to ApplicationComponentManager,
 * exposes that component through generatedComponent, and uses it once in onCreate to inject this
 * App instance with injectApp.
 */
package fr.fendato.arrachage;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;


import android.app.Application;

public final class App extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(App.this)).build();
    }
  });

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // Injection runs before super.onCreate, and the injected flag makes a repeated onCreate skip
    // it rather than inject twice.
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) componentManager.generatedComponent()).injectApp(this);
    }
    super.onCreate();
  }
}
