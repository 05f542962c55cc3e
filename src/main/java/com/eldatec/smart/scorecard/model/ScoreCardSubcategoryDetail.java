/*
 * One question row within a subcategory. It holds the question text, its weighting, score and
 * percentage, the project id, the names of the main category and subcategory it falls under, and a
 * flag that marks a total row. All values are fixed at construction and read back through getters
 * only.
 */
package com.eldatec.smart.scorecard.model;

/**
 * Value object that contains subcategory details
 */
public class ScoreCardSubcategoryDetail {
    private float mQuestionWeighting;
    private String mQuestion;
    private float mQuestionScore;
    private String mProjectId;
    private String mMainCategory;
    private String mSubcategory;
    private float mQuestionPercentage;
    private boolean mIsTotalRow;

    /**
     * Arguments come in the order question, weighting, score, percentage, project, main category,
     * subcategory, total flag; the percentage is stored as passed rather than derived from score
     * and weighting.
     */
    public ScoreCardSubcategoryDetail(String question, float weighting, float score, float percentage,
                                      String project, String mainCategory, String subcategory, boolean isTotalRow) {
        mQuestion = question;
        mQuestionWeighting = weighting;
        mQuestionScore = score;
        mQuestionPercentage = percentage;
        mProjectId = project;
        mMainCategory = mainCategory;
        mSubcategory = subcategory;
        mIsTotalRow = isTotalRow;
    }

    public float getQuestionWeighting() {
        return mQuestionWeighting;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public float getQuestionScore() {
        return mQuestionScore;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public String getMainCategory() {
        return mMainCategory;
    }

    public String getSubcategory() {
        return mSubcategory;
    }

    public float getQuestionPercentage() {
        return mQuestionPercentage;
    }

    public boolean getIsTotalRow() {
        return mIsTotalRow;
    }
}
