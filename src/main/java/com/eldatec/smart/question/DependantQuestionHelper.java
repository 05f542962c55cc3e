/*
 * Shows, hides and sets the required flag of questions that depend on the answer to another
 * question. A parent question holds ChoiceOption pairs of option text and dependant question id,
 * and the dependants are looked up by id among the top-level controls of the form's main panel.
 * Dependants linked to the selected value are shown with their original required value restored.
 * The rest are hidden and marked not required, and hiding cascades to a hidden question's own
 * dependants by running again with a null value, which matches no option. Entry points exist for
 * combo boxes, check boxes, radio buttons and whole panels.
 */
package com.eldatec.smart.question;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.entity.ChoiceOption;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.flow.models.InnerComponentModel;
import com.eldatec.smart.question.interfaces.DependantQuestion;
import com.eldatec.smart.question.interfaces.QuestionComponent;
import com.eldatec.smart.ui.baseform.FormBuilder;
import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.ui.components.ComponentUtils;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceRadioButton;

import java.util.ArrayList;

public class DependantQuestionHelper
{
    /**
     * Used while building a form: a dependant question starts hidden, and only a later matching
     * selection shows it. Questions that are not dependant are left alone.
     */
    public static void hideComponentForDependantQuestion(PlexiceObject question, View childComponent) {
        if(!question.isDependantQuestion)return;

		/*hides the components defaultly and based on the selection shows the components */
        ComponentUtils.hideScreenComponent(childComponent);

        if(childComponent instanceof QuestionComponent)
            setResponseRequiredFalse((QuestionComponent)childComponent);
    }

    public static void hideAndShowDependantQuestions(DependantQuestion dependantCompos, FormBuilder formBuilder, String selectedValue) {
        // A parent with no options linked to dependants changes nothing.
        if(dependantCompos.getDependantQuestions()==null ||dependantCompos.getDependantQuestions().size()==0 )return;


        ArrayList<String> dependantQuIds = getDependentQuestionIds(dependantCompos);

        // Only direct entries of pnlMain.Controls are searched, and only QuestionComponents are
        // kept, so the cast in the loop holds.
        ArrayList<View> childComps = getViews(formBuilder.pnlMain, dependantQuIds);

        // Example: with options (Yes, Q5) and (No, Q6) and Yes selected, this gives [Q5], so Q5 is
        // shown and Q6 hidden. A null value gives an empty list and hides both.
        ArrayList<String> selectedQuestionIds = getSelectedDependantQuestionId(	dependantCompos, selectedValue);

        for (View view : childComps) {

            QuestionComponent questionComponent = (QuestionComponent)view;

            String questionId = questionComponent.getQuestionId();

            if (selectedQuestionIds.contains(questionId)) {
				/* if the selected value is our selected dependant the set visibility*/
                ComponentUtils.showScreenComponent(view);

				/* if the selected value is our selected dependant  setting the original response required as after setting  visibility */
                setResponseRequiredBackToOriginal(questionComponent);

				/* if the selected value is our selected dependant, re-evaluate the visibility of its own dependants */
                if(questionComponent instanceof DependantQuestion)
                    hideAndShowDependantQuestionForComponent(view, formBuilder);
            } else {
				/* if the selected value is not  selected value for parent(child component) should not visible*/
                ComponentUtils.hideScreenComponent(view);

				/* if the selected value is not  selected value for parent(child component) ,then child no question required*/
                setResponseRequiredFalse(questionComponent);

				/* if the selected value is not  selected value for parent(child component) then check it has any dependant questions and recusively call the  hideAndShowDependantQuestions() to make them hidden*/
                if (questionComponent instanceof DependantQuestion ) {
                    DependantQuestion childComps1 =(DependantQuestion) questionComponent;
                    ArrayList<String> dependantQuIds1 = getDependentQuestionIds(childComps1);
                    if(dependantQuIds1.size()>0)
                        hideAndShowDependantQuestions(childComps1,formBuilder,null);

                }
            }
        }
    }

