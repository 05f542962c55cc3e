/*
 * Acts as a hidden holder for score-card data so the save flow can read it through
 * CommonSaveDataComponent. At construction it copies the persist flag, extra parameters,
 * description and category container names from the PlexiceObject. The current and target scores
 * are set later through the setters. The current score is stored in mContainerValue, which
 * getContainerValue and getCurrentScore both return.
 */
package com.eldatec.smart.components;

import android.content.Context;
import android.widget.TextView;

import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.flow.interfaces.CommonSaveDataComponent;

import java.util.ArrayList;

public class PlexiceScoreCardWidget extends TextView implements CommonSaveDataComponent {
    private String mTargetScore;
    private String mContainerValue;
    private ArrayList<String> mExtraTagParameters;
    private PlexiceObject mPlexiceObject;
    private String mDescription;
    private String mScoreCardMainCategoryContainer;
    private String mScoreCardSubategoryContainer;
    private boolean persistData;

    public PlexiceScoreCardWidget(final Context context, final PlexiceObject plexiceObject) {
    super(context);
    mPlexiceObject = plexiceObject;

    persistData = plexiceObject.persistData;
    // GONE means the widget is never drawn and takes no layout space. It exists only to carry
    // data.
    setVisibility(GONE);
    // This holds the object's list reference as read at construction, so a later reassignment of
    // extraParam on the object is not seen here.
    mExtraTagParameters = mPlexiceObject.extraParam;
    mDescription = plexiceObject.description;
    mScoreCardMainCategoryContainer = plexiceObject.getScoreCardMainCategoryContainer();
    mScoreCardSubategoryContainer = plexiceObject.getScoreCardSubcategoryContainer();

}

    public ArrayList<String> getUniqueContainers() {
        // Returns the object's own inputs list, so changes made through either reference are seen
        // by both.
        return mPlexiceObject.inputs;
    }

    public String getContainerName() {
        return mPlexiceObject.getContainerName();
    }

    public void setCurrentScore(String scoreValue) {
        // This is the same field getContainerValue reads, so the score is what gets reported as
        // the container's value.
        mContainerValue = scoreValue;
    }

    public String getContainerValue() {
        return mContainerValue;
    }

    @Override
    public int getPageNumber() {
        return mPlexiceObject.pageNo;
    }

    @Override
    public ArrayList<String> getExtraTagParam() {
        return mExtraTagParameters;
    }

    public void setTargetScore(String targetScore) {
        mTargetScore = targetScore;
    }

    public String getCurrentScore() {
        return mContainerValue;
    }

    public String getTargetScore() {
        return mTargetScore;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getScoreCardMainCategoryContainer() {
        return mScoreCardMainCategoryContainer;
    }

    public String getScoreCardSubcategoryContainer() {
        return mScoreCardSubategoryContainer;
    }

    public boolean getPersistData() {
        return persistData;
    }


}
