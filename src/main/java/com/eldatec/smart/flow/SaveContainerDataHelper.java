/*
 * Turns the controls of one form container into FileData records and files them on the BaseForm.
 * saveObjectData sets the page counter from the button type, counts panels, and then
 * saveContainerControlsFileData passes each control to the saver for its type. A saver can write a
 * question record and a variable record. The question record is labelled by a nearby PlexiceLabel
 * and is usually written only when counter matches the page. The variable record is keyed by the
 * control's containerName, and checkContainerExist keeps that name unique in fileDataVector. While
 * moreScrn is set, records go to moreScrnVec instead, and addToScreenComponents finally merges the
 * collected list into allScrnComp.
 */
package com.eldatec.smart.flow;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.components.PlexiceScoreCardWidget;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.flow.interfaces.CommonSaveDataComponent;
import com.eldatec.smart.flow.interfaces.SaveDataComponent;
import com.eldatec.smart.grid.GridControlHelper;
import com.eldatec.smart.persistence.PersistenceHelper;
import com.eldatec.smart.project.TimeBasedProjectHelper;
import com.eldatec.smart.question.FileDataHelper;
import com.eldatec.smart.question.interfaces.QuestionComponent;
import com.eldatec.smart.scorecard.helpers.ScoreCardSaveDataHelper;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceCalender;
import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceLabel;
import com.eldatec.smart.ui.components.PlexiceRadioButton;
import com.eldatec.smart.ui.components.PlexiceSeekBar;
import com.eldatec.smart.ui.components.PlexiceTextField;
import com.eldatec.smart.ui.components.PlexiceToggleButton;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state of its own; every method works through the BaseForm it is given and through the
 * static BaseForm.allScreenCompsAndContainers.
 */
public class SaveContainerDataHelper {

    /**
     * Files fileData under varName. The first entry of fileDataList whose fVarName equals varName
     * exactly (case-sensitive) is removed and fileData is appended; with no match, fileData is
     * simply appended. Every caller passes baseActivityForm.fileDataVector as fileDataList, so the
     * search and the write hit the same list. For example, [A(x), B(y)] plus C(x) becomes [B(y),
     * C(x)]. A null varName never matches, so it always appends.
     */
    private static void checkContainerExist(FileData fileData, String varName, List<FileData> fileDataList, BaseForm baseActivityForm) {
        try {

            FileData tmpFileData;

            if ((fileDataList.size() > 0)) {
                for (int i = 0; i < fileDataList.size(); i++) {
                    tmpFileData = fileDataList.get(i);

                    // Entries whose fVarName is null are passed over by this test rather than
                    // throwing.
                    String var = tmpFileData.getfVarName();

                    if (var != null && var.equals(varName)) {
                        // Removing and then adding moves the replacement to the end of the list
                        // rather than keeping the old position. Returning at once leaves any later
                        // entries with the same name untouched.
                        baseActivityForm.fileDataVector.remove(tmpFileData);
                        baseActivityForm.fileDataVector.add(fileData);
                        return;
                    }

                }

                // Reached when no entry carried varName; the empty-list branch below does the same
                // append.
                baseActivityForm.fileDataVector.add(fileData);
            } else {
                baseActivityForm.fileDataVector.add(fileData);
            }
        } catch (Exception ex) {
            // A failure is shown through the main activity's loading status with the exception
            // message instead of being thrown, and fileData may then be absent from the list.
            AppData.getInstance().mainActivity.setStatusLoading(true, ex.getMessage());
        }
    }

    /**
     * Writes the records tied to the button's type, plus any pending signature. A camera button
     * yields an image record only while it is showing and a file exists at getImagePath; its
     * question text is the caption prepared by savePlexiceButtonData. Both kinds of record are
     * appended straight to fileDataVector, regardless of moreScrn and without the replace-by-name
     * step of checkContainerExist.
     */
    private static void saveDataForSpecificButtonTypes(int pageNumber, PlexiceButton button, int pageNo, String questionForTheCameraButton, String buttonType, BaseForm baseActivityForm) {
        FileData fileData;
        if (buttonType.equals("CameraBtn")) {
            if (button.showing) {
                // If the image file does not exist, nothing at all is stored for this camera
                // button, not even an empty record.
                if (new File(button.getImagePath()).exists()) {

                    fileData = initializeFileDataWithComponentQuestion(pageNo, questionForTheCameraButton);
                    FileDataHelper.setChoiceNo(fileData);
                    if (button.type.equals("CameraBtn")) {
                        // The tag carries the stored image name. A non-empty tag becomes both
                        // fVarValue and fimage, together with the path and the image flag "1". An
                        // empty tag leaves only an empty fVarValue, and no tag at all marks fimage
                        // as "0".
                        if (button.getTag() != null) {
                            if (button.getTag().toString().length() > 0) {
                                fileData.setfVarValue(button.getTag().toString());
                                fileData.fimage = button.getTag().toString();
                                fileData.fimagepath = button.getImagePath();
                                fileData.setfImage("1");
                            } else {
                                fileData.setfVarValue("");
                            }
                        } else {
                            fileData.fimage = "0";
                        }
                    }
                    setExtraTagParameter(button, fileData);
                    fileData.setfText("");
                    fileData.setfDataListID("");
                    // The question ids come from the camera button, so the image record carries
                    // the same identifiers as the button's question.
                    mapQuestionIds(fileData, button);
                    baseActivityForm.fileDataVector.add(fileData);

                }
            }
        }

        // This block does not depend on buttonType. The first button with a non-null type saved
        // after signOffComplete was set therefore carries the signature record.
        if (baseActivityForm.signOffComplete) {
            fileData = initializeFileDataWithComponentQuestion(pageNo, "Signature");
            FileDataHelper.setChoiceNo(fileData);
            // Without a signatureName the record is still written, with an empty fVarValue and no
            // image fields.
            if (baseActivityForm.signatureName != null) {
                fileData.setfVarValue(baseActivityForm.signatureName);
                fileData.fimage = baseActivityForm.signatureName;
                fileData.fimagepath = baseActivityForm.signaturePath;
                fileData.setfImage("1");
            } else {
                fileData.setfVarValue("");
            }
            fileData.setfText("");
            fileData.setfDataListID("");
            baseActivityForm.fileDataVector.add(fileData);
            // Clearing the flag and the name makes the signature a one-time record; otherwise each
            // later button would append another copy.
            baseActivityForm.signOffComplete = false;
            baseActivityForm.signatureName = null;
        }
    }

    /**
     * Stores the GPS reading of an explicitly tracked button on the current page. The control
     * right after the button must be a PlexiceLabel whose containerName names the variable. Any
     * other control there throws ClassCastException, and a button at the end of Controls throws
     * IndexOutOfBoundsException; the loop in saveContainerControlsFileData catches both. Buttons
     * with other track types store nothing here.
     */
    private static void saveDataForTrackType(PlexiceContainer plexiceContainer, int counter, int index, PlexiceButton button, int pageNo, BaseForm baseActivityForm) {
        FileData fileData;
        if (counter == pageNo) {
            if (button.showing) {
                if (button.trackType.equals("Explicit")) {
                    PlexiceLabel label = (PlexiceLabel) plexiceContainer.Controls.get(index + 1);
                    String varName = label.containerName;

                    if (counter == plexiceContainer.pageNumber) {

                        if (label.showing) {
                            // The "GPS READING" question record is filed through
                            // checkContainerExist under the label's variable name rather than
                            // appended, so it replaces an earlier entry carrying that name.
                            fileData = initializeFileDataWithComponentQuestion(pageNo, "GPS READING");

                            FileDataHelper.setChoiceNo(fileData);
                            fileData.fimage = "0";

                            checkContainerExist(fileData, varName, baseActivityForm.fileDataVector, baseActivityForm);
                        }
                    }

                    // The variable record takes the label's page number, not the container's, and
                    // is written even when the label is hidden.
                    if (!StringUtil.isNullorEmpty(varName)) {
                        fileData = initializeFileDataWithContainerName(pageNo, varName);
                        fileData.setPageNumber(label.pageNumber);
                        fileData.setfDataListID("");
                        checkContainerExist(fileData, varName, baseActivityForm.fileDataVector, baseActivityForm);
                    }
                }
            }
        }
    }

