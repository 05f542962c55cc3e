package com.eldatec.smart.scorecard.helpers;

import android.text.Editable;
import android.text.TextWatcher;

import com.eldatec.smart.scorecard.interfaces.ScoredComponent;

/**
 * Keeps a scored text field's score label, and the page totals, in step with what is typed.
 */
public class ScoreTextWatcher implements TextWatcher {
    private ScoredComponent mScoredComponent;

    public ScoreTextWatcher(ScoredComponent scoredComponent) {
        mScoredComponent = scoredComponent;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The score is read back from the component, so the new text is already in place here.
        if (mScoredComponent.getDisplayScoreTextView() != null) {
            ScoreCardHelper.updateScoreTextView(mScoredComponent);
        }
    }
}
