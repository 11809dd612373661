package fr.fendato.arrachage;

/**
 * 
 * This class should only be referenced by generated code!
 */
public final class App_ComponentTreeDeps {
}
