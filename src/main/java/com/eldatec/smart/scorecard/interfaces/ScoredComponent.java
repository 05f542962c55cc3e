/*
 * Contract for a form component that takes part in scoring: it exposes a scorable flag, a current
 * score and an optional score label, and holds a target as one number or as a string-keyed map
 * tied to a named data-list field.
 */
package com.eldatec.smart.scorecard.interfaces;

import com.eldatec.smart.components.PlexiceScoreTextLabel;

import java.util.HashMap;

public interface ScoredComponent {
    void setScoreTargetDataListField(String field);
    void setScoreTargetsFromDataList(HashMap<String, Double> targets);
    void setScoreTarget(double target);
    double getScoreTarget();
    HashMap<String, Double> getScoreTargetsFromDataList();
    void setScorable(boolean scorable);
    void setDisplayScoreTextView(PlexiceScoreTextLabel textView);
    boolean isScoreable();
    double getCurrentScore();
    String getScoreTargetDataListField();
    PlexiceScoreTextLabel getDisplayScoreTextView();
}
