/*
 * Pairs a question's text with its current and target score and derives a percentage from them.
 */
package com.eldatec.smart.scorecard.model;

/**
 * Value object of scorable item
 */
public class ScoreCardItem {
    private double mCurrentScore;
    private double mTargetScore;
    private String mScoreQuestionText;

    public ScoreCardItem(double currentScore, double targetScore, String scoreQuestionText) {
        mCurrentScore = currentScore;
        mTargetScore = targetScore;
        mScoreQuestionText = scoreQuestionText;
    }

    public String getScoreQuestionText() {
        return mScoreQuestionText;
    }

    public double getCurrentScore() {
        return mCurrentScore;
    }

    public double getTargetScore() {
        return mTargetScore;
    }

    /**
     * Current over target times 100, e.g. 3 of 4 gives 75.0; because this is double division, a
     * zero target yields Infinity or NaN instead of throwing.
     */
    public double getScorePercentage() {
        return (mCurrentScore/mTargetScore)*100;
    }

}
