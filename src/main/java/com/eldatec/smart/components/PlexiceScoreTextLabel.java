/*
 * Displays a question's score as "current/target". Both scores are stored at construction, but the
 * label text is only set when setCurrentScore is called.
 */
package com.eldatec.smart.components;

import android.content.Context;
import android.widget.TextView;

public class PlexiceScoreTextLabel extends TextView {
    private String mQuestionText;
    private double mTargetScore;
    private double mCurrentScore;

    public PlexiceScoreTextLabel(final Context context, final double currentScore, double targetScore, final String questionText) {
        super(context);
        mCurrentScore = currentScore;
        mTargetScore = targetScore;
        mQuestionText = questionText;
    }

    @Override
    public String toString() {
        // %s on a double prints Double.toString, so 3 and 5 show as "3.0/5.0".
        return String.format("%s/%s", mCurrentScore, mTargetScore);
    }

    public double getTargetScore() {
        return mTargetScore;
    }

    public double getCurrentScore() {
        return mCurrentScore;
    }

    public void setCurrentScore(final double score) {
        mCurrentScore = score;
        // This redraws the label from toString, so the target set at construction appears
        // alongside the new score.
        this.setText(this.toString());
    }

    public String getQuestionText() {
        return mQuestionText;
    }
}
