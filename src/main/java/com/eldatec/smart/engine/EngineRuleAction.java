/*
 * Evaluates a form's rule definitions against live control values, stored container values and
 * user aliases, and carries out each rule's actions on the Android views of a form container.
 * There are two entry paths. containerAction walks a container's controls and, for each one, tests
 * the Containers and User Alias rules of its page. componentObjectAction (reached also from
 * runAllToolRules and the combo event methods) tests the Objects rules that target one control's
 * current value. Both paths end in CheckActionObject, which routes each ActionObject to per-type
 * handlers that show, hide or disable controls, change their values, or rebuild them from datalist
 * tables read through PlexiceDBHelper. State is shared through fields: con, ruleObject and
 * actionObject are overwritten call by call, and getDataListID sets plexScrn and scrnObj, which
 * the list builders then read, so it must run before them.
 */
package com.eldatec.smart.engine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.media.metrics.Event;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.components.PlexiceScoreCardWidget;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ActionObject;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.RuleObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.entity.Tab;
import com.eldatec.smart.scorecard.helpers.ScoreCardHelper;
import com.eldatec.smart.sync.models.Alias;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.ui.components.ComponentUtils;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PictureBox;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceHtmlReader;
import com.eldatec.smart.ui.components.PlexiceLabel;
import com.eldatec.smart.ui.components.PlexiceRadioButton;
import com.eldatec.smart.ui.components.PlexiceTextArea;
import com.eldatec.smart.ui.components.PlexiceTextField;
import com.eldatec.smart.ui.components.PlexiceUIComponent;
import com.eldatec.smart.ui.style.ComponentStyleMapper;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps per-call working state in fields (con, ruleObject, actionObject, plexScrn, scrnObj,
 * shiftSize), so each rule evaluation overwrites what the previous one left behind. Methods that
 * read those fields depend on whichever call ran last.
 */
public class EngineRuleAction {

    private static final String LOG_TAG = "EngineRuleAction";

    private PlexiceTextArea pta;
    /**
     * The PlexiceObject that getDataListID last matched, or, when nothing matched, the last object
     * it examined. The list builders read its dataListInputField, inputs, containerName, objectId,
     * response and type, so its value is only meaningful right after a getDataListID call.
     */
    private PlexiceObject plexScrn;
    /**
     * The Screen on which getDataListID stopped. It supplies the pageNumber given to newly built
     * components, and its plexObjects list is searched for a ScoreCard object when a container is
     * rebuilt.
     */
    private Screen scrnObj;
    /**
     * Shared database helper taken from AppData in the constructor; every datalist read in this
     * class (select, selectDataTable, selectResultsWithWhere, selectRuleValue) goes through it.
     */
    private PlexiceDBHelper dbh;
    /**
     * The owning form. It provides allScrnComp (the stored name and value entries of every
     * screen), screens, rules, screenList and formBuilder, which most methods read directly.
     */
    private BaseForm baseForm;
    /**
     * Target container of the object-rule path. componentObjectAction sets it to the first entry
     * of screenList before running handlers, and removeCheckChild and radChildToRemove remove
     * panels from this field rather than from any container passed to their callers.
     */
    private PlexiceContainer con;
    /**
     * Written by handlePlexiceTextFieldObjectAction for each action it runs, so after that call it
     * holds the last action handled.
     */
    private ActionObject actionObject;
    /**
     * Written by the checkbox, combo, text-field and several container handlers as they iterate,
     * so it keeps the last rule any of them examined.
     */
    private RuleObject ruleObject;
    private List<String> actValue;
    /**
     * Reset to 0 before each control in containerAction and set by the Show Where and Filter
     * branches from the size of the rebuilt list. In doTextFieldObjectRules it is twice the item
     * count minus the field's index, e.g. 3 items at index 5 give 3 + 3 - 5 = 1.
     */
    private int shiftSize;
    /**
     * Released by onDestroy when it has been assigned.
     */
    public WebView webView;
    public WebViewClient webViewClientListener;

    /**
     * Context, style mapper and style map all come from the form in the constructor and are passed
     * on to ComponentUtils and new components when a container is rebuilt.
     */
    private Context mContext;
    private ComponentStyleMapper mapper;
    private Map<String, String> styles;

    /**
     * Returns the stored value of the first entry, scanning screens in order and entries within
     * each screen in order, whose variable name equals container ignoring case. Yields null when
     * no entry matches and an empty string when the scan throws. Example: with screens
     * [[Region=North], [Region=South]] a lookup of region returns North, because the first match
     * ends both loops.
     */
    public String getContValue(String container) {
        try {

            String value = null;
            // The inner break leaves only the entry loop, so this flag carries the match out to
            // the screen loop and stops it as well; without it a later screen could still be
            // scanned but not overwrite, since value is only set on a match.
            Boolean changeFound = false;

            for (int s = 0; s < baseForm.allScrnComp.size(); s++) {
                List<FileData> scrnArray = baseForm.allScrnComp.get(s);

                for (int l = 0; l < scrnArray.size(); l++) {
                    FileData objContainer = scrnArray.get(l);
                    if (objContainer.getfVarName() != null && objContainer.getfVarName().equalsIgnoreCase(container)) {
                        value = objContainer.getfVarValue();
                        changeFound = true;
                        break;
                    }
                }

                if (changeFound) {
                    break;
                }
            }
            return value;
        } catch (Exception ex) {
            FormDataHelper.setError(ex, "getContValue");
            return "";
        }
    }

    /**
     * Routes one action to the handlers for its object type using independent, case-insensitive
     * substring tests, so one type can reach several handlers and a type matching none of the
     * substrings does nothing. Example: DATALISTTEXTINPUT contains TEXTINPUT, so it runs
     * doTextFieldObjectRules in the first test and doRadioObectLogic in the last; PHOTOUPLOAD runs
     * doButtonObjectLogic and then doRadioObectLogic.
     */
    private void CheckActionObject(ActionObject actionObject, RuleObject ruleObject, PlexiceContainer con, String value) {

        // Looper.prepare throws if the current thread already has a Looper, hence the check; a
        // thread without one, such as a plain worker thread, is given a message queue before the
        // handlers run.
        if(Looper.myLooper() == null)
            Looper.prepare();

        if (actionObject.getActionObjectType().toUpperCase().contains("TEXTINPUT".toUpperCase()) || actionObject.getActionObjectType().toUpperCase().contains("DATALISTTEXTINPUT".toUpperCase())) {
            doTextFieldObjectRules(ruleObject, actionObject, con, value);
        }
        if (actionObject.getActionObjectType().toUpperCase().contains("PLAINTEXT".toUpperCase()) || actionObject.getActionObjectType().toUpperCase().contains("TEXTLABEL".toUpperCase())) {
            // Both handlers run for these types; each changes only a control of its own class
            // whose objectID equals the action's target, so the one that finds no such control
            // leaves the container as it is.
            doTextAreaObjectLogic(actionObject, con);
            doTextLabelObjectLogic(actionObject, con);
        }
        if (actionObject.getActionObjectType().toUpperCase().contains("MENUBTN".toUpperCase()) || actionObject.getActionObjectType().toUpperCase().contains("SAVEBTN".toUpperCase()) || actionObject.getActionObjectType().toUpperCase().contains("PHOTOUPLOAD".toUpperCase())) {
            // Photo upload actions are handled like buttons here and, through the last test below,
            // also passed to the radio handler.
            doButtonObjectLogic(ruleObject, actionObject, con);
        }
        if (actionObject.getActionObjectType().toUpperCase().contains("ChoiceInput".toUpperCase()) || actionObject.getActionObjectType().toUpperCase().contains("DATALISTCHOICEINPUT".toUpperCase())) {
            // All three choice handlers run; each scans for its own class of control (combo box,
            // radio panel, checkbox panel) whose objectID the action targets, so only the kind
            // actually present on the form changes.
            doCombObectLogic(ruleObject, actionObject, con, value);
            doRadioObectLogic(ruleObject, actionObject, con, value);
            doCheckBoxObectLogic(ruleObject, actionObject, con, value);
        }
        if (actionObject.getActionObjectType().toUpperCase().contains("PHOTOUPLOAD".toUpperCase()) || actionObject.getActionObjectType().toUpperCase().contains("TEXTINPUT".toUpperCase())) {
            doRadioObectLogic(ruleObject, actionObject, con, value);
        }
    }

    /**
     * Runs object rules for every direct child of the container except combo boxes;
     * combo_LostFocus and combo_SelectedIndexChanged run the same componentObjectAction path for a
     * single combo.
     */
    public void runAllToolRules(PlexiceContainer con, List<PlexiceContainer> screenList, List<EngineRuleObject> rules) {
        // The bound comes from Controls while children are read with getChildAt, so the two must
        // hold the same views in the same order for every child to be visited once.
        for (int num = 0; num <= con.Controls.size() - 1; num++) {
            if (!(con.getChildAt(num) instanceof PlexiceComboBox)) {
                componentObjectAction(rules, screenList, con.getChildAt(num));
            }
        }
    }

    /**
     * Evaluates Objects rules for a single view by dispatching on its class; a null rules list, or
     * a view of any other class, leaves everything unchanged.
     */
    public void componentObjectAction(List<EngineRuleObject> rules, List<PlexiceContainer> screenList, View element) {
        if (rules != null) {
            try {
                // The first screen container becomes the target of every action run from this
                // view. It is stored in the con field, which the handlers below pass to
                // CheckActionObject and which removeCheckChild also reads.
                con = screenList.get(0);
            } catch (Exception ex) {
                FormDataHelper.setError(ex, "componentObjectAction");
                // With no usable screen list the element is cleared, so none of the instanceof
                // tests below match and no rule runs for this call.
                element = null;
            }

            try {
                if (element instanceof PlexiceTextField)
                    handlePlexiceTextFieldObjectAction(rules, (PlexiceTextField) element);

                if (element instanceof PlexiceComboBox)
                    handlePlexiceComboBoxObjectAction(rules, (PlexiceComboBox) element);

                if (element instanceof PlexiceRadioButton)
                    handlePlexiceRadioButtonObjectAction(rules, (PlexiceRadioButton) element);

                if (element instanceof PlexiceCheckBox)
                    handlePlexiceCheckBoxObjectAction(rules, (PlexiceCheckBox) element);
            } catch (Exception ex) {
                // A failure inside any handler stops the remaining rules for this view; actions
                // already applied are kept.
                FormDataHelper.setError(ex, "Error in ComponentObjectAction");
            }
        }
    }

