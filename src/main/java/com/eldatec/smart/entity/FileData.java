/*
 * Holds the string values tied to one question entry together with its page number. These cover
 * the question text, typed value strings, a variable name and value, a data list id, question and
 * parent ids, and schedule and store codes. Each value is stored and read through a plain accessor
 * or a public field, with no validation. A FileData starts from a page number, and clone gives a
 * copy whose two string lists are new ArrayLists over the same elements.
 */
package com.eldatec.smart.entity;

import java.util.ArrayList;

public class FileData {
    private String fQuestion;
    private String fNumeric;
    private String fFloat;
    private String fChoice;
    private String fImage;
    /**
     * Kept separate from fImage; it is public with no accessor, and clone copies both.
     */
    public String fimage;
    private String fText;
    private String fVarName;
    private String fVarValue;
    private String fDataListID;
    private int pageNumber;
    /**
     * Written only by the constructor and setMasterQuestionBatch, and it starts false.
     */
    private boolean IsMasterQuestionBatch;
    private String scheduleID;
    private String storeCode;
    /**
     * Both lists start empty. getExtraTagParam returns the stored list itself, so a caller adding
     * to it changes this object.
     */
    private ArrayList<String> extraTagParam = new ArrayList<>();
    private ArrayList<String> checkBxValues = new ArrayList<>();
    public String fDeviceDatetime;
    public String fimgsnap;                                     //Path of captured image
    public String fimagepath;                                   //Path where images are stored
    private String mTextOnly;           //text stored for display only
    private String fQuestionId;
    private String fParentQuestionId;
    private String fQuestionPk;

    /**
     * The master flag is set to false explicitly, which matches the field's default.
     */
    public FileData(int pageNumber){
        this.IsMasterQuestionBatch = false;
        this.pageNumber= pageNumber;
    }

    public boolean isMasterQuestionBatch(){
        return this.IsMasterQuestionBatch;
    }

    public void setMasterQuestionBatch(boolean flag){
        this.IsMasterQuestionBatch=flag;
    }

    public String getScheduleID(){
        return this.scheduleID;
    }

    public void setScheduleID(String schID){
        this.scheduleID = schID;
    }

    public String getStoreCode(){
        return this.storeCode;
    }

    public void setStoreCode(String code){
        this.storeCode = code;
    }

    public String getfQuestion() {
        return fQuestion;
    }

    public void setfQuestion(String fQuestion) {
        this.fQuestion = fQuestion;
    }

    public String getfNumeric() {
        return fNumeric;
    }

    public void setfNumeric(String fNumeric) {
        this.fNumeric = fNumeric;
    }

    public String getfFloat() {
        return fFloat;
    }

    public void setfFloat(String fFloat) {
        this.fFloat = fFloat;
    }

    public String getfChoice() {
        return fChoice;
    }

    public void setfChoice(String fChoice) {
        this.fChoice = fChoice;
    }

    public String getfImage() {
        return fImage;
    }

    public void setfImage(String fImage) {
        this.fImage = fImage;
    }

    public String getfText() {
        return fText;
    }

    public void setfText(String fText) {
        this.fText = fText;
    }

    public String getfVarName() {
        return fVarName;
    }

    public void setfVarName(String fVarName) {
        this.fVarName = fVarName;
    }

    public String getfVarValue() {
        return fVarValue;
    }

    public void setfVarValue(String fVarValue) {
        this.fVarValue = fVarValue;
    }

    public String getfDataListID() {
        return fDataListID;
    }

    public void setfDataListID(String fDataListID) {
        this.fDataListID = fDataListID;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public ArrayList<String> getExtraTagParam() {
        return extraTagParam;
    }

    /**
     * Stores the caller's list reference rather than a copy, so both share it afterwards.
     */
    public void setExtraTagParam(ArrayList<String> extraTagParam) {
        this.extraTagParam = extraTagParam;
    }

    /**
     * Builds the copy through the constructor instead of super.clone, so Cloneable is not
     * required, and the public override widens Object's protected method. Fields not assigned
     * below keep a new object's defaults in the copy: fimgsnap, fimagepath, fQuestionId,
     * fQuestionPk, scheduleID and storeCode are null, and the master flag is false.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        FileData newFileData = new FileData(pageNumber);
        newFileData.fQuestion = this.fQuestion;
        newFileData.fNumeric = this.fNumeric;
        newFileData.fFloat = this.fFloat;
        newFileData.fChoice = this.fChoice;
        newFileData.fImage = this.fImage;
        newFileData.fimage = this.fimage;
        newFileData.fText = this.fText;
        newFileData.fVarName = this.fVarName;
        newFileData.fVarValue = this.fVarValue;
        newFileData.fDataListID = this.fDataListID;
        newFileData.pageNumber = this.pageNumber;
        // ArrayList.clone makes a new list over the same String references, so changing the copy's
        // list leaves this one unchanged. Both lists must be non-null here, or the call throws
        // NullPointerException, as it would after setExtraTagParam(null).
        newFileData.extraTagParam = (ArrayList<String>)this.extraTagParam.clone();
        newFileData.checkBxValues = (ArrayList<String>)this.checkBxValues.clone();
        newFileData.fDeviceDatetime = this.fDeviceDatetime;
        newFileData.mTextOnly = this.mTextOnly;
        newFileData.fParentQuestionId=this.fParentQuestionId;
        return newFileData;
    }
    public void setTextOnly(String text){
        mTextOnly=text;
    }
    public String getTextOnly(){
       return mTextOnly;
    }

    public String getfQuestionId() {
        return fQuestionId;
    }

    public void setfQuestionId(String fQuestionId) {
        this.fQuestionId = fQuestionId;
    }

    public String getfParentQuestionId() {
        return fParentQuestionId;
    }

    public void setfParentQuestionId(String fParentQuestionId) {
        this.fParentQuestionId = fParentQuestionId;
    }

    public String getfQuestionPk() {
        return this.fQuestionPk;
    }

    public void setfQuestionPk(String fQuestionPk) {
        this.fQuestionPk = fQuestionPk;
    }
}
