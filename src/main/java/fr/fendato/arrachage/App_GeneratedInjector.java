package fr.fendato.arrachage;

/**
 * 
 * This class should only be referenced by generated code!
 */
public interface App_GeneratedInjector {
  /**
   * Implemented by SingletonC, so App gets its members from the singleton component.
   */
  void injectApp(App app);
}
