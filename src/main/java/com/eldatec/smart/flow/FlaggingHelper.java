/*
 * Marks task-flow progress on form controls. It queries today's task list through
 * FlowEngineHelper.checkFlow and puts a star in front of combo items that match, disabling or
 * hiding controls according to each control's flow option. flagItemDone is the main entry point:
 * it first uses flagParent to judge whether the container is nearly done, then rebuilds each combo
 * through flagByComponents and reloads its captured data. Completion is recorded on the last
 * FlowSequence of GoWithTheFlow's shared current flow, through its flagParent field. A leading '*'
 * on an item is the mark that every counting method here relies on.
 */
package com.eldatec.smart.flow;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.FlowSequence;
import com.eldatec.smart.flow.models.GoWithTheFlow;
import com.eldatec.smart.persistence.PersistenceHelper;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceContainer;

import java.util.ArrayList;
import java.util.List;

public class FlaggingHelper {


    /**
     * Builds mSpinner from the combo's items, starring the item whose text equals the value after
     * '=' in column flowNumber of the cursor's current row. The comparison ignores case and single
     * quotes. Null or empty items are dropped. The caller must have positioned the cursor on a
     * row.
     */
    public static void flagSpinnerItems(PlexiceComboBox currentPlexiceCombo, Cursor todayTastList, int flowNumber, List<String> mSpinner, String currentFlowOption) {

        for (int j = 0; j < currentPlexiceCombo.listForSpinner.size(); j++) {
            String spinnerString = currentPlexiceCombo.listForSpinner.get(j);
            // Every doubled single quote is removed from the stored value, so the stored text
            // "Site=''North''" becomes "Site=North" before the comparison.
            String containerValue = todayTastList.isNull(flowNumber) ? null : todayTastList.getString(flowNumber).replace("''", "");
            String upperContainerValue;


            if (containerValue != null) {
                upperContainerValue = containerValue.toUpperCase();
            } else {
                upperContainerValue = "";
            }

            String upperSpinnerString;
            if (spinnerString != null) {
                upperSpinnerString = spinnerString.toUpperCase();
            } else {
                upperSpinnerString = "";
            }

            // Quotes are stripped from the item only for matching. The unstripped spinnerString is
            // what gets starred and added.
            upperSpinnerString = upperSpinnerString.replace("'", "");

            // Only the part after the first '=' is compared, so "SITE=NORTH" is matched against
            // items equal to "NORTH".
            if (upperContainerValue.indexOf("=") != -1) {
                upperContainerValue = upperContainerValue.substring(upperContainerValue.indexOf("=") + 1);
            }

            // A null column value still reaches the comparison as "". It can never match, because
            // an empty item is rejected here.
            if (!"".equals(containerValue) && !"".equals(upperSpinnerString) && upperContainerValue.equalsIgnoreCase(upperSpinnerString)) {
                spinnerString = handleFlowOptionsForSpinners(currentPlexiceCombo, currentFlowOption, spinnerString, spinnerString);
            }

            // A null or empty item is skipped, so mSpinner can hold fewer entries than
            // listForSpinner.
            if (!StringUtil.isNullorEmpty(spinnerString)) {
                mSpinner.add(spinnerString);
            }
        }
    }

    /**
     * Flag, Disable and Hide all return the item with a '*' in front. Disable and Hide also set
     * the matching flag on the combo. Any other option returns spinnerString unchanged. "Flag" is
     * matched with case, the other two without.
     */
    private static String handleFlowOptionsForSpinners(PlexiceComboBox currentPlexiceCombo, String currentFlowOption, String containerVal, String spinnerString) {
        if (currentFlowOption.equals("Flag")) {
            spinnerString = addStarToComboBox(containerVal);
        }

        if (currentFlowOption.equalsIgnoreCase("Disable")) {
            spinnerString = addStarToComboBox(containerVal);
            currentPlexiceCombo.setDisableComboB(true);
        }

        if (currentFlowOption.equalsIgnoreCase("Hide")) {
            spinnerString = addStarToComboBox(containerVal);
            currentPlexiceCombo.setHideComboB(true);
        }
        return spinnerString;
    }

    private static String addStarToComboBox(String containerFetched) {
        String opAddStarToCombo = "*" + containerFetched;
        return opAddStarToCombo;
    }

    /**
     * Persists GoWithTheFlow's current flow through the form's resource manager, passing along the
     * completion state and the container name and value.
     */
    public static void saveSequenceToDB(boolean Complete, String ContainerName, String containerValue, BaseForm baseForm) {
        baseForm.resourceManager.saveSequenceToDB(GoWithTheFlow.getCurrentFlow(), Complete, ContainerName, containerValue);
    }

    /**
     * Saves an incomplete sequence with an empty container only after the signature is saved and
     * RanOnce is set.
     */
    public static void flagParentAllComponentsDone(BaseForm baseForm) {
        if (baseForm.signatureSaved && baseForm.RanOnce) {
            saveSequenceToDB(false, "", "", baseForm);
        }
    }