    /**
     * Check-box variant. Dependants linked to the check box's text are shown when it is checked
     * and hidden when it is not. Dependants linked to other options are left as they are, unlike
     * in the public overload, which hides them. A shown dependant's own dependants are not
     * re-evaluated here.
     */
    private static void hideAndShowDependantQuestions(DependantQuestion dependantCompos, FormBuilder formBuilder, String selectedValue, boolean selectedStatus) {
        if(dependantCompos.getDependantQuestions()==null ||dependantCompos.getDependantQuestions().size()==0 )return;

        ArrayList<String> dependantQuIds = getDependentQuestionIds(dependantCompos);

        ArrayList<View> childComps = getViews(formBuilder.pnlMain, dependantQuIds);

        ArrayList<String> selectedQuestionIds = getSelectedDependantQuestionId(	dependantCompos, selectedValue);

        for (View view : childComps) {

            QuestionComponent questionComponent = (QuestionComponent)view;

            String questionId = questionComponent.getQuestionId();

            if (selectedQuestionIds.contains(questionId) && selectedStatus) {
            /* if the selected value is our selected dependant the set visibility*/
                ComponentUtils.showScreenComponent(view);

            /* if the selected value is our selected dependant  setting the original response required as after setting  visibility */
                setResponseRequiredBackToOriginal(questionComponent);
            }
            else if (selectedQuestionIds.contains(questionId) && !selectedStatus){
            /* if the selected value is  selected value for parent(child component) should not visible*/
                ComponentUtils.hideScreenComponent(view);

            /* if the selected value is  selected value for parent(child component) ,then child no question required*/
                setResponseRequiredFalse(questionComponent);
                // A hidden panel forces its dependant children's own dependants hidden by matching
                // no option.
                if (questionComponent instanceof Panel) {

                    Panel panel = ((Panel) questionComponent);

                    for (int i = 0; i < panel.getChildCount(); i++) {
                        if(panel.getChildAt(i) instanceof DependantQuestion){
                            DependantQuestion plexiceCheckBox = (DependantQuestion) panel.getChildAt(i);
                            ArrayList<String> dependentQuesiontIds = getDependentQuestionIds(plexiceCheckBox);
                            if (dependentQuesiontIds.size() > 0)
                                hideAndShowDependantQuestions(plexiceCheckBox, formBuilder, null);
                        }
                    }
                }
                else if (questionComponent instanceof DependantQuestion ) {
                    DependantQuestion childComps1 =(DependantQuestion) questionComponent;
                    ArrayList<String> dependantQuIds1 = getDependentQuestionIds(childComps1);
                    if(dependantQuIds1.size()>0)
                        hideAndShowDependantQuestions(childComps1,formBuilder,null);
                }
            }
        }
    }

    /**
     * Collects the dependant ids of every option whose text equals selectedValue exactly. Several
     * options with the same text give several ids, and a null value matches none.
     */
    private static ArrayList<String> getSelectedDependantQuestionId(DependantQuestion dependentCompos, String selectedValue) {
        ArrayList<String> selectedQuestionIds = new ArrayList<String>();
        ArrayList<ChoiceOption> dependantObjs = dependentCompos.getDependantQuestions();

        for(ChoiceOption obj : dependantObjs){
            if(obj.option.equals(selectedValue)){
                selectedQuestionIds.add(obj.dependant);
            }
        }
        return selectedQuestionIds;
    }

    /**
     * Returns the ids of all options that name a dependant. Options with a null or empty dependant
     * are skipped, and a null option list gives an empty result.
     */
    private static ArrayList<String> getDependentQuestionIds(
            DependantQuestion dependantCompos) {
        ArrayList<String> dependantQuestionIds = new ArrayList<String>();
        ArrayList<ChoiceOption> questionOptions = dependantCompos.getDependantQuestions();
        if(questionOptions==null) return dependantQuestionIds;
        for(ChoiceOption obj  :questionOptions){
            if(!StringUtil.isNullorEmpty(obj.dependant))
                dependantQuestionIds.add(obj.dependant);
        }
        return dependantQuestionIds;
    }

    /**
     * Keeps the question views from the container's top-level Controls whose id is in the list, in
     * the container's order. Views nested inside a panel are not searched.
     */
    private static ArrayList<View> getViews(PlexiceContainer panel, ArrayList<String> dependantQuesIds) {
        ArrayList<View> dependantQuestions = new ArrayList<View>();
        for (View view : panel.Controls) {
            if(view instanceof QuestionComponent){
                QuestionComponent questionComponent = (QuestionComponent)view;
                if(dependantQuesIds.contains(questionComponent.getQuestionId())){
                    dependantQuestions.add(view);
                }
            }
        }
        return dependantQuestions;
    }


    /**
     * Copies the question's ids, store code and schedule id onto the component. The response value
     * is saved both as the current required flag and as the original, so
     * setResponseRequiredBackToOriginal can restore it after a hide. A null question gives empty
     * ids and required No.
     */
    public static void mapQuestionFromPlexiceObject(QuestionComponent questionComponent,PlexiceObject objQuestion) {
        if(objQuestion!=null)
        {
            questionComponent.setParentQuestionId(objQuestion.parentQuestionId);
            questionComponent.setQuestionId(objQuestion.questionId);
            questionComponent.setRequired(objQuestion.response);
            questionComponent.setOriginalRequiredValue(objQuestion.response);
            questionComponent.setStoreCode(objQuestion.storeCode);
            questionComponent.setScheduleID(objQuestion.scheduleId);
        }else
        {
            questionComponent.setQuestionId("");
            questionComponent.setParentQuestionId("");
            questionComponent.setRequired("No");
            questionComponent.setOriginalRequiredValue("No");
            questionComponent.setStoreCode("");
            questionComponent.setScheduleID("");
        }
    }

