/*
 * Contract for one question on a form, tying it to a parent question, a store and a schedule
 * through string identifiers. It keeps the current required value next to the original one and
 * holds a boolean showing state.
 */
package com.eldatec.smart.question.interfaces;

import com.eldatec.smart.entity.PlexiceObject;

public interface QuestionComponent {
    public String getQuestionId();
    public void setQuestionId(String value);
    public String getParentQuestionId();
    public void setParentQuestionId(String value);
    public String getStoreCode();
    public void setStoreCode(String value);
    public String getRequired();
    public void setRequired(String value);
    public String getOriginalRequiredValue();
    public void setOriginalRequiredValue(String value);
    boolean getShowing();
    void setShowing(boolean value);
    String getScheduleID();

    void setScheduleID(String value);

    String getQuestionPk();

    void setQuestionPk(String value);

    PlexiceObject getPlexiceObjectForMasterQuestion();
}