    /**
     * Saves one PlexiceButton. The caption used as question text is getFullText when that is
     * non-empty, otherwise the visible text, and it then passes through
     * replaceDoubleSpacesWithDash. Type-specific and track-specific records come first. The
     * generic variable record is written last and, unlike the question records, ignores counter
     * and showing.
     */
    private static void savePlexiceButtonData(PlexiceContainer plexiceContainer, int counter, int i, View view, BaseForm baseActivityForm) {
        FileData fileData;
        PlexiceButton button = (PlexiceButton) view;
        int pageNo = plexiceContainer.pageNumber;
        String questionForTheCameraButton = button.getText().toString();
        String fullTextForTheCameraButton = button.getFullText();
        // A non-empty full text wins over the visible text, so the saved question is the full
        // caption rather than the displayed one.
        questionForTheCameraButton = StringUtil.isNullorEmpty(fullTextForTheCameraButton) ? questionForTheCameraButton : fullTextForTheCameraButton;
        questionForTheCameraButton = replaceDoubleSpacesWithDash(questionForTheCameraButton);
        String buttonType = button.type;
        if (buttonType != null) {
            saveDataForSpecificButtonTypes(counter, button, pageNo, questionForTheCameraButton, buttonType, baseActivityForm);
        }

        if (button.trackType != null) {
            saveDataForTrackType(plexiceContainer, counter, i, button, pageNo, baseActivityForm);
        }

        // Any non-null trackType, whatever its value, is turned into "GeoBtn" here. A tracked
        // button therefore never reaches the generic variable record below; it gets one only from
        // saveDataForTrackType, which handles just "Explicit".
        String trackType = button.trackType;
        if (trackType != null) {
            trackType = "GeoBtn";
        } else {
            trackType = "";
        }

        String varName = button.containerName;
        // A null or empty containerName, or a tracked button, leaves nothing more to store, hence
        // the empty branch.
        if (varName == null || varName.equals("") || trackType.equals("GeoBtn")) {
        } else {

            fileData = initializeFileDataWithContainerName(pageNo, varName);
            // Camera buttons leave fVarValue unset here, because their value sits in the image
            // record. Other buttons store containerValue, or an empty string when it is null.
            if ("CameraBtn".equals(button.type)) {
                fileData.setfDataListID("");
            } else if (button.containerValue != null) {
                fileData.setfVarValue(button.containerValue);
            } else {
                fileData.setfVarValue("");
            }
            // The record takes the button's own page number, not the container's.
            fileData.setPageNumber(button.pageNumber);
            fileData.setfDataListID("");
            checkContainerExist(fileData, varName, baseActivityForm.fileDataVector, baseActivityForm);
        }
    }