    /**
     * Marks the question, and through getChildComponentsFromPanel every nested question component
     * at any depth, as not required and not showing.
     */
    private static void setResponseRequiredFalse(QuestionComponent questionComponent){
        questionComponent.setRequired("No");
        questionComponent.setShowing(false);
        InnerComponentModel comps =  ComponentUtils.getChildComponentsFromPanel((View)questionComponent);
        for (View view : comps.getAllChildren()) {
            if(view instanceof QuestionComponent){
                QuestionComponent questionComponent2 =(QuestionComponent)view;
                setResponseRequiredFalse(questionComponent2);
                questionComponent2.setShowing(false);
            }
        }
    }

    /**
     * Mirror of setResponseRequiredFalse: restores each nested question's saved required value and
     * marks it as showing.
     */
    private static void setResponseRequiredBackToOriginal(QuestionComponent questionComponent){
        questionComponent.setRequired(questionComponent.getOriginalRequiredValue());
        questionComponent.setShowing(true);
        InnerComponentModel comps =  ComponentUtils.getChildComponentsFromPanel((View)questionComponent);
        for (View view : comps.getAllChildren()) {
            if(view instanceof QuestionComponent){
                QuestionComponent questionComponent2 =(QuestionComponent)view;
                setResponseRequiredBackToOriginal(questionComponent2);
                questionComponent2.setShowing(true);
            }
        }
    }

    public static void hideAndShowDependantQuestionsForComboBox(PlexiceComboBox childComps, FormBuilder formBuilder)
    {
        // The selected item's text, with stars removed by NoStars, is the value matched against
        // the options. With no selection or empty text nothing changes, so the dependants keep
        // their current state.
        String selectedVal = childComps.getSelectedView() == null ? "" : FormDataHelper.NoStars(((TextView)childComps.getSelectedView()).getText().toString());
        if(!StringUtil.isNullorEmpty(selectedVal))
            hideAndShowDependantQuestions(childComps, formBuilder, selectedVal);

    }

    public static void hideAndShowDependantQuestionsForCheckBox(PlexiceCheckBox childComps, FormBuilder formBuilder)
    {
        // The check box's label is the option text, and its checked state decides whether to show
        // or hide.
        if(childComps.getText()!=null)
            hideAndShowDependantQuestions(childComps, formBuilder, (String)childComps.getText(), childComps.isChecked());
    }

    public static void hideAndShowDependantQuestionsForRadioButton(PlexiceRadioButton childComps, FormBuilder formBuilder)
    {
        // Unchecked buttons are ignored, so calling this for every button in a group acts only on
        // the selected one.
        if(childComps!=null && childComps.isChecked())
            hideAndShowDependantQuestions(childComps, formBuilder, (String)childComps.getText());
    }

    /**
     * Runs the per-component check over every top-level control. An exception ends the pass early
     * and is only printed.
     */
    public static void hideAndShowDependantQuestionsForPanel(FormBuilder formBuilder)
    {
        try
        {
            for (View view : formBuilder.pnlMain.Controls)
                hideAndShowDependantQuestionForComponent(view, formBuilder);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Combo boxes are handled directly. In a panel, only the first check box, or the first radio
     * group that has buttons, is processed. Other component types are ignored.
     */
    public static void hideAndShowDependantQuestionForComponent(View comp, FormBuilder formBuilder)
    {
        if (comp instanceof PlexiceComboBox) {
            hideAndShowDependantQuestionsForComboBox((PlexiceComboBox)comp, formBuilder);

        }else if(comp instanceof Panel){

            for (View v : ((Panel)comp).Controls) {
                if (v  instanceof PlexiceCheckBox) {
                    hideAndShowDependantQuestionsForCheckBox((PlexiceCheckBox)v, formBuilder);
                    break;
                } else if (v instanceof RadioGroup) {
                    // Every child of the group is cast to PlexiceRadioButton, so the group must
                    // hold only those.
                    RadioGroup radioGroup =(RadioGroup)v;
                    if(radioGroup.getChildCount()>0){
                        // Every button of the group is passed, and only a checked button changes
                        // anything.
                        for (int j = 0; j < radioGroup.getChildCount(); j++)
                            hideAndShowDependantQuestionsForRadioButton((PlexiceRadioButton)radioGroup.getChildAt(j), formBuilder);
                        break;
                    }
                }
            }
        }
    }


}
