/*
 * Extends the flow component contract with a data list output id and a container value.
 */
package com.eldatec.smart.flow.interfaces;

public interface SaveDataComponent extends FlowComponent {

    public String getDataListIDOutput() ;
    public String getContainerValue();
}
