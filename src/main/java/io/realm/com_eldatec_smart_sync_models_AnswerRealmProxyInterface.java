/*
 * Declares paired realmGet$ and realmSet$ accessors for an answer record in the io.realm package.
 * Each getter has a setter of the same type, so an implementation must let callers both read and
 * write every field. All thirteen fields are typed String, including those whose names suggest
 * numbers or dates.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_AnswerRealmProxyInterface {
    public String realmGet$ProductCode();
    public void realmSet$ProductCode(String value);
    public String realmGet$ScheduleId();
    public void realmSet$ScheduleId(String value);
    public String realmGet$QuestionId();
    public void realmSet$QuestionId(String value);
    public String realmGet$Question();
    public void realmSet$Question(String value);
    public String realmGet$Choice();
    public void realmSet$Choice(String value);
    public String realmGet$Image();
    public void realmSet$Image(String value);
    public String realmGet$DeviceDatetime();
    public void realmSet$DeviceDatetime(String value);
    public String realmGet$ParentQuestionId();
    public void realmSet$ParentQuestionId(String value);
    public String realmGet$ExtraParams();
    public void realmSet$ExtraParams(String value);
    public String realmGet$UserAccountID();
    public void realmSet$UserAccountID(String value);
    /**
     * Float and Numeric return String rather than a number type, so callers must parse the text
     * and handle null themselves.
     */
    public String realmGet$Float();
    public void realmSet$Float(String value);
    public String realmGet$Text();
    public void realmSet$Text(String value);
    public String realmGet$Numeric();
    public void realmSet$Numeric(String value);
}
