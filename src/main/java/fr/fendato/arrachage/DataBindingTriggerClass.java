package fr.fendato.arrachage;

/**
 * This class is only a trigger for Data Binding.
 */
public class DataBindingTriggerClass {
}
