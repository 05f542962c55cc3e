/*
 * One row of a subcategory listing. It holds the subcategory name with its weighting, score and
 * percentage as floats, the project id, the name of its main category, and flags for total and
 * title rows. The constructor sets every value once, and the getters only return them.
 */
package com.eldatec.smart.scorecard.model;

public class ScoreCardSubcategoryInfo {
    private String mSubcategoryName;
    private float mCategoryWeighting;
    private String mProjectId;
    private String mMainCategoryName;
    private boolean mIsTotalRow;
    private boolean mIsTitleRow;
    private float mCategoryScore;
    private float mCategoryPercentage;

    /**
     * The percentage is the fourth argument but is assigned last; it is kept as given rather than
     * computed from score and weighting.
     */
    public ScoreCardSubcategoryInfo(String groupName, float weight, float score,
                                    float percentage,
                                    String projectId, String mainCategoryName, boolean isTotalRow, boolean isTitleRow) {
        mSubcategoryName = groupName;
        mCategoryWeighting = weight;
        mCategoryScore = score;
        mProjectId = projectId;
        mMainCategoryName = mainCategoryName;
        mIsTotalRow = isTotalRow;
        mIsTitleRow = isTitleRow;
        mCategoryPercentage = percentage;
    }

    public String getSubategoryName() {
        return mSubcategoryName;
    }

    public float getCategoryScore() {
        return mCategoryScore;
    }

    public float getCategoryWeighting() {
        return mCategoryWeighting;
    }

    public float getCategoryPercentage() {
        return mCategoryPercentage;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public String getMainCategoryName() { return mMainCategoryName; }

    public boolean getIsTotalRow() {
        return mIsTotalRow;
    }

    public boolean getIsTitleRow() {
        return mIsTitleRow;
    }
}