    /**
     * Sets the button's Complete state from whether checkFlow finds a task-list row for its
     * container. A null cursor leaves the button untouched.
     */
    public static void doFlagChecking(PlexiceButton btn, BaseForm baseForm) {

        Cursor dbCursor = FlowEngineHelper.checkFlow(btn.containerName, baseForm.mContext, baseForm);
        if (dbCursor == null) {
            return;
        }

        if (dbCursor.moveToFirst()) {
            // A button with no option is treated as "Flag". "None" leaves Complete and styling
            // unchanged even though a row exists.
            if (btn.getFlowOption() == null) {
                btn.setFlowOption("Flag");
            }

            if (btn.getFlowOption().equalsIgnoreCase("None")) {
            } else {
                btn.flowOption = btn.getFlowOption();
                btn.Complete = true;

                if (btn.getFlowOption().equalsIgnoreCase("Flag")) {
                    btn.Complete = true;
                }
                if (btn.getFlowOption().equalsIgnoreCase("Disable")) {
                    btn.Complete = true;
                    disableMenuButton(btn);
                }
                // A button whose text is "Sign Off" sets overRideSignOff. When no sign-off has
                // been captured and the option is Disable, the button is disabled here as well.
                if ("Sign Off".equalsIgnoreCase(btn.getText().toString())) {
                    baseForm.overRideSignOff = true;
                    if (!baseForm.signOffCaptured && btn.flowOption.equalsIgnoreCase("Disable")) {
                        disableMenuButton(btn);
                    }
                }



                baseForm.formBuilder.styleComponent(btn);
            }
        } else {
            // When no row matches, the button is marked incomplete, whatever its option.
            btn.Complete = false;
        }

        if (dbCursor != null) {
            dbCursor.close();
        }
    }

    private static void disableMenuButton(PlexiceButton disableBtn) {
        disableBtn.setDisableMenuB(true);
        disableBtn.setEnabled(false);
    }

    public static void flagItemDone(PlexiceContainer controlContainer, Context mContext, BaseForm baseForm) {
        try {
            if (controlContainer == null) {
                return;
            }
            // flagParent runs before any combo is rebuilt below, so it judges completion from the
            // stars the items had before this pass.
            flagParent(controlContainer);

            //check for flag items using db
            if (controlContainer.Controls.size() > 0) {
                for (View c : controlContainer.Controls) {
                    flagByComponents(c, mContext, baseForm);
                    // Each control is flagged first and then refilled with its last captured data,
                    // in that order.
                    PersistenceHelper.getLastCapturedData(baseForm, c);
                }
            }
        } catch (Exception ex) {
            // Any exception in the pass is reported through FormDataHelper and not rethrown.
            FormDataHelper.setError(ex, "flagItemDone");
        }
    }

    /**
     * Only combos with a non-empty containerName are processed. Each row returned by checkFlow
     * rebuilds the combo's item list, and then the parent flow may be marked done.
     */
    private static void flagByComponents(View c, Context mContext, BaseForm baseForm) {
        if (c instanceof PlexiceComboBox) {
        } else {
            return;
        }

        PlexiceComboBox cbControl = ((PlexiceComboBox) c);
        if (cbControl.containerName == null || cbControl.containerName.equals("")) {
            return;
        }

        Cursor dbCursor = FlowEngineHelper.checkFlow(cbControl.containerName, mContext, baseForm);
        if (dbCursor == null)
            return;
        if (dbCursor.getCount() <= 0) {
            dbCursor.close();
            return;
        }

        dbCursor.moveToFirst();

        do {
            String containerFetchedFlagOption = "";
            if (StringUtil.isNullorEmpty(cbControl.flowOption)) {
                // An empty flowOption on the combo is treated as "Flag".
                containerFetchedFlagOption = "Flag";
            } else {
                containerFetchedFlagOption = cbControl.flowOption;
            }

            String containerFetched = "";
            String spinnerString = "";

            // The stored step is read from column SequenceNo + 2 of the row, so it depends on the
            // form's current SequenceNo.
            containerFetched = dbCursor.getString(baseForm.SequenceNo + 2);
            if (!StringUtil.isNullorEmpty(containerFetched)) {
                containerFetched = containerFetched.replace("''", "'");
            }

            if (containerFetched != null) {
                containerFetched = containerFetched.toUpperCase();
            } else {
                containerFetched = "";
            }

            // The stored value is taken from after the '=', with its first and last characters
            // removed. For example, "Colour=''Red''" becomes "Colour='Red'", then "COLOUR='RED'",
            // then "'RED'", and finally "RED".
            if (containerFetched.contains("=")) {
                String afterEquals = containerFetched.substring(containerFetched.indexOf('=') + 1);
                int lastDigitPosition = afterEquals.length() - 1;
                String containerFetchedData = afterEquals.substring(1, lastDigitPosition);
                containerFetched = containerFetchedData;
            }

            List<String> mSpinner = new ArrayList<>();

            for (int i = 0; i < cbControl.listForSpinner.size(); i++) {
                spinnerString = cbControl.listForSpinner.get(i);
                String upperSpinnerString;
                if (spinnerString != null) {
                    upperSpinnerString = spinnerString.toUpperCase();
                } else {
                    upperSpinnerString = "";
                }
                // The match is effectively case-insensitive, because both sides are upper-cased.
                // Unlike flagSpinnerItems, quotes in the item are not stripped.
                if (!StringUtil.isNullorEmpty(containerFetched) && !StringUtil.isNullorEmpty(upperSpinnerString) && upperSpinnerString.equals(containerFetched)) {
                    if (containerFetchedFlagOption.equals("Flag")) {
                        spinnerString = String.format("*%s", spinnerString);
                    } else if (containerFetchedFlagOption.equals("Disable")) {
                        spinnerString = String.format("*%s", spinnerString);
                        cbControl.setDisableComboB(true);
                    } else if (containerFetchedFlagOption.equals("Hide")) {
                        //this will allow setComboBoxData below to use listSize to check if it must hide
                        cbControl.setHideComboB(true);
                        // Under Hide the matching item is set to "", so the check below drops it
                        // from the new list entirely.
                        spinnerString = "";
                    }
                }

                if (!StringUtil.isNullorEmpty(spinnerString)) {
                    mSpinner.add(spinnerString);
                }
            }

            // The combo is reloaded once per cursor row, each time from listForSpinner.
            cbControl.setComboBoxData(mSpinner);

            // A hidden combo left with no items shows the "category completed" status on the main
            // activity.
            if (cbControl.listSize < 1 && cbControl.isHideComboB()) {
                AppData.getInstance().mainActivity.setStatusLoading(true, mContext.getString(R.string.category_completed));
            }
        } while (dbCursor.moveToNext());

        if (dbCursor != null) {
            dbCursor.close();
        }

        // After all rows are processed, the combo can mark the current flow's parent as done.
        flagParentContainerDoneForComboBox(cbControl);
    }