    /**
     * Saves a run of consecutive check boxes starting at index i. Question records, one per
     * checked box, are appended without replacement. Variable records are filed under the
     * containerName of the box at i. Returns the index where the walk stopped; when the variable
     * walk runs, this is the first control after the run that is not a check box.
     */
    private static int savePlexiceCheckBoxData(PlexiceContainer plexiceContainer, int counter, int i, View view, BaseForm baseActivityForm) {
        FileData fileData;
        PlexiceCheckBox button = (PlexiceCheckBox) view;
        String varName = button.containerName;
        int start = i;
        int pageNo = plexiceContainer.pageNumber;
        // Question records need counter to match the container page and the starting box to be
        // showing. The walk itself does not re-check showing for the later boxes.
        if (counter == pageNo) {
            if (button.showing) {
                // An empty question, meaning there is no PlexiceLabel directly before the run,
                // skips the question walk but still allows the variable walk below.
                String questionForTheCheckBox = getComponentQuestion(plexiceContainer, i);
                if (!StringUtil.isNullorEmpty(questionForTheCheckBox)) {
                    // Walk the consecutive check boxes that share the label above them
                    try {
                        // This walk has no size check. Running past the end of Controls throws,
                        // and the empty catch ends the loop while keeping the records already
                        // added. Afterwards, button points at the last box visited.
                        while (plexiceContainer.Controls.get(i) instanceof PlexiceCheckBox) {

                            button = (PlexiceCheckBox) plexiceContainer.Controls.get(i);
                            if (button.isChecked()) {
                                fileData = initializeFileDataWithComponentQuestion(pageNo, questionForTheCheckBox);


                                // With a containerValue, the saved text is the data list lookup
                                // for the box text; without one, it is the box text itself.
                                if (button.containerValue != null) {
                                    if (button.getText() != null) {
                                        String fData = baseActivityForm.formDataHelper.getFieldData(button.dataListID, button.dataListInputField, button.getText().toString(), button.containerValue);
                                        fileData.setfText(fData);
                                    } else {
                                        fileData.setfText("");
                                    }
                                } else {
                                    fileData.setfText(button.getText().toString());
                                }
                                mapQuestionIds(fileData, button);
                                FileDataHelper.setDefaultValuesWithFChoiceYes(fileData);
                                mapCommonFileDataItems(button, fileData, baseActivityForm);
                            }
                            i++;
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        }

        if (!StringUtil.isNullorEmpty(varName)) {

            // After the question walk, button may be the last box of the run rather than the
            // starting one, so this showing test uses that box's flag.
            if (button.showing) {

                // i is rewound so the variable walk covers the same run, this time bounded by
                // Controls.size().
                i = start;
                try {
                    while (i < plexiceContainer.Controls.size() && plexiceContainer.Controls.get(i) instanceof PlexiceCheckBox) {
                        button = (PlexiceCheckBox) plexiceContainer.Controls.get(i);
                        String buttonText;
                        if (button.getText() != null) {
                            buttonText = button.getText().toString();
                        } else {
                            buttonText = null;
                        }
                        // Each checked box writes a record under the same varName, and
                        // checkContainerExist replaces the previous one, so only the last checked
                        // box survives in fileDataVector. For example, with boxes A (checked), B
                        // and C (checked) under "colour", C's value is kept. In moreScrn mode,
                        // both records are appended to moreScrnVec.
                        if (button.isChecked()) {
                            fileData = initializeFileDataWithContainerName(pageNo, varName);
                            if (button.containerValue != null) {
                                if (button.getText() != null) {
                                    String fData = baseActivityForm.formDataHelper.getFieldData(button.dataListID, button.dataListInputField, button.getText().toString(), button.containerValue);
                                    fileData.setfVarValue(fData);
                                } else {
                                    fileData.setfVarValue("");
                                }
                            } else {
                                fileData.setfVarValue(buttonText);
                            }
                            setDataListIDOutput(button, fileData);
                            fileData.setPageNumber(button.pageNumber);
                            if (baseActivityForm.moreScrn) {
                                baseActivityForm.moreScrnVec.add(fileData);
                            } else {
                                checkContainerExist(fileData, varName, baseActivityForm.fileDataVector, baseActivityForm);
                            }
                        }
                        i++;
                    }
                } catch (Exception ex) {


                    FormDataHelper.setError(ex, "Error saving checkbox data");
                }
            }
        }
        // If neither walk ran, start is returned unchanged. If only the question walk ran, its
        // stopping index is returned, which is Controls.size() when the walk ran off the end.
        return i;
    }

    /**
     * Returns the cleaned text of the PlexiceLabel directly before index i. Returns an empty
     * string when i is 0 or when that control is not a label. Only the immediately preceding
     * control is considered, unlike the three-control search used for combo boxes.
     */
    private static String getComponentQuestion(PlexiceContainer plexiceContainer, int i) {
        String questionForTheCheckBox = "";
        PlexiceLabel label;
        if ((i - 1) >= 0) {
            if ((plexiceContainer.Controls.get(i - 1) instanceof PlexiceLabel)) {
                label = getRelatedPlexiceLabel(plexiceContainer, i);
                if (label != null) {
                    questionForTheCheckBox = label.getText().toString();
                    questionForTheCheckBox = replaceDoubleSpacesWithDash(questionForTheCheckBox);
                }
            }
        }
        return questionForTheCheckBox;
    }

    /**
     * Normalises a caption for storage. Only text that contains a double space is trimmed, with
     * each double space turned into " - " and each newline into " -". For example, "Size
     * Large\nRed" becomes "Size - Large -Red". Text with a lone newline and no double space is
     * left unchanged by this step.
     */
    private static String replaceDoubleSpacesWithDash(String questionForTheCheckBox) {
        if (questionForTheCheckBox.contains("  ")) {
            questionForTheCheckBox = questionForTheCheckBox.trim().replace("  ", " - ").replace("\n", " -");
        }
        // Whatever Html.fromHtml yields for a <br /> tag is removed wherever it appears, after a
        // trim.
        if (questionForTheCheckBox.contains(Html.fromHtml("<br />"))) {
            questionForTheCheckBox = questionForTheCheckBox.trim().replace(Html.fromHtml("<br />"), "");
        }
        return questionForTheCheckBox;
    }

    /**
     * Saves a PlexiceComboBox. Unlike most savers, it uses the combo box's own pageNumber for the
     * counter test and for the records. The selection text comes from the TextView of the selected
     * view, or is an empty string when nothing is selected.
     */
    private static void savePlexiceComboBoxData(PlexiceContainer plexiceContainer, int counter, int i, View view, BaseForm baseActivityForm) {
        PlexiceComboBox button = (PlexiceComboBox) view;
        int pageNo = button.pageNumber;
        String selectedText;
        if (button.getSelectedView() == null) {
            selectedText = "";
        } else {
            selectedText = ((TextView) button.getSelectedView()).getText().toString();
        }
        if (!StringUtil.isNullorEmpty(selectedText)) {
            // A selection beginning with "*" marks the sign-off as captured on the form; nothing
            // in this class sets that flag back to false.
            if ((selectedText.indexOf("*")) == 0) {
                baseActivityForm.signOffCaptured = true;
            }
        }
        // null is the fallback, so a combo box with no label among the three controls before it
        // gets no question record.
        PlexiceLabel label = getRelatedPlexiceLabelForComboBox(plexiceContainer, i, null);

        String labelText = "";
        if (label != null) {
            labelText = label.getText().toString();
        }
        labelText = replaceDoubleSpacesWithDash(labelText);
        if (!StringUtil.isNullorEmpty(labelText)) {
            if (counter == pageNo) {
                if (button.showing) {
                    setComboBoxText(baseActivityForm, button, pageNo, labelText);
                }
            }
        }

        String varName = button.containerName;
        // The variable record needs the box to be showing but, unlike the question record, does
        // not need the counter to match.
        if (!StringUtil.isNullorEmpty(varName) && button.showing) {
            setComboBoxValue(baseActivityForm, button, pageNo, varName);
        }
    }

    /**
     * Builds the combo box's variable record from the selection after FormDataHelper.NoStars. When
     * containerValue and dataListID are both set and something is selected, the stored value is
     * the data list lookup, passing filteredList. Otherwise it is the selection text itself, which
     * is also kept in textOnly and fText.
     */
    private static void setComboBoxValue(BaseForm baseActivityForm, PlexiceComboBox button, int pageNo, String varName) {
        FileData fileData;
        fileData = initializeFileDataWithContainerName(pageNo, varName);
        String selectedText;
        if (button.getSelectedView() == null) {
            selectedText = "";
        } else {
            selectedText = ((TextView) button.getSelectedView()).getText().toString();
            selectedText = FormDataHelper.NoStars(selectedText);
        }
        if (button.containerValue != null && button.dataListID != null && !StringUtil.isNullorEmpty(selectedText)) {
            String fData = baseActivityForm.formDataHelper.getFieldData(button.dataListID, button.dataListInputField, selectedText, button.containerValue, button.filteredList);
            fileData.setfVarValue(fData);
        } else {
            fileData.setfVarValue(selectedText);
        }
        fileData.setTextOnly(selectedText);
        fileData.setfText(selectedText);
        setDataListIDOutput(button, fileData);
        setExtraTagParameter(button, fileData);
        fileData.setPageNumber(button.pageNumber);
        // In moreScrn mode the record is appended to moreScrnVec, with no replacement by name.
        if (baseActivityForm.moreScrn) {
            baseActivityForm.moreScrnVec.add(fileData);
        } else {
            checkContainerExist(fileData, varName, baseActivityForm.fileDataVector, baseActivityForm);
        }
    }

    /**
     * Builds the combo box's question record from the same selection, storing the lookup or the
     * plain selection in fText, and appends it. mapQuestionIds runs after the record is already in
     * the list; this still takes effect because the list holds this same object.
     */
    private static void setComboBoxText(BaseForm baseActivityForm, PlexiceComboBox button, int pageNo, String labelText) {
        FileData fileData;
        fileData = initializeFileDataWithComponentQuestion(pageNo, labelText);
        String selectedText;
        if (button.getSelectedView() == null) {
            selectedText = "";
        } else {
            selectedText = ((TextView) button.getSelectedView()).getText().toString();
            selectedText = FormDataHelper.NoStars(selectedText);
        }
        if (button.containerValue != null && button.dataListID != null && !StringUtil.isNullorEmpty(selectedText)) {
            String fData = baseActivityForm.formDataHelper.getFieldData(button.dataListID, button.dataListInputField, selectedText, button.containerValue, button.filteredList);
            fileData.setfText(fData);
        } else {
            fileData.setfText(selectedText);
        }
        FileDataHelper.setDefaultValuesWithFChoiceYes(fileData);
        mapCommonFileDataItems(button, fileData, baseActivityForm);
        mapQuestionIds(fileData, button);
    }


    /**
     * Returns the nearest PlexiceLabel among the three controls before i, checking i-1 first, or
     * the passed-in label when none is found. For example, with i = 5 and a text field at 4, the
     * label at 3 is returned. Each index is checked against zero before it is read.
     */
    private static PlexiceLabel getRelatedPlexiceLabelForComboBox(PlexiceContainer plexiceContainer, int i, PlexiceLabel label) {
        // The label may sit up to three controls before the combo box
        if ((i - 1) >= 0 && plexiceContainer.Controls.get(i - 1) instanceof PlexiceLabel) {
            label = (PlexiceLabel) plexiceContainer.Controls.get(i - 1);
        } else if ((i - 2) >= 0 && plexiceContainer.Controls.get(i - 2) instanceof PlexiceLabel) {
            label = (PlexiceLabel) plexiceContainer.Controls.get(i - 2);
        } else if ((i - 3) >= 0 && plexiceContainer.Controls.get(i - 3) instanceof PlexiceLabel) {
            label = (PlexiceLabel) plexiceContainer.Controls.get(i - 3);
        }
        return label;
    }

    /**
     * Saves a scan component: a LinearLayout tagged "Scan Component" whose first child is a
     * TextView; other LinearLayouts are ignored. The child's tag is the variable name, and a child
     * tagged "TFS" stores nothing. A tag that is not a String fails the cast below, and the loop
     * in saveContainerControlsFileData catches the error.
     */
    private static void savePlexiceLinearLayoutData(PlexiceContainer plexiceContainer, int counter, int i, View view, BaseForm baseActivityForm) {
        FileData fileData;
        LinearLayout linearlayout = (LinearLayout) view;
        View childView = linearlayout.getChildAt(0);
        if (linearlayout.getTag() != null && childView instanceof TextView && linearlayout.getTag().equals("Scan Component")) {
            TextView button = (TextView) childView;

            int pageNo = plexiceContainer.pageNumber;

            String questionForTheLnearLayout = getComponentQuestion(plexiceContainer, i);
            if (!StringUtil.isNullorEmpty(questionForTheLnearLayout)) {
                if (counter == pageNo) {
                    // This call needs the child to have a tag; a null tag throws here, and the
                    // dispatch loop catches it.
                    if (!button.getTag().equals("TFS")) {
                        fileData = initializeFileDataWithComponentQuestion(pageNo, questionForTheLnearLayout);
                        if (button.getText() == null) {
                            fileData.setfText("");
                        } else {
                            fileData.setfText(button.getText().toString());
                        }
                        FileDataHelper.setDefaultValuesWithFChoiceYes(fileData);
                        // Question records go through addFileData, so they are appended and never
                        // replaced.
                        addFileData(baseActivityForm, fileData);
                    }
                }
            }

            String varName = (String) button.getTag();
            if (!StringUtil.isNullorEmpty(varName)) {
                if (!button.getTag().equals("TFS")) {
                    fileData = initializeFileDataWithContainerName(pageNo, varName);
                    fileData.setfVarValue(button.getText().toString());
                    // The page number here is the container's, not the control's.
                    fileData.setPageNumber(pageNo);
                    fileData.setfDataListID("");
                    if (baseActivityForm.moreScrn) {
                        baseActivityForm.moreScrnVec.add(fileData);
                    } else {
                        checkContainerExist(fileData, varName, baseActivityForm.fileDataVector, baseActivityForm);
                    }
                }
            }
        }
    }

    /**
     * Casts the control before i to PlexiceLabel without checking. Its one caller,
     * getComponentQuestion, tests that first; otherwise this would throw ClassCastException.
     */
    private static PlexiceLabel getRelatedPlexiceLabel(PlexiceContainer plexiceContainer, int i) {
        PlexiceLabel questionForTheCheckBox1;
        questionForTheCheckBox1 = (PlexiceLabel) plexiceContainer.Controls.get(i - 1);
        return questionForTheCheckBox1;
    }

    /**
     * Saves a calendar's containerValue under its containerName without testing counter or
     * showing, so a hidden calendar on any page is still recorded.
     */
    private static void savePlexiceCalendarData(View view, BaseForm baseActivityForm) {
        FileData fileData;
        PlexiceCalender button = (PlexiceCalender) view;
        String varName = button.containerName;
        if (!StringUtil.isNullorEmpty(varName)) {
            int pageNo = button.pageNumber;
            fileData = initializeFileDataWithContainerName(pageNo, varName);
            fileData.setfVarValue(button.containerValue);
            fileData.setPageNumber(pageNo);
            fileData.setfDataListID("");
            if (baseActivityForm.moreScrn) {
                baseActivityForm.moreScrnVec.add(fileData);
            } else {
                checkContainerExist(fileData, varName, baseActivityForm.fileDataVector, baseActivityForm);
            }
        }
    }

    /**
     * Saves one check box of a panel when there is a single panel. An unchecked box writes nothing
     * at all. The question record is labelled by the panel's label and holds the box text. The
     * variable record holds the data list lookup when containerValue is set, and otherwise the box
     * text.
     */
    private static void savePlexiceCheckBoxDataWithinPanel(PlexiceContainer plexiceContainer, int counter, PlexiceLabel questionForTheCheckBox1, View view1, BaseForm baseActivityForm) {
        FileData fileData;
        PlexiceCheckBox button1 = (PlexiceCheckBox) view1;
        if (button1.isChecked()) {
            int pageNo = plexiceContainer.pageNumber;
            if (counter == pageNo) {
                if (button1.showing) {
                    String questionForTheCheckBox = questionForTheCheckBox1.getText().toString();
                    questionForTheCheckBox = replaceDoubleSpacesWithDash(questionForTheCheckBox);
                    if (!StringUtil.isNullorEmpty(questionForTheCheckBox)) {
                        fileData = initializeFileDataWithComponentQuestion(pageNo, questionForTheCheckBox);
                        setFileDataText(fileData, button1.getText().toString());
                        FileDataHelper.setDefaultValuesWithFChoiceYes(fileData);
                        mapCommonFileDataItems(button1, fileData, baseActivityForm);
                        mapQuestionIds(fileData, button1);
                    }
                }
            }

            // The variable record is filed by name. When several boxes of one panel share a
            // containerName, only the last checked one remains in fileDataVector.
            String varName1 = button1.containerName;
            if (!StringUtil.isNullorEmpty(varName1)) {
                if (button1.showing) {
                    fileData = initializeFileDataWithContainerName(pageNo, varName1);
                    setFileDataValueForPlexiceCheckBox(button1, fileData, baseActivityForm, "", button1.getText().toString());
                    fileData.setPageNumber(button1.pageNumber);
                    setDataListIDOutput(button1, fileData);
                    mapQuestionIds(fileData, button1);
                    if (baseActivityForm.moreScrn) {
                        baseActivityForm.moreScrnVec.add(fileData);
                    } else {
                        checkContainerExist(fileData, varName1, baseActivityForm.fileDataVector, baseActivityForm);
                    }
                }
            }
        }
    }

    /**
     * Saves one toggle of a panel when there is a single panel. Unlike check boxes, both states go
     * into the question record's text: "1" when checked and "0" when not. The variable record's
     * value follows the rules of setFileDataValueForPlexiceToggle.
     */
    private static void savePlexiceToggleDataWithinPanel(PlexiceContainer plexiceContainer, int counter, PlexiceLabel questionForTheCheckBox1, View view1, BaseForm baseActivityForm) {
        FileData fileData;
        PlexiceToggleButton button1 = (PlexiceToggleButton) view1;
        int pageNo = plexiceContainer.pageNumber;
        if (counter == pageNo) {
            if (button1.showing) {
                String questionForTheCheckBox = questionForTheCheckBox1.getText().toString();
                questionForTheCheckBox = replaceDoubleSpacesWithDash(questionForTheCheckBox);
                if (!StringUtil.isNullorEmpty(questionForTheCheckBox)) {
                    fileData = initializeFileDataWithComponentQuestion(pageNo, questionForTheCheckBox);
                    String value;
                    value = button1.isChecked() ? "1" : "0";
                    setFileDataText(fileData, value);
                    FileDataHelper.setDefaultValuesWithFChoiceYes(fileData);
                    mapCommonFileDataItems(button1, fileData, baseActivityForm);
                    mapQuestionIds(fileData, button1);
                }
            }
        }

        String varName1 = button1.containerName;
        if (!StringUtil.isNullorEmpty(varName1)) {
            if (button1.showing) {
                fileData = initializeFileDataWithContainerName(pageNo, varName1);
                String value;
                value = !button1.isChecked() ? "0" : "1";
                setFileDataValueForPlexiceToggle(button1, fileData, baseActivityForm, "", value);
                fileData.setPageNumber(button1.pageNumber);
                setDataListIDOutput(button1, fileData);
                mapQuestionIds(fileData, button1);
                if (baseActivityForm.moreScrn) {
                    baseActivityForm.moreScrnVec.add(fileData);
                } else {
                    checkContainerExist(fileData, varName1, baseActivityForm.fileDataVector, baseActivityForm);
                }
            }
        }
    }

    /**
     * Fills fVarValue for a check box variable record. With a containerValue, the data list lookup
     * for the box text is stored and the text is kept in textOnly; a null text stores defValue
     * instead. Without a containerValue, value is stored only for a checked box, and an unchecked
     * box leaves fVarValue untouched.
     */
    private static void setFileDataValueForPlexiceCheckBox(PlexiceCheckBox button, FileData fileData, BaseForm baseActivityForm, String defValue, String value) {
        if (button.containerValue != null) {
            if (button.getText() != null) {
                String fData = baseActivityForm.formDataHelper.getFieldData(button.dataListID, button.dataListInputField, button.getText().toString(), button.containerValue);
                fileData.setfVarValue(fData);
                fileData.setTextOnly(button.getText().toString());
            } else {
                fileData.setfVarValue(defValue);
            }
        } else if (button.isChecked()) {
            fileData.setfVarValue(value);
        }
    }

    /**
     * Fills fVarValue for a toggle variable record. When containerValue is set, the lookup key is
     * "1" for checked or "0" for unchecked, and textOnly receives the same digit. Without a
     * containerValue, value is stored only for a checked toggle, and an unchecked one leaves
     * fVarValue untouched.
     */
    private static void setFileDataValueForPlexiceToggle(PlexiceToggleButton button, FileData fileData, BaseForm baseActivityForm, String defValue, String value) {
        if (button.containerValue != null) {
            if (!button.isChecked() && button.isChecked()) {
                fileData.setfVarValue(defValue);
            } else {
                String fData = baseActivityForm.formDataHelper.getFieldData(button.dataListID, button.dataListInputField, button.isChecked() ? "1" : "0", button.containerValue);
                fileData.setfVarValue(fData);
                fileData.setTextOnly(!button.isChecked() ? "0" : "1");
            }
        } else if (button.isChecked()) {
            fileData.setfVarValue(value);
        }
    }

    /**
     * Creates a question record: a FileData for pageNo whose fQuestion holds the label text;
     * fVarName is not set here.
     */
    private static FileData initializeFileDataWithComponentQuestion(int pageNo, String questionForTheCheckBox) {
        FileData fileData;
        fileData = new FileData(pageNo);
        fileData.setfQuestion(questionForTheCheckBox);
        return fileData;
    }

    /**
     * Copies the component's question identifiers onto the record, turning a null id, pk, store
     * code or schedule id into an empty string. The master-question flag can only be switched on
     * here, never off. The parent question id is copied only when present, so an earlier value on
     * the record survives a null.
     */
    private static void mapQuestionIds(FileData fileData, QuestionComponent questionComponent) {
        fileData.setfQuestionId(questionComponent.getQuestionId() == null ? "" : questionComponent.getQuestionId());
        fileData.setfQuestionPk(questionComponent.getQuestionPk() == null ? "" : questionComponent.getQuestionPk());
        fileData.setStoreCode(questionComponent.getStoreCode() == null ? "" : questionComponent.getStoreCode());

        fileData.setScheduleID(questionComponent.getScheduleID() != null ? questionComponent.getScheduleID() : "");

        if (questionComponent.getPlexiceObjectForMasterQuestion() != null) {
            boolean isMasterQuestion = questionComponent.getPlexiceObjectForMasterQuestion().getIsMasterQuestion();
            if (isMasterQuestion) {
                fileData.setMasterQuestionBatch(true);
            }
        }

        if (questionComponent.getParentQuestionId() != null) {
            fileData.setfParentQuestionId(questionComponent.getParentQuestionId());
        }
    }

    /**
     * Saves every check box in the panel when the form has more than one panel. The flow matches
     * the single-box overload, except that a null box text stores " " and, without a
     * containerValue, the variable record holds "1" instead of the box text. For example, a
     * checked box "Yes" without containerValue stores "Yes" with a single panel but "1" here.
     */
    private static void savePlexiceCheckBoxDataWithinPanel(PlexiceContainer plexiceContainer, int counter, Panel panel, PlexiceLabel questionForTheCheckBox1, BaseForm baseActivityForm) {
        FileData fileData;
        for (View view : panel.Controls) {
            if ((view instanceof PlexiceCheckBox)) {
                PlexiceCheckBox button1 = (PlexiceCheckBox) view;

                if (button1.isChecked()) {
                    int pageNo = plexiceContainer.pageNumber;
                    if (counter == pageNo) {
                        if (button1.showing) {
                            String questionForTheCheckBox = questionForTheCheckBox1.getText().toString();
                            questionForTheCheckBox = replaceDoubleSpacesWithDash(questionForTheCheckBox);
                            if (!StringUtil.isNullorEmpty(questionForTheCheckBox)) {
                                fileData = initializeFileDataWithComponentQuestion(pageNo, questionForTheCheckBox);
                                setFileDataText(fileData, button1.getText().toString());
                                FileDataHelper.setDefaultValuesWithFChoiceYes(fileData);
                                mapCommonFileDataItems(button1, fileData, baseActivityForm);
                                mapQuestionIds(fileData, button1);
                            }
                        }
                    }

                    String varName1 = button1.containerName;
                    if (!StringUtil.isNullorEmpty(varName1)) {
                        if (button1.showing) {
                            fileData = initializeFileDataWithContainerName(pageNo, varName1);
                            setFileDataValueForPlexiceCheckBox(button1, fileData, baseActivityForm, " ", button1.isChecked() ? "1" : "0");
                            fileData.setPageNumber(button1.pageNumber);
                            setDataListIDOutput(button1, fileData);
                            mapQuestionIds(fileData, button1);
                            if (baseActivityForm.moreScrn) {
                                baseActivityForm.moreScrnVec.add(fileData);
                            } else {
                                checkContainerExist(fileData, varName1, baseActivityForm.fileDataVector, baseActivityForm);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves every toggle in the panel when the form has more than one panel. It records "1" or "0"
     * per toggle, in the same way as the single-toggle overload.
     */
    private static void savePlexiceToggleDataWithinPanel(PlexiceContainer plexiceContainer, int counter, Panel panel, PlexiceLabel questionForTheCheckBox1, BaseForm baseActivityForm) {
        FileData fileData;
        for (View view : panel.Controls) {
            if ((view instanceof PlexiceToggleButton)) {
                PlexiceToggleButton button1 = (PlexiceToggleButton) view;
                int pageNo = plexiceContainer.pageNumber;
                if (counter == pageNo) {
                    if (button1.showing) {
                        String questionForTheCheckBox = questionForTheCheckBox1.getText().toString();
                        questionForTheCheckBox = replaceDoubleSpacesWithDash(questionForTheCheckBox);
                        if (!StringUtil.isNullorEmpty(questionForTheCheckBox)) {
                            fileData = initializeFileDataWithComponentQuestion(pageNo, questionForTheCheckBox);
                            String value;
                            value = button1.isChecked() ? "1" : "0";
                            setFileDataText(fileData, value);
                            FileDataHelper.setDefaultValuesWithFChoiceYes(fileData);
                            mapCommonFileDataItems(button1, fileData, baseActivityForm);
                            mapQuestionIds(fileData, button1);
                        }
                    }
                }

                String varName1 = button1.containerName;
                if (!StringUtil.isNullorEmpty(varName1)) {
                    if (button1.showing) {
                        fileData = initializeFileDataWithContainerName(pageNo, varName1);
                        String value;
                        value = !button1.isChecked() ? "0" : "1";
                        setFileDataValueForPlexiceToggle(button1, fileData, baseActivityForm, " ", value);
                        fileData.setPageNumber(button1.pageNumber);
                        setDataListIDOutput(button1, fileData);
                        mapQuestionIds(fileData, button1);
                        if (baseActivityForm.moreScrn) {
                            baseActivityForm.moreScrnVec.add(fileData);
                        } else {
                            checkContainerExist(fileData, varName1, baseActivityForm.fileDataVector, baseActivityForm);
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves a panel's radio group when the form has more than one panel. The first child, which
     * must be a PlexiceRadioButton, supplies showing, containerName and the ids of the question
     * record. The question value is the checked child's text, or its tag when the text is empty;
     * with nothing checked it stays null and is stored as an empty string. Returns i, raised by
     * one when the variable record is searched for a checked child in a group of more than one
     * child.
     */
    private static int savePlexiceRadioButtonGroupWithinPanel(PlexiceContainer plexiceContainer, int counter, int i, Object obj, PlexiceLabel questionForTheCheckBox1, BaseForm baseActivityForm) {
        RadioGroup radio1 = (RadioGroup) obj;

        PlexiceRadioButton button1 = (PlexiceRadioButton) radio1.getChildAt(0);
        int pageNo = plexiceContainer.pageNumber;
        if (counter == pageNo) {
            if (button1.showing) {
                String questionForTheCheckBox;
                questionForTheCheckBox = questionForTheCheckBox1.getText().toString();
                questionForTheCheckBox = replaceDoubleSpacesWithDash(questionForTheCheckBox);

                FileData fileData;
                if (!StringUtil.isNullorEmpty(questionForTheCheckBox)) {
                    fileData = initializeFileDataWithComponentQuestion(pageNo, questionForTheCheckBox);
                    String value = null;
                    for (int j = 0; j < radio1.getChildCount(); j++) {
                        PlexiceRadioButton radioButton = (PlexiceRadioButton) radio1.getChildAt(j);
                        if (radioButton instanceof PlexiceRadioButton) {
                            if (radioButton.isChecked()) {
                                String buttonVal = radioButton.getText().toString();
                                if (buttonVal.equalsIgnoreCase("")) {
                                    value = radioButton.getTag().toString();
                                } else {
                                    value = radioButton.getText().toString();
                                }
                                break;
                            }
                        }
                    }

                    setFileDataText(fileData, value);
                    FileDataHelper.setDefaultValuesWithFChoiceYes(fileData);
                    mapCommonFileDataItems(button1, fileData, baseActivityForm);
                    mapQuestionIds(fileData, button1);
                }
            }
        }

        String varName1 = button1.containerName;
        if (!StringUtil.isNullorEmpty(varName1) && button1.showing) {
            FileData fileData = initializeFileDataWithContainerName(pageNo, varName1);

            // With containerValue and dataListID on the first child, the lookup is keyed by the
            // first child's text, not by the checked child's.
            if (button1.containerValue != null && button1.dataListID != null) {
                String fData = baseActivityForm.formDataHelper.getFieldData(button1.dataListID, button1.dataListInputField, button1.getText().toString(), button1.containerValue);
                fileData.setfVarValue(fData);
                fileData.setTextOnly(button1.getText().toString());
            } else {
                try {
                    if (radio1.getChildCount() > 1) {
                        // The loop runs one index past the last child, where getChildAt returns
                        // null, so with nothing checked button1 ends as null. For example, with
                        // three children and none checked, j reaches 3, button1 becomes null, and
                        // the method returns before any variable record is stored. A single-child
                        // group skips the loop and stores the record with no value set.
                        for (int j = 0; j <= radio1.getChildCount(); j++) {
                            button1 = (PlexiceRadioButton) radio1.getChildAt(j);
                            if (button1 != null && button1.isChecked()) {
                                fileData.setfVarValue(button1.getText().toString());
                                break;
                            }
                        }
                        i++;
                    }
                } catch (Exception ex) {
                    FormDataHelper.setError(ex, "Error saving radio buttons");
                }
            }
            if (button1 == null) {
                return i;
            }
            // When the loop found a checked child, the page number and data list id come from that
            // child.
            fileData.setPageNumber(button1.pageNumber);
            setDataListIDOutput(button1, fileData);

            if (baseActivityForm.moreScrn) {
                baseActivityForm.moreScrnVec.add(fileData);
            } else {
                checkContainerExist(fileData, varName1, baseActivityForm.fileDataVector, baseActivityForm);
            }
        }
        return i;
    }

    /**
     * Shared tail of every question record: it takes the component's page number, copies any extra
     * tag parameter, and appends the record through addFileData.
     */
    private static void mapCommonFileDataItems(CommonSaveDataComponent button, FileData fileData, BaseForm baseActivityForm) {
        fileData.setPageNumber(button.getPageNumber());
        setExtraTagParameter(button, fileData);
        addFileData(baseActivityForm, fileData);
    }

    /**
     * A null output id is stored as an empty string, so the record gets an empty string instead of
     * null.
     */
    private static void setDataListIDOutput(SaveDataComponent button, FileData fileData) {
        if (button.getDataListIDOutput() == null) {
            fileData.setfDataListID("");
        } else {
            fileData.setfDataListID(button.getDataListIDOutput());
        }
    }

    /**
     * Destination for appended records: moreScrnVec while moreScrn is set, otherwise
     * fileDataVector. Nothing here replaces an earlier record, so each call adds exactly one
     * entry.
     */
    private static void addFileData(BaseForm baseActivityForm, FileData fileData) {
        if (baseActivityForm.moreScrn) {
            baseActivityForm.moreScrnVec.add(fileData);
        } else {
            baseActivityForm.fileDataVector.add(fileData);
        }
    }

    /**
     * Saves a PlexiceTextField. Nothing is stored unless the field has no tag or its inputType is
     * "3" or "4", and this gate covers the variable record too. The question record depends on
     * inputType: "0", "3" and "4" keep the text, "1" stores it as fNumeric, and "2" stores it as
     * fFloat. "6" keeps the text and also stores its value parsed as currency. Any other mode gets
     * only fChoice "No" and the common fields.
     */
    private static void savePlexiceTextFieldData(PlexiceContainer plexiceContainer, int counter, int i, View view, BaseForm baseActivityForm) {
        FileData fileData;
        PlexiceTextField button = (PlexiceTextField) view;
        String inputMode = button.inputType;
        // A tagged field with any other inputType saves nothing from this method.
        if (button.getTag() == null || (button.getTag() != null && (inputMode.equals("3") || inputMode.equals("4")))) {
            int pageNo = plexiceContainer.pageNumber;
            String questionForTheTextField = getComponentQuestion(plexiceContainer, i);
            if (!StringUtil.isNullorEmpty(questionForTheTextField)) {
                if (counter == pageNo) {
                    if (button.showing) {
                        fileData = initializeFileDataWithComponentQuestion(pageNo, questionForTheTextField);
                        if (inputMode.equals("0")) {
                            if (button.getText() == null) {
                                fileData.setfText("");
                            } else {
                                fileData.setfText(button.getText().toString());
                            }
                            FileDataHelper.setDefaultValues(fileData);
                        }

                        // In numeric mode, an empty field becomes fNumeric "0", while fFloat is
                        // set to "-1" and fText to empty. Mode "2" below mirrors this with the two
                        // fields swapped.
                        if (inputMode.equals("1")) {
                            if (!button.getText().toString().equals("") && button.getText() != null) {
                                fileData.setfNumeric(button.getText().toString());
                            } else {
                                fileData.setfNumeric("0");
                            }
                            fileData.setfFloat("-1");
                            fileData.fimage = "0";
                            fileData.setfText("");
                        }

                        if (inputMode.equals("2")) {
                            if (!button.getText().toString().equals("") && button.getText() != null) {
                                fileData.setfFloat(button.getText().toString());
                            } else {
                                fileData.setfFloat("0");
                            }
                            fileData.setfNumeric("-1");
                            fileData.fimage = "0";
                            fileData.setfText("");
                        }

                        if (inputMode.equals("3")) {
                            fileData.setfText((button.getText().toString()));
                            FileDataHelper.setDefaultValues(fileData);
                        }

                        if (inputMode.equals("4")) {
                            fileData.setfText((button.getText().toString()));
                            FileDataHelper.setDefaultValues(fileData);
                        }

                        if (inputMode.equals("6")) {
                            fileData.setfText((button.getText().toString()));
                            FileDataHelper.setDefaultValues(fileData);
                            // The default locale's currency format is used with its currency
                            // symbol blanked, so the text is read with that locale's grouping and
                            // decimal separators. For example, where those are "," and ".",
                            // "1,234.50" is stored in fFloat as "1234.5". Text that cannot be
                            // parsed only prints the stack trace and leaves fFloat as
                            // setDefaultValues left it.
                            DecimalFormat df = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.getDefault());
                            DecimalFormatSymbols decimalFormatSymbols = df.getDecimalFormatSymbols();
                            decimalFormatSymbols.setCurrencySymbol("");
                            df.setDecimalFormatSymbols(decimalFormatSymbols);
                            try {
                                fileData.setfFloat(String.valueOf(df.parse(fileData.getfText())));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                        // fChoice is set after the mode branches, so it ends as "No" whatever
                        // setDefaultValues put there.
                        fileData.setfChoice("No");
                        mapCommonFileDataItems(button, fileData, baseActivityForm);
                        mapQuestionIds(fileData, button);
                    }
                }
            }

            String varName = button.containerName;

            if (!StringUtil.isNullorEmpty(varName)) {
                if (button.showing) {
                    fileData = initializeFileDataWithContainerName(pageNo, varName);
                    // The variable record prefers containerValue over the typed text and is
                    // written without checking counter.
                    if (button.containerValue != null) {
                        fileData.setfVarValue(button.containerValue);
                    } else {
                        fileData.setfVarValue(button.getText().toString());
                    }
                    fileData.setPageNumber(button.pageNumber);
                    if (button.dataListIDOutput != null) {
                        fileData.setfDataListID(button.dataListIDOutput);
                    } else {
                        fileData.setfDataListID("");
                    }
                    if (baseActivityForm.moreScrn) {
                        baseActivityForm.moreScrnVec.add(fileData);
                    } else {
                        checkContainerExist(fileData, varName, baseActivityForm.fileDataVector, baseActivityForm);
                    }
                }
            }
         }
    }

    /**
     * Saves a PlexiceSeekBar. The gate passes an untagged bar, a tagged bar in mode "7", or any
     * bar in mode "8". In modes "7" and "8", the question record holds getValueForPersistence as
     * fNumeric, or "0" when that is empty, with fFloat "-1"; other modes get only fChoice "No".
     * The variable record prefers containerValue over getValueForPersistence.
     */
    private static void savePlexiceSeekBarFieldData(PlexiceContainer plexiceContainer, int counter, int i, View view, BaseForm baseActivityForm) {
        FileData fileData;
        PlexiceSeekBar button = (PlexiceSeekBar) view;
        String inputMode = button.inputType;
        if (button.getTag() == null || (button.getTag() != null && inputMode.equals("7")) || inputMode.equals("8")) {
            int pageNo = plexiceContainer.pageNumber;
            String questionForTheTextField = getComponentQuestion(plexiceContainer, i);
            if (!StringUtil.isNullorEmpty(questionForTheTextField)) {
                if (counter == pageNo) {
                    if (button.showing) {
                        fileData = initializeFileDataWithComponentQuestion(pageNo, questionForTheTextField);

                        if (inputMode.equals("7") || inputMode.equals("8")) {
                            if (!button.getValueForPersistence().equals("") && button.getValueForPersistence() != null) {
                                fileData.setfNumeric(button.getValueForPersistence());
                            } else {
                                fileData.setfNumeric("0");
                            }
                            fileData.setfFloat("-1");
                            fileData.fimage = "0";
                            fileData.setfText("");
                        }
                        fileData.setfChoice("No");
                        mapCommonFileDataItems(button, fileData, baseActivityForm);
                        mapQuestionIds(fileData, button);
                    }
                }
            }

            String varName = button.containerName;

            if (!StringUtil.isNullorEmpty(varName)) {
                if (button.showing) {
                    fileData = initializeFileDataWithContainerName(pageNo, varName);
                    if (button.containerValue != null) {
                        fileData.setfVarValue(button.containerValue);
                    } else {
                        fileData.setfVarValue(button.getValueForPersistence());
                    }
                    fileData.setPageNumber(button.pageNumber);
                    if (button.dataListIDOutput != null) {
                        fileData.setfDataListID(button.dataListIDOutput);
                    } else {
                        fileData.setfDataListID("");
                    }
                    if (baseActivityForm.moreScrn) {
                        baseActivityForm.moreScrnVec.add(fileData);
                    } else {
                        checkContainerExist(fileData, varName, baseActivityForm.fileDataVector, baseActivityForm);
                    }
                }
            }
        }
     }

    /**
     * Saves a Panel and its choices; a panel with fewer than two controls returns -1 and stores
     * nothing. The question label is the panel's first control when that is a PlexiceLabel,
     * otherwise the container control right before the panel, cast without a check. The panel's
     * second control decides which kind of choice is saved. panelCounter picks the single-panel
     * helpers when it is exactly 1 and the whole-panel helpers when it is above 1; at 0 nothing is
     * saved.
     */
    private static int savePlexicePanelData(PlexiceContainer plexiceContainer, int counter, int i, View view, BaseForm baseActivityForm) {
        Panel panel = (Panel) view;
        PlexiceLabel questionForTheCheckBox1;
        try {
            if (panel.Controls.size() > 1) {
                Object obj = panel.Controls.get(1);
                if (panel.Controls.get(0) instanceof PlexiceLabel) {
                    questionForTheCheckBox1 = (PlexiceLabel) panel.Controls.get(0);
                } else {
                    // At i = 0 this reads index -1 and throws; the catch below reports the error
                    // and i is returned unchanged.
                    questionForTheCheckBox1 = (PlexiceLabel) plexiceContainer.Controls.get(i - 1);
                }
                // panelCounter is the running total built by getNumberOfPanels, which this class
                // only ever increases.
                if (baseActivityForm.panelCounter == 1) {
                    if ((obj instanceof RadioGroup)) {
                        i = saveRadioGroupWithinPlexicePanel(plexiceContainer, counter, i, baseActivityForm, (RadioGroup) obj, questionForTheCheckBox1);
                    } else if ((obj instanceof PlexiceCheckBox)) {
                        // With one panel, each check box is saved by the per-view helper, so a box
                        // without containerValue keeps its text as the variable value.
                        for (View view1 : panel.Controls) {
                            if ((view1 instanceof PlexiceCheckBox)) {
                                savePlexiceCheckBoxDataWithinPanel(plexiceContainer, counter, questionForTheCheckBox1, view1, baseActivityForm);
                            }
                        }
                    } else if ((obj instanceof PlexiceToggleButton)) {
                        for (View view1 : panel.Controls) {
                            if ((view1 instanceof PlexiceToggleButton)) {
                                savePlexiceToggleDataWithinPanel(plexiceContainer, counter, questionForTheCheckBox1, view1, baseActivityForm);
                            }
                        }
                    }
                } else if (baseActivityForm.panelCounter > 1) {
                    if ((obj instanceof RadioGroup)) {
                        i = savePlexiceRadioButtonGroupWithinPanel(plexiceContainer, counter, i, obj, questionForTheCheckBox1, baseActivityForm);
                    } else if ((obj instanceof PlexiceCheckBox)) {
                        savePlexiceCheckBoxDataWithinPanel(plexiceContainer, counter, panel, questionForTheCheckBox1, baseActivityForm);
                    } else if ((obj instanceof PlexiceToggleButton)) {
                        savePlexiceToggleDataWithinPanel(plexiceContainer, counter, panel, questionForTheCheckBox1, baseActivityForm);
                    }
                }
            } else {
                return -1;
            }
         } catch (Exception ex) {
            FormDataHelper.setError(ex, "Error saving panel data");
            ex.printStackTrace();
        }
        return i;
    }

    /**
     * Saves a panel's radio group when the form has exactly one panel; the first child must be a
     * PlexiceRadioButton, or the cast throws and savePlexicePanelData reports it. The question
     * value is the checked child's text, or its tag when the text is empty. When the question
     * record is built, button1 is reassigned during the search, so the ids, page and containerName
     * used afterwards belong to the checked child, or to the last child if none is checked.
     * Otherwise they belong to the first child.
     */
    private static int saveRadioGroupWithinPlexicePanel(PlexiceContainer plexiceContainer, int counter, int i, BaseForm baseActivityForm, RadioGroup radio1,
                                                        PlexiceLabel questionForTheCheckBox1) {

        PlexiceRadioButton button1 = (PlexiceRadioButton) radio1.getChildAt(0);
        int pageNo = plexiceContainer.pageNumber;

        if (counter == pageNo) {
            if (button1.showing) {
                String questionForTheCheckBox = questionForTheCheckBox1.getText().toString();
                questionForTheCheckBox = replaceDoubleSpacesWithDash(questionForTheCheckBox);
                if (!StringUtil.isNullorEmpty(questionForTheCheckBox)) {
                    FileData fileData = initializeFileDataWithComponentQuestion(pageNo, questionForTheCheckBox);
                    String value = null;
                    for (int j = 0; j < radio1.getChildCount(); j++) {
                        button1 = (PlexiceRadioButton) radio1.getChildAt(j);

                        if ((button1).isChecked()) {
                            String buttonVal = (button1).getText().toString();
                            if (buttonVal.equalsIgnoreCase("")) {
                                value = button1.getTag().toString();
                            } else {
                                value = (button1).getText().toString();
                            }
                            break;
                        }
                    }
                    setFileDataText(fileData, value);
                    FileDataHelper.setDefaultValuesWithFChoiceYes(fileData);
                    mapCommonFileDataItems(button1, fileData, baseActivityForm);
                    mapQuestionIds(fileData, button1);
                }
            }
        }
        // varName1 therefore depends on whether the question search ran. The variable record is
        // skipped when that button has no containerName or is hidden.
        String varName1 = button1.containerName;
        if (!StringUtil.isNullorEmpty(varName1) && button1.showing) {
            FileData fileData = initializeFileDataWithContainerName(pageNo, varName1);
            // i is increased once for each child before the checked one. For example, if the third
            // of four is checked, i grows by 2. With none checked, the last child is kept.
            for (int j = 0; j < radio1.getChildCount(); j++) {
                button1 = (PlexiceRadioButton) radio1.getChildAt(j);
                // A failure while reading a child ends the search and leaves button1 at that
                // child.
                try {
                    if (button1.isChecked()) {
                        fileData.setfVarValue(button1.getText().toString());
                        break;
                    }
                    i++;
                } catch (Exception ex) {
                    break;
                }
            }
            // After the loop, button1 is the checked child, or the last child when none was
            // checked; in that case fVarValue was never set.
            fileData.setPageNumber(button1.pageNumber);
            setDataListIDOutput(button1, fileData);
            if (baseActivityForm.moreScrn) {
                baseActivityForm.moreScrnVec.add(fileData);
            } else {
                checkContainerExist(fileData, varName1, baseActivityForm.fileDataVector, baseActivityForm);
            }
        }
        return i;
    }

    /**
     * When the component has no extra tag parameter, the record keeps whatever value it already
     * holds.
     */
    private static void setExtraTagParameter(CommonSaveDataComponent button, FileData fileData) {
        if (button.getExtraTagParam() != null) {
            fileData.setExtraTagParam(button.getExtraTagParam());
        }
    }

    /**
     * Creates a variable record: a FileData for pageNo with fVarName set to varName.
     */
    public static FileData initializeFileDataWithContainerName(int pageNo, String varName) {
        FileData fileData;
        fileData = new FileData(pageNo);
        fileData.setfVarName(varName);
        return fileData;
    }

    /**
     * A null value, as from a radio group with nothing checked, is stored as an empty string.
     */
    private static void setFileDataText(FileData fileData, String buttonVal) {
        if (buttonVal == null) {
            fileData.setfText("");
        } else {
            fileData.setfText(buttonVal);
        }
    }

    /**
     * Visits each control of the container once, by index, and hands it to every saver whose type
     * it matches. The checks are separate ifs, so a control that is an instance of several of
     * these types is saved by each matching saver. The indices returned by the check box and panel
     * savers are not used here, so i advances by one and each box of a run is also visited as a
     * starting control. Each control has its own try, so a failure stops only that control.
     */
    private static void saveContainerControlsFileData(PlexiceContainer plexiceContainer, int counter, BaseForm baseActivityForm) {
        for (int i = 0; i < plexiceContainer.Controls.size(); i++) {
            try {
                View view = plexiceContainer.Controls.get(i);
                if (view instanceof PlexiceButton) {
                    savePlexiceButtonData(plexiceContainer, counter, i, view, baseActivityForm);
                }
                if (view instanceof PlexiceCheckBox) {
                    savePlexiceCheckBoxData(plexiceContainer, counter, i, view, baseActivityForm);
                }

                if (view instanceof PlexiceComboBox) {
                    savePlexiceComboBoxData(plexiceContainer, counter, i, view, baseActivityForm);
                }
                if (view instanceof LinearLayout) {
                    savePlexiceLinearLayoutData(plexiceContainer, counter, i, view, baseActivityForm);
                }
                if (view instanceof PlexiceCalender) {
                    savePlexiceCalendarData(view, baseActivityForm);
                }
                if (view instanceof Panel) {
                    savePlexicePanelData(plexiceContainer, counter, i, view, baseActivityForm);
                }
                if (view instanceof PlexiceScoreCardWidget) {
                    saveScoreCardWidgetData((PlexiceScoreCardWidget) view, baseActivityForm);
                }

                if (view instanceof PlexiceTextField) {
                    savePlexiceTextFieldData(plexiceContainer, counter, i, view, baseActivityForm);
                }
                if (view instanceof PlexiceSeekBar) {
                    savePlexiceSeekBarFieldData(plexiceContainer, counter, i, view, baseActivityForm);
                }
                // The last-captured and score card hooks run for every control after its saver,
                // and are skipped for a control whose saver threw.
                PersistenceHelper.saveLastCapturedData(baseActivityForm, view);
                ScoreCardSaveDataHelper.saveScoreCardRelatedData(baseActivityForm, view);
            } catch (Exception ex) {
                FormDataHelper.setError(ex, "Error saving Container Controls FileData");
                Log.wtf("SaveHelper", "saveContainerControlsFileData failed with the following exception", ex);
            }
        }
    }

    /**
     * Writes two variable records for a score card widget: its containerValue under its
     * containerName, and its target score under the fixed name "Score_Target". Neither counter nor
     * showing is tested. Because the second name is fixed, a later widget's target replaces an
     * earlier one in fileDataVector.
     */
    private static void saveScoreCardWidgetData(PlexiceScoreCardWidget button, BaseForm baseActivityForm) {
        int pageNo = button.getPageNumber();
        String varName = button.getContainerName();
        FileData fileData = initializeFileDataWithContainerName(pageNo, varName);
        fileData.setfVarValue(button.getContainerValue());
        fileData.setfDataListID("");

        FileData targetScoreFileData = initializeFileDataWithContainerName(pageNo, "Score_Target");
        targetScoreFileData.setfVarValue(button.getTargetScore());
        targetScoreFileData.setfDataListID("");

        if (baseActivityForm.moreScrn) {
            baseActivityForm.moreScrnVec.add(fileData);
            baseActivityForm.moreScrnVec.add(targetScoreFileData);
        } else {
            checkContainerExist(fileData, varName, baseActivityForm.fileDataVector, baseActivityForm);
            checkContainerExist(targetScoreFileData, "Score_Target", baseActivityForm.fileDataVector, baseActivityForm);
        }
    }


    /**
     * Adds the number of Panel controls in the container to panelCounter; the scan direction makes
     * no difference to the count. For example, two panels take a counter of 0 to 2, which sends
     * panels to the whole-panel helpers. It adds to the existing value rather than setting it.
     */
    private static void getNumberOfPanels(PlexiceContainer plexiceContainer, BaseForm baseActivityForm) {
        View view;

        for (int j = plexiceContainer.Controls.size() - 1; j >= 0; j--) {
            view = plexiceContainer.Controls.get(j);
            if (view instanceof Panel) {
                baseActivityForm.panelCounter++;
            }
        }
    }

    /**
     * Saves the first container of screenList; with an empty screenList nothing happens.
     */
    public static void saveObjectData(PlexiceButton button, BaseForm baseActivityForm) {
        if (baseActivityForm.screenList.size() > 0) {
            saveObjectData(button, baseActivityForm, baseActivityForm.screenList.get(0));
        }
    }

    /**
     * Entry point for saving a container. counter stays 0 unless the button is a SaveBtn or
     * DataListBtn, when it becomes the button's page number; with other buttons, only controls on
     * page 0 give question records. A DataListBtn turns on more, and a later SaveBtn while more is
     * on sets moreData. moreData switches moreScrn off and merges moreScrnVec instead of
     * fileDataVector. Any exception is logged and reported, not thrown.
     */
    public static void saveObjectData(PlexiceButton button, BaseForm baseActivityForm, PlexiceContainer plexiceContainer) {
        if (plexiceContainer != null) {
            boolean saveScreenData = false;
            boolean moreData = false;

            try {
                int counter = 0;

                ImageFolderHelper.clearImageList();

                // Outside moreScrn mode, the vector is reloaded from getScreenData before records
                // are written into it. On a grid screen the existing vector is kept instead.
                if (!baseActivityForm.moreScrn) {
                    if (!GridControlHelper.getCurrentScreen(baseActivityForm).isGridControl()) {
                        baseActivityForm.fileDataVector = baseActivityForm.formDataHelper.getScreenData(button);
                    }
                    saveScreenData = true;
                }
                String buttonType = button.type;
                // equalsIgnoreCase is called on buttonType, so a null type throws here and the
                // catch below reports it.
                if (buttonType.equalsIgnoreCase("SaveBtn") || buttonType.equalsIgnoreCase("DataListBtn")) {
                    counter = button.pageNumber;
                    if (buttonType.equalsIgnoreCase("DataListBtn")) {
                        baseActivityForm.more = true;
                    }
                    // This class never clears more, so each SaveBtn after a DataListBtn counts as
                    // a more-data save.
                    if (buttonType.equalsIgnoreCase("SaveBtn") && baseActivityForm.more) {
                        moreData = true;
                    }
                }
                // Panels must be counted before the controls are saved, because
                // savePlexicePanelData chooses its helpers from panelCounter.
                getNumberOfPanels(plexiceContainer, baseActivityForm);

                saveContainerControlsFileData(plexiceContainer, counter, baseActivityForm);
                // The merge runs when either list has records. With moreData, moreScrnVec is
                // merged. Otherwise fileDataVector is merged only when this call started outside
                // moreScrn mode, so a moreScrn save that is not a more-data save merges nothing.
                if ((baseActivityForm.fileDataVector != null && baseActivityForm.fileDataVector.size() != 0)
                        || (baseActivityForm.moreScrnVec != null && baseActivityForm.moreScrnVec.size() != 0)) {
                    if (moreData) {
                        baseActivityForm.moreScrn = false;
                        // These casts need the vectors to be ArrayLists; any other List type
                        // throws ClassCastException, which the catch reports.
                        addToScreenComponents(baseActivityForm, (ArrayList<FileData>) baseActivityForm.moreScrnVec);
                    } else if (saveScreenData) {
                        addToScreenComponents(baseActivityForm, (ArrayList<FileData>) baseActivityForm.fileDataVector);
                    }

                }

                // The project is marked complete before the form is torn down.
                if (button.closeProjectOnSave == true) {
                    TimeBasedProjectHelper.setTimeBasedProjectCompleted(baseActivityForm);
                    // Close the current Form / project
                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                }
            } catch (Exception ex) {
                Log.wtf("SaveHelper", "Save object failed with the following exception", ex);
                FormDataHelper.setError(ex, "Error saving Object Data");
            }
        }
    }

    /**
     * Merges one screen's records into allScrnComp. The first list is simply added. After that,
     * the new list replaces, in place, the first screen holding a record whose fVarName matches
     * one of the new records, ignoring case. With no match, the list is added as a new screen. For
     * example, [[a,b],[c]] with new [C2,d], where C2 is named "C", becomes [[a,b],[C2,d]]. Records
     * with a null fVarName never match.
     */
    private static void addToScreenComponents(BaseForm baseActivityForm, ArrayList<FileData> componentsToAdd) {
        boolean contains = false;
        ArrayList<FileData> currentScreenComps = new ArrayList<>();

        if ((baseActivityForm.allScrnComp.size() == 0)) {
            // A copy of each new screen list also goes into the static
            // BaseForm.allScreenCompsAndContainers, which all BaseForm instances share.
            baseActivityForm.allScrnComp.add(componentsToAdd);
            List<FileData> compIdList = new ArrayList<>();
            for (FileData fileData : componentsToAdd) {
                compIdList.add(fileData);
            }
            BaseForm.allScreenCompsAndContainers.add(compIdList);
        } else {


            Outer:
            for (FileData compToAdd : componentsToAdd) {
                for (int i = 0; i < baseActivityForm.allScrnComp.size(); i++) {
                    currentScreenComps = (ArrayList<FileData>) baseActivityForm.allScrnComp.get(i);
                    for (int c = 0; c < currentScreenComps.size(); c++) {
                        FileData existingComp = currentScreenComps.get(c);
                        if (compToAdd.getfVarName() != null) {
                            if ((compToAdd.getfVarName()).equalsIgnoreCase(existingComp.getfVarName())) {
                                contains = true;
                                break;
                            }
                        }
                    }
                    // Replace the screen that already holds one of these components
                    if (contains) {
                        // Only allScrnComp changes on replacement; allScreenCompsAndContainers
                        // keeps the copy made when that screen was first added.
                        baseActivityForm.allScrnComp.set(i, componentsToAdd);

                        break Outer;
                    }
                }
            }

            // contains is still false only when no record matched in any screen.
            if (!contains) {
                baseActivityForm.allScrnComp.add(componentsToAdd);
                List<FileData> compIdList = new ArrayList<>();
                for (FileData fileData : componentsToAdd) {
                    compIdList.add(fileData);
                }
                BaseForm.allScreenCompsAndContainers.add(compIdList);
            }
        }
    }


    /**
     * Finds saved screens holding a record on the clicked button's page and asks formDataHelper to
     * remove questions from each such list. After the first match, each later list is checked at
     * its first record only. A match there calls removeQuestions again; otherwise that list is
     * left alone. A failing removeQuestions is ignored, and the scan of that list continues.
     */
    public static void removeQuestionsOnSave(BaseForm baseActivityForm) {
        boolean removeQuestionsOnSave = false;
        FileData fileData;
        for (ArrayList<FileData> fDataList : (List<ArrayList<FileData>>) (List) baseActivityForm.allScrnComp) {
            for (int a = 0; a < (fDataList).size(); a++) {
                fileData = (fDataList).get(a);
                if (fileData.getPageNumber() == baseActivityForm.buttonForClick.pageNumber) {
                    try {
                        baseActivityForm.formDataHelper.removeQuestions((fDataList));
                        removeQuestionsOnSave = true;
                        break;
                    } catch (Exception e) {
                    }
                }
                if (removeQuestionsOnSave)
                    break;
            }
        }
    }
}
