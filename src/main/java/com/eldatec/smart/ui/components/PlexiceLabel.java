/*
 * A TextView used as a form question component, which renders its label text in one of three ways.
 * Text containing "http" becomes an underlined italic label that, when tapped, opens an
 * ACTION_VIEW intent for the link. Text with "%%" tags is converted by ComponentUtils, and
 * anything else is set as is. Each constructor registers the label with DependantQuestionHelper
 * after its text is in place. The remaining methods hold the question identifiers and flags that
 * the helper and the form read and write.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.question.interfaces.QuestionComponent;
import com.eldatec.smart.ui.baseform.FormDataHelper;

import java.util.ArrayList;

public class PlexiceLabel extends TextView implements QuestionComponent  {

    public int pageNumber;
    public int objectID;
    public String labelType;
    public ArrayList<String> extraTagParam;
    public String containerName;
    public String containerValue;
    public boolean showing;
    public String dataListID;
    public ArrayList<String> dataListReaderInputs;
    private String questionId;
    private String questionPk;
    private String required;
    private String originalRequiredValue;
    private String storeCode;
    private String scheduleID;
    /**
     * Only the height constructor stores this, so labels built from text return null from
     * getPlexiceObjectForMasterQuestion.
     */
    private PlexiceObject plexiceObject;
    private String parentQuestionId;




    /**
     * Constructor
     *
     * @param context
     */
    public PlexiceLabel(Context context, String text, int textsize, PlexiceObject plexiceObject) {
        super(context);
        setDefaultPadding();

        if (text != null) {
            // The match ignores case and can fall anywhere in the text. It is checked before "%%",
            // so text containing both is shown as a link.
            if (text.toLowerCase().contains("http")){
                final String contents = text;
                SpannableString content = new SpannableString(contents);

                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                content.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 5, 0);
                content.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0, content.length(), 0);

                setText(content);


                this.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // Only the link part of the label text, from "http" up to the next
                        // whitespace, is used as the URL.
                        int start = 0;
                        while (start < contents.length() && !contents.regionMatches(true, start, "http", 0, 4)) {
                            start++;
                        }
                        int end = start;
                        while (end < contents.length() && !Character.isWhitespace(contents.charAt(end))) {
                            end++;
                        }
                        String url = contents.substring(start, end);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // ACTION_VIEW lets the system pick the app that handles the parsed URI.
                        i.setData(Uri.parse(url));
                        context.startActivity(i);
                    }
                });
            } else if (text.contains("%%")) {
                SpannableStringBuilder finalText = ComponentUtils.getSpannableStringBuilderForTags(text, context);
                setText(finalText);
            } else {
                this.setText(text);
            }
        } else {
            this.setText("");
            // A null text still produces an empty label, but the form records an error for it.
            FormDataHelper.setError("No text specified for label");
        }

        // In every constructor, registration runs only after the text is set.
        mapQuestionId(plexiceObject);
    }

    /**
     * Constructor
     *
     * @param context
     */
    public PlexiceLabel(Context context, SpannableStringBuilder text, PlexiceObject plexiceObject) {
        super(context);
        setDefaultPadding();
        // The caller supplies already styled text, so no link or tag handling is applied.
        this.setText(text);
        mapQuestionId(plexiceObject);
    }

    /**
     * Constructor
     *
     * @param context
     * @param height
     */
    public PlexiceLabel(Context context, int height, PlexiceObject plexiceObject) {
        super(context);
        this.plexiceObject = plexiceObject;
        // A spacer label with no default padding; for example, a height of 600 gives 40 pixels.
        this.setHeight(height / 15);
        this.setText("");
        mapQuestionId(plexiceObject);
    }

    private void mapQuestionId(PlexiceObject plexiceObject){
        DependantQuestionHelper.mapQuestionFromPlexiceObject(this, plexiceObject);
    }

    private void setDefaultPadding(){
        // Padding in pixels: 8 above, 15 below and none at the sides.
        this.setPadding(0, 8, 0, 15);
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    @Override
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public String getQuestionPk() {
        return questionPk;
    }

    @Override
    public void setQuestionPk(String questionPk) {
        this.questionPk = questionPk;
    }

    @Override
    public String getRequired() {
        return required;
    }

    @Override
    public void setRequired(String required) {
        this.required = required;
    }

    @Override
    public String getOriginalRequiredValue() {
        return originalRequiredValue;
    }

    @Override
    public void setOriginalRequiredValue(String originalRequiredValue) {
        this.originalRequiredValue = originalRequiredValue;
    }

    @Override
    public boolean getShowing() {
        // Reads the public showing field, which callers may also set directly.
        return showing;
    }

    @Override
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    @Override
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public String getStoreCode() {
        return this.storeCode;
    }

    @Override
    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }

    @Override
    public String getScheduleID() {
        return this.scheduleID;
    }

    @Override
    public PlexiceObject getPlexiceObjectForMasterQuestion() {
        return plexiceObject;
    }

    @Override
    public String getParentQuestionId() {
        return this.parentQuestionId;
    }

    @Override
    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }
}
