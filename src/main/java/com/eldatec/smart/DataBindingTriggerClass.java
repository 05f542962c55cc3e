/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.eldatec.smart;

public class DataBindingTriggerClass {
}
