/*
 * Collects score card data from a component as the user leaves it, and later writes the collected
 * data to storage. saveScoreCardRelatedData inspects the component just left. Checked radio
 * buttons in a panel, weighted components, scored components and the score card widget each feed
 * the shared stores in ScoreCardHelper. When the widget is saved, its main category value is read
 * from the form's screen data and the category container detail is replaced; the matching weighted
 * item then receives the widget's current and target scores. saveScoreCardDataToDb passes all
 * stored data to ScoreCardService and clears only the score items; weighted items and the category
 * detail are left for clearScoreSaveData.
 */
package com.eldatec.smart.scorecard.helpers;

import android.view.View;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.components.PlexiceScoreCardWidget;
import com.eldatec.smart.entity.ContainerData;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.FlowSequence;
import com.eldatec.smart.flow.models.GoWithTheFlow;
import com.eldatec.smart.scorecard.interfaces.ScoredComponent;
import com.eldatec.smart.scorecard.interfaces.WeightedScoreComponent;
import com.eldatec.smart.scorecard.model.ScoreCardItem;
import com.eldatec.smart.scorecard.model.WeightedScoreItem;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.ComponentUtils;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PlexiceRadioButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScoreCardSaveDataHelper {

    public static void saveScoreCardRelatedData(BaseForm baseForm, View prevComponent){
        // A component can match several of these checks, and each matching check is handled
        // because none of them returns early.
        if (prevComponent instanceof Panel){
            List<PlexiceRadioButton> radioButtons = ComponentUtils.getChildComponentsFromPanel(prevComponent).mRadioButtons;
            for (PlexiceRadioButton rb: radioButtons){
                //if the radio is not checked, ignore it
                if (!rb.isChecked()) continue;
                // A checked radio button that is both weighted and scoreable is recorded in both
                // stores.
                if (rb.isWeighted()) addWeightedScoreItem(rb);
                if (rb.isScoreable()) addScoreCardItem(rb);
            }
        }
        if (prevComponent instanceof WeightedScoreComponent) addWeightedScoreItem((WeightedScoreComponent) prevComponent);
        if (prevComponent instanceof ScoredComponent) addScoreCardItem((ScoredComponent) prevComponent);
        if (prevComponent instanceof PlexiceScoreCardWidget) saveScoreCategoryData((PlexiceScoreCardWidget) prevComponent, baseForm);
    }

    private static void saveScoreCategoryData(PlexiceScoreCardWidget scoreCardWidget, BaseForm baseForm) {
        String mainCategoryName = getMainCategoryContainerValue(scoreCardWidget.getScoreCardMainCategoryContainer(), baseForm);
        ScoreCardHelper.setScoreCardCategoryContainerDetail(scoreCardWidget.getScoreCardMainCategoryContainer(), scoreCardWidget.getScoreCardSubcategoryContainer(), mainCategoryName, scoreCardWidget.getUniqueContainers());
        setWeightedItemSubCategoryScore(scoreCardWidget);
    }

    private static String getMainCategoryContainerValue(String mainCategoryContainer, BaseForm baseForm)
    {
        String containerName = "";
        // The break leaves only the inner loop, so the match from the last list that has one wins,
        // and within a list the first match wins. Names are compared ignoring case, and an empty
        // string is returned when nothing matches.
        for (List<FileData> li : baseForm.allScrnComp) {
            for (FileData f : li) {
                if ((f.getfVarName()!=null && f.getfVarName().equalsIgnoreCase(mainCategoryContainer))) {
                    // Falls back to the stored value when the display text is null or empty.
                    containerName = StringUtil.isNullorEmpty(f.getTextOnly()) ? f.getfVarValue() : f.getTextOnly();
                    break;
                }
            }
        }
        return containerName;
    }

    private static void setWeightedItemSubCategoryScore(PlexiceScoreCardWidget scoreCardWidget) {
        HashMap<String, WeightedScoreItem> allWeightedScoreCardItems = ScoreCardHelper.getWeightedScoreComponents();
        for (WeightedScoreItem item : allWeightedScoreCardItems.values()) {
            // Only the first weighted item whose container name matches the subcategory container,
            // ignoring case, receives the widget's scores. If several match, the HashMap's
            // iteration order decides which one.
            if (item.getContainerName().equalsIgnoreCase(scoreCardWidget.getScoreCardSubcategoryContainer())) {
                item.setScore(scoreCardWidget.getCurrentScore());
                item.setTarget(scoreCardWidget.getTargetScore());
                break;
            }
        }
    }

    private static void addWeightedScoreItem(WeightedScoreComponent actualWeightedComp) {
        // Non-weighted components are skipped. Because items are keyed by container, leaving a
        // component again keeps only its latest weight.
        if (!actualWeightedComp.isWeighted()) return;
        WeightedScoreItem weightedScoreItem = new WeightedScoreItem(actualWeightedComp.getContainerName(),
                actualWeightedComp.getContainerTextValue(),
                actualWeightedComp.getCurrentWeight());
        ScoreCardHelper.getWeightedScoreComponents().put(actualWeightedComp.getContainerName(), weightedScoreItem);
    }

    private static void addScoreCardItem(ScoredComponent actualScoredComp) {
        // Score items are appended rather than keyed, so leaving the same component twice records
        // it twice. The component must have a display label, because its question text is stored.
        if (!actualScoredComp.isScoreable()) return;
        ScoreCardItem scoreCardItem = new ScoreCardItem(actualScoredComp.getCurrentScore(),
                actualScoredComp.getScoreTarget(), actualScoredComp.getDisplayScoreTextView().getQuestionText());
        ScoreCardHelper.getScoreCardItems().add(scoreCardItem);
    }

    public static void saveScoreCardDataToDb(BaseForm baseForm, String flowInsKeyToUse, List<List<FileData>> itemsToSave) {
        String branch_key="";
        // A branch key is built only when the form is not on its start screen; otherwise an empty
        // key is passed.
        if(baseForm.naviPgNumber != baseForm.startScreenPgNumber)
            branch_key=getFlowKey(GoWithTheFlow.getCurrentFlow(),baseForm.SequenceNo);

        ScoreCardService scoreCardService = new ScoreCardService();
        scoreCardService.insertScoreCardData(flowInsKeyToUse,
                ScoreCardHelper.getScoreCardItems(), ScoreCardHelper.getWeightedScoreComponents(),
                ScoreCardHelper.getScoreCardCategoryContainerDetail(),itemsToSave,branch_key);

        // Only score items are cleared here; weighted items and the category detail stay until
        // clearScoreSaveData runs.
        ScoreCardHelper.getScoreCardItems().clear();
    }

    public static void clearScoreSaveData() {
        ScoreCardHelper.getScoreCardItems().clear();
        ScoreCardHelper.getWeightedScoreComponents().clear();
        ScoreCardHelper.getScoreCardCategoryContainerDetail().clearContainerDetails();
    }

    // Builds a "|name|value|" key from all container values of the current flow
    private static String getFlowKey(List<FlowSequence> currentFlow, int SequenceNo) {
        // Later containers with the same name overwrite earlier ones, so each name appears once,
        // holding its last value across the flow.
        HashMap<String,String> map = new HashMap<>();
        for (FlowSequence fsq : currentFlow){
            for(ContainerData cd: fsq.getContainers()){
                map.put(cd.getContainerName(), cd.getContainerValue());
            }
        }
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        // The order follows the HashMap's iteration, not the flow order, so containers A=1 and B=2
        // give |A|1||B|2| in whichever order the map yields them. A null value is written as the
        // text null, and an empty flow gives an empty string.
        for (Map.Entry<String, String> entry : entries){
            sb.append(String.format("|%s|%s|",entry.getKey(),entry.getValue()));
        }
        return String.valueOf(sb);
    }
}
