/*
 * Empty marker interface with no methods, so implementing it adds no behaviour.
 */
package com.eldatec.smart.grid.interfaces;

public interface GridComponent {
}