    /**
     * Sets flagParent on the last current-flow sequence. It does so when no combo with option
     * "Flag" still has two or more unstarred items, and at most one "Flag" button is incomplete.
     * An empty flow is left alone.
     */
    private static void flagParent(PlexiceContainer controlContainer) {

        if (GoWithTheFlow.getCurrentFlow().size() == 0) return;

        int flagCombo = 0;
        int flagButton = 0;
        for (View c : controlContainer.Controls) {
            if (c instanceof PlexiceButton) {
                PlexiceButton currentBtn = (PlexiceButton) c;
                if (StringUtil.isNullorEmpty(currentBtn.flowOption)) continue;
                if (currentBtn.flowOption.equals("Flag") && !currentBtn.Complete) flagButton++;
            } else if (c instanceof PlexiceComboBox) {
                PlexiceComboBox currentPlexiceCombo = (PlexiceComboBox) c;
                // A combo counts as pending only when flagComboBox is false, meaning two or more
                // of its items are unstarred, and its option is exactly "Flag".
                if (!flagComboBox(currentPlexiceCombo) && (!StringUtil.isNullorEmpty(currentPlexiceCombo.flowOption))) {
                    if (currentPlexiceCombo.flowOption.equals("Flag")) {
                        flagCombo++;
                    }
                }
            }
        }

        if (flagCombo < 1) {
            if (flagButton <= 1) {
                GoWithTheFlow.getCurrentFlow().get(GoWithTheFlow.getCurrentFlow().size() - 1).flagParent = true;
            }
        }
    }

    /**
     * Marks the last current-flow sequence as parent-done once the combo has at most one unstarred
     * item.
     */
    private static void flagParentContainerDoneForComboBox(PlexiceComboBox plexiceComboBox) {
        if (!flagComboBox(plexiceComboBox)) {
            return;
        }

        if (GoWithTheFlow.getCurrentFlow().size() == 0) return;

        GoWithTheFlow.getCurrentFlow().get(GoWithTheFlow.getCurrentFlow().size() - 1).flagParent = true;
    }

    /**
     * Counts items starting with '*', adds one, and compares the result with the list size, so it
     * is true when at most one item lacks a star. For example, 3 starred out of 4 gives 4 >= 4,
     * which is true. An empty list gives 1 >= 0, which is also true.
     */
    private static boolean flagComboBox(PlexiceComboBox plexiceComboBox) {

        int doneFlagging = 0;

        for (String comboSpinnerItem : plexiceComboBox.listForSpinner) {
            if (!StringUtil.isNullorEmpty(comboSpinnerItem)) {
                String starSymbol = comboSpinnerItem.substring(0, 1);
                if (starSymbol.equals("*")) {
                    doneFlagging++;
                }
            }
        }

        doneFlagging++;
        if (doneFlagging >= plexiceComboBox.listForSpinner.size()) {
            return true;
        }
        return false;
    }

}
