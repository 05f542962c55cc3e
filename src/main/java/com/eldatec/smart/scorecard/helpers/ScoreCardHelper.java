/*
 * Keeps process-wide static score card state and keeps the page's score header in step with it.
 * Each scoreable form component gets a right-aligned score label built here, and that label is
 * added to a shared list. When a component's score changes, its label is updated. The header text
 * and the current score card widget are then refreshed with the sums of current and target scores
 * over the list. The class also holds the weighted items, saved score items and category detail
 * that the save helper fills and reads; each store is created lazily on first access. Header views
 * are looked up by id on the main activity stored in AppData.
 */
package com.eldatec.smart.scorecard.helpers;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.components.PlexiceScoreCardWidget;
import com.eldatec.smart.components.PlexiceScoreTextLabel;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.scorecard.interfaces.ScoredComponent;
import com.eldatec.smart.scorecard.interfaces.WeightedScoreComponent;
import com.eldatec.smart.scorecard.model.ScoreCardCategoryContainerDetail;
import com.eldatec.smart.scorecard.model.ScoreCardItem;
import com.eldatec.smart.scorecard.model.WeightedScoreItem;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoreCardHelper {

    /**
     * Score labels of every scoreable component registered so far; summed for the header and
     * emptied by resetScoreCardDetails.
     */
    private static ArrayList<PlexiceScoreTextLabel> mScoredComponents;
    /**
     * Weighted items keyed by container name, so a later item for the same container replaces the
     * earlier one.
     */
    private static HashMap<String, WeightedScoreItem> mWeightedScoreItems;
    private static ArrayList<ScoreCardItem> mScoreCardItems;
    /**
     * Category detail for the score card being saved; setScoreCardCategoryContainerDetail replaces
     * it as a whole.
     */
    private static ScoreCardCategoryContainerDetail mScoreCardContainerDetail;
    /**
     * May be null, in which case updateOverallScore refreshes only the header text.
     */
    private static PlexiceScoreCardWidget mScoreCardWidget;

    public static ArrayList<PlexiceScoreTextLabel> getScoredComponents() {
        if (mScoredComponents == null) mScoredComponents = new ArrayList<>();
        return mScoredComponents;
    }

    /**
     * Returns 0.0 when no labels are registered.
     */
    private static double getTotalTargetScore() {
        double totalTarget = 0.0;
        for (PlexiceScoreTextLabel scoredComp : getScoredComponents()){
            totalTarget += scoredComp.getTargetScore();
        }
        return totalTarget;
    }

    private static double getTotalCurrentScore() {
        double totalCurrent = 0.0;
        for (PlexiceScoreTextLabel scoredComp : getScoredComponents()){
            totalCurrent += scoredComp.getCurrentScore();
        }
        return totalCurrent;
    }

    public static void mapScoreableDetails(ScoredComponent parentView, PlexiceObject childObj) {
        // For a non-scoreable object nothing is copied, so the component keeps whatever scoring
        // settings it already had.
        if (childObj.isScoreable())
        {
            parentView.setScorable(true);
            parentView.setScoreTarget(childObj.getScoreTarget());
            parentView.setScoreTargetDataListField(childObj.getScoreTargetDataListField());
        }
    }

    public static void mapScoreWeightingDetails(WeightedScoreComponent parentView, PlexiceObject childObj) {
        parentView.setIsWeighted(childObj.isWeightedField());
        parentView.setWeightedDataListField(childObj.getScoreWeightDataListField());
    }

    /**
     * The component must already have a display label, which addScoreComponentDetails assigns.
     */
    public static void updateScoreTextView(ScoredComponent scoredComp) {
        PlexiceScoreTextLabel scoreTextDisplay = scoredComp.getDisplayScoreTextView();
        scoreTextDisplay.setCurrentScore(scoredComp.getCurrentScore());
        updateOverallScore();
    }

    private static void updateOverallScore(){
        double totalScore = getTotalCurrentScore();
        double totalTarget = getTotalTargetScore();
        TextView pageScoreTextView = getPageScoreView();
        // The %s format uses each double's toString, so totals of 7.5 and 10.0 show as 7.5/10.0.
        // The view with id score_info_text_view must exist in the main activity's layout.
        pageScoreTextView.setText(String.format("%s/%s",totalScore,totalTarget));
        if (mScoreCardWidget != null) {
            mScoreCardWidget.setCurrentScore(String.valueOf(totalScore));
            mScoreCardWidget.setTargetScore(String.valueOf(totalTarget));
        }
    }

    private static TextView getPageScoreView() {
        return ScoreCardHelper.getPageScoreView(R.id.score_info_text_view);
    }

    private static TextView getPageScoreDescriptionView() {
        return ScoreCardHelper.getPageScoreView(R.id.score_info_label_view);
    }

    /**
     * Each call searches the activity's views again instead of caching the result.
     */
    private static TextView getPageScoreView(int resourceID) {
        return (TextView) AppData.getInstance().mainActivity.findViewById(resourceID);
    }

    /**
     * Hides the header and forgets every registered label, so later totals count only labels added
     * after this call.
     */
    public static void resetScoreCardDetails() {
        hideScoreCardInfoLayout();
        getScoredComponents().clear();
    }

    public static void hideScoreCardInfoLayout(){
        showScoreCardInfoLayout(false);
    }

    private static void showScoreCardInfoLayout(){
        showScoreCardInfoLayout(true);
    }

    public static void showScoreCardInfoLayout(boolean shouldShow){
        // Does nothing when no main activity is stored. The layout is looked up on the calling
        // thread, and only the visibility change is posted to the UI thread.
        if (AppData.getInstance().mainActivity != null) {
            final LinearLayout scoreInfoLayout = (LinearLayout) AppData.getInstance().mainActivity
                    .findViewById(R.id.score_info_layout);
            AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scoreInfoLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
                }
            });
        }

    }

    /**
     * The label starts at the component's current score, so a component that already has a score
     * shows it straight away.
     */
    private static PlexiceScoreTextLabel createScoreTextView(Context context, ScoredComponent parentView,
                                                      PlexiceObject childObj) {
        return createScoreTextView(context, parentView.getCurrentScore(), childObj);
    }

    /**
     * Public variant whose label starts at a current score of 0.
     */
    public static PlexiceScoreTextLabel createScoreTextView(Context context, PlexiceObject childObj) {
        return createScoreTextView(context, 0, childObj);
    }

    private static PlexiceScoreTextLabel createScoreTextView(Context context, double currentScore, PlexiceObject childObj){
        PlexiceScoreTextLabel scoreTextView = new PlexiceScoreTextLabel(context, currentScore, childObj.getScoreTarget(), childObj.description );
        // The label's text is produced by the label's own toString.
        scoreTextView.setText(scoreTextView.toString());
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        scoreTextView.setLayoutParams(textLayoutParams);
        // The 15 px margin is set on a params object that is already attached to the view, so it
        // applies from the view's next layout.
        textLayoutParams.bottomMargin = 15;
        scoreTextView.setGravity(Gravity.RIGHT);
        // Only the right padding changes, to 25 px, so the right-aligned text sits in from the
        // edge.
        scoreTextView.setPadding(scoreTextView.getPaddingLeft(), scoreTextView.getPaddingTop(),
                25, scoreTextView.getPaddingBottom());
        return scoreTextView;
    }

    public static void addScoreComponentDetails(Context context, PlexiceObject childObj,
                                                ArrayList<View> allChildComponents,
                                                ScoredComponent parentView,
                                                String childCaption) {
        // Overwrites the object's description, so the caption is what createScoreTextView passes
        // to the label as its description.
        childObj.description = childCaption;
        addScoreComponentDetails(context, childObj, allChildComponents, parentView);
    }

    public static void addScoreComponentDetails(Context context, PlexiceObject childObj,
                                                ArrayList<View> allChildComponents,
                                                ScoredComponent parentView) {
        // A non-scoreable object gets no label and is left out of the page totals.
        if (childObj.isScoreable())
        {
            // Adding the label to the shared list is what makes it count toward the page totals;
            // adding it to allChildComponents places it among the other child views.
            PlexiceScoreTextLabel scoreTextView = createScoreTextView(context, parentView, childObj);
            parentView.setDisplayScoreTextView(scoreTextView);
            getScoredComponents().add(scoreTextView);
            allChildComponents.add(scoreTextView);
        }
    }

    public static void setScoreCardWidget(PlexiceScoreCardWidget rootLayout) {
        // Later score updates are mirrored only to the most recently set widget. The argument must
        // not be null, because its description is read next.
        if (mScoreCardWidget != rootLayout) {
            mScoreCardWidget = rootLayout;
        }
        final String scoreDesc = mScoreCardWidget.getDescription();

        // The description is posted to the UI thread before the header is shown; with no main
        // activity stored, nothing is posted.
        if (AppData.getInstance().mainActivity != null)
            AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ScoreCardHelper.getPageScoreDescriptionView().setText(scoreDesc);
                }
            });

        showScoreCardInfoLayout();
    }

    public static HashMap<String, WeightedScoreItem> getWeightedScoreComponents() {
        if (mWeightedScoreItems == null) mWeightedScoreItems = new HashMap<>();
        return mWeightedScoreItems;
    }

    public static ArrayList<ScoreCardItem> getScoreCardItems() {
        if (mScoreCardItems == null) mScoreCardItems = new ArrayList<>();
        return mScoreCardItems;
    }


    /**
     * The detail is constructed with categoryName before subCategoryName, the reverse of this
     * method's parameter order.
     */
    public static void setScoreCardCategoryContainerDetail(String container, String subCategoryName, String categoryName, ArrayList<String> uniqueContainers) {
        mScoreCardContainerDetail = new ScoreCardCategoryContainerDetail(container, categoryName, subCategoryName, uniqueContainers);
    }

    public static ScoreCardCategoryContainerDetail getScoreCardCategoryContainerDetail() {
        // Falls back to an empty detail, so callers such as the save helper always get an object.
        if (mScoreCardContainerDetail == null) mScoreCardContainerDetail = new ScoreCardCategoryContainerDetail();
        return mScoreCardContainerDetail;
    }

    /**
     * Looks up the target by key in the component's score data list item. Returns false and leaves
     * the target unchanged when there is no item or the item lacks scoring fields.
     */
    public static boolean setScoreTarget(PlexiceObject component, String target) {
        boolean validScore = component.getScoreDataListItem() != null &&
                component.getScoreDataListItem().hasExtraFieldsForScoring();
        if (validScore) component.setScoreTarget(component.getScoreDataListItem().getScoreTargets().get(target));
        return validScore;
    }

    /**
     * Same lookup for weights, but nothing tells the caller whether a weight was set.
     */
    public static void setScoreWeighting(PlexiceObject component, String weight) {
        boolean validWeight = component.getWeightedDataListItem() != null &&
                component.getWeightedDataListItem().hasExtraFieldsForWeighting();
        if (validWeight) component.setScoreWeight(component.getWeightedDataListItem().getWeightOptions().get(weight));
    }
}
