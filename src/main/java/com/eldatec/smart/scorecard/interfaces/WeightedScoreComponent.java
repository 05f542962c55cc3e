/*
 * Contract for a component that carries a weight, which may come from a named data-list field, and
 * names its container and text value.
 */
package com.eldatec.smart.scorecard.interfaces;

public interface WeightedScoreComponent {
    void setIsWeighted(boolean isWeighted);
    boolean isWeighted();

    void setWeightedDataListField(String dataListField);
    String getWeightedDataListField();

    double getCurrentWeight();

    String getContainerName();
    String getContainerTextValue();
}
