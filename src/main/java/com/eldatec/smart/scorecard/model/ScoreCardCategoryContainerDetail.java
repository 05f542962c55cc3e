/*
 * Holds the names of the main category container and its value, the subcategory container, and a
 * list of unique container names, all set by the full constructor. The no-argument constructor
 * leaves all four fields null. clearContainerDetails resets only the three strings to null and
 * keeps the unique container list, so getUniqueContainers still returns that list afterwards.
 */
package com.eldatec.smart.scorecard.model;

import java.util.ArrayList;

/**
 * Value object that contains Scoring component details
 */
public class ScoreCardCategoryContainerDetail {
    private String mScoreCardMainCategoryContainer;
    private String mScoreCardMainCategoryContainerValue;
    private String mScoreCardSubcategoryContainer;
    /**
     * The constructor stores the caller's list reference as it is, so later changes the caller
     * makes to that list show through getUniqueContainers.
     */
    private ArrayList<String> mScoreCardUniqueContainers;

    public ScoreCardCategoryContainerDetail(String scoreCardMainCategoryContainer,
                                            String scoreCardMainCategoryContainerValue,
                                            String scoreCardSubcategoryContainer,
                                            ArrayList<String> scoreCardUniqueContainers) {
        mScoreCardMainCategoryContainer = scoreCardMainCategoryContainer;
        mScoreCardMainCategoryContainerValue = scoreCardMainCategoryContainerValue;
        mScoreCardSubcategoryContainer = scoreCardSubcategoryContainer;
        mScoreCardUniqueContainers = scoreCardUniqueContainers;
    }

    public ScoreCardCategoryContainerDetail() {

    }

    public String getScoreCardSubcategoryContainer() {
        return mScoreCardSubcategoryContainer;
    }

    public String getScoreCardMainCategoryContainer() {
        return mScoreCardMainCategoryContainer;
    }

    public String getScoreCardMainCategoryContainerValue() {
        return mScoreCardMainCategoryContainerValue;
    }

    public void clearContainerDetails() {
        mScoreCardSubcategoryContainer = null;
        mScoreCardMainCategoryContainer = null;
        mScoreCardMainCategoryContainerValue = null;
    }

    public ArrayList<String> getUniqueContainers() {
        return mScoreCardUniqueContainers;
    }
}
