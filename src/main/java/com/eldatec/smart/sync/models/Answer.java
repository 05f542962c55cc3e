/*
 * Stores one recorded answer as a Realm object. It ties a question, and an optional parent
 * question, to a schedule, a product code, a device timestamp and a user account. Each answer kind
 * (numeric, float, choice, text, image) has its own string field. The accessors copy values in and
 * out without converting or validating them.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;

public class Answer extends RealmObject {

    private String ScheduleId;
    private String ProductCode;
    /**
     * Device time is kept as free text, so no date format is parsed or enforced here.
     */
    private String DeviceDatetime;
    private String Question;
    private String QuestionId;
    private String ParentQuestionId;
    /**
     * Numeric and Float hold numbers as strings, so callers must parse them, and blank or
     * non-numeric text is stored as given.
     */
    private String Numeric;
    private String Float;
    private String Choice;
    private String Text;
    private String Image;
    private String ExtraParams;
    /**
     * The ID suffix is upper case here, unlike UserAccountId in Alias, so the accessor names
     * differ too.
     */
    private String UserAccountID;

    public String getScheduleId() {
        return ScheduleId;
    }

    public void setScheduleId(String scheduleId) {
        ScheduleId = scheduleId;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getDeviceDatetime() {
        return DeviceDatetime;
    }

    public void setDeviceDatetime(String deviceDatetime) {
        DeviceDatetime = deviceDatetime;
    }

    public String getUserAccountID() {
        return UserAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        UserAccountID = userAccountID;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getParentQuestionId() {
        return ParentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        ParentQuestionId = parentQuestionId;
    }

    public String getNumeric() {
        return Numeric;
    }

    public void setNumeric(String numeric) {
        Numeric = numeric;
    }

    public String getFloat() {
        return Float;
    }

    public void setFloat(String aFloat) {
        Float = aFloat;
    }

    public String getChoice() {
        return Choice;
    }

    public void setChoice(String choice) {
        Choice = choice;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getExtraParams() {
        return ExtraParams;
    }

    public void setExtraParams(String extraParams) {
        ExtraParams = extraParams;
    }
}
