/*
 * One row of a main-category listing. It holds a category name with its weighting and score as
 * floats, a project id, and two flags that mark the row as a total row or a title row. All values
 * are fixed by the constructor, and the class offers only getters.
 */
package com.eldatec.smart.scorecard.model;

public class ScoreCardMainCategoryInfo {
    private String mCategoryName;
    private float mCategoryWeighting;
    private String mProjectId;
    private boolean mIsTotalRow;
    private boolean mIsTitleRow;
    private float mCategoryScore;

    /**
     * The score argument comes before the project id, and the category name arrives as groupName;
     * each value is stored exactly as given.
     */
    public ScoreCardMainCategoryInfo(String groupName, float weight, float score,
                                     String projectId, boolean isTotalRow, boolean isTitleRow) {
        mCategoryName = groupName;
        mCategoryWeighting = weight;
        mCategoryScore = score;
        mProjectId = projectId;
        mIsTotalRow = isTotalRow;
        mIsTitleRow = isTitleRow;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public float getCategoryScore() {
        return mCategoryScore;
    }

    public float getCategoryWeighting() {
        return mCategoryWeighting;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public boolean getIsTotalRow() {
        return mIsTotalRow;
    }

    public boolean getIsTitleRow() {
        return mIsTitleRow;
    }
}
