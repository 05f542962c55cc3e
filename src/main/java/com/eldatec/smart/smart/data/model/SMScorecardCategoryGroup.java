/*
 * Pairs one category SMScorecard with its subcategory rows and an expand flag, starting collapsed
 * with an empty child list.
 */
package com.eldatec.smart.smart.data.model;

import java.util.ArrayList;

public class SMScorecardCategoryGroup {
    public SMScorecard categoryScorecard;
    public ArrayList<SMScorecard> subCategoryScorecard;
    public boolean isExpanded = false;
    public SMScorecardCategoryGroup(){
        subCategoryScorecard = new ArrayList<>();
    }
}
