/*
 * Holds the container name, text value and weight of a weighted category or subcategory, with
 * score and target strings added afterwards through setScore and setTarget.
 */
package com.eldatec.smart.scorecard.model;

/**
 * Value object of weighted categories or subcategories
 */
public class WeightedScoreItem {
    private String mContainerName;
    private String mContainerTextValue;
    private double mCurrentWeight;

    private String mScore;
    private String mScoreTarget;

    public WeightedScoreItem(String containerName, String containerTextValue, double currentWeight) {
        mContainerName = containerName;
        mContainerTextValue = containerTextValue;
        mCurrentWeight = currentWeight;
    }

    public String getContainerName() {
        return mContainerName;
    }

    public void setScore(String totalScore) {
        mScore = totalScore;
    }

    public void setTarget(String totalScoreTarget) {
        mScoreTarget = totalScoreTarget;
    }

    public String getContainerTextValue() {
        return mContainerTextValue;
    }

    public double getCurrentWeight() {
        return mCurrentWeight;
    }

    public String getScore() {
        return mScore;
    }

    public String getScoreTarget() {
        return mScoreTarget;
    }

    /**
     * Parses both strings as floats, e.g. score 15 and target 20 give 75.0; both setters must have
     * run first, because Float.valueOf throws on a null string.
     */
    public float getScorePercentage() {
        return Float.valueOf(getScore())/Float.valueOf(getScoreTarget())*100;
    }
}
