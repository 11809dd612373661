package fr.fendato.arrachage;

import provider.ComponentProvider;

import manager.ComponentManager;

import component.GeneratedComponent;

import entrypoint.AppEntryPoint;

import android.app.Application;

/**
 * Application that owns the component manager; generatedComponent() hands out the component it
 * creates.
 */
public final class App extends Application implements GeneratedComponent {
  public final ComponentManager componentManager = new ComponentManager(new ComponentProvider(27,this));

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag limits the entry point lookup to one run, and that lookup comes before
    // super.onCreate().
    if (!injected) {
      injected = true;
      AppEntryPoint appEntryPoint = (AppEntryPoint)componentManager.generatedComponent();
      // Fails fast when no component was created
      appEntryPoint.getClass();
    }
    super.onCreate();
  }
}
