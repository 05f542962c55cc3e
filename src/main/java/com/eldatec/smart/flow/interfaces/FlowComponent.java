/*
 * Exposes a component's question id, value, container name and page number.
 */
package com.eldatec.smart.flow.interfaces;

public interface FlowComponent {

    String getQuestionId();
    String getValue() ;
    String getContainerName();
    int getPageNumber();
}