    /**
     * Fires the actions of every Objects rule that sits on the checkbox's page, targets this
     * checkbox's objectID, and whose condition holds for the box's current state. The current
     * value is the box's text when checked and an empty string otherwise, so Has NO Value matches
     * an unchecked box and Equals compares against the label only when ticked.
     */
    private void handlePlexiceCheckBoxObjectAction(List<EngineRuleObject> rules, PlexiceCheckBox chk) {
        for (int er = 0, erLen = rules.size(); er < erLen; er++) {
            EngineRuleObject engineRuleObject = rules.get(er);
            // Rules belonging to other pages are skipped by comparing the rule object's screen ID
            // with the control's page number.
            if (engineRuleObject.getScreenID() != chk.pageNumber)
                continue;

            List<RuleObject> ruleList = engineRuleObject.getRuleVector();
            for (int r = 0, rLen = ruleList.size(); r < rLen; r++) {
                // Assigns the shared ruleObject field rather than a local, so after this loop the
                // field holds the last rule examined, even one that was skipped.
                ruleObject = ruleList.get(r);
                if (ruleObject.getObjectID() != chk.objectID || !ruleObject.getType().equalsIgnoreCase("Objects"))
                    continue;

                // The rule's value may name a container; if so, that container's stored value is
                // compared, otherwise the literal rule value is. An empty result skips the rule,
                // so a rule here needs a non-empty comparison value even for Has NO Value.
                String ruleVal = getContainerValueForObjectRule(ruleObject.getValue());
                if (ruleVal.equals(""))
                    continue;

                String curVal = "";
                if (chk.isChecked()) {
                    curVal = chk.getText().toString();
                }

                boolean rRet = false;
                // Equals and Not Equals ignore case; conditions not listed here leave rRet false,
                // so such rules never fire from a checkbox.
                if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                    rRet = ruleVal.equalsIgnoreCase(curVal);
                } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                    rRet = !(ruleVal.equalsIgnoreCase(curVal));
                } else if (ruleObject.getCondition().equalsIgnoreCase("Contains")) {
                    // Contains is case-sensitive, unlike Equals: a rule value Red does not match a
                    // box labelled dark red, while red does.
                    rRet = curVal.indexOf(ruleVal, 0) >= 0;
                } else if (ruleObject.getCondition().equalsIgnoreCase("Has NO Value")) {
                    rRet = (curVal.equalsIgnoreCase(""));
                }

                List<ActionObject> actionObjectList;
                if (rRet) {
                    actionObjectList = ruleObject.getActionObjects();
                    for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                        ActionObject action = actionObjectList.get(a);

                        String value = null;

                        // Chooses the value handed to the action. With no container name on the
                        // box or no target name on the action, it is looked up by the action's
                        // target container name; when the box's container is that target, it is
                        // the box's own text, and only while checked; in any other case it stays
                        // null.
                        if (StringUtil.isNullorEmpty(chk.containerName) || StringUtil.isNullorEmpty(action.getActionValues())) {
                            value = getContainerValue(action);
                        } else if (chk.containerName.equalsIgnoreCase(action.getActionValues())) {
                            if (chk.isChecked()) {
                                value = chk.getText().toString();
                            }
                        }
                        // Every action runs against con, the container chosen in
                        // componentObjectAction, not necessarily the one holding this checkbox.
                        CheckActionObject(action, ruleObject, con, value);
                    }
                }
            }
        }
    }

    /**
     * Same flow as the checkbox handler, but the rule is kept in a local variable and an unchecked
     * button leaves the current value null. With a null current value, Equals is false
     * (equalsIgnoreCase returns false for null) and Not Equals is true.
     */
    private void handlePlexiceRadioButtonObjectAction(List<EngineRuleObject> rules, PlexiceRadioButton rad) {
        for (int er = 0, erLen = rules.size(); er < erLen; er++) {
            EngineRuleObject engineRuleObject = rules.get(er);
            if (engineRuleObject.getScreenID() != rad.pageNumber)
                continue;

            List<RuleObject> ruleList = engineRuleObject.getRuleVector();
            for (int r = 0, rLen = ruleList.size(); r < rLen; r++) {
                RuleObject ruleObject = ruleList.get(r);
                if (ruleObject.getObjectID() != rad.objectID || !ruleObject.getType().equalsIgnoreCase("Objects"))
                    continue;

                // Resolves a container name in the rule's value to that container's trimmed stored
                // value, or keeps the literal; an empty result skips the rule.
                String ruleVal = getContainerValueForObjectRule(ruleObject.getValue());
                if (ruleVal.equals(""))
                    continue;

                String curVal = null;
                if (rad.isChecked()) {
                    curVal = rad.getText().toString();
                }

                boolean rRet = false;
                if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                    rRet = ruleVal.equalsIgnoreCase(curVal);
                } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                    rRet = !(ruleVal.equalsIgnoreCase(curVal));
                } else if (ruleObject.getCondition().equalsIgnoreCase("Contains")) {
                    rRet = curVal.indexOf(ruleVal, 0) >= 0;
                } else if (ruleObject.getCondition().equalsIgnoreCase("Has NO Value")) {
                    rRet = (curVal.equalsIgnoreCase(""));
                }

                List<ActionObject> actionObjectList;
                if (rRet) {
                    actionObjectList = ruleObject.getActionObjects();
                    for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                        ActionObject action = actionObjectList.get(a);

                        String value = null;

                        // Same value choice as for checkboxes: lookup by the action's target name
                        // when either name is missing, the button's text when its container is the
                        // target and it is checked, null otherwise.
                        if (StringUtil.isNullorEmpty(rad.containerName) || StringUtil.isNullorEmpty(action.getActionValues())) {
                            value = getContainerValue(action);
                        } else if (rad.containerName.equalsIgnoreCase(action.getActionValues())) {
                            if (rad.isChecked()) {
                                value = rad.getText().toString();
                            }
                        }

                        CheckActionObject(action, ruleObject, con, value);
                    }
                }
            }
        }
    }

    /**
     * Evaluates Objects rules against the combo's displayed selection, stripped of one leading
     * star. Compared with the other object handlers, Contains is case-insensitive here and Has
     * Value, Required and Use Value are also recognised; Required and Use Value always fire once
     * the rule's value is non-empty.
     */
    private void handlePlexiceComboBoxObjectAction(List<EngineRuleObject> rules, PlexiceComboBox cmb) {
        //get value from combobox
        String selectedValue = "";
        // No selected view means no selection; the empty string then satisfies Has NO Value and
        // fails Has Value and Equals.
        if (cmb.getSelectedView() == null) {
            selectedValue = "";
        } else {
            TextView tv = (TextView) cmb.getSelectedView();
            selectedValue = tv.getText().toString();
            // Example: a displayed *Apples becomes Apples before any comparison, so a rule value
            // Apples matches it with Equals.
            selectedValue = NoStars(selectedValue);
        }

        for (int er = 0, erLen = rules.size(); er < erLen; er++) {
            EngineRuleObject engineRuleObject = rules.get(er);
            if (engineRuleObject.getScreenID() != cmb.pageNumber)
                continue;

            List<RuleObject> ruleList = engineRuleObject.getRuleVector();
            for (int r = 0, rLen = ruleList.size(); r < rLen; r++) {
                ruleObject = ruleList.get(r);
                if (ruleObject.getObjectID() != cmb.objectID || !ruleObject.getType().equalsIgnoreCase("Objects"))
                    continue;

                //get cont value
                String ruleVal = getContainerValueForObjectRule(ruleObject.getValue()).trim();
                // Unlike the checkbox and radio handlers, the resolved rule value is trimmed
                // before the emptiness test, so a value of only spaces also skips the rule.
                if (StringUtil.isNullorEmpty(ruleVal))
                    continue;

                boolean rRet = false;
                if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                    rRet = ruleVal.equalsIgnoreCase(selectedValue);
                } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                    rRet = !ruleVal.equalsIgnoreCase(selectedValue);
                } else if (ruleObject.getCondition().equalsIgnoreCase("Contains")) {
                    // Both sides are lower-cased, so rule value app matches a selection of Apples.
                    rRet = selectedValue.toLowerCase().contains(ruleVal.toLowerCase());
                } else if (ruleObject.getCondition().equalsIgnoreCase("Has NO Value")) {
                    rRet = StringUtil.isNullorEmpty(selectedValue);
                } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                    rRet = !StringUtil.isNullorEmpty(selectedValue);
                } else if (ruleObject.getCondition().equalsIgnoreCase("Required")) {

                    rRet = true;
                } else if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {

                    rRet = true;
                }

                List<ActionObject> actionObjectList;
                if (rRet) {
                    actionObjectList = ruleObject.getActionObjects();
                    for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                        ActionObject action = actionObjectList.get(a);

                        String value = null;

                        // getContainerValue looks up the action's target container by name. The
                        // selection is used when the combo has no container name or that lookup
                        // yields nothing; otherwise the stored container value is passed instead
                        // of the selection.
                        if (StringUtil.isNullorEmpty(cmb.containerName) || StringUtil.isNullorEmpty(getContainerValue(action))) {
                            value = selectedValue;
                        } else {
                            value = getContainerValue(action);
                        }

                        CheckActionObject(action, ruleObject, con, value);
                    }
                }
            }
        }
    }

    /**
     * Evaluates Objects rules against a text field's current text, choosing string or numeric
     * comparisons by its inputType; actions of rules that hold are run through CheckActionObject.
     */
    private void handlePlexiceTextFieldObjectAction(List<EngineRuleObject> rules, PlexiceTextField txt) {
        for (int er = 0, erLen = rules.size(); er < erLen; er++) {
            EngineRuleObject engineRuleObject = rules.get(er);


            if (engineRuleObject.getScreenID() != txt.pageNumber)
                continue;
            List<RuleObject> ruleList = engineRuleObject.getRuleVector();


            for (int r = 0, rLen = ruleList.size(); r < rLen; r++) {

                ruleObject = ruleList.get(r);
                // Only rules of type Objects that target this field's objectID are considered.
                if (ruleObject.getObjectID() != txt.objectID || !ruleObject.getType().equalsIgnoreCase("Objects"))
                    continue;


                // Resolves a container name in the rule's value to its stored value, or keeps the
                // literal; an empty result skips the rule.
                String ruleVal = getContainerValueForObjectRule(ruleObject.getValue());
                if (ruleVal.equals(""))
                    continue;

                boolean rRet = false;
                // Input types 0 and 3 are compared as text: Equals and Not Equals ignore case,
                // Contains does not, Has Value and Has NO Value test for empty text, and Required
                // always fires.
                if (txt.inputType.equalsIgnoreCase("0") || txt.inputType.equalsIgnoreCase("3")) {
                    if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                        rRet = ruleVal.equalsIgnoreCase(txt.getText().toString());
                    } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                        rRet = !(ruleVal.equalsIgnoreCase(txt.getText().toString()));
                    } else if (ruleObject.getCondition().equalsIgnoreCase("Contains")) {
                        rRet = txt.getText().toString().indexOf(ruleVal, 0) >= 0;
                    } else if (ruleObject.getCondition().equalsIgnoreCase("Has NO Value")) {
                        rRet = StringUtil.isNullorEmpty(txt.getText().toString());
                    } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                        rRet = !StringUtil.isNullorEmpty(txt.getText().toString());
                    } else if (ruleObject.getCondition().equalsIgnoreCase("Required")) {
                        rRet = true;
                    }
                }
                // Input types 1 and 2 are compared as numbers. Greater Than fires when the field
                // exceeds the rule value and Smaller Than when it is below it; e.g. rule 10 with
                // field 12 fires Greater Than but not Smaller Than. Required and Has Value fire
                // for any non-empty field.
                if (txt.inputType.equalsIgnoreCase("1") || txt.inputType.equalsIgnoreCase("2")) {
                    try {
                        double curValNum = 0;
                        if (!StringUtil.isNullorEmpty(txt.getText().toString())) {
                            curValNum = Double.parseDouble(txt.getText().toString());
                            if (ruleObject.getCondition().equalsIgnoreCase("Greater Than")) {
                                rRet = (Double.parseDouble(ruleVal) < curValNum);
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                rRet = (Double.parseDouble(ruleVal) == curValNum);
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                rRet = (Double.parseDouble(ruleVal) != curValNum);
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Smaller Than")) {
                                rRet = (Double.parseDouble(ruleVal) > curValNum);
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Required")
                                    || ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                                rRet = true;
                            }
                        } else if (ruleObject.getCondition().equalsIgnoreCase("Has NO Value") || ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                            rRet = true;
                        }
                    } catch (Exception e) {
                        // Text that does not parse as a number, in the field or in the rule value,
                        // is logged and leaves the rule unfired.
                        FormDataHelper.setError(e, "handlePlexiceTextFieldObjectAction");
                        rRet = false;
                    }
                }

                // Fields whose inputType is not one of 0 to 3 arrive here with rRet still false
                // and fire nothing.
                List<ActionObject> actionObjectList;
                if (rRet) {
                    actionObjectList = ruleObject.getActionObjects();
                    for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                        // Stored in the actionObject field, which keeps the last action run once
                        // this method returns.
                        actionObject = actionObjectList.get(a);

                        String value = null;
                        // Same value choice as the other object handlers, except that when the
                        // field belongs to the targeted container its containerValue is passed
                        // rather than its live text.
                        if (StringUtil.isNullorEmpty(txt.containerName) || StringUtil.isNullorEmpty(actionObject.getActionValues())) {
                            value = getContainerValue(actionObject);
                        } else if (txt.containerName.equalsIgnoreCase(actionObject.getActionValues())) {
                            value = txt.containerValue;
                        }

                        CheckActionObject(actionObject, ruleObject, con, value);
                    }
                }
            }
        }
    }

    /**
     * Applies container- and alias-driven rules to every control in con by class and returns the
     * same container. ruleIDS is shared by all controls in this pass: the handlers add the key of
     * each rule they fire, and most of them stop scanning a screen's rules when they meet a key
     * already present, so a rule fired for one control is not fired again for the next.
     */
    public PlexiceContainer containerAction(PlexiceContainer con, List<EngineRuleObject> rules, List<Alias> aliases) {
        try {
            List<String> ruleIDS = new ArrayList<String>();

            for (int myIndex = 0; myIndex <= con.Controls.size() - 1; myIndex++) {
                if (con.Controls.size() != 0 && myIndex != con.Controls.size()) {
                    // Reset for every control, so a Show Where or Filter branch run for an earlier
                    // control does not leave its count behind.
                    shiftSize = 0;
                    Object ele = con.Controls.get(myIndex);

                    if (ele instanceof PlexiceButton) {
                        PlexiceButton btn = (PlexiceButton) ele;
                        doButtonContainerLogic(btn, rules, aliases, con, ruleIDS);
                    } else if (ele instanceof PlexiceHtmlReader) {
                        PlexiceHtmlReader hRead = (PlexiceHtmlReader) ele;
                        doHtmlReaderContainerLogic(hRead, rules, aliases, con, ruleIDS);
                    } else if (ele instanceof PlexiceTextField) {
                        PlexiceTextField textField = (PlexiceTextField) ele;
                        doTextFieldContainerRules(textField, rules, aliases, con, ruleIDS);
                    } else if (ele instanceof PlexiceComboBox) {
                        PlexiceComboBox comb = (PlexiceComboBox) ele;
                        doComboInputContainerLogic(comb, rules, aliases, con, ruleIDS);
                    } else if (ele instanceof Panel) {
                        if (((Panel) ele).Controls.size() > 1) {
                            if (((Panel) ele).Controls.get(1) instanceof PlexiceCheckBox) {
                                PlexiceCheckBox check = (PlexiceCheckBox) ((Panel) ele).Controls.get(1);
                                doCheckBoxInputContainerLogic(check, rules, aliases, con, ruleIDS);
                            } else if (((Panel) ele).Controls.get(1) instanceof RadioGroup) {
                                RadioGroup rg = (RadioGroup) ((Panel) ele).Controls.get(1);
                                int childnum = rg.getChildCount();

                                // Only the first PlexiceRadioButton found in the group is passed
                                // on; the handler reads nothing from it but its pageNumber.
                                for (int myindex = 0; myindex < childnum; myindex++) {
                                    View vv = rg.getChildAt(myindex);

                                    if (vv instanceof PlexiceRadioButton) {
                                        PlexiceRadioButton radioBtn = (PlexiceRadioButton) vv;
                                        doRadioButtonInputContainerLogic(radioBtn, rules, aliases, con, ruleIDS);
                                        break;
                                    }
                                }
                            } else if (((Panel) ele).Controls.get(1) instanceof Panel) {
                                Panel panel = (Panel) ((Panel) ele).Controls.get(1);

                                View vv = panel.Controls.get(1);
                                if (vv instanceof RadioGroup) {
                                    RadioGroup rg = (RadioGroup) vv;
                                    // Here child 0 of the nested group is taken directly, whereas
                                    // the branch above searches for the first PlexiceRadioButton.
                                    PlexiceRadioButton radioBtn = (PlexiceRadioButton) rg.getChildAt(0);

                                    doRadioButtonInputContainerLogic(radioBtn, rules, aliases, con, ruleIDS);
                                }
                            }
                        }


                    } else if (ele instanceof PlexiceLabel) {
                        PlexiceLabel label = (PlexiceLabel) ele;
                        doLabelContainerLogic(label, rules, aliases, con, ruleIDS);
                    }
                }
            }
        } catch (Exception e) {
            // A failure stops the walk at that control; controls already handled keep their
            // changes and the container is still returned.
            FormDataHelper.setError(e, "Error in container action");
        }

        return con;
    }

    /**
     * Loads content into an HTML reader from the first datalist row that matches one of its Show
     * All Columns actions. The lookup key comes from a user alias or a stored container value, the
     * columns from the action's values plus the reader's own inputs.
     */
    public void doHtmlReaderContainerLogic(PlexiceHtmlReader hRead, List<EngineRuleObject> rules, List<Alias> aliases, PlexiceContainer container, List<String> ruleIDS) {

        try {

            // The setup and rule pass repeat once for every HTML reader child of the container,
            // but always act on hRead.
            for (int cC = 0; cC < container.getChildCount(); cC++) {

                if (container.getChildAt(cC) instanceof PlexiceHtmlReader) {

                    // JavaScript and zoom controls are enabled and a WebChromeClient is attached
                    // before any content is loaded.
                    hRead.getSettings().setLoadWithOverviewMode(true);
                    hRead.getSettings().setBuiltInZoomControls(true);
                    hRead.getSettings().setJavaScriptEnabled(true);
                    hRead.setWebChromeClient(new WebChromeClient());
                    hRead.getSettings().setMixedContentMode(0);

                    for (int cO = 0; cO < rules.size(); cO++) {

                        EngineRuleObject engineRuleObject = rules.get(cO);

                        // Only rule objects belonging to the container's page are considered.
                        if (container.pageNumber == engineRuleObject.getScreenID()) {

                            for (int r = 0; r < engineRuleObject.getRuleVector().size(); r++) {

                                RuleObject ruleObject = engineRuleObject.getRuleVector().get(r);

                                for (int a = 0; a < ruleObject.getActionObjects().size(); a++) {

                                    ActionObject actionObject = ruleObject.getActionObjects().get(a);
                                    // Only actions that target this reader's objectID are used; a
                                    // rule with several such actions is handled once per action.
                                    if (actionObject.actionObjectID == hRead.objectID) {

                                        String alias = null, html = null;
                                        // For User Alias rules the lookup key becomes the alias
                                        // value; a missing alias leaves it null, which then skips
                                        // the load below.
                                        if (ruleObject.getType().equalsIgnoreCase("User Alias")) {
                                            Alias aliasObj = new Alias();
                                            aliasObj = getAliasValue(ruleObject.getName(), aliases);
                                            if (aliasObj != null) {
                                                alias = aliasObj.getAliasValue();
                                            }
                                        }

                                        if (actionObject.getActionCondition().equalsIgnoreCase("Show All Columns")) {

                                            List<String> keyValue = new ArrayList<String>();
                                            List<String> where = new ArrayList<String>();
                                            keyValue.clear();
                                            where.clear();
                                            String val = null;

                                            // getDataListID also sets plexScrn and scrnObj as a
                                            // side effect.
                                            String dataTableID = getDataListID(actionObject);
                                            val = actionObject.getActionValues();
                                            where = getColumnNames(val);
                                            String conname = ruleObject.getName();
                                            if (ruleObject.getType().equalsIgnoreCase("User Alias")) {
                                                val = alias;
                                            } else {
                                                // For non-alias rules the key is the stored value of
                                                // the container named by the rule.
                                                val = getContValue(conname);
                                            }

                                            // A missing or empty key leaves the reader untouched
                                            // and moves on to the next action.
                                            if (val != null && !val.equals("")) {

                                                keyValue.add(val);

                                                for (int o = 0; o < hRead.dataListReaderInputs.size(); o++) {
                                                    where.add(hRead.dataListReaderInputs.get(o));
                                                }
                                                List<String> data = dbh.selectRuleValue(dataTableID, where, keyValue);


                                                if (data.size() > 0) {
                                                    if (data.size() > 0) {
                                                        html = data.get(0);
                                                        // embedded iframes are opened by their source address
                                                        if(html.contains("http") && html.contains("iframe")){
                                                            hRead.setWebViewClient(new WebViewClient());
                                                            html = html.replaceAll("'", "\"");
                                                            int iStart = html.indexOf("http");
                                                            int iEnd = html.lastIndexOf("\"");

                                                            html = html.substring(iStart, iEnd);
                                                            hRead.loadUrl(html);
                                                            // Returns after the first load, so later actions and
                                                            // rules are not applied to any reader in this call.
                                                            return;
                                                        }
                                                        // Loads the first row's HTML with an empty base URL
                                                        // after stripping every ]]> sequence, then ends the
                                                        // call.
                                                        hRead.loadDataWithBaseURL("", html.replace("]]>", ""), "text/html", "UTF-8", "");
                                                        return;
                                                    }
                                                } else {
                                                    // No matching rows shows a fixed No Results page.
                                                    html = "<!DOCTYPE html>           <html>                     <body>                   <h1>No Results</h1> <p> </p></body>                   </html>                   ";
                                                    hRead.loadDataWithBaseURL("", html.replace("]]>", ""), "text/html", "UTF-8", "");
                                                }

                                                // Leaves only the action loop; the remaining rules
                                                // of this rule object are still scanned and may load
                                                // again.
                                                break;

                                            }

                                        }

                                    }

                                }
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing HTML reader container logic");
        }
    }

    /**
     * Releases the WebView's resources when one has been assigned.
     */
    protected void onDestroy() {

        if (webView != null) {

            webView.destroy();
        }
    }

    /**
     * Evaluates User Alias and Containers rules on the combo's page and runs each fired rule's
     * actions through CheckActionObject with the alias or container value, recording the rule in
     * ruleIDS.
     */
    private void doComboInputContainerLogic(PlexiceComboBox comb, List<EngineRuleObject> rules, List<Alias> aliases, PlexiceContainer container, List<String> ruleIDS) {
        try {

            EngineRuleObject engineRuleObject;
            List<RuleObject> ruleObjectList;

            // Declared outside the rule loop and cleared whenever a rule fires, so a rule that
            // fires does not leak its result into the next.
            Boolean changeFound = false;

            if (rules != null) {
                for (int er = 0, erLen = rules.size(); er < erLen; er++) {

                    engineRuleObject = rules.get(er);

                    if (engineRuleObject.getScreenID() != comb.pageNumber)
                        continue;

                    ruleObjectList = engineRuleObject.getRuleVector();
                    // Stored entries of all screens; Containers rules are only evaluated when this
                    // is non-null.
                    List<List<FileData>> screens = baseForm.allScrnComp;

                    for (int r = 0, rLen = ruleObjectList.size(); r < rLen; r++) {
                        RuleObject ruleObject = ruleObjectList.get(r);

                        // Meeting a rule already fired in this pass ends the scan of this rule
                        // object's remaining rules, not just this one.
                        if (ruleIDS.contains(ruleObject.getRuleID() + "||" + engineRuleObject.getScreenID())) {
                            break;
                        }

                        String value = "";

                        if (ruleObject.getType().equalsIgnoreCase("User Alias")) {
                            Alias aliasObj = getAliasValue(ruleObject.getName(), aliases);
                            if (aliasObj != null) {
                                value = aliasObj.getAliasValue();
                            } else {
                                value = null;
                            }

                            // Alias comparisons here are case-sensitive and null-aware: a missing
                            // alias fails Equals, passes Not Equals unless the rule value is also
                            // null, fails Has Value and passes Has No Value.
                            if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                if (value != null && value.equals(ruleObject.getValue())) {
                                    changeFound = true;
                                }
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                if (!Objects.equals(value, ruleObject.getValue())) {
                                    changeFound = true;
                                }
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                                if (value != null) {
                                    changeFound = true;
                                }
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Has No Value")) {
                                if (value == null) {
                                    changeFound = true;
                                }
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {
                                changeFound = true;
                            }
                        }


                        if (screens != null) {
                            if (ruleObject.getType().equalsIgnoreCase("Containers")) {

                                String contName = ruleObject.getName();
                                // Resolves the rule's container name to its trimmed stored value,
                                // or keeps the name itself when no container matches.
                                value = getContainerValueForObjectRule(ruleObject.getName());
                                // Cleared so a Containers rule is decided only by the tests below.
                                changeFound = false;

                                if (contName.length() > 0) {
                                    if (contName.equalsIgnoreCase(ruleObject.getName())) {
                                        if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                            // Containers rules here support Equals and Not Equals
                                            // ignoring case, Contains case-sensitively, Has NO
                                            // Value and Use Value; any other condition never
                                            // fires.
                                            changeFound = ruleObject.getValue().equalsIgnoreCase(value);
                                        } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                            changeFound = !(ruleObject.getValue().equalsIgnoreCase(value));
                                        } else if (ruleObject.getCondition().equalsIgnoreCase("Contains")) {
                                            changeFound = value.contains(ruleObject.getValue());
                                        } else if (ruleObject.getCondition().equalsIgnoreCase("Has NO Value")) {
                                            changeFound = (value == null || value.equalsIgnoreCase("") || StringUtil.isNullorEmpty(value));
                                        } else if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {

                                            changeFound = true;
                                        }
                                    }
                                }
                            }
                        }

                        List<ActionObject> actionObjectList;
                        if (changeFound) {
                            changeFound = false;
                            // The key is built from the rule's own screen number, in the same
                            // ruleID||screen form the lookup above uses.
                            AddRuleId(ruleIDS, ruleObject.getRuleID(), ruleObject.getScreenNum());
                            actionObjectList = ruleObject.getActionObjects();

                            for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                                // Each action receives the value that made the rule fire, which
                                // the Show Where branches use to pick datalist rows.
                                CheckActionObject(actionObjectList.get(a), ruleObject, container, value);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing combo input container logic");
        }
    }

    /**
     * Re-runs the combo's Objects rules with the form's rules and screen list whenever rules are
     * loaded; with no rules nothing happens.
     */
    void combo_LostFocus(Object v, Event e) {
        try {
            if (baseForm.rules != null) {
                View comb = (View) v;
                componentObjectAction(baseForm.rules, baseForm.screenList, comb);
            }

        } catch (Exception e1) {
            FormDataHelper.setError(e1, "combo_LostFocus");
        }
    }

    /**
     * Same re-evaluation as on focus loss, triggered by a new selection.
     */
    void combo_SelectedIndexChanged(Object v, Event e) {
        try {
            if (baseForm.rules != null) {
                View comb = (View) v;
                componentObjectAction(baseForm.rules, baseForm.screenList, comb);
            }
        } catch (Exception rEx) {
        }
    }

    /**
     * Removes a single leading asterisk: *Name becomes Name, **Name becomes *Name, and null or
     * empty input is returned unchanged.
     */
    private String NoStars(String s) {
        if (s != null) {
            if (s.length() > 0) {
                String sX = s.substring(0, 1);

                if (sX.equalsIgnoreCase("*")) {
                    return s.substring(1);
                }
            }
        }
        return s;
    }

    /**
     * Finds the stored value of the container named by the action's values. The break leaves only
     * the entry loop, so when several screens hold that name the value from the last of them is
     * returned; an empty string means no match or a failure.
     */
    private String getContainerValue(ActionObject actObj) {

        FileData fileData;
        try {
            String cont_value = "";
            List<List<FileData>> screens = baseForm.allScrnComp;
            if (screens != null) {

                for (int scr = 0, srLen = screens.size(); scr < srLen; scr++) {
                    List<FileData> thisScreen = screens.get(scr);
                    for (int x = 0, xLen = thisScreen.size(); x < xLen; x++) {
                        fileData = thisScreen.get(x);
                        // Entries with a null or empty name are never matched.
                        if (fileData.getfVarName() != null) {
                            String cont = fileData.getfVarName();
                            if (cont.length() > 0) {
                                if (cont.equalsIgnoreCase(actObj.getActionValues())) {
                                    cont_value = fileData.getfVarValue();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            return cont_value;
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error getting Container Value (Engine Rule Action)");
        }
        return "";
    }

    /**
     * Applies one action to the combo box whose objectID it targets: visibility, required flag,
     * replacement values, a list rebuilt from datalist rows whose column equals value (Show
     * Where), or a list filtered by other containers' values (Filter). Every combo in the
     * container is scanned, and Show Where and Filter end the call once handled.
     */
    private void doCombObectLogic(RuleObject ruleObject, ActionObject actionObject, PlexiceContainer con, String value) {

        PlexiceComboBox cmb;

        PlexiceLabel lbl;

        LinearLayout ll;

        boolean flagSorted = false;
        for (int myIndex = 0; myIndex < con.getChildCount(); myIndex++) {

            View ele = con.getChildAt(myIndex);
            if (ele instanceof PlexiceComboBox) {
                cmb = (PlexiceComboBox) ele;

                //go back if needed
                if (con.getChildAt(myIndex - 1) instanceof PlexiceLabel) {
                    lbl = (PlexiceLabel) con.getChildAt(myIndex - 1);
                    ll = null;
                } else if (myIndex - 2 >= 0 && con.getChildAt(myIndex - 2) instanceof PlexiceLabel) {
                    lbl = (PlexiceLabel) con.getChildAt(myIndex - 2);
                    if (con.getChildAt(myIndex - 1) instanceof LinearLayout) {
                        ll = (LinearLayout) con.getChildAt(myIndex - 1);
                    } else {
                        ll = null;
                    }
                } else {
                    lbl = null;
                    ll = null;
                }

                if (actionObject.getActionObjectID() == cmb.objectID) {

                    // Items built below are sorted only when sortDataBy is unset or Alphabetic.
                    if (cmb.sortDataBy == null || cmb.sortDataBy.equalsIgnoreCase("Alphabetic")) {
                        flagSorted = true;
                    }

                    if (actionObject.getActionCondition().equalsIgnoreCase("Showmessage")) {
                        // Shows the action's text through the main activity's status display,
                        // passing false, where the text-field handler passes true with an Error
                        // prefix.
                        AppData.getInstance().mainActivity.setStatusLoading(false, actionObject.getActionValues());
                    }

                    if (actionObject.getActionCondition().equalsIgnoreCase("Hide")) {
                        // Hide, Disable and Show also update the showing flag, which the combo
                        // keeps alongside its Android visibility and enabled state.
                        cmb.setVisibility(View.GONE);
                        lbl.setVisibility(View.GONE);
                        cmb.setEnabled(false);
                        cmb.showing = false;
                        lbl.setEnabled(false);

                        if (ll != null) {
                            ll.setVisibility(View.GONE);
                            ll.setEnabled(false);
                        }
                    }

                    if (actionObject.getActionCondition().equalsIgnoreCase("Disable")) {

                        cmb.setEnabled(false);
                        cmb.showing = false;
                        lbl.setEnabled(false);

                        if (ll != null) {

                            ll.setEnabled(false);
                        }
                    }

                    if (actionObject.getActionCondition().equalsIgnoreCase("Show")) {
                        cmb.setVisibility(View.VISIBLE);
                        lbl.setVisibility(View.VISIBLE);
                        cmb.setEnabled(true);
                        cmb.showing = true;
                        lbl.setEnabled(true);
                        if (ll != null) {
                            ll.setVisibility(View.VISIBLE);
                            ll.setEnabled(true);
                        }
                    }

                    if (actionObject.getActionCondition().equalsIgnoreCase("Required")) {

                        // Only Yes or No change the flag; any other value leaves it as it was.
                        if (actionObject.getActionValues().equalsIgnoreCase("Yes")) {
                            cmb.required = "Yes";
                        } else if (actionObject.getActionValues().equalsIgnoreCase("No")) {
                            cmb.required = "No";
                        }
                    }

                    if (actionObject.getActionCondition().equalsIgnoreCase("Change Values")) {
                        List<String> list = new ArrayList<String>();
                        // Duplicates are dropped while keeping first-seen order; with no value
                        // list the single action value is used. A one-item list is selected
                        // straight away so the user need not pick it.
                        if (actionObject.getActionValueList().size() > 0) {
                            for (String s : actionObject.getActionValueList()) {
                                if (!list.contains(s)) {
                                    list.add(s);
                                }
                            }
                        } else {
                            list.add(actionObject.getActionValues());
                        }


                        cmb.setComboBoxData(list);
                        if (list.size() == 1) {
                            cmb.setSelection(0);
                        }
                    }

                    if (actionObject.getActionCondition().equalsIgnoreCase("Show Where")) {
                        List<String> list = new ArrayList<String>();
                        ArrayList<String> Comboundups = new ArrayList<String>();

                        Cursor curs = null;
                        try {

                            String dl = getDataListID(actionObject);

                            // Reads the datalist rows (getDataListID has just set plexScrn) and
                            // keeps the input-field value of each row whose filter column,
                            // trimmed, equals the incoming value exactly. The filter column is the
                            // text after = in the action values, or the whole text when there is
                            // no = past its first character.
                            curs = dbh.select(dl, plexScrn.dataListInputField);

                            if (curs.moveToFirst()) {

                                do {

                                    // Example: action values Region=region read column region;
                                    // with value North a row holding North in region and Depot in
                                    // the input field contributes Depot, once however many rows
                                    // repeat it.
                                    String vals = curs.getString(curs.getColumnIndex(actionObject.getActionValues().indexOf("=") > 0 ? actionObject.getActionValues().substring(actionObject.getActionValues().indexOf("=") + 1) : actionObject.getActionValues()));

                                    if (vals.trim().equals(value)) {
                                        if (!Comboundups.contains(curs.getString(curs.getColumnIndex(plexScrn.dataListInputField)))) {
                                            list.add(curs.getString(curs.getColumnIndex(plexScrn.dataListInputField)));
                                            Comboundups.add(curs.getString(curs.getColumnIndex(plexScrn.dataListInputField)));
                                        }
                                    }
                                } while (curs.moveToNext());
                            }
                            if (curs != null) {

                                curs.close();
                            }

                            if (flagSorted) {

                                Collections.sort(list);
                                // list and Comboundups receive the same items in the same order,
                                // so both are sorted together.
                                Collections.sort(Comboundups);

                            }

                        } catch (Exception e1) {
                            FormDataHelper.setError(e1, "doCombObectLogic");
                            if (curs != null && !curs.isClosed()) {
                                curs.close();
                            }
                        }

                        // A plain ChoiceInput only takes the list when it holds more than one
                        // item; otherwise the combo keeps its current data.
                        if (actionObject.getActionObjectType().equalsIgnoreCase("ChoiceInput")) {
                            if (list.size() > 1) {
                                cmb.setComboBoxData(list);
                            }
                        } else {

                            // Other choice types rebuild the container: the controls after the
                            // combo are saved, the combo and its label removed, combo rows
                            // recreated from the datalist values, and the saved controls appended
                            // again after them.
                            int index = myIndex;

                            List<Object> compArray = countAndStoreComp(con, index, cmb);

                            con.removeView(cmb);

                            if (lbl != null) {
                                con.removeView(lbl);
                            }
                            try {
                                // Further combo/label pairs that slide into the same index are
                                // removed as well, until something else is found there.
                                while (con.getChildAt(index) instanceof PlexiceComboBox) {
                                    PlexiceComboBox comBox = (PlexiceComboBox) con.getChildAt(index);
                                    PlexiceLabel aLabel = (PlexiceLabel) con.getChildAt(index - 1);

                                    con.removeView(comBox);
                                    con.removeView(aLabel);
                                }
                            } catch (Exception e) {
                                FormDataHelper.setError(e, "doCombObectLogic");
                            }

                            shiftSize = list.size() + list.size();

                            // Called for its side effect of setting plexScrn and scrnObj, which
                            // createComboDataListCompo reads.
                            String dataListID = getDataListID(actionObject);

                            createComboDataListCompo(Comboundups, con, null);

                            reputComponent(con, compArray);
                        }
                        // Show Where always ends the method here, even when the query failed.
                        return;
                        //filter before where
                    } else if (actionObject.getActionCondition().equalsIgnoreCase("Filter")) {

                        HashMap<String, String> whereClause = new HashMap<String, String>();

                        try {

                            // columnNames holds the text after each = and fromValues the text
                            // before it. Example: Country=country:City=city: gives columns
                            // [country, city] and sources [Country, City].
                            List<String> columnNames = getColumnNames(actionObject.getActionValues());

                            List<String> fromValues = getContainerNames(actionObject.getActionValues());

                            //if action values more than one container
                            if (fromValues.size() > 1) {

                                //loops through containers
                                for (int i = 0; i < fromValues.size() - 1; i++) {

                                    String cName = fromValues.get(i);

                                    String cValue = getContValue(cName);

                                    if (cName.equalsIgnoreCase(ruleObject.getName()) && StringUtil.isNullorEmpty(cValue)) {

                                        break;
                                    }

                                    if (!StringUtil.isNullorEmpty(cValue)) {
                                        if (!cmb.getContainerName().equalsIgnoreCase(cName)) {
                                            whereClause.put(columnNames.get(i), cValue);
                                        }
                                    }
                                }
                            }

                            else {
                                String actVal = getContValue(ruleObject.getName());

                                // With a single source, a rule that is not of type Containers and
                                // has a value, or a User Alias rule, filters by the incoming value
                                // keyed by the source name itself.
                                if ((!ruleObject.getType().equalsIgnoreCase("containers") && !StringUtil.isNullorEmpty(value)) || (fromValues.size() == 1 && ruleObject.getType().equalsIgnoreCase("User Alias"))) {

                                    whereClause.put(fromValues.get(0), value);


                                } else {

                                    // Otherwise the rule container's stored value is used under
                                    // the first column, but only when the first source name
                                    // contains no =, i.e. when the action values had no = past
                                    // their first character.
                                    if (!StringUtil.isNullorEmpty(actVal) && !fromValues.get(0).contains("=")) {

                                        whereClause.put(columnNames.get(0), actVal);
                                    }
                                }
                            }

                            // Without any filter condition the combo is left as it is.
                            if (whereClause.size() == 0)

                                return;

                            String dataTable = cmb.dataListInputField;

                            String dataTableID = cmb.dataListID;

                            List<ContentValues> filteredList;

                            ArrayList<String> di = new ArrayList<String>();

                            // Rows come from the combo's own datalist filtered by whereClause;
                            // only the input-field column is read, under its lower-cased, trimmed
                            // name, and rows without it are skipped.
                            filteredList = dbh.selectResultsWithWhere(dataTableID, dataTable, whereClause);

                            for (ContentValues cont : filteredList) {

                                if (cont.getAsString(dataTable.toLowerCase().trim()) != null) {
                                    di.add(cont.getAsString(dataTable.toLowerCase().trim()));
                                }
                            }

                            // The full filtered rows and the resulting values are kept on the
                            // combo itself.
                            cmb.filteredList = filteredList;

                            cmb.comboResultValues = new ArrayList<String>();

                            cmb.comboResultValues = di;

                            di.removeAll(Collections.singleton(null));

                            if (flagSorted)

                                Collections.sort(di);

                            // A plain ChoiceInput gets the filtered values and a single value is
                            // selected. An empty result clears the combo and disables the TextView
                            // just before it, if there is one.
                            if (actionObject.getActionObjectType().equalsIgnoreCase("ChoiceInput")) {

                                if (di.size() > 0) {

                                    cmb.setComboBoxData(di);

                                    if (cmb.listForSpinner.size() == 1) {

                                        cmb.setSelection(0);
                                    }

                                } else {
                                    cmb.clearComboBoxData();
                                    cmb.setComboBoxData(new ArrayList<String>());
                                    int index = con.indexOfChild(cmb);

                                    if (con.getChildAt(index - 1) != null && con.getChildAt(index - 1) instanceof TextView) {

                                        TextView lbl1 = (TextView) con.getChildAt(index - 1);

                                        lbl1.setEnabled(false);
                                    }
                                }
                            } else {

                                // Other choice types rebuild the whole container around the first
                                // button of type savebtn; without such a button nothing is
                                // rebuilt.
                                for (int myIndex1 = 0; myIndex1 < con.getChildCount(); myIndex1++)
                                {

                                    if (con.getChildAt(myIndex1) instanceof PlexiceButton) {
                                        PlexiceButton btn1 = (PlexiceButton) con.getChildAt(myIndex1);
                                        if (btn1.type.equalsIgnoreCase("savebtn")) {
                                            // Called again so plexScrn and scrnObj point at the
                                            // action's target before createComboDataListCompo
                                            // reads them.
                                            dataTableID = getDataListID(actionObject);
                                            createComboDataListCompo(di, con, btn1);
                                            break;
                                        }
                                    }


                                }

                            }
                        } catch (Exception e) {
                            FormDataHelper.setError(e, "Error doing combo input logic");
                        }
                        return;
                    }
                }
            }
        }
    }


    /**
     * Replaces everything in containerLayout with newly built combo rows for plexScrn, using di as
     * their data, followed by btn and, if the screen has a ScoreCard object, a new score-card
     * widget. It relies on plexScrn and scrnObj having been set by getDataListID just before.
     */
    public void createComboDataListCompo(ArrayList<String> di, PlexiceContainer containerLayout, PlexiceButton btn) {

        boolean hasScoreCard = false;
        PlexiceObject plexiceScreenObject = null;
        // If the screen holds several ScoreCard objects, the last one is used.
        for (PlexiceObject plexiceObject : scrnObj.plexObjects) {
            if (plexiceObject.objectType.equalsIgnoreCase("ScoreCard")) {
                hasScoreCard = true;
                plexiceScreenObject = plexiceObject;
            }
        }

        containerLayout.clear();
        // Score-card details are reset before the container is rebuilt, so values from the removed
        // controls do not carry over.
        ScoreCardHelper.resetScoreCardDetails();

        List<PlexiceUIComponent> myPlexiceUIComps = new ArrayList<PlexiceUIComponent>();
        ArrayList<View> rowElements;

        ArrayList<String> myItems = plexScrn.inputs;

        // Hands di to the form builder through its dataList field before the combo rows are
        // created.
        baseForm.formBuilder.dataList = di;
        rowElements = baseForm.formBuilder.CreateComboBox(plexScrn, scrnObj, myItems);

        // The Show Where path passes null here and the Filter path the save button found in the
        // container.
        rowElements.add(btn);

        if (hasScoreCard) {
            PlexiceScoreCardWidget widget = new PlexiceScoreCardWidget(mContext, plexiceScreenObject);
            ScoreCardHelper.setScoreCardWidget(widget);
            rowElements.add(widget);
        }
        myPlexiceUIComps.add(new PlexiceUIComponent(plexScrn, rowElements));

        for (PlexiceUIComponent uiComp : myPlexiceUIComps) {
            // Every built view is styled and placed through ComponentUtils with the mapper and
            // styles taken in the constructor.
            ComponentUtils.addComponentsToPanel(uiComp.getPlexiceObject(), containerLayout, mapper, styles, uiComp.getComponentViews(), mContext);
        }

        // Shows or hides the score-card info area to match whether a widget was added.
        ScoreCardHelper.showScoreCardInfoLayout(hasScoreCard);
    }

    /**
     * Parses action values of the form name=column:name=column: and returns the column parts.
     * Example: A=x:B=y: gives [x, y] and A=x gives [x]; text without = past its first character
     * comes back whole as the only item. After the first pair, a pair is only taken when a colon
     * follows it, so A=x:B=y gives [x].
     */
    public static List<String> getColumnNames(String cols) {

        List<String> columns = new ArrayList<String>();

        int i = 0;

        int i0 = 0;

        String s = null;

        if (cols.indexOf("=") > 0) {

            i = cols.indexOf("=");

            i0 = cols.indexOf(":");
        }

        if (i > 0) {

            if (i0 > 0) {

                // First pair: the column is the text between the first = and the first colon, and
                // s keeps everything after that colon.
                String column = cols.substring(i + 1, i0);

                i = cols.indexOf(":");

                s = cols.substring(i0 + 1);

                columns.add(column);

            } else {

                columns.add(cols.substring(i + 1));

            }
        } else {

            columns.add(cols);
        }

        if (i0 > 0) {

            //there are more
            i = s.indexOf("=");

            i0 = s.indexOf(":");
        }

        // Each pass takes the text between = and the next colon as a column and drops everything
        // up to that colon; it ends when no colon remains.
        while (i0 > 0) {

            String column = s.substring(i + 1, i0);

            s = s.substring(i0 + 1);

            i = s.indexOf("=");

            i0 = s.indexOf(":");

            columns.add(column);
        }

        return columns;
    }

    /**
     * Returns the name before = in every pair of name=column:name=column text. A trailing colon is
     * removed first, so A=x:B=y: and A=x:B=y both give [A, B]; text with no = past its first
     * character comes back whole as the only item.
     */
    public static List<String> getContainerNames(String cols) {

        List<String> containers = new ArrayList<String>();

        int i = 0;

        int colon = 0;

        String s = null;

        if (cols.indexOf("=") > 0) {

            i = cols.indexOf("=");
        }

        // Dropping one trailing colon means the last pair is handled the same whether or not it
        // ends with a colon.
        if (cols.substring(cols.length() - 1).equals(":")) {

            cols = cols.substring(0, cols.length() - 1);
        }

        if (i > 0) {

            String container = cols.substring(0, i);

            colon = cols.indexOf(":");

            if (colon > 0) {

                s = cols.substring(colon + 1);
            }

            containers.add(container);

        } else {

            containers.add(cols);
        }

        i = 0;

        if (s != null) {

            if (s.indexOf("=") > 0) {

                //there are more
                i = s.indexOf("=");
            }
        }
        // colon holds the position of the colon that ended the previous pair. For the last pair it
        // becomes -1, so s.substring(0) leaves s unchanged and the loop ends; trace for A=x:B=y: A
        // is taken first, then B with colon -1.
        while (colon > 0) {

            String container = s.substring(0, i);

            colon = s.indexOf(":");

            containers.add(container);

            if (colon == 0) {

                break;
            }

            s = s.substring(colon + 1);

            i = s.indexOf("=");

        }

        return containers;
    }

    /**
     * Applies Hide, Disable, Show or Change Screen to the button whose objectID the action
     * targets, carrying visibility and enabled state to its caption label and picture box when
     * they belong to it.
     */
    private void doButtonObjectLogic(RuleObject ruleObject, ActionObject actionObject, PlexiceContainer con) {

        PlexiceButton plexiceButton;

        PlexiceLabel plexiceLabel;

        PictureBox pBox;

        try {

            int num = con.Controls.size();

            for (int myIndex = 0; myIndex < num; myIndex++) {
                if (con.Controls.get(myIndex) instanceof PlexiceButton) {
                    View ele = con.Controls.get(myIndex);
                    plexiceButton = (PlexiceButton) ele;
                    if (con.Controls.get(myIndex - 1) instanceof PlexiceLabel) {
                        plexiceLabel = (PlexiceLabel) con.Controls.get(myIndex - 1);
                    } else {
                        plexiceLabel = null;
                    }

                    // A preceding label counts as the button's own only when its text equals the
                    // button's text, ignoring case.
                    boolean labelFlag = (plexiceLabel != null) && (plexiceButton.getText().toString().equalsIgnoreCase(plexiceLabel.getText().toString()));

                    boolean picBoxFlag = false;
                    if (myIndex + 1 < con.Controls.size() && con.Controls.get(myIndex + 1) instanceof PictureBox) {

                        pBox = (PictureBox) con.Controls.get(myIndex + 1);

                        // A following PictureBox counts only when its tag is an Integer equal to
                        // the button's objectID.
                        if (pBox.getTag() != null && pBox.getTag() instanceof Integer && ((int) pBox.getTag() == plexiceButton.objectID)) {
                            picBoxFlag = true;
                        }
                    }

                    if (actionObject.getActionObjectID() == plexiceButton.objectID) {


                        if (actionObject.getActionCondition().equalsIgnoreCase("Hide")) {
                            plexiceButton.setVisibility(View.GONE);
                            plexiceButton.setEnabled(false);
                            plexiceButton.showing = false;

                            if (labelFlag) {
                                plexiceLabel.setVisibility(View.GONE);
                                plexiceLabel.showing = false;
                                plexiceLabel.setEnabled(false);
                            }

                            if (picBoxFlag) {

                                pBox = (PictureBox) con.Controls.get(myIndex + 1);
                                pBox.setVisibility(View.GONE);
                                pBox.setEnabled(false);
                            }

                        }

                        if (actionObject.getActionCondition().equalsIgnoreCase("Disable")) {
                            plexiceButton.setEnabled(false);
                            plexiceButton.showing = false;

                            if (labelFlag) {
                                plexiceLabel.showing = true;
                                plexiceLabel.setEnabled(false);
                            }

                            if (picBoxFlag) {
                                pBox = (PictureBox) con.Controls.get(myIndex + 1);
                                pBox.setEnabled(false);

                            }
                        }

                        if (actionObject.getActionCondition().equalsIgnoreCase("Show")) {
                            plexiceButton.setVisibility(View.VISIBLE);
                            plexiceButton.setEnabled(true);
                            plexiceButton.showing = true;

                            if (labelFlag) {
                                plexiceLabel.setVisibility(View.VISIBLE);
                                plexiceLabel.setEnabled(true);
                                plexiceLabel.showing = true;

                            }

                            if (picBoxFlag) {
                                pBox = (PictureBox) con.Controls.get(myIndex + 1);
                                pBox.setVisibility(View.VISIBLE);
                                pBox.setEnabled(true);
                            }

                        }
                        //navigation get from rule otherwise the original from the button
                        if (actionObject.getActionCondition().equalsIgnoreCase("Change Screen")) {
                            // Change Screen takes the number before the first space: 3 Next gives
                            // 3. Without a space, or with the space first, navigation is set to 0;
                            // a leading word that is not a number throws, is logged, and leaves
                            // the button's navigation as it was.
                            String navigationString = actionObject.getActionValues();
                            int navigation = 0;
                            if (navigationString.indexOf(" ") > 0) {
                                String navigationSplit[] = navigationString.split(" ");
                                if (navigationSplit.length > 0) {
                                    navigation = Integer.valueOf(navigationSplit[0]);
                                }
                            }
                            plexiceButton.navigation = navigation;
                        }

                        // Redrawn after any action on the matched button.
                        con.invalidate();
                    }
                }

            }
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing button object logic");
        }
    }
    /**
     * Evaluates User Alias and Containers rules on the button's page and hands each action of a
     * fired rule straight to doButtonObjectLogic, so only buttons react. This handler neither
     * consults nor adds to ruleIDS, so the same rule can also fire for other controls in the pass.
     */
    public void doButtonContainerLogic(PlexiceButton btn, List<EngineRuleObject> rules, List<Alias> aliases, PlexiceContainer container, List<String> ruleIDS) {

        EngineRuleObject engineRuleObject;
        List<RuleObject> ruleObjectList;
        List<FileData> scrnArray = null;

        try {
            if (rules != null) {
                for (int er = 0, erLen = rules.size(); er < erLen; er++) {

                    engineRuleObject = rules.get(er);

                    if (engineRuleObject.getScreenID() != btn.pageNumber)
                        continue;

                    ruleObjectList = engineRuleObject.getRuleVector();
                    List<List<FileData>> screens = baseForm.allScrnComp;

                    for (int r = 0, rLen = ruleObjectList.size(); r < rLen; r++) {
                        RuleObject ruleObject = ruleObjectList.get(r);

                        String value = "";
                        boolean changeFound = false;

                        if (ruleObject.getType().equalsIgnoreCase("User Alias")) {
                            // The alias value for the rule's name is compared case-insensitively
                            // below; Has Value and Has No Value test it for null only.
                            value = getAliasValue(ruleObject.getName(), aliases).getAliasValue();

                            if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                changeFound = value != null && value.equalsIgnoreCase(ruleObject.getValue());
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                changeFound = !value.equalsIgnoreCase(ruleObject.getValue());
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                                changeFound = value != null;
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Has No Value")) {
                                changeFound = value == null;
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {
                                changeFound = true;
                            }

                        }
                        // Containers rules scan every stored entry; an entry without a name keeps
                        // the previous name and value, and the scan stops at the first entry for
                        // which the rule holds. Show Where and Hide Where hold for any entry with
                        // the rule's name, and unlisted conditions never do.
                        if (screens != null) {
                            if (ruleObject.getType().equalsIgnoreCase("Containers")) {

                                if (screens != null) {
                                    String cont_name = "";

                                    for (int s = 0, sLen = screens.size(); s < sLen; s++) {

                                        scrnArray = screens.get(s);

                                        for (int l = 0, lLen = scrnArray.size(); l < lLen; l++) {
                                            FileData fDat = scrnArray.get(l);
                                            if (fDat.getfVarName() != null) {
                                                value = fDat.getfVarValue();
                                                cont_name = fDat.getfVarName();
                                            }

                                            if (!cont_name.equalsIgnoreCase("") && cont_name.equalsIgnoreCase(ruleObject.getName())
                                                    && ruleObject.getType().equalsIgnoreCase("Containers")) {

                                                if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                                    changeFound = ruleObject.getValue().equalsIgnoreCase(value);
                                                } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                                    changeFound = !(ruleObject.getValue().equalsIgnoreCase(value));
                                                } else if (ruleObject.getCondition().equalsIgnoreCase("Contains")) {
                                                    changeFound = value.indexOf(ruleObject.getValue(), 0) >= 0;
                                                } else if (ruleObject.getCondition().equalsIgnoreCase("Has NO Value")) {
                                                    changeFound = (value == null || value.equalsIgnoreCase(""));
                                                } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                                                    changeFound = value != null && !value.equalsIgnoreCase("");
                                                } else {
                                                    changeFound = ruleObject.getCondition().equalsIgnoreCase("Show Where")
                                                            || ruleObject.getCondition().equalsIgnoreCase("Hide Where");
                                                }
                                            } else {
                                                // Entries with another name reset the flag, so only
                                                // the matching entry decides.
                                                changeFound = false;
                                            }

                                            if (changeFound) {
                                                break;
                                            }
                                        }

                                        if (changeFound) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        List<ActionObject> actionObjectList;
                        if (changeFound) {
                            actionObjectList = ruleObject.getActionObjects();
                            for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                                doButtonObjectLogic(ruleObject, actionObjectList.get(a), container);
                            }
                        }
                    }
                }
            }
            // The container is redrawn once after all rules have run.
            container.invalidate();

        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing button container logic");
        }
    }

    /**
     * Builds a PlexiceTextArea showing str, sized from the form height, and tags it with the
     * container name, objectId, extra parameter and container value of plexScrn and the page of
     * scrnObj, both left by the last getDataListID call. Returns null if building fails.
     */
    public PlexiceTextArea doLabelText(String str) {

        PlexiceTextArea label = null;

        try {

            label = new PlexiceTextArea(baseForm.getContext(), str, baseForm.getHeight(), null);

            try {
                // A missing scrnObj is logged but does not stop the label from being returned,
                // with its page number left unset.
                label.pageNumber = scrnObj.pageNumber;

            } catch (Exception e) {
                FormDataHelper.setError(e, "Error doing label text");
            }

            label.containerName = plexScrn.containerName;
            label.objectID = plexScrn.objectId;
            label.extraTagParam = plexScrn.extraParam;
            label.containerValue = plexScrn.containerValue;


        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing label text");
            label = null;
        }
        return label;
    }

    /**
     * Evaluates User Alias and Containers rules on the label's page and runs fired rules' actions
     * through CheckActionObject, recording them in ruleIDS. Labels of type DatalistReader are also
     * filled from their datalist by changeLabelContains.
     */
    public void doLabelContainerLogic(PlexiceLabel label, List<EngineRuleObject> rules, List<Alias> aliases, PlexiceContainer container, List<String> ruleIDS) {

        EngineRuleObject engineRuleObject;
        List<RuleObject> ruleObjectList;

        try {
            if (rules != null) {
                for (int er = 0, erLen = rules.size(); er < erLen; er++) {
                    engineRuleObject = rules.get(er);
                    if (engineRuleObject.getScreenID() != label.pageNumber)
                        continue;

                    ruleObjectList = engineRuleObject.getRuleVector();
                    List<List<FileData>> screens = baseForm.allScrnComp;

                    // cont_name and value live across all rules of one rule object, so a later
                    // rule can start from the last entry an earlier one read.
                    String cont_name = "";
                    String value = "";

                    for (int r = 0, rLen = ruleObjectList.size(); r < rLen; r++) {
                        RuleObject ruleObject = ruleObjectList.get(r);

                        if (ruleIDS.contains(ruleObject.getRuleID() + "||" + engineRuleObject.getScreenID())) {
                            break;
                        } else {

                            boolean changeFound = false;

                            if (ruleObject.getType().equalsIgnoreCase("User Alias")) {
                                // The alias value for the rule's name is compared
                                // case-insensitively; Has Value and Has No Value test it for null
                                // only.
                                value = getAliasValue(ruleObject.getName(), aliases).getAliasValue();

                                if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                    changeFound = value != null && value.equalsIgnoreCase(ruleObject.getValue());
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                    changeFound = !value.equalsIgnoreCase(ruleObject.getValue());
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                                    changeFound = value != null;
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Has No Value")) {
                                    changeFound = value == null;
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {
                                    changeFound = true;
                                }

                            }

                            if (screens != null) {
                                if (ruleObject.getType().equalsIgnoreCase("Containers") || ruleObject.getType().equalsIgnoreCase("User Alias")) {

                                    if (screens != null) {

                                        //check if rule is user_alias
                                        if (ruleObject.getType().equalsIgnoreCase("User Alias")) {
                                            // DatalistReader labels are refreshed from the alias
                                            // value before the scan. changeLabelContains clears
                                            // the label before writing, so the repeated calls
                                            // during the scan leave a single copy of the text.
                                            if (label.labelType != null && label.labelType.equalsIgnoreCase("DatalistReader")) {
                                                value = getAliasValue(ruleObject.getName(), aliases).getAliasValue();
                                                changeLabelContains(label, ruleObject, value);

                                            }
                                        }


                                        for (int s = 0, sLen = screens.size(); s < sLen; s++) {

                                            List<FileData> scrnArray = screens.get(s);

                                            for (int l = 0, lLen = scrnArray.size(); l < lLen; l++) {
                                                FileData fDat = scrnArray.get(l);
                                                // For Containers rules each named entry updates the
                                                // current name and value; for alias rules the alias
                                                // value is re-read for every entry.
                                                if (fDat.getfVarName() != null && !ruleObject.getType().equalsIgnoreCase("User Alias")) {
                                                    cont_name = fDat.getfVarName();
                                                    value = fDat.getfVarValue();

                                                } else if (ruleObject.getType().equalsIgnoreCase("User Alias")) {
                                                    value = getAliasValue(ruleObject.getName(), aliases).getAliasValue();
                                                }

                                                // For DatalistReader labels every entry named like
                                                // the rule, or every entry under an alias rule,
                                                // rewrites the label's contents.
                                                if (label.labelType != null && label.labelType.equalsIgnoreCase("DatalistReader")) {
                                                    if (cont_name != "" && cont_name.equalsIgnoreCase(ruleObject.getName()) || ruleObject.getType().equalsIgnoreCase("User Alias")) {
                                                        changeLabelContains(label, ruleObject, value);
                                                    }
                                                }

                                                if (!cont_name.equalsIgnoreCase("")) {

                                                    // if cont name matches then go to rule action
                                                    if (cont_name.equalsIgnoreCase(ruleObject.getName())) {
                                                        // Container conditions: Equals and Not Equals ignore
                                                        // case, Contains is case-sensitive, Has NO Value and
                                                        // Has Value use null-or-empty tests, and Show Where
                                                        // and Hide Where fire for any entry with the rule's
                                                        // name.
                                                        if (ruleObject.getType().equalsIgnoreCase("Containers")) {

                                                            String rulCondition = ruleObject.getCondition();
                                                            String rulValue = ruleObject.getValue();

                                                            if (rulCondition.equalsIgnoreCase("Equals")) {
                                                                if (rulValue.equalsIgnoreCase(value)) {
                                                                    changeFound = true;
                                                                }
                                                            } else if (rulCondition.equalsIgnoreCase("Not Equals")) {
                                                                if (!rulValue.equalsIgnoreCase(value)) {
                                                                    changeFound = true;
                                                                }
                                                            } else if (rulCondition.equalsIgnoreCase("Contains")) {
                                                                changeFound = value.indexOf(rulValue, 0) >= 0;
                                                            } else if (rulCondition.equalsIgnoreCase("Has NO Value")) {
                                                                changeFound = StringUtil.isNullorEmpty(value);
                                                            } else if (rulCondition.equalsIgnoreCase("Show Where")) {
                                                                changeFound = true;
                                                            } else if (rulCondition.equalsIgnoreCase("Has Value")) {
                                                                if (!StringUtil.isNullorEmpty(value)) {
                                                                    changeFound = true;
                                                                }
                                                            } else if (rulCondition.equalsIgnoreCase("Hide Where")) {
                                                                changeFound = true;
                                                            }

                                                            if (changeFound) {
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }

                                                if (changeFound) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            List<ActionObject> actionObjectList;
                            if (changeFound) {
                                // The fired rule's key is recorded before its actions run, so
                                // controls visited later in the pass stop at it.
                                AddRuleId(ruleIDS, ruleObject.getRuleID(), ruleObject.getScreenNum());
                                actionObjectList = ruleObject.getActionObjects();
                                for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                                    CheckActionObject(actionObjectList.get(a), ruleObject, container, value);
                                }
                            }
                        }
                    }
                }
            }
            // Redrawn once after all rules for this label.
            container.invalidate();
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing label container logic");
        }
    }

    /**
     * Records a fired rule as ruleID||screenNum, e.g. 12||3, and adds it only once; the container
     * handlers look keys up in the same form, built from the rule object's screen ID.
     */
    private void AddRuleId(List<String> ruleIDList, String ruleID, String screenNum) {

        String ruleKey = ruleID + "||" + screenNum;

        if (!ruleIDList.contains(ruleKey)) {
            ruleIDList.add(ruleKey);
        }
    }

    /**
     * Returns the first alias whose description equals description ignoring case. Yields null when
     * none does, or when the scan throws, for instance because aliases is null.
     */
    public Alias getAliasValue(String description, List<Alias> aliases) {
        Alias aliasObj = null;
        try {

            for (int i = 0; i < aliases.size(); i++) {
                aliasObj = aliases.get(i);
                if (aliasObj.getAliasDescription().equalsIgnoreCase(description)) {
                    return aliasObj;
                }
            }
            aliasObj = null;

        } catch (Exception e) {
            FormDataHelper.setError(e, "getAliasValue");
            aliasObj = null;
        }
        return aliasObj;

    }

    /**
     * For each action aimed at this label with condition Show All Columns, rewrites the label from
     * the label's datalist: every row whose column named by the action values equals value,
     * ignoring case, adds each reader input as a name line followed by its value line, then a
     * blank line. Example: inputs [Colour, Size] and one matching row give Colour:, red, Size:, 4
     * on separate lines followed by a blank line.
     */
    public void changeLabelContains(PlexiceLabel label, RuleObject rule, String value) {

        try {
            List<ActionObject> actionObjectList = rule.getActionObjects();

            for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                ActionObject action = actionObjectList.get(a);
                if (action.getActionObjectID() == label.objectID) {
                    if (action.getActionCondition().equalsIgnoreCase("Show All Columns")) {
                        try {
                            String dl = label.dataListID;
                            List<ContentValues> dataTable = dbh.selectDataTable(dl);
                            // The label is emptied before the rows are appended, so repeated calls
                            // do not accumulate text.
                            label.setText("");
                            for (ContentValues cont : dataTable) {
                                if (((String) cont.get(action.getActionValues().toString().toLowerCase())).equalsIgnoreCase(value)) {
                                    for (int col = 0, cLen = label.dataListReaderInputs.size(); col < cLen; col++) {
                                        String field = label.dataListReaderInputs.get(col).toString();
                                        label.append(field + ":\n");
                                        // Row keys are looked up lower-cased, matching the column
                                        // names the data table uses here.
                                        label.append(cont.get(field.toLowerCase()) + "\n");
                                    }
                                    label.append("\n");
                                }
                            }
                        } catch (Exception ex) {
                            FormDataHelper.setError(ex, "Error in change label contains");
                        }
                    }
                }
            }
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error changing label contains");
        }
    }

    /**
     * Applies Hide, Disable, Show or Change Values to the PlexiceTextArea the action targets.
     * Change Values appends a new text area holding the action's text, built by doLabelText from
     * plexScrn, after removing the old one, then re-appends the controls saved from after it and
     * stops.
     */
    private void doTextAreaObjectLogic(ActionObject actionObject, PlexiceContainer con) {

        PlexiceTextArea textArea;

        try {

            int num = con.Controls.size();

            for (int myIndex = 0; myIndex < num; myIndex++) {
                if (con.Controls.get(myIndex) instanceof PlexiceTextArea) {
                    View ele = con.Controls.get(myIndex);
                    textArea = (PlexiceTextArea) ele;

                    if (actionObject.getActionObjectID() == textArea.objectID) {
                        String actionCondition = actionObject.getActionCondition();


                        if (actionCondition.equalsIgnoreCase("Hide")) {
                            textArea.setVisibility(View.GONE);
                            textArea.setEnabled(false);
                            textArea.showing = true;
                        }

                        if (actionCondition.equalsIgnoreCase("Disable")) {
                            textArea.setEnabled(false);
                            textArea.showing = true;
                        }

                        if (actionCondition.equalsIgnoreCase("Show")) {
                            textArea.setVisibility(View.VISIBLE);
                            textArea.setEnabled(true);
                            textArea.showing = true;
                        }

                        if (actionCondition.equalsIgnoreCase("Change Values")) {
                            int index = myIndex;

                            // Saves the controls that follow the text area so they can be appended
                            // again after the replacement.
                            List<Object> compArray = countAndStoreComp(con, index, textArea);

                            PlexiceTextArea lab = doLabelText(actionObject.getActionValues());

                            con.Controls.remove(textArea);

                            con.Controls.add(lab);

                            reputComponent(con, compArray);
                            break;
                        }
                    }
                    // Each text area seen is redrawn, whether or not it was the target.
                    con.invalidate();
                }

            }
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing text area object logic");
        }
    }

    /**
     * Same handling as doTextAreaObjectLogic for a PlexiceLabel: Hide, Disable and Show change it
     * in place, while Change Values replaces it with a text area built by doLabelText and
     * re-appends the controls that followed it.
     */
    private void doTextLabelObjectLogic(ActionObject actionObject, PlexiceContainer con) {
        PlexiceLabel textLabel;
        try {
            int num = con.Controls.size();

            //loop through all current container objects
            for (int myIndex = 0; myIndex < num; myIndex++) {
                if (con.Controls.get(myIndex) instanceof PlexiceLabel) {

                    View ele = con.Controls.get(myIndex);
                    textLabel = (PlexiceLabel) ele;

                    if (actionObject.getActionObjectID() == textLabel.objectID) {
                        String actionCondition = actionObject.getActionCondition();

                        if (actionCondition.equalsIgnoreCase("Hide")) {
                            textLabel.setVisibility(View.GONE);
                            textLabel.setEnabled(false);
                            textLabel.showing = true;
                        }

                        if (actionCondition.equalsIgnoreCase("Disable")) {
                            textLabel.setEnabled(false);
                            textLabel.showing = true;
                        }

                        if (actionCondition.equalsIgnoreCase("Show")) {
                            textLabel.setVisibility(View.VISIBLE);
                            textLabel.setEnabled(true);
                            textLabel.showing = true;
                        }

                        if (actionCondition.equalsIgnoreCase("Change Values")) {
                            int index = myIndex;
                            // Saves the controls after the label before it is removed, so they can
                            // be put back after the new text area.
                            List<Object> compArray = countAndStoreComp(con, index, textLabel);

                            PlexiceTextArea lab = doLabelText(actionObject.getActionValues());
                            con.Controls.remove(textLabel);
                            con.Controls.add(lab);

                            reputComponent(con, compArray);
                            break;
                        }
                    }
                    // Each label seen is redrawn, whether or not it was the target.
                    con.invalidate();
                }

            }
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing text label object logic");
        }
    }

    /**
     * Returns the controls after a given component so they can be appended again once the
     * component is replaced. For combo boxes and text fields the index first moves forward in
     * steps of two over controls of the same class, and the last one reached is used. Example:
     * children [label, combo, label, combo, button] with index 1 reach index 3 and return
     * [button]. An index past the end is reset to 0, and null is returned if anything throws.
     */
    private List<Object> countAndStoreComp(PlexiceContainer con, int index, Object control) {

        try {
            List<Object> array = new ArrayList<Object>();

            int num = con.getChildCount();

            int to = 0;

            if (index >= num) {

                index = 0;

            } else if (control instanceof PlexiceComboBox) {

                // combo boxes are laid out every second child
                int i = index;
                try {
                    // The step of two follows the label, combo, label, combo layout; the loop ends
                    // at the first child of another class or past the end.
                    for (; con.getChildAt(i) instanceof PlexiceComboBox; i += 2) {
                        to = i;
                    }
                    index = to;
                } catch (Exception obe) {
                    index = i - 2;
                }

            } else if (control instanceof PlexiceTextField) {

                int i = index;
                try {
                    for (; con.getChildAt(i) instanceof PlexiceTextField; i += 2) {
                        to = i;
                    }
                    index = to;
                } catch (Exception obe) {
                    index = i - 2;
                }

            }


            // Nothing is collected when the component is the last child.
            if (con.getChildCount() - index > 1) {

                num = con.getChildCount();

                for (int i = index + 1; i < num; i++) {
                    array.add(con.getChildAt(i));
                }
            }

            removeComp(con, index);

            return array;
        } catch (Exception ex) {
            FormDataHelper.setError(ex, "Error counting and storing component");
            return null;
        }
    }

    private void removeComp(PlexiceContainer con, int index) {
    }

    /**
     * Appends the saved views to Controls in their saved order. A failure part-way is logged and
     * leaves the views added so far in place.
     */
    private void reputComponent(PlexiceContainer con, List<Object> array) {
        try {
            for (int i = 0; i < array.size(); i++) {

                View o = (View) array.get(i);
                con.Controls.add(o);
            }
        } catch (Exception ex) {
            FormDataHelper.setError(ex, "Error Reputting Component");
        }
    }

    /**
     * Resolves a rule value: if any stored entry is named contName, ignoring case, its trimmed
     * value is returned, otherwise contName itself. Example: an entry Size holding large with
     * spaces around gives large, while a literal such as Yes with no entry of that name stays Yes.
     */
    private String getContainerValueForObjectRule(String contName) {
        String cont_value = contName;
        for (List<FileData> thisScreen : baseForm.allScrnComp) {
            for (FileData fileD : thisScreen) {
                if (fileD.getfVarName() != null && fileD.getfVarName().equalsIgnoreCase(contName)) {
                    cont_value = fileD.getfVarValue().trim();
                    return cont_value;
                }
            }
        }
        return cont_value;
    }

    /**
     * Finds the PlexiceObject, among every screen's objects plus those of its tabs, whose objectId
     * the action targets, and returns its dataListID. As side effects scrnObj becomes the screen
     * searched last and plexScrn the object found; with no match plexScrn is the last object
     * examined and null is returned, and a failure returns an empty string. Callers read plexScrn
     * and scrnObj right after this call.
     */
    private String getDataListID(ActionObject actionObject) {
        String dl = null;
        try {
            List<Screen> screenList = baseForm.screens;
            plexScrn = null;
            for (int sL = 0, scrLen = screenList.size(); sL < scrLen; sL++) {
                Screen thisScreen = screenList.get(sL);
                boolean found = false;
                scrnObj = thisScreen;
                // The screen's list is copied so tab objects can be added without changing the
                // screen itself.
                List<PlexiceObject> plexObjs = new ArrayList<PlexiceObject>(thisScreen.plexObjects);

                //there is tabs then add the tab objects to the screen objects
                if (thisScreen.isTabbed()) {
                    List<Tab> tabs = thisScreen.getPlexTabs();
                    for (Tab tab : tabs) {
                        plexObjs.addAll(tab.getPlexObjects());
                    }
                }

                for (int lenP = 0, f = plexObjs.size(); lenP < f; lenP++) {
                    plexScrn = plexObjs.get(lenP);
                    if (plexScrn.objectId == actionObject.getActionObjectID()) {
                        found = true;
                        dl = plexScrn.dataListID;
                    }
                    if (found) {
                        plexScrn = plexObjs.get(lenP);
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error getting Datalist Id");
            dl = "";
        }
        return dl;
    }

    public EngineRuleAction(BaseForm bForm) {
        this.baseForm = bForm;
        this.mContext = baseForm.mContext;
        this.dbh = AppData.getInstance().dbHelper;

        mapper = ComponentStyleMapper.getInstance(mContext);
        styles = StyleInitializer.getInstance(mContext).getStyles();
    }

    private void prb_Click(Object sender, EventObject e) {
    }

    void checkBox_Click(Object sender) {
    }

    void checkBox_GotFocus(Object sender) {
    }

    /**
     * Sets showing and enabled together on every checkbox in the panel; child 0 is the caption and
     * is skipped, and every later child must be a PlexiceCheckBox.
     */
    private void setShowingChkBx(Panel pnl, boolean showing) {
        for (int s = 1; s < pnl.getChildCount(); s++) {
            PlexiceCheckBox chkBox = (PlexiceCheckBox) pnl.getChildAt(s);
            if (showing) {
                chkBox.showing = true;
                chkBox.setEnabled(true);
            } else {
                chkBox.showing = false;
                chkBox.setEnabled(false);
            }
        }
    }

    /**
     * Returns i plus the number of panels in con whose objectId equals the checkbox's objectID.
     * doCheckBoxObectLogic adds this to its loop index, so one matching panel at index 2 makes the
     * loop continue at 4.
     */
    private int checkPanels(PlexiceContainer con, PlexiceCheckBox chkBox, int i) {
        int numCon = con.getChildCount();
        int objectID = chkBox.objectID;
        for (int c = 0; c < numCon; c++) {

            if (con.getChildAt(c) instanceof Panel) {
                if (objectID == ((Panel) con.getChildAt(c)).objectId) {
                    i++;
                }
            }

        }

        return i;
    }

    /**
     * Applies one action to the checkbox panel whose first box the action targets. Show, Hide and
     * Disable act only when the first box's enabled state differs from the target, and then end
     * the call; Show Where and Hide Where add or disable boxes from datalist rows matching value;
     * Filter narrows the boxes to values selected through other containers.
     */
    private void doCheckBoxObectLogic(RuleObject ruleObject, ActionObject actionObject, PlexiceContainer con, String value) {
        try {
            // The bound is one less than the control count, so the last control is never examined
            // as a panel.
            int num = con.Controls.size() - 1;
            boolean flagSorted = false;
            boolean filterDone = false;
            for (int myIndex = 0; myIndex < num; myIndex++) {
                if (con.Controls.get(myIndex) instanceof Panel) {
                    Panel pnl = (Panel) con.Controls.get(myIndex);
                    if (pnl.Controls.size() > 1) {
                        // Panels are laid out as a caption label at child 0 and boxes from child 1
                        // on.
                        PlexiceLabel lbl = (PlexiceLabel) pnl.Controls.get(0);
                        if (pnl.Controls.get(1) instanceof PlexiceCheckBox) {
                            PlexiceCheckBox chkBox = (PlexiceCheckBox) pnl.getChildAt(1);
                            myIndex = checkPanels(con, chkBox, myIndex);
                            if (actionObject.getActionObjectID() == chkBox.objectID) {
                                // New items are sorted only when sortDataBy is unset or
                                // Alphabetic.
                                if (chkBox.sortDataBy == null || chkBox.sortDataBy.equalsIgnoreCase("Alphabetic")) {
                                    flagSorted = true;
                                }

                                if (actionObject.getActionCondition().equalsIgnoreCase("Show")) {
                                    if (!chkBox.isEnabled()) {
                                        pnl.setVisibility(View.VISIBLE);
                                        lbl.setVisibility(View.VISIBLE);
                                        lbl.setEnabled(true);
                                        pnl.setEnabled(true);
                                        setShowingChkBx(pnl, true);
                                        return;
                                    }
                                } else if (actionObject.getActionCondition().equalsIgnoreCase("Hide")) {
                                    if (chkBox.isEnabled()) {
                                        pnl.setVisibility(View.GONE);
                                        lbl.setVisibility(View.GONE);
                                        lbl.setEnabled(false);
                                        pnl.setEnabled(false);
                                        setShowingChkBx(pnl, false);
                                        return;
                                    }
                                } else if (actionObject.getActionCondition().equalsIgnoreCase("Disable")) {
                                    if (chkBox.isEnabled()) {
                                        lbl.setEnabled(false);
                                        pnl.setEnabled(false);
                                        setShowingChkBx(pnl, false);
                                        return;
                                    }
                                } else if (actionObject.getActionCondition().equalsIgnoreCase("Show Where")) {
                                    // The control after the panel is enabled before the list is
                                    // built.
                                    con.Controls.get(myIndex + 1).setEnabled(true);
                                    List<String> list = new ArrayList<String>();
                                    String dl = getDataListID(actionObject);
                                    for (ContentValues cont : dbh.selectDataTable(dl)) {
                                        // The filter column is the text after = in the action
                                        // values, or the whole text; matching against value
                                        // ignores case, and each input-field value is listed once.
                                        String column = actionObject.getActionValues().indexOf("=") > 0 ? actionObject.getActionValues().substring(actionObject.getActionValues().indexOf("=") + 1) : actionObject.getActionValues();
                                        if (cont.get(column).toString().equalsIgnoreCase(value)
                                                && !list.contains(cont.get(plexScrn.dataListInputField).toString())) {
                                            list.add(cont.get(plexScrn.dataListInputField).toString());
                                        }
                                    }
                                    if (flagSorted) {
                                        Collections.sort(list);
                                    }
                                    if (list.size() > 0) {
                                        // Height grows by one fifteenth of the form height per
                                        // item; e.g. 3 items on a form 900 high give 180.
                                        pnl.Height = list.size() * baseForm.getHeight() / 15;
                                        for (int listInc = 0, listLen = list.size(); listInc < listLen; listInc++) {
                                            // New boxes are added after the existing ones and copy
                                            // page, container name, object id and required
                                            // response from plexScrn.
                                            PlexiceCheckBox newChkBox = new PlexiceCheckBox(mContext, list.get(listInc).toString(),
                                                    AppData.getInstance().heightOfScreen);
                                            newChkBox.setGravity(48);
                                            newChkBox.pageNumber = scrnObj.pageNumber;
                                            newChkBox.containerName = plexScrn.containerName;
                                            newChkBox.objectID = plexScrn.objectId;
                                            newChkBox.required = plexScrn.response;
                                            pnl.Controls.add(newChkBox);
                                        }
                                    }
                                } else if (actionObject.getActionCondition().equalsIgnoreCase("Hide Where")) {
                                    con.Controls.get(myIndex + 1).setEnabled(true);
                                    List<String> list = new ArrayList<String>();
                                    String dl = getDataListID(actionObject);
                                    for (ContentValues cont : dbh.selectDataTable(dl)) {
                                        // Hide Where always takes the column after =, compares
                                        // case-sensitively, and lists each input-field value once.
                                        if (cont.get(actionObject.getActionValues().substring(actionObject.getActionValues().indexOf("=") + 1)).toString().equals(value)
                                                && !list.contains(cont.get(plexScrn.dataListInputField).toString())) {
                                            list.add(cont.get(plexScrn.dataListInputField).toString());
                                        }
                                    }
                                    if (flagSorted) {
                                        Collections.sort(list);
                                    }
                                    // Existing boxes whose text equals a listed value, ignoring
                                    // case, are disabled and marked not showing; nothing is
                                    // removed.
                                    for (View view : pnl.Controls) {
                                        if (!(view instanceof PlexiceCheckBox)) {
                                            continue;
                                        }
                                        PlexiceCheckBox checkBox = (PlexiceCheckBox) view;
                                        for (String listItem : list) {
                                            if (checkBox.getText().toString().equalsIgnoreCase(listItem)) {
                                                checkBox.setEnabled(false);
                                                checkBox.showing = false;
                                            }
                                        }
                                    }
                                } else if (actionObject.getActionCondition().equalsIgnoreCase("Filter")) {
                                    // Filter enables the first control of the container before
                                    // filtering.
                                    con.Controls.get(0).setEnabled(true);
                                    List<String> list = new ArrayList<String>();
                                    // Each entry of the value vector reads container=column. The
                                    // first entry keeps the rows whose column equals that
                                    // container's stored value; with no entries at all, rows whose
                                    // action column equals value contribute their input-field
                                    // value directly.
                                    List<String> actionValues = actionObject.getActionValueVector();
                                    List<ContentValues> filteredTable = new ArrayList<ContentValues>();
                                    String dl = getDataListID(actionObject);
                                    for (ContentValues cont : dbh.selectDataTable(dl)) {
                                        if (actionValues != null && actionValues.size() > 0) {
                                            String actionColumn = actionValues.get(0).substring(actionValues.get(0).indexOf("=") + 1);
                                            String actionValue = getContValue(actionValues.get(0).substring(0, actionValues.get(0).indexOf("=")));
                                            if (((String) cont.get(actionColumn.toLowerCase())).equalsIgnoreCase(actionValue)) {
                                                filteredTable.add(cont);
                                            }
                                        } else {
                                            String column = actionObject.getActionValues().indexOf("=") > 0 ? actionObject.getActionValues().substring(actionObject.getActionValues().indexOf("=") + 1) : actionObject.getActionValues();
                                            if (((String) cont.get(column.toLowerCase())).equalsIgnoreCase(value)
                                                    && !list.contains(cont.get(plexScrn.dataListInputField.toLowerCase()))) {
                                                list.add((String) cont.get(plexScrn.dataListInputField.toLowerCase()));
                                            }
                                        }
                                    }
                                    if (flagSorted) {
                                        Collections.sort(list);
                                    }
                                    // With three or more entries, each middle entry narrows the
                                    // rows again, the second-to-last is applied once more, and the
                                    // last only names the column whose values are listed. Example:
                                    // [Country=country, City=city, Store=store] lists the store of
                                    // every row matching both the Country and City containers.
                                    if (actionValues.size() > 1) {
                                        if (actionValues.size() > 2) {
                                            for (int vI = 1; vI < actionValues.size() - 1; vI++) {
                                                String actionValue = getContValue(actionValues.get(vI).substring(0, actionValues.get(vI).indexOf("=")));
                                                String actionColumn = actionValues.get(vI).substring(actionValues.get(vI).indexOf("=") + 1);
                                                List<ContentValues> filteredFurtherTable = new ArrayList<ContentValues>();
                                                for (int c = 0; c < filteredTable.size(); c++) {
                                                    ContentValues cont = filteredTable.get(c);
                                                    if (((String) cont.get(actionColumn.toLowerCase())).equalsIgnoreCase(actionValue)) {
                                                        filteredFurtherTable.add(cont);
                                                    }
                                                }
                                                filteredTable = filteredFurtherTable;
                                            }
                                            String actionValue = getContValue(actionValues.get(actionValues.size() - 2).substring(0, actionValues.get(actionValues.size() - 2).indexOf("=")));
                                            String actionColumn = actionValues.get(actionValues.size() - 2).substring(actionValues.get(actionValues.size() - 2).indexOf("=") + 1);
                                            for (int c = 0; c < filteredTable.size(); c++) {
                                                String columnToShow = actionValues.get(actionValues.size() - 1).substring(actionValues.get(actionValues.size() - 1).indexOf("=") + 1);
                                                ContentValues cont = filteredTable.get(c);
                                                if (cont.get(actionColumn.toLowerCase()).toString().equalsIgnoreCase(actionValue)) {
                                                    list.add(cont.get(columnToShow.toLowerCase()).toString());
                                                }
                                            }
                                        } else {
                                            // With exactly two entries only the first remaining
                                            // row is checked, once per entry, and its value in the
                                            // last entry's column is added each time a check
                                            // passes.
                                            for (int vI = 0; vI < actionValues.size(); vI++) {
                                                String actionValue = getContValue(actionValues.get(vI).substring(0, actionValues.get(vI).indexOf("=")));
                                                String actionColumn = actionValues.get(vI).substring(actionValues.get(vI).indexOf("=") + 1);
                                                if (filteredTable.size() > 0) {
                                                    ContentValues cont = filteredTable.get(0);
                                                    if (cont.get(actionColumn.toLowerCase()).toString().equalsIgnoreCase(actionValue)) {
                                                        list.add(cont.get(actionValues.get(actionValues.size() - 1).substring(actionValues.get(actionValues.size() - 1).indexOf("=") + 1).toLowerCase()).toString());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (list.size() >= 0) {
                                        // filterDone limits the removal pass to the first Filter
                                        // match in this call.
                                        if (!filterDone) {
                                            pnl.Height = list.size() * AppData.getInstance().heightOfScreen / 15;
                                            // When the panel carries data, whole panels whose
                                            // caption is not listed are removed from the con
                                            // field; otherwise single boxes not listed are removed
                                            // from this panel. Each remover returns the next index
                                            // to check, which stays the same after a removal
                                            // because the following child moves into it.
                                            if (pnl.data != null) {
                                                int c = 0;
                                                while (c < con.getChildCount()) {
                                                    if (con.getChildAt(c) instanceof Panel) {
                                                        c = removeCheckChild((Panel) con.getChildAt(c), list, c);
                                                        continue;
                                                    }
                                                    c++;
                                                }
                                            } else {
                                                for (int c = 1; c < pnl.getChildCount(); c = checkChildToRemove(pnl, list, c)) {
                                                }
                                            }
                                            // postInvalidate queues the redraw on the UI thread,
                                            // so it can also be requested from another thread.
                                            con.postInvalidate();
                                        }
                                        filterDone = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing checkbox object logic");
        }
    }

    /**
     * Keeps a panel whose caption text appears in removeList and returns i + 1; otherwise removes
     * the panel from the con field and returns i unchanged, so the caller looks at the same index
     * again.
     */
    private int radChildToRemove(Panel pnl, List<String> removeList, int i) {
        int incrementer = 0;

        PlexiceLabel lbl = (PlexiceLabel) pnl.getChildAt(0);
        String lab = (String) lbl.getText();
        for (int c = 0; c < removeList.size(); c++) {
            String r = removeList.get(c);
            if (r.equals(lab)) {
                i++;
                incrementer = 1;
                break;
            }
        }
        if (incrementer == 0) {
            con.removeChild(pnl);
        }
        return i;
    }

    /**
     * Keeps the box at i when its text appears in removeList and returns i + 1; otherwise removes
     * it and returns i, where the next box now sits. Example: children [label, A, B] with list
     * [B]: i = 1 removes A and returns 1, then B at 1 is kept and 2 is returned.
     */
    private int checkChildToRemove(Panel pnl, List<String> removeList, int i) {
        int incrementer = 0;
        PlexiceCheckBox chkBox = (PlexiceCheckBox) pnl.getChildAt(i);
        String cbx = (String) chkBox.getText();
        for (int c = 0; c < removeList.size(); c++) {
            String r = removeList.get(c);
            if (r.equals(cbx)) {
                i++;
                incrementer = 1;
                break;
            }
        }

        if (incrementer == 0) {
            pnl.removeChildAtIndex(i);
        }
        return i;
    }

    /**
     * Keeps a panel whose caption is listed and returns i + 1; otherwise removes it from the con
     * field and returns i, so the caller re-examines that index.
     */
    private int removeCheckChild(Panel pnl, List<String> removeList, int i) {
        int incrementer = 0;
        PlexiceLabel lbl = (PlexiceLabel) pnl.getChildAt(0);
        String lab = (String) lbl.getText();
        for (int c = 0; c < removeList.size(); c++) {
            String r = removeList.get(c);
            if (r.equals(lab)) {
                i++;
                incrementer = 1;
                break;
            }
        }
        if (incrementer == 0) {
            con.removeChild(pnl);
        }
        return i;
    }

    /**
     * Only child 0 is ever inspected, so this strips matching panels from the front of con, at
     * most as many as it had children when called; a non-positive objectID does nothing.
     */
    private void removePanel(PlexiceContainer con, int objectID) {

        int numCon = con.getChildCount();
        if (objectID > 0) {
            for (int c = 0; c < numCon; c++) {

                if (con.getChildAt(0) instanceof Panel) {
                    if (objectID == ((Panel) con.getChildAt(0)).objectId) {
                        con.removeChildAtIndex(0);
                    }
                }
            }
        }
    }

    private void hideCheckInputComp(PlexiceContainer con, int index, List<String> defShow) {
        try {
            int k = index;
            for (int def = 0; def < defShow.size(); def++) {

                String tag = defShow.get(def);

                int bm = con.Controls.size();

                int pos = k;

                for (; k < bm; k++) {

                    try {

                        while (con.Controls.get(pos) instanceof PlexiceTextField) {

                            PlexiceCheckBox comp = (PlexiceCheckBox) con.Controls.get(pos);
                            if (comp.getText().toString().equalsIgnoreCase(tag)) {
                                comp.setEnabled(false);
                                comp.showing = false;
                                pos++;
                            }
                        }
                    } catch (Exception e) {
                        pos = index;
                    }
                }

                k = pos;
            }
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error hiding check input component");
        }
    }

    /**
     * Evaluates User Alias and Containers rules on the checkbox's page and runs each fired rule's
     * actions through CheckActionObject, recording the rule in ruleIDS.
     */
    private void doCheckBoxInputContainerLogic(PlexiceCheckBox chkBox, List<EngineRuleObject> rules, List<Alias> aliases, PlexiceContainer container, List<String> ruleIDS) {

        EngineRuleObject engineRuleObject;
        List<RuleObject> ruleObjectList;

        if (rules != null) {
            try {
                // Kept across rules and cleared after each firing, so one rule's result never
                // leaks into the next.
                boolean changeFound = false;

                for (int er = 0, erLen = rules.size(); er < erLen; er++) {

                    engineRuleObject = rules.get(er);
                    if (engineRuleObject.getScreenID() != chkBox.pageNumber)
                        continue;

                    ruleObjectList = engineRuleObject.getRuleVector();
                    List<List<FileData>> screens = baseForm.allScrnComp;

                    for (int r = 0, rLen = ruleObjectList.size(); r < rLen; r++) {
                        ruleObject = ruleObjectList.get(r);

                        // Meeting a rule already fired in this pass ends the scan of this rule
                        // object's remaining rules.
                        if (ruleIDS.contains(ruleObject.getRuleID() + "||" + engineRuleObject.getScreenID())) {
                            break;
                        }

                        String value;

                        if (ruleObject.getType().equalsIgnoreCase("User Alias")) {
                            value = getAliasValue(ruleObject.getName(), aliases).getAliasValue();

                            if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                // Alias tests here treat an empty value like a missing one: Equals
                                // needs a non-empty exact match, Has Value a non-empty value, and
                                // Has No Value fires for null or empty.
                                if (!StringUtil.isNullorEmpty(value) && value.equals(ruleObject.getValue())) {
                                    changeFound = true;
                                }
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                if (!Objects.equals(value, ruleObject.getValue())) {
                                    changeFound = true;
                                }
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                                if (!StringUtil.isNullorEmpty(value)) {
                                    changeFound = true;
                                }
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Has No Value")) {
                                if (StringUtil.isNullorEmpty(value)) {
                                    changeFound = true;
                                }
                            } else if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {
                                changeFound = true;
                            }
                        } else {
                            value = "";

                            if (screens != null && ruleObject.getType().equalsIgnoreCase("Containers")) {
                                String cont_name = "";
                                value = "";

                                for (int s = 0, sLen = screens.size(); s < sLen; s++) {

                                    List<FileData> scrnArray = screens.get(s);

                                    for (int l = 0, lLen = scrnArray.size(); l < lLen; l++) {
                                        FileData fDat = scrnArray.get(l);
                                        // Entries with an empty or null name keep the previous
                                        // name and value, so the tests run against the last named
                                        // entry seen.
                                        if (!StringUtil.isNullorEmpty(fDat.getfVarName())) {
                                            cont_name = fDat.getfVarName();
                                            value = fDat.getfVarValue();
                                        }

                                        if (!cont_name.equalsIgnoreCase("") && cont_name.equalsIgnoreCase(ruleObject.getName())) {
                                            if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                                changeFound = ruleObject.getValue().equalsIgnoreCase(value);
                                            } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                                changeFound = !(ruleObject.getValue().equalsIgnoreCase(value));
                                            } else if (ruleObject.getCondition().equalsIgnoreCase("Contains")) {
                                                changeFound = value.indexOf(ruleObject.getValue(), 0) >= 0;
                                            } else if (ruleObject.getCondition().equalsIgnoreCase("Has NO Value")) {
                                                changeFound = StringUtil.isNullorEmpty(value);
                                            } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                                                changeFound = !StringUtil.isNullorEmpty(value);
                                            } else {
                                                // Show Where, Hide Where and Use Value fire for any
                                                // entry with the rule's name; other unlisted
                                                // conditions do not.
                                                changeFound = ruleObject.getCondition().equalsIgnoreCase("Show Where")
                                                        || ruleObject.getCondition().equalsIgnoreCase("Hide Where")
                                                        || ruleObject.getCondition().equalsIgnoreCase("Use Value");
                                            }
                                        } else {
                                            changeFound = false;
                                        }

                                        if (changeFound) {
                                            break;
                                        }
                                    }

                                    if (changeFound) {
                                        break;
                                    }
                                }
                            }
                        }

                        if (changeFound) {
                            AddRuleId(ruleIDS, ruleObject.getRuleID(), ruleObject.getScreenNum());
                            List<ActionObject> actionObjectList = ruleObject.getActionObjects();
                            for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                                CheckActionObject(actionObjectList.get(a), ruleObject, container, value);
                            }
                            changeFound = false;
                        }
                    }
                }
            } catch (Exception e) {
                FormDataHelper.setError(e, "Error doing checkbox input container logic");
            }
        }
    }

    /**
     * Sets showing and enabled together on each button of the group; every child must be a
     * PlexiceRadioButton.
     */
    private void setShowing(RadioGroup rad, boolean showing) {
        for (int s = 0; s < rad.getChildCount(); s++) {
            PlexiceRadioButton r = (PlexiceRadioButton) rad.getChildAt(s);

            if (showing) {
                r.showing = true;
                r.setEnabled(true);
            } else {
                r.showing = false;
                r.setEnabled(false);
            }
        }
    }

    /**
     * Applies one action to the radio panel whose first button the action targets; the panel holds
     * a caption at child 0 and a RadioGroup at child 1. Show, Hide and Disable change state and
     * end the call, Show Where and Hide Where rebuild or disable buttons from datalist rows, and
     * Filter narrows or rebuilds the choices.
     */
    private void doRadioObectLogic(RuleObject ruleObject, ActionObject actionObject, PlexiceContainer con, String value) {

        PlexiceLabel lbl;

        RadioGroup rg;

        PlexiceRadioButton prb;

        try {
            if (con.Controls.size() > 1) {

                boolean filtered = false;
                boolean flagSorted = false;
                boolean removeControl = false;
                int shiftCont;
                for (int i = 0; i < con.Controls.size(); i++) {
                    // shiftCont makes i - shiftCont the previous control, or the panel itself at
                    // index 0.
                    if (i < 1) {
                        shiftCont = 0;
                    } else {
                        shiftCont = 1;
                    }


                    if (i < con.Controls.size() && !filtered && con.Controls.get(i) instanceof Panel) {
                        Panel pnl = (Panel) con.Controls.get(i);

                        if (pnl.Controls.size() > 1) {
                            lbl = (PlexiceLabel) pnl.Controls.get(0);
                            if (pnl.Controls.get(1) instanceof RadioGroup) {
                                rg = (RadioGroup) pnl.Controls.get(1);
                                if (rg.getChildCount() > 0) {
                                    prb = (PlexiceRadioButton) rg.getChildAt(0);
                                    if (actionObject.getActionObjectID() == prb.objectID) {

                                        // New items are sorted only when sortDataBy is unset or
                                        // Alphabetic.
                                        if (prb.sortDataBy == null || prb.sortDataBy.equalsIgnoreCase("Alphabetic")) {
                                            flagSorted = true;
                                        }

                                        if (actionObject.getActionCondition().equalsIgnoreCase("Show")) {
                                            // Show acts only when the control before the panel is
                                            // not a PlexiceLabel and the first button is disabled;
                                            // Hide and Disable need it enabled. Any of them ends
                                            // the scan after this control through removeControl.
                                            if (!(con.Controls.get(i - shiftCont) instanceof PlexiceLabel) && !prb.isEnabled()) {
                                                lbl.setVisibility(View.VISIBLE);
                                                pnl.setVisibility(View.VISIBLE);
                                                lbl.setEnabled(true);
                                                pnl.setEnabled(true);
                                                rg.setEnabled(true);
                                                setShowing(rg, true);
                                                removeControl = true;
                                            }
                                        } else if (actionObject.getActionCondition().equalsIgnoreCase("Hide")) {
                                            if (!(con.Controls.get(i - shiftCont) instanceof PlexiceLabel) && prb.isEnabled()) {
                                                lbl.setVisibility(View.GONE);
                                                pnl.setVisibility(View.GONE);
                                                lbl.setEnabled(false);
                                                pnl.setEnabled(false);
                                                setShowing(rg, false);
                                                removeControl = true;
                                            }
                                        } else if (actionObject.getActionCondition().equalsIgnoreCase("Disable")) {
                                            if (!(con.Controls.get(i - shiftCont) instanceof PlexiceLabel) && prb.isEnabled()) {
                                                lbl.setEnabled(false);
                                                pnl.setEnabled(false);
                                                setShowing(rg, false);
                                                removeControl = true;
                                            }
                                        } else if (actionObject.getActionCondition().equalsIgnoreCase("Show Where")) {

                                            // The control after the panel, or the one after that
                                            // when the next is a label, is enabled.
                                            if (!(con.Controls.get(i + shiftCont) instanceof PlexiceLabel)) {
                                                con.Controls.get(i + 1).setEnabled(true);
                                            } else {
                                                con.Controls.get(i + 2).setEnabled(true);
                                            }

                                            List<String> list = new ArrayList<String>();

                                            String dl = "";
                                            dl = getDataListID(actionObject);

                                            List<ContentValues> dataTable = dbh.selectDataTable(dl);

                                            for (ContentValues cont : dataTable) {

                                                // The filter column is the text after = in the
                                                // action values, or the whole text, read lower-cased
                                                // from each row.
                                                String vals = cont.getAsString((actionObject.getActionValues().indexOf("=") > 0 ? actionObject.getActionValues().substring(actionObject.getActionValues().indexOf("=") + 1) : actionObject.getActionValues()).toLowerCase());

                                                // Objects.equals makes the match exact and
                                                // null-aware: a row with no value in the column
                                                // matches only a null value.
                                                if (Objects.equals(vals, value)) {
                                                    if (!list.contains(cont.getAsString(plexScrn.dataListInputField.toLowerCase()))) {
                                                        list.add(cont.getAsString(plexScrn.dataListInputField.toLowerCase()));
                                                    }
                                                }
                                            }

                                            if (flagSorted) {
                                                Collections.sort(list);
                                            }

                                            if (list.size() > 0) {

                                                // The panel's controls, including its caption and
                                                // RadioGroup, are replaced by the new buttons, which
                                                // are added to the panel itself.
                                                pnl.Controls.clear();

                                                // Height grows by one fifteenth of the form height
                                                // per item, as in the checkbox version.
                                                pnl.Height = list.size() * baseForm.getHeight() / 15;

                                                for (int listInc = 0, listLen = list.size(); listInc < listLen; listInc++) {
                                                    PlexiceRadioButton radioButton = new PlexiceRadioButton(this.mContext, list.get(listInc), plexScrn);
                                                    radioButton.pageNumber = scrnObj.pageNumber;
                                                    radioButton.containerName = plexScrn.containerName;
                                                    radioButton.objectID = plexScrn.objectId;
                                                    radioButton.required = plexScrn.response;
                                                    radioButton.setText(list.get(listInc));
                                                    pnl.Controls.add(radioButton);
                                                }
                                            }

                                        } else if (actionObject.getActionCondition().equalsIgnoreCase("Hide Where")) {

                                            if (!(con.Controls.get(i + shiftCont) instanceof PlexiceLabel)) {
                                                con.Controls.get(i + 1).setEnabled(true);
                                            } else {
                                                con.Controls.get(i + 2).setEnabled(true);
                                            }

                                            List<String> list = new ArrayList<String>();

                                            String dl = "";

                                            dl = getDataListID(actionObject);

                                            List<ContentValues> dataTable = dbh.selectDataTable(dl);

                                            for (ContentValues cont : dataTable) {
                                                // Hide Where always takes the column after = and
                                                // matches value ignoring case.
                                                String vals = cont.getAsString(actionObject.getActionValues().substring(actionObject.getActionValues().indexOf("=") + 1).toLowerCase());

                                                if (vals.equalsIgnoreCase(value)) {
                                                    if (!list.contains(cont.getAsString(plexScrn.dataListInputField.toLowerCase()))) {
                                                        list.add(cont.getAsString(plexScrn.dataListInputField.toLowerCase()));
                                                    }
                                                }
                                            }

                                            if (flagSorted) {
                                                Collections.sort(list);
                                            }

                                            // Buttons in the existing group whose text matches a
                                            // listed value are disabled and marked not showing;
                                            // nothing is removed.
                                            for (int listInc = 0; listInc < rg.getChildCount(); listInc++) {
                                                PlexiceRadioButton checkBox = (PlexiceRadioButton) rg.getChildAt(listInc);

                                                for (String listItem : list) {
                                                    if (checkBox.getText().toString().equalsIgnoreCase(listItem)) {
                                                        checkBox.setEnabled(false);
                                                        checkBox.showing = false;
                                                    }
                                                }
                                            }

                                        } else if (actionObject.getActionCondition().equalsIgnoreCase("Filter") && !baseForm.formBuilder.dataFiltered) {

                                            // reset and remove the score card elements
                                            ScoreCardHelper.resetScoreCardDetails();

                                            // The control after the panel is enabled before
                                            // filtering.
                                            con.Controls.get(i + 1).setEnabled(true);

                                            ArrayList<String> list = new ArrayList<String>();

                                            List<String> actionValues = actionObject.getActionValueVector();

                                            List<ContentValues> filteredTable = new ArrayList<ContentValues>();

                                            String dl = getDataListID(actionObject);
                                            List<ContentValues> dataTable = dbh.selectDataTable(dl);

                                            for (ContentValues cont : dataTable) {

                                                // Same staged narrowing as the checkbox Filter: the
                                                // first container=column entry selects rows, middle
                                                // entries narrow them, and the last entry names the
                                                // column to list; with no entries, rows matching
                                                // value give their input-field value.
                                                if (actionValues != null && actionValues.size() > 0) {

                                                    String actionColumn = actionValues.get(0).substring(actionValues.get(0).indexOf("=") + 1);

                                                    String actionValue = getContValue(actionValues.get(0).substring(0, actionValues.get(0).indexOf("=")));


                                                    // The first entry's column value is trimmed before
                                                    // comparison, unlike the later stages.
                                                    if (cont.getAsString(actionColumn.toLowerCase()).trim().equalsIgnoreCase(actionValue)) {
                                                        filteredTable.add(cont);

                                                    }

                                                } else {
                                                    String vals = cont.getAsString((actionObject.getActionValues().indexOf("=") > 0 ? actionObject.getActionValues().substring(actionObject.getActionValues().indexOf("=") + 1) : actionObject.getActionValues()).toLowerCase());

                                                    if (vals.equals(value)) {

                                                        if (!list.contains(cont.getAsString(plexScrn.dataListInputField.toLowerCase()))) {
                                                            list.add(cont.getAsString(plexScrn.dataListInputField.toLowerCase()));
                                                        }
                                                    }
                                                }
                                            }

                                            if (flagSorted) {
                                                Collections.sort(list);
                                            }


                                            if (actionValues.size() > 1) {

                                                if (actionValues.size() > 2) {

                                                    for (int vI = 1; vI < actionValues.size() - 1; vI++) {

                                                        String actionValue = getContValue(actionValues.get(vI).substring(0, actionValues.get(vI).indexOf("=")));
                                                        String actionColumn = actionValues.get(vI).substring(actionValues.get(vI).indexOf("=") + 1);

                                                        List<ContentValues> filteredFurtherTable = new ArrayList<ContentValues>();

                                                        for (int c = 0; c < filteredTable.size(); c++) {

                                                            ContentValues cont = filteredTable.get(c);

                                                            if (cont.getAsString(actionColumn.toLowerCase()).equalsIgnoreCase(actionValue)) {
                                                                filteredFurtherTable.add(cont);

                                                            }
                                                        }

                                                        filteredTable = filteredFurtherTable;
                                                    }

                                                    String actionValue = getContValue(actionValues.get(actionValues.size() - 2).substring(0, actionValues.get(actionValues.size() - 2).indexOf("=")));

                                                    String actionColumn = actionValues.get(actionValues.size() - 2).substring(actionValues.get(actionValues.size() - 2).indexOf("=") + 1);

                                                    for (int c = 0; c < filteredTable.size(); c++) {

                                                        String columnToShow = actionValues.get(actionValues.size() - 1).substring(actionValues.get(actionValues.size() - 1).indexOf("=") + 1);

                                                        ContentValues cont = filteredTable.get(c);

                                                        if (cont.getAsString(actionColumn.toLowerCase()).equalsIgnoreCase(actionValue)) {
                                                            list.add(cont.getAsString(columnToShow.toLowerCase()));
                                                        }
                                                    }
                                                } else {
                                                    for (int vI = 0; vI < actionValues.size(); vI++) {

                                                        String actionValue = getContValue(actionValues.get(vI).substring(0, actionValues.get(vI).indexOf("=")));
                                                        String actionColumn = actionValues.get(vI).substring(actionValues.get(vI).indexOf("=") + 1);

                                                        if (filteredTable.size() > 0) {
                                                            ContentValues cont = filteredTable.get(0);
                                                            if (cont.getAsString(actionColumn.toLowerCase()).equalsIgnoreCase(actionValue)) {
                                                                list.add(cont.get(actionValues.get(actionValues.size() - 1).substring(actionValues.get(actionValues.size() - 1).indexOf("=") + 1)).toString());
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            boolean hasScoreCard;
                                            if (!filtered && list.size() >= 0) {

                                                // The button kept for the rebuilt container is the
                                                // last child when that is a button, otherwise the
                                                // first child when that is one, otherwise null.
                                                PlexiceButton object = con.getChildAt(0) instanceof PlexiceButton
                                                        ? (PlexiceButton) con.getChildAt(0) : null;

                                                int usedIndex = con.getChildCount() - 1;

                                                if (con.getChildAt(usedIndex) instanceof PlexiceButton) {
                                                    object = (PlexiceButton) con.getChildAt(usedIndex);
                                                }

                                                PlexiceObject plexiceScreenObject = null;
                                                hasScoreCard = false;

                                                for (PlexiceObject plexiceObject : scrnObj.plexObjects) {
                                                    if (plexiceObject.objectType.equalsIgnoreCase("ScoreCard")) {
                                                        plexiceScreenObject = plexiceObject;
                                                        hasScoreCard = true;
                                                    }
                                                }

                                                // With a score card on the screen the container is
                                                // rebuilt in order: widget first, then radio rows
                                                // built by the form builder from the filtered list,
                                                // then the kept button.
                                                if (hasScoreCard) {
                                                    con.clear();
                                                    ScoreCardHelper.resetScoreCardDetails();

                                                    ArrayList<View> rowTypes = new ArrayList<View>();
                                                    ArrayList<PlexiceUIComponent> myPlexiceUIComps = new ArrayList<PlexiceUIComponent>();
                                                    ArrayList<String> myItems = plexScrn.inputs;
                                                    baseForm.formBuilder.dataList = list;

                                                    PlexiceScoreCardWidget widget = new PlexiceScoreCardWidget(this.mContext, plexiceScreenObject);
                                                    ScoreCardHelper.setScoreCardWidget(widget);

                                                    rowTypes.add(widget);
                                                    rowTypes.addAll(baseForm.formBuilder.CreateRadioGroup(plexScrn, scrnObj, myItems));
                                                    rowTypes.add(object);

                                                    myPlexiceUIComps.add(new PlexiceUIComponent(plexScrn, rowTypes));

                                                    for (PlexiceUIComponent uiComp : myPlexiceUIComps) {
                                                        ComponentUtils.addComponentsToPanel(uiComp.getPlexiceObject(), con, mapper, styles, uiComp.getComponentViews(), this.mContext);
                                                    }
                                                    ScoreCardHelper.showScoreCardInfoLayout(hasScoreCard);
                                                } else if (!actionObject.getActionObjectType().toUpperCase().contains("DATALISTCHOICEINPUT".toUpperCase())) {

                                                    for (String listItem : list) {
                                                        for (int listInc = 0; listInc < rg.getChildCount(); listInc++) {
                                                            PlexiceRadioButton radioButton = (PlexiceRadioButton) rg.getChildAt(listInc);

                                                            if (radioButton.getText().toString().equals(listItem)) {
                                                                rg.removeViewAt(listInc);

                                                                break;
                                                            }
                                                        }
                                                    }
                                                }

                                                // filtered stops any later panel in this call from
                                                // being processed.
                                                filtered = true;
                                            } else {
                                                hasScoreCard = false;
                                            }
                                            // The score-card info area is shown only when a widget
                                            // was built in this pass.
                                            ScoreCardHelper.showScoreCardInfoLayout(hasScoreCard);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Show, Hide and Disable end the call after redrawing the container.
                    if (removeControl) {
                        con.invalidate();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing radio object logic");
        }
    }

    /**
     * Marks the button as in error: a red background first, then the radio error style from
     * ComponentStyleMapper, which is applied last and so can override it.
     */
    void rb_GotFocus(Object sender, EventObject e) {

        PlexiceRadioButton radButt = (PlexiceRadioButton) sender;
        radButt.setBackgroundColor(Color.RED);
        ComponentStyleMapper.StyleRadioButtonInErrorMode(radButt, mContext);

    }

    private List<Object> countAndStoreComp(PlexiceContainer con, int index, PlexiceTextField check) {

        return null;
    }

    /**
     * For each name in defShow, walks text fields from index onward and disables each one whose
     * preceding PlexiceTextArea caption equals that name, ignoring case. A failure is logged and
     * restarts the position at index.
     */
    private void hideTextInputComp(PlexiceContainer con, int index, List<String> defShow) {

        try {
            int k = index;
            for (int def = 0; def < defShow.size(); def++) {

                String tag = defShow.get(def);

                int bm = con.Controls.size();

                int pos = k;

                for (; k < bm; k++) {

                    try {

                        while (con.Controls.get(pos) instanceof PlexiceTextField) {

                            PlexiceTextField comp = (PlexiceTextField) con.Controls.get(pos);
                            PlexiceTextArea lbl = (PlexiceTextArea) con.Controls.get(pos - 1);
                            if (lbl.getText().toString().equalsIgnoreCase(tag)) {
                                comp.setEnabled(false);
                            }
                            pos++;
                        }
                    } catch (Exception e) {
                        FormDataHelper.setError(e, "hideTextInputComp");
                        pos = index;
                    }
                }

                k = pos;
            }
        } catch (Exception e) {

            FormDataHelper.setError(e, "Error hiding Text Input");

        }
    }

    /**
     * Evaluates rules on the text field's page against the stored container values and runs the
     * actions of each rule that holds through CheckActionObject, recording it in ruleIDS.
     */
    private void doTextFieldContainerRules(PlexiceTextField txtInput, List<EngineRuleObject> rules, List<Alias> alist, PlexiceContainer container, List<String> ruleIDS) {

        EngineRuleObject engineRuleObject;
        List<RuleObject> ruleObjectList;
        boolean changeFound;

        if (rules != null) {

            for (int er = 0, erLen = rules.size(); er <= erLen - 1; er++) {

                engineRuleObject = rules.get(er);

                if (engineRuleObject.getScreenID() != txtInput.pageNumber)
                    continue;

                ruleObjectList = engineRuleObject.getRuleVector();

                for (int r = 0, vLen = ruleObjectList.size(); r < vLen; r++) {
                    changeFound = false;
                    ruleObject = ruleObjectList.get(r);

                    // Meeting a rule already fired in this pass ends the scan of this rule
                    // object's remaining rules.
                    if (ruleIDS.contains(ruleObject.getRuleID() + "||" + engineRuleObject.getScreenID())) {
                        break;
                    } else {
                        if (ruleObject.getType().equalsIgnoreCase("User Alias") || ruleObject.getType().equalsIgnoreCase("Containers")) {

                            //string value for test
                            String value = "";
                            String aliasValue;

                            if (ruleObject.getType().equalsIgnoreCase("User Alias")) {

                                // get alias by desc and get its value
                                Alias anAlias = getAliasValue(ruleObject.getName(), alist);

                                aliasValue = anAlias.getAliasValue();

                                //check if alias matches with the rule
                                if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                    changeFound = aliasValue != null && aliasValue.equalsIgnoreCase(ruleObject.getValue());
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                    changeFound = !(aliasValue.equalsIgnoreCase(ruleObject.getValue()));
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                                    changeFound = !(aliasValue == null);
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Has No Value")) {
                                    changeFound = aliasValue == null;
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {

                                    changeFound = true;
                                }
                            }

                            if (ruleObject.getType().equalsIgnoreCase("Containers")) {
                                List<List<FileData>> screens = baseForm.allScrnComp;
                                List<FileData> scrnArray;

                                String cont_name = "";

                                if (screens != null) {
                                    for (int s = 0, sLen = screens.size(); s < sLen; s++) {

                                        scrnArray = screens.get(s);

                                        for (int l = 0, lLen = scrnArray.size(); l < lLen; l++) {

                                            FileData fDat = scrnArray.get(l);

                                            // Entries without a name keep the previous name and
                                            // value, so the tests run against the last named entry
                                            // seen.
                                            if (fDat.getfVarName() != null) {
                                                cont_name = fDat.getfVarName();
                                                value = fDat.getfVarValue();
                                            }

                                            // Condition tests run for input types 0 to 4. Each
                                            // stored entry named like the rule is tested; a hit
                                            // records the rule, runs its actions at once with that
                                            // entry's value and clears the flag, so the scan moves
                                            // on to later entries.
                                            if (txtInput.inputType.equalsIgnoreCase("0") || txtInput.inputType.equalsIgnoreCase("1") || txtInput.inputType.equalsIgnoreCase("2") || (txtInput.inputType.equalsIgnoreCase("3") || txtInput.inputType.equalsIgnoreCase("4"))) {
                                                if (ruleObject.getType().equalsIgnoreCase("Containers")) {
                                                    if (!cont_name.equalsIgnoreCase("") && cont_name.equalsIgnoreCase(ruleObject.getName())) {
                                                        // Equals and Not Equals ignore case, Contains is
                                                        // case-sensitive, Has NO Value and Has Value test
                                                        // for null or empty, and Use Value always fires.
                                                        if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                                            changeFound = ruleObject.getValue().equalsIgnoreCase(value);
                                                        } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                                            changeFound = !(ruleObject.getValue().equalsIgnoreCase(value));
                                                        } else if (ruleObject.getCondition().equalsIgnoreCase("Contains")) {
                                                            changeFound = value.indexOf(ruleObject.getValue(), 0) >= 0;
                                                        } else if (ruleObject.getCondition().equalsIgnoreCase("Has NO Value")) {
                                                            changeFound = (value == null || value.equalsIgnoreCase(""));
                                                        } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                                                            changeFound = !StringUtil.isNullorEmpty(value);
                                                        } else if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {

                                                            changeFound = true;
                                                        }
                                                    } else {
                                                        changeFound = false;
                                                    }
                                                }

                                                if (changeFound) {
                                                    AddRuleId(ruleIDS, ruleObject.getRuleID(), ruleObject.getScreenNum());
                                                    // action
                                                    List<ActionObject> actionObjectList = ruleObject.getActionObjects();
                                                    for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                                                        CheckActionObject(actionObjectList.get(a), ruleObject, container, value);
                                                    }
                                                    changeFound = false;
                                                }
                                            }

                                            if ((txtInput.inputType.equalsIgnoreCase("1") || txtInput.inputType.equalsIgnoreCase("2"))
                                                    && txtInput.containerValue != null
                                                    && txtInput.inputType.equalsIgnoreCase("1")
                                                    && ruleObject.getType().equalsIgnoreCase("Containers")
                                                    && txtInput.inputType.equalsIgnoreCase("2")) {

                                                if (fDat.getfVarName() != null && fDat.getfVarName().equalsIgnoreCase(ruleObject.getName())) {
                                                    changeFound = false;
                                                }

                                                double cVal = 0;

                                                if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {
                                                    changeFound = true;
                                                } else if (value != null) {
                                                    cVal = Integer.parseInt(value);
                                                }

                                                boolean numericFound;
                                                if (ruleObject.getCondition().equalsIgnoreCase("Greater Than")) {
                                                    numericFound = Integer.parseInt(ruleObject.getValue()) < cVal;
                                                } else if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                                    numericFound = Integer.parseInt(ruleObject.getValue()) == cVal;
                                                } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                                    numericFound = Integer.parseInt(ruleObject.getValue()) != cVal;
                                                } else if (ruleObject.getCondition().equalsIgnoreCase("Smaller Than")) {
                                                    numericFound = Integer.parseInt(ruleObject.getValue()) > cVal;
                                                } else if (ruleObject.getCondition().equalsIgnoreCase("Has NO Value")) {
                                                    numericFound = value != null && !fDat.getfVarValue().equalsIgnoreCase("");
                                                } else {
                                                    numericFound = ruleObject.getCondition().equalsIgnoreCase("Has Value") && cont_name.equals("");
                                                }
                                                if (numericFound) {
                                                    changeFound = true;
                                                }

                                                if (changeFound) {
                                                    break;
                                                }
                                            }
                                        }
                                        if (changeFound) {
                                            break;
                                        }
                                    }
                                } else {
                                    cont_name = "";
                                }

                                if (ruleObject.getType().equalsIgnoreCase("User Alias")) {
                                    Alias anAlias = getAliasValue(ruleObject.getName(), alist);
                                    aliasValue = anAlias.getAliasValue();

                                    int intAlias = 0;
                                    if (aliasValue != null) {
                                        intAlias = Integer.parseInt(aliasValue);
                                    }

                                    if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                        if (intAlias != 0 && intAlias == Integer.parseInt(ruleObject.getValue())) {
                                            changeFound = true;
                                        }
                                    } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                        if (intAlias != Integer.parseInt(ruleObject.getValue())) {
                                            changeFound = true;
                                        }
                                    } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                                        if (aliasValue != null) {
                                            changeFound = true;
                                        }
                                    } else if (ruleObject.getCondition().equalsIgnoreCase("Has No Value")) {
                                        if (aliasValue == null) {
                                            changeFound = true;
                                        }
                                    } else if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {
                                        changeFound = true;
                                    }
                                }

                                if (changeFound) {
                                    //action
                                    AddRuleId(ruleIDS, ruleObject.getRuleID(), ruleObject.getScreenNum());

                                    List<ActionObject> actionObjectList = ruleObject.getActionObjects();
                                    for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                                        CheckActionObject(actionObjectList.get(a), ruleObject, container, value);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Applies one action to the first text field whose objectID it targets, together with the
     * label just before it, then returns. Show Where and Filter replace the field with one label
     * and field pair per datalist value; Hide Where disables fields whose caption matches a
     * datalist value.
     */
    private void doTextFieldObjectRules(RuleObject ruleObject, ActionObject actionObject, PlexiceContainer con, String value) {

        PlexiceTextField txt;

        PlexiceLabel lbl;

        PlexiceButton btn;

        Cursor curs;

        try {
            int num = con.Controls.size();

            for (int myIndex = 0; myIndex < num; myIndex++) {
                if (con.Controls.get(myIndex) instanceof PlexiceTextField) {
                    View ele = con.Controls.get(myIndex);
                    txt = (PlexiceTextField) ele;
                    // The control before each text field must be a PlexiceLabel; it is hidden,
                    // shown or disabled together with the field.
                    lbl = (PlexiceLabel) con.Controls.get(myIndex - 1);

                    boolean isSameIdTextInput = actionObject.getActionObjectID() == txt.objectID;
                    if (isSameIdTextInput) {
                        String actionCondition = actionObject.getActionCondition();
                        if (actionCondition.equalsIgnoreCase("Required")) {
                            // Only Yes or No change the required flag; other values leave it as it
                            // was.
                            if (actionObject.getActionValues().equalsIgnoreCase("Yes")) {
                                txt.required = "Yes";
                            } else if (actionObject.getActionValues().equalsIgnoreCase("No")) {
                                txt.required = "No";
                            }
                        }

                        if (actionCondition.equalsIgnoreCase("Showmessage")) {
                            // Showmessage reports the action text through the main activity,
                            // prefixed with Error.
                            AppData.getInstance().mainActivity.setStatusLoading(true, "Error : " + actionObject.getActionValues());
                        }

                        if (actionCondition.equalsIgnoreCase("Hide")) {
                            lbl.setVisibility(View.GONE);
                            txt.setVisibility(View.GONE);
                            lbl.setEnabled(false);
                            txt.setEnabled(false);
                            lbl.showing = false;
                            txt.showing = false;
                        }

                        if (actionCondition.equalsIgnoreCase("Disable")) {

                            lbl.setEnabled(false);

                            txt.setEnabled(false);

                            lbl.showing = false;

                            txt.showing = false;
                        }

                        if (actionCondition.equalsIgnoreCase("Show")) {
                            lbl.setVisibility(View.VISIBLE);
                            txt.setVisibility(View.VISIBLE);
                            lbl.setEnabled(true);
                            txt.setEnabled(true);
                            lbl.showing = true;
                            txt.showing = true;
                        }

                        if (actionCondition.equalsIgnoreCase("Show Where")) {
                            int index = myIndex;

                            List<Object> compArray = countAndStoreComp(con, index, txt);

                            // Show Where removes the field and its label, then any further text
                            // fields found at the same index together with the control after each.
                            con.removeChild(txt);

                            con.removeChild(lbl);

                            try {
                                while (con.Controls.get(index) instanceof PlexiceTextField) {
                                    txt = (PlexiceTextField) con.Controls.get(index);
                                    lbl = (PlexiceLabel) con.Controls.get(index + 1);

                                    con.Controls.remove(txt);

                                    con.Controls.remove(lbl);
                                }
                            } catch (Exception e) {
                                FormDataHelper.setError(e, "doTextFieldObjectRules");
                            }

                            List<String> list = new ArrayList<String>();

                            String dl = "";

                            try {
                                dl = getDataListID(actionObject);

                                curs = dbh.select(dl, plexScrn.dataListInputField);
                                if (curs.moveToFirst()) {

                                    do {

                                        // Prefixing with an empty string turns a null cell into
                                        // the text null, so the comparison never sees a null;
                                        // matching ignores case.
                                        String vals = "" + curs.getString(curs.getColumnIndex(actionObject.getActionValues().indexOf("=") > 0 ? actionObject.getActionValues().substring(actionObject.getActionValues().indexOf("=") + 1) : actionObject.getActionValues()));

                                        if (vals.equalsIgnoreCase(value)) {

                                            list.add("" + curs.getString(curs.getColumnIndex(plexScrn.dataListInputField)));
                                        }
                                    } while (curs.moveToNext());
                                }
                                if (curs != null)
                                    curs.close();

                                // Sorted here and reversed below, so the new rows are created in
                                // descending order.
                                Collections.sort(list);

                            } catch (Exception ex) {
                                FormDataHelper.setError(ex, "doTextFieldObjectRules");
                            }

                            int newListSize = list.size();

                            // Example: 3 values for a field at index 5 give 3 + 3 - 5 = 1.
                            shiftSize = newListSize + newListSize - index;
                            String objectType = plexScrn.type;

                            if (list.size() > 0) {
                                // Before the rows are added the form records plexScrn as its
                                // navigation object, marks the page as holding datalist rows and
                                // sets its component type.
                                baseForm.naviPlexObj = plexScrn;
                                baseForm.pgContainsDL = true;
                                baseForm.componentType = 4;
                                Collections.reverse(list);
                                for (int inc = 0; inc < newListSize; inc++) {
                                    String listInfo = list.get(inc);
                                    PlexiceLabel lab = baseForm.doLabelText(listInfo);

                                    lab.pageNumber = scrnObj.pageNumber;
                                    lab.containerName = plexScrn.containerName;
                                    lab.objectID = 0;


                                    PlexiceTextField aTxt = new PlexiceTextField(this.mContext, AppData.getInstance().heightOfScreen);
                                    aTxt.pageNumber = scrnObj.pageNumber;

                                    aTxt.mapUsingPlexiceObject(plexScrn);

                                    aTxt.setInputType(plexScrn.type, this.mContext);

                                    // Each value adds the field before its label, the reverse of
                                    // the Filter branch below.
                                    con.addChild(aTxt);
                                    con.addChild(lab);
                                }
                            }

                            reputComponent(con, compArray);

                            return;
                        }

                        // Filter runs only while the form builder has not yet marked its data as
                        // filtered.
                        if (actionCondition.equalsIgnoreCase("Filter") && !baseForm.formBuilder.dataFiltered) {

                            List<String> filter = actionObject.getActionValueVector();

                            List<String> list = new ArrayList<String>();

                            int index = con.Controls.size() - 1;

                            // The save button at the end is detached, given back its original
                            // caption and the type saveBtn, and appended again after the new rows;
                            // without a final button an error message is shown instead.
                            if (con.Controls.get(index) instanceof PlexiceButton) {
                                btn = (PlexiceButton) con.Controls.get(index);
                                //reset button text
                                btn.setText(btn.origDescrip);

                                btn.type = "saveBtn";
                                con.removeChildAtIndex(index);
                            } else {
                                AppData.getInstance().mainActivity.setStatusLoading(true, "Error Invalid Project Setup");
                                btn = null;
                            }

                            PlexiceTextArea textAreaSave = null;
                            // A text area now at the end is kept so it can be appended after the
                            // new rows; it is not removed here.
                            if (con.Controls.get(con.Controls.size() - 1) instanceof PlexiceTextArea) {
                                textAreaSave = (PlexiceTextArea) con.Controls.get(con.Controls.size() - 1);
                            } else {
                                textAreaSave = null;
                            }

                            List<Object> compArray = null;

                            try {
                                String dl = getDataListID(actionObject);
                                List<ContentValues> filteredTable = new ArrayList<ContentValues>();
                                List<ContentValues> dataTable = dbh.selectDataTable(dl);

                                // With no filter entries, the container is cleared and restarted
                                // with a copy of its first label (made only when the first two
                                // children are labels), then lists the input-field values of rows
                                // whose action column equals value.
                                if (filter.size() == 0) {

                                    //create label to top span the entire column
                                    PlexiceLabel topLabel = null;
                                    if (con.getChildAt(1) instanceof PlexiceLabel && con.getChildAt(0) instanceof PlexiceLabel) {
                                        PlexiceLabel hiddenLabel = ((PlexiceLabel) con.getChildAt(0));

                                        String labTxt = hiddenLabel.getText().toString();

                                        topLabel = baseForm.doLabelText(labTxt);
                                    }
                                    con.clear();

                                    con.addChild(topLabel);

                                    for (ContentValues cont : dataTable) {

                                        String vals = cont.getAsString((actionObject.getActionValues().indexOf("=") > 0 ? actionObject.getActionValues().substring(actionObject.getActionValues().indexOf("=") + 1) : actionObject.getActionValues()).toLowerCase());

                                        if (vals.equalsIgnoreCase(value)) {

                                            list.add(cont.getAsString(plexScrn.dataListInputField.toLowerCase()));
                                        }
                                    }

                                    Collections.sort(list);
                                } else {

                                    compArray = countAndStoreComp(con, myIndex, txt);

                                    if (compArray != null) {
                                        compArray.clear();
                                    }

                                    con.removeChild(txt);
                                    con.removeChild(lbl);

                                    try {
                                        while (con.Controls.get(myIndex) instanceof PlexiceTextField) {
                                            txt = (PlexiceTextField) con.Controls.get(myIndex);
                                            PlexiceLabel aLabel = (PlexiceLabel) con.Controls.get(myIndex - 1);
                                            con.removeChild(txt);
                                            con.removeChild(aLabel);
                                        }
                                    } catch (Exception e) {
                                        FormDataHelper.setError(e, "doTextFieldObjectRules");
                                    }

                                    // Same staged narrowing as the checkbox Filter, except that
                                    // values already listed are not added again.
                                    for (ContentValues cont : dataTable) {
                                        String actionColumn = filter.get(0).substring(filter.get(0).indexOf("=") + 1);
                                        String actionValue = getContValue(filter.get(0).substring(0, filter.get(0).indexOf("=")));
                                        if (cont.getAsString(actionColumn.toLowerCase()).equalsIgnoreCase(actionValue)) {
                                            filteredTable.add(cont);
                                        }
                                    }

                                    if (filter.size() > 1) {
                                        if (filter.size() > 2) {
                                            for (int vI = 1; vI < filter.size() - 1; vI++) {
                                                String actionValue = getContValue(filter.get(vI).substring(0, filter.get(vI).indexOf("=")));
                                                String actionColumn = filter.get(vI).substring(filter.get(vI).indexOf("=") + 1);
                                                List<ContentValues> filteredFurtherTable = new ArrayList<ContentValues>();
                                                for (int c = 0; c < filteredTable.size(); c++) {
                                                    ContentValues cont = filteredTable.get(c);
                                                    if (cont.getAsString(actionColumn.toLowerCase()).equalsIgnoreCase(actionValue)
                                                            && !filteredFurtherTable.contains(cont)) {
                                                        filteredFurtherTable.add(cont);
                                                    }
                                                }
                                                filteredTable = filteredFurtherTable;
                                            }
                                            String actionValue = getContValue(filter.get(filter.size() - 2).substring(0, filter.get(filter.size() - 2).indexOf("=")));
                                            String actionColumn = filter.get(filter.size() - 2).substring(filter.get(filter.size() - 2).indexOf("=") + 1);
                                            for (int c = 0; c < filteredTable.size(); c++) {
                                                String columnToShow = filter.get(filter.size() - 1).substring(filter.get(filter.size() - 1).indexOf("=") + 1);
                                                ContentValues cont = filteredTable.get(c);
                                                if (cont.getAsString(actionColumn.toLowerCase()).equalsIgnoreCase(actionValue)) {
                                                    String asString = cont.getAsString(columnToShow.toLowerCase());
                                                    if (!list.contains(asString)) {
                                                        list.add(asString);
                                                    }
                                                }
                                            }
                                        } else {
                                            for (int vI = 0; vI < filter.size(); vI++) {
                                                String actionValue = getContValue(filter.get(vI).substring(0, filter.get(vI).indexOf("=")));
                                                String actionColumn = filter.get(vI).substring(filter.get(vI).indexOf("=") + 1);
                                                if (filteredTable.size() > 0) {
                                                    ContentValues cont = filteredTable.get(0);
                                                    if (cont.getAsString(actionColumn.toLowerCase()).equalsIgnoreCase(actionValue)) {
                                                        String asString = cont.getAsString(filter.get(filter.size() - 1).substring(filter.get(filter.size() - 1).indexOf("=") + 1).toLowerCase());
                                                        if (!list.contains(asString)) {
                                                            list.add(asString);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                FormDataHelper.setError(e, "Error doing Text Field Object rules");
                            }

                            shiftSize = list.size() + list.size() - myIndex;
                            String objectType = plexScrn.type;

                            // Sorted only when sortDataBy is unset or Alphabetic.
                            if (txt.sortDataBy == null || txt.sortDataBy.equalsIgnoreCase("Alphabetic")) {
                                Collections.sort(list);
                            }

                            // Each value becomes a styled label followed by a text field mapped
                            // from plexScrn; the kept text area and save button are then appended
                            // after the rows.
                            if (list.size() >= 0) {
                                for (int inc = 0; inc < list.size(); inc++) {
                                    String listInfo = list.get(inc);
                                    PlexiceLabel lab = baseForm.doLabelText(listInfo);

                                    lab.pageNumber = scrnObj.pageNumber;
                                    lab.containerName = plexScrn.containerName;
                                    lab.objectID = 0;

                                    PlexiceTextField aTxt = new PlexiceTextField(this.mContext, AppData.getInstance().heightOfScreen);
                                    aTxt.pageNumber = scrnObj.pageNumber;

                                    aTxt.mapUsingPlexiceObject(plexScrn);

                                    aTxt.setInputType(plexScrn.type, this.mContext);

                                    baseForm.formBuilder.styleComponent(lab);
                                    baseForm.formBuilder.styleComponent(aTxt);

                                    con.addChild(lab);
                                    con.addChild(aTxt);
                                }
                                con.addChild(textAreaSave);
                                con.addChild(btn);
                            }

                            if (compArray != null) {

                                reputComponent(con, compArray);
                            }

                            return;
                        }

                        // Hide Where lists the input-field values of rows whose column equals
                        // value, ignoring case and without repeats, and disables fields whose
                        // caption matches one of them.
                        if (actionCondition.equalsIgnoreCase("Hide Where")) {
                            List<String> list = new ArrayList<String>();
                            try {
                                String dl = getDataListID(actionObject);

                                curs = dbh.select(dl, plexScrn.dataListInputField);
                                if (curs.moveToFirst()) {

                                    do {

                                        String vals = "" + curs.getString(curs.getColumnIndex(actionObject.getActionValues().indexOf("=") > 0 ? actionObject.getActionValues().substring(actionObject.getActionValues().indexOf("=") + 1) : actionObject.getActionValues()));

                                        if (vals.equalsIgnoreCase(value) && !list.contains("" + curs.getString(curs.getColumnIndex(plexScrn.dataListInputField)))) {
                                            list.add("" + curs.getString(curs.getColumnIndex(plexScrn.dataListInputField)));
                                        }
                                    } while (curs.moveToNext());
                                }
                                if (curs != null)
                                    curs.close();

                                hideTextInputComp(con, myIndex, list);
                                Collections.sort(list);
                            } catch (Exception ex) {
                                FormDataHelper.setError(ex, "Error doing text field Object rules");
                            }
                        }

                        // Any action on the matched field ends the call, so later fields with the
                        // same objectID are not touched.
                        return;
                    }
                }
                // Fields that are not the target are redrawn as the scan passes them.
                con.invalidate();
            }
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing Text Object Field rule actions");
        }
    }

    /**
     * Evaluates User Alias and Containers rules on the radio button's page and runs the actions of
     * each rule that holds through CheckActionObject, recording it in ruleIDS.
     */
    private void doRadioButtonInputContainerLogic(PlexiceRadioButton radioBtn, List<EngineRuleObject> rules, List<Alias> aliases, PlexiceContainer container, List<String> ruleIDS) {

        EngineRuleObject engineRuleObject;
        List<RuleObject> ruleObjectList;
        // Kept across rules and cleared when a rule fires, so each rule starts with no carried
        // result.
        Boolean changeFound = false;

        try {

            if (rules != null) {
                for (int er = 0, erLen = rules.size(); er < erLen; er++) {

                    engineRuleObject = rules.get(er);
                    if (engineRuleObject.getScreenID() != radioBtn.pageNumber)
                        continue;

                    ruleObjectList = engineRuleObject.getRuleVector();
                    List<List<FileData>> screens = baseForm.allScrnComp;

                    for (int r = 0, rLen = ruleObjectList.size(); r < rLen; r++) {
                        ruleObject = ruleObjectList.get(r);

                        // Meeting a rule already fired in this pass ends the scan of this rule
                        // object's remaining rules.
                        if (ruleIDS.contains(ruleObject.getRuleID() + "||" + engineRuleObject.getScreenID())) {
                            break;
                        } else {

                            String value;

                            if (ruleObject.getType().equalsIgnoreCase("User Alias")) {
                                // The alias value for the rule's name is compared ignoring case;
                                // Has Value and Has No Value test it for null only.
                                value = getAliasValue(ruleObject.getName(), aliases).getAliasValue();

                                if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                    if (value != null && value.equalsIgnoreCase(ruleObject.getValue())) {
                                        changeFound = true;
                                    }
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                    if (!value.equalsIgnoreCase(ruleObject.getValue())) {
                                        changeFound = true;
                                    }
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Has Value")) {
                                    if (value != null) {
                                        changeFound = true;
                                    }
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Has No Value")) {
                                    if (value == null) {
                                        changeFound = true;
                                    }
                                } else if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {
                                    changeFound = true;
                                }
                            } else {
                                value = "";
                            }

                            if (screens != null) {
                                if (ruleObject.getType().equalsIgnoreCase("Containers")) {
                                    if (screens != null) {
                                        String cont_name = "";

                                        for (int s = 0, sLen = screens.size(); s < sLen; s++) {

                                            List<FileData> scrnArray = screens.get(s);

                                            for (int l = 0, lLen = scrnArray.size(); l < lLen; l++) {
                                                FileData fDat = scrnArray.get(l);
                                                if (fDat.getfVarName() != null) {
                                                    cont_name = fDat.getfVarName();
                                                    value = fDat.getfVarValue();
                                                }

                                                // Reset for every entry, so only the entry that
                                                // matches decides. Names are compared
                                                // case-sensitively here, and Has NO Value fires for
                                                // a null value only, not an empty one.
                                                changeFound = false;
                                                if (cont_name != "") {
                                                    if (cont_name.equals(ruleObject.getName())) {
                                                        if (ruleObject.getType().equals("Containers")) {
                                                            if (ruleObject.getCondition().equalsIgnoreCase("Equals")) {
                                                                changeFound = ruleObject.getValue().equalsIgnoreCase(value);
                                                            } else if (ruleObject.getCondition().equalsIgnoreCase("Not Equals")) {
                                                                changeFound = !(ruleObject.getValue().equalsIgnoreCase(value));
                                                            } else if (ruleObject.getCondition().equalsIgnoreCase("Contains")) {
                                                                changeFound = value.indexOf(ruleObject.getValue(), 0) >= 0;
                                                            } else if (ruleObject.getCondition().equalsIgnoreCase("Has NO Value")) {
                                                                changeFound = (value == null);
                                                            } else if (ruleObject.getCondition().equalsIgnoreCase("Show Where")) {
                                                                changeFound = true;
                                                            } else if (ruleObject.getCondition().equalsIgnoreCase("Hide Where")) {
                                                                changeFound = true;
                                                            } else if (ruleObject.getCondition().equalsIgnoreCase("Use Value")) {

                                                                changeFound = true;
                                                            }
                                                        }
                                                    }
                                                }

                                                if (changeFound) {
                                                    break;
                                                }
                                            }

                                            if (changeFound) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            // The flag is cleared before the actions run so the next rule starts
                            // fresh.
                            if (changeFound) {
                                changeFound = false;
                                AddRuleId(ruleIDS, ruleObject.getRuleID(), ruleObject.getScreenNum());
                                List<ActionObject> actionObjectList = ruleObject.getActionObjects();
                                for (int a = 0, aLen = actionObjectList.size(); a < aLen; a++) {
                                    CheckActionObject(actionObjectList.get(a), ruleObject, container, value);
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            FormDataHelper.setError(e, "Error doing radio button input container logic");
        }
    }

    private void doRadioButtonInputContainerLogic(PlexiceRadioButton radioBtn, ArrayList<EngineRuleObject> rules, ArrayList<Alias> aliases, PlexiceContainer container, List<String> ruleIDS) {
    }

    private void hideRadInputComp(PlexiceContainer con, int index, List<String> defShow) {
        try {
            int k = index;
            for (int def = 0; def < defShow.size(); def++) {

                String tag = defShow.get(def);

                int bm = con.Controls.size();

                int pos = k;

                for (; k < bm; k++) {

                    try {

                        while (con.Controls.get(pos) instanceof PlexiceRadioButton) {

                            PlexiceRadioButton comp = (PlexiceRadioButton) con.Controls.get(pos);
                            if (comp.getText().toString().equalsIgnoreCase(tag)) {
                                comp.showing = false;
                                pos++;
                            }
                        }
                    } catch (Exception e) {
                        pos = index;
                    }
                }

                k = pos;
            }

        } catch (Exception e) {
            FormDataHelper.setError(e, "Error hiding radio input component");
        }
    }

}
