/*
 * Holds the attribute values of one AnswerHeader element exactly as read from the XML, one string
 * field per attribute, filled by the parser through the setters in a single pass. No value is
 * parsed or checked here, so numeric, float and choice answers stay text and any attribute absent
 * from the element leaves its field null. Readers such as list views get the values back through
 * the matching getters.
 */
package com.eldatec.smart.batch.model;

public class BatchAnswerHeader {
    
    private String mQuestion;
    private String mText;
    private String mDeviceDateTime;
    private String mUserAccountId;
    private String mImage;
    private String mExtraTagParameter;
    /**
     * Kept as text; converting to a number is left to whoever reads it.
     */
    private String mNumeric;
    private String mFloat;
    private String mChoice;

    public void setDeviceDateTime(String deviceDateTime) {
        mDeviceDateTime = deviceDateTime;
    }

    public void setUserAccountId(String userAccountId) {
        mUserAccountId = userAccountId;
    }

    public void setQuestion(String question) {
        mQuestion = question;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setExtraTagParameter(String extraTagParameter) {
        mExtraTagParameter = extraTagParameter;
    }

    public void setNumeric(String numeric) {
        mNumeric = numeric;
    }

    public void setFloat(String aFloat) {
        mFloat = aFloat;
    }

    public void setChoice(String choice) {
        mChoice = choice;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public String getText() {
        return mText;
    }

    public String getDeviceDateTime() {
        return mDeviceDateTime;
    }

    public String getUserAccountId() {
        return mUserAccountId;
    }

    public String getImage() {
        return mImage;
    }

    /**
     * Returns the FETP value stored by setExtraTagParameter.
     */
    public String getExtraTagParamer() {
        return mExtraTagParameter;
    }

    public String getNumeric() {
        return mNumeric;
    }

    public String getFloat() {
        return mFloat;
    }

    public String getChoice() {
        return mChoice;
    }
}
