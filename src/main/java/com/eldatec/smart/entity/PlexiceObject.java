package com.eldatec.smart.entity;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.scorecard.model.ScoredDataListItem;
import com.eldatec.smart.scorecard.model.WeightedDataListItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One configured control on a screen, with display, datalist, scoring, media and location options.
 * Most fields are public and read directly. Several setters take config text and parse it; each
 * notes what happens on empty or bad input.
 */
public class PlexiceObject {
    public String projectName;
    public int objectId;
    public String objectType;
    public String description;
    public String dataListID; // Value of the button
    public String dataListInputField;
    public String type; // DateControl, Attachment etc
    public String trackingType;
    public String trackingInterval;
    public int pageNo; // Screen Number Starts with 1
    public int action; // Cordoba Action
    public ArrayList<String> inputs = new ArrayList<String>(); // Input for Cordoba Action
    public String containerName; // Name of the Container
    public String link;
    public String uid;
    public String display;
    public String containerValue; // For passing values to container if the container if present on same screen..
    public String dataListIDOutput; // Output of last cordoba response in string format
    public String response; // Response of Cordoba Action
    public ArrayList<String> ruleVector = new ArrayList<String>(); // list of rule to be applied on the cordoba response
    public String choiceType; //New comboBox Approach Choice Control Type
    public ArrayList<String> extraParam = new ArrayList<String>(); // extra parameters like 1try and 2try for pdf printer etc,
    public String color;
    public boolean bold;
    /**
     * Starts as an empty string rather than null, like scannable.
     */
    public String searchable = ""; // It is to allow search functionality on dataList
    public String flowOption;
    public String sortDataBy; //It will contains the field name if we want query on dataList sorted by some field
    public String scannable = ""; // To enable Barcode scan functionality on datalist
    public String scanDataListField; //It will contains the field name to search in datalist field
    public String pdfUid; // uid of pdf to be printed selected by user
    public int displayOrder; // for BBImage button
    public String productDisplayFields; // for product list control
    /**
     * Boxed, but starts as false, so unboxing does not throw until a null is assigned.
     */
    public Boolean isDependantQuestion = false;
    public String questionId;
    public String parentQuestionId;
    public String questionPk;
    public ArrayList<ChoiceOption> dependantQuestions = new ArrayList<ChoiceOption>();
    public String dataListUniqueField;
    private boolean isMasterQuestion;
    public boolean allowPhotoFromGallery;
    public boolean applyWatermark;
    /**
     * Image defaults are 640 high, 480 wide and quality 30. Only the int setters replace them.
     */
    private int imgHeight = 640, imgWidth = 480, imgQuality = 30;
    /**
     * Both limits start at 0 and change only when the string setters parse a number.
     */
    private double maxLimit = 0, minLimit = 0;
    private int decimalPlaces = 2;
    public Boolean persistData = false;
    public boolean allowFutureDates = true;
    public String dataListField1;
    public String dataListField2;
    private Boolean mIsScoreable = false;
    private boolean mIsWeightedField = false;
    private double mScoreTarget;
    private double mScoreWeight;
    private String mScoreTargetDataListField;
    private String mScoreWeightDataListField;
    /**
     * These maps start empty. The clone gets its own copy of each.
     */
    private HashMap<String, Double> mScoreTargetFromDataLists = new HashMap<>();
    private HashMap<String, String> mDataListUniqueFields = new HashMap<>();
    private ScoredDataListItem mScoreDataListItem;
    private String mScoreCardMainCategoryContainer;
    private String mScoreCardSubcategoryContainer;
    private WeightedDataListItem mWeightedDataListItem;
    private HashMap<String, Double> mScoreWeightingsFromDataList = new HashMap<>();
    /**
     * Kept as text, starting at "0".
     */
    public String ssTotalScore = "0";
    public String StartAction;
    public String EndAction;
    public String Reasons;
    public String IsLocationMandatory;
    public String LocationCaptureTimeInSeconds;
    public String latitudeField;
    public String longitudeField;
    public String radiusInMetersField;

    public boolean hideTimestamp;
    public boolean closeProjectOnSave;
    public String scheduleId;
    public String storeCode;

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    /**
     * Text that Integer.parseInt rejects, including null, leaves the previous value, which
     * defaults to 2.
     */
    public void setDecimalPlaces(String decimalPlaces) {
        try {
            this.decimalPlaces = Integer.parseInt(decimalPlaces);
        } catch (NumberFormatException e) {
        }
    }

    public double getMinLimit() {
        return minLimit;
    }

    /**
     * Text that Double.parseDouble rejects with NumberFormatException leaves the previous value, 0
     * by default. A comma decimal such as "1,5" is rejected here, unlike in setScoreTarget.
     */
    public void setMinLimit(String minLimit) {
        try {
            this.minLimit = Double.parseDouble(minLimit);
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Same rule as setMinLimit: unparseable text keeps the earlier limit.
     */
    public void setMaxLimit(String maxLimit) {
        try {
            this.maxLimit = Double.parseDouble(maxLimit);
        } catch (NumberFormatException e) {
        }
    }

    public double getMaxLimit() {
        return maxLimit;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    private int vidQuality = 0;
    /**
     * Defaults to 60 * 1000 = 60000. Only setVidDuration replaces it.
     */
    private long vidDuration = 60 * 1000;

    public int getVidQuality() {
        return vidQuality;
    }

    /**
     * Only "HIGH", in any case, sets quality to 1. Any other value leaves the current value and
     * never resets it to 0.
     */
    public void setVidQuality(String vidQuality) {
        if (vidQuality.equalsIgnoreCase("HIGH"))
            this.vidQuality = 1;
    }

    public long getVidDuration() {
        return vidDuration;
    }

    public void setVidDuration(long vidDuration) {
        this.vidDuration = vidDuration;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgQuality() {
        return imgQuality;
    }

    public void setImgQuality(int imgQuality) {
        this.imgQuality = imgQuality;
    }

    public String getSortDataBy() {
        return sortDataBy;
    }

    public void addExtraTag(String tag) {
        this.extraParam.add(tag);
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String name) {
        projectName = name;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int id) {
        objectId = id;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDataListID() {
        return dataListID;
    }

    public void setDataListID(String dataListID) {
        this.dataListID = dataListID;
    }

    public String getDataListInputField() {
        return dataListInputField;
    }

    public void setDataListInputField(String dataListInputField) {
        this.dataListInputField = dataListInputField;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrackingType() {
        return trackingType;
    }

    public String getTrackingInterval() {
        return trackingInterval;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getContainerValue() {
        return this.containerValue;
    }

    public void setContainerValue(String containerValue) {
        this.containerValue = containerValue;
    }

    public String getDataListIDOutput() {
        return this.dataListIDOutput;
    }

    public void setDataListIDOutput(String dataListIDOutput) {
        this.dataListIDOutput = dataListIDOutput;
    }

    public String getResponse() {
        return this.response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public ArrayList<String> getExtraParam() {
        return this.extraParam;
    }

    public void setExtraParam(ArrayList<String> extraParam) {
        this.extraParam = extraParam;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean getBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isAllowPhotoFromGallery() {
        return allowPhotoFromGallery;
    }

    public void setAllowPhotoFromGallery(boolean allowPhotoFromGallery) {
        this.allowPhotoFromGallery = allowPhotoFromGallery;
    }

    public boolean isApplyWatermark() {
        return applyWatermark;
    }

    public String watermarkContainerName;

    public String getWatermarkContainerName() {
        return watermarkContainerName;
    }

    /**
     * Any PlexiceObject, including a subclass, with the same questionId ignoring case counts as
     * equal; no other field takes part. questionId on this object must be non-null.
     */
    public boolean equals(Object object) {

        if (object != null && object instanceof PlexiceObject) {
            String questionId = ((PlexiceObject) object).questionId;
            return this.questionId.equalsIgnoreCase(questionId);
        } else
            return false;
    }

    /**
     * Hashes on the integer value of questionId. questionId must therefore hold a decimal integer
     * string before this object goes into a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Integer.parseInt(questionId);
    }

    /**
     * Builds the copy field by field instead of calling super.clone, so a newly added field is
     * carried over only if it is listed here.
     */
    public Object clone() throws CloneNotSupportedException {
        PlexiceObject obj = new PlexiceObject();
        obj.projectName = this.projectName;
        obj.objectId = this.objectId;
        obj.objectType = this.objectType;
        obj.description = this.description;
        obj.dataListID = this.dataListID;
        obj.dataListInputField = this.dataListInputField;
        obj.type = this.type;
        obj.trackingType = this.trackingType;
        obj.trackingInterval = this.trackingInterval;
        obj.pageNo = this.pageNo;
        obj.action = this.action;
        // ArrayList.clone is shallow. The copy can be resized on its own, but the strings, and
        // further down the ChoiceOption objects, are the same instances as in the original.
        obj.inputs = (ArrayList<String>) this.inputs.clone();
        obj.containerName = this.containerName;
        obj.link = this.link;
        obj.uid = this.uid;
        obj.display = this.display;
        obj.containerValue = this.containerValue;
        obj.dataListIDOutput = this.dataListIDOutput;
        obj.response = this.response;
        obj.ruleVector = (ArrayList<String>) this.ruleVector.clone();
        obj.choiceType = this.choiceType;
        obj.extraParam = (ArrayList<String>) this.extraParam.clone();
        obj.color = this.color;
        obj.bold = this.bold;
        obj.searchable = this.searchable;
        obj.flowOption = this.flowOption;
        obj.sortDataBy = this.sortDataBy;
        obj.scannable = this.scannable;
        obj.scanDataListField = this.scanDataListField;
        obj.pdfUid = this.pdfUid;
        obj.displayOrder = this.displayOrder;
        obj.productDisplayFields = this.productDisplayFields;
        obj.isDependantQuestion = this.isDependantQuestion;
        obj.questionId = this.questionId;
        obj.parentQuestionId = this.parentQuestionId;
        obj.dependantQuestions = (ArrayList<ChoiceOption>) this.dependantQuestions.clone();
        obj.imgHeight = this.imgHeight;
        obj.imgWidth = this.imgWidth;
        obj.imgQuality = this.imgQuality;
        obj.maxLimit = this.maxLimit;
        obj.minLimit = this.minLimit;
        obj.decimalPlaces = this.decimalPlaces;
        obj.persistData = this.persistData;
        obj.isMasterQuestion = this.isMasterQuestion;
        obj.dataListUniqueField = this.dataListUniqueField;
        obj.mIsScoreable = this.mIsScoreable;
        obj.mScoreTarget = this.mScoreTarget;
        obj.mScoreWeight = this.mScoreWeight;
        obj.mIsWeightedField = this.mIsWeightedField;
        obj.mScoreTargetDataListField = this.mScoreTargetDataListField;
        obj.mScoreWeightDataListField = this.mScoreWeightDataListField;
        // New HashMap copies mean that puts on the clone do not reach the original's maps.
        obj.mScoreTargetFromDataLists = new HashMap<>(this.mScoreTargetFromDataLists);
        obj.mDataListUniqueFields = new HashMap<>(this.mDataListUniqueFields);
        obj.mScoreWeightingsFromDataList = new HashMap<>(this.mScoreWeightingsFromDataList);
        obj.allowPhotoFromGallery = this.allowPhotoFromGallery;
        obj.applyWatermark = this.applyWatermark;
        obj.hideTimestamp = this.hideTimestamp;
        obj.watermarkContainerName = this.watermarkContainerName;
        obj.ssTotalScore = this.ssTotalScore;
        obj.StartAction = this.StartAction;
        obj.EndAction = this.EndAction;
        obj.Reasons = this.Reasons;
        obj.IsLocationMandatory = this.IsLocationMandatory;
        obj.LocationCaptureTimeInSeconds = this.LocationCaptureTimeInSeconds;
        obj.questionPk = this.questionPk;
        obj.allowFutureDates = this.allowFutureDates;
        obj.dataListField1 = this.dataListField1;
        obj.dataListField2 = this.dataListField2;
        obj.mScoreCardMainCategoryContainer = this.mScoreCardMainCategoryContainer;
        obj.mScoreCardSubcategoryContainer = this.mScoreCardSubcategoryContainer;
        obj.vidQuality = this.vidQuality;
        obj.vidDuration = this.vidDuration;
        obj.latitudeField = this.latitudeField;
        obj.longitudeField = this.longitudeField;
        obj.radiusInMetersField = this.radiusInMetersField;
        obj.closeProjectOnSave = this.closeProjectOnSave;
        obj.scheduleId = this.scheduleId;
        obj.storeCode = this.storeCode;
        obj.mScoreDataListItem = this.mScoreDataListItem == null ? null : new ScoredDataListItem(obj);
        obj.mWeightedDataListItem = this.mWeightedDataListItem == null ? null : new WeightedDataListItem(obj);
        return obj;
    }

    /**
     * Boolean.valueOf gives true only for "true" in any case. Null, empty or other text sets
     * false, unlike setIsScoreable, which ignores empty input.
     */
    public void setPersistData(String persistString) {
        this.persistData = Boolean.valueOf(persistString);
    }

    public boolean getIsMasterQuestion() {
        return isMasterQuestion;
    }

    public void setIsMasterQuestion(boolean b) {
        this.isMasterQuestion = b;
    }

    /**
     * This will set if the "Question" container is scoreable
     *
     * @param isScoreable Whether to consider for scoring. This will be the Boolean string value
     */
    public void setIsScoreable(String isScoreable) {
        // Null or empty input leaves the current value. Any text other than "true" (any case) sets
        // false.
        if (StringUtil.isNullorEmpty(isScoreable)) {
            return;
        }
        this.mIsScoreable = Boolean.valueOf(isScoreable);
    }

    /**
     * This will set the Scoring Target for "Question". By default it's 0.
     *
     * @param target Score target of type {@link Double}
     */
    public void setScoreTarget(String target) {
        if (StringUtil.isNullorEmpty(target)) {
            return;
        }
        // Commas become points, so "7,5" reads as 7.5. Other unparseable text throws
        // NumberFormatException to the caller.
        this.mScoreTarget = Double.valueOf(target.replace(",", "."));
    }

    /**
     * This will set the Scoring Weight for "Question". By default it's 0.
     *
     * @param weight Score weight of type {@link Double}
     */
    public void setScoreWeight(String weight) {
        if (StringUtil.isNullorEmpty(weight)) {
            return;
        }
        // Same parsing as setScoreTarget, so "0,25" becomes 0.25.
        this.mScoreWeight = Double.valueOf(weight.replace(",", "."));
    }

    /**
     * This will get value if the "Question" container is scoreable
     *
     * @return scoreabilty of screen - true/false , defaults to false
     */
    public boolean isScoreable() {
        return mIsScoreable;
    }

    /**
     * This will get the Scoring Target value for the question container.
     *
     * @return Returns score target
     */
    public double getScoreTarget() {
        return mScoreTarget;
    }

    /**
     * Will set the containers name of the main category for the scorecard.
     *
     * @param main String of the main category name
     */
    public void setScoreCardMainCategory(String main) {
        mScoreCardMainCategoryContainer = main;
    }

    /**
     * Will set the containers name of the sub category for the scorecard.
     *
     * @param main String of the sub category name
     */
    public void setScoreCardSubCategory(String main) {
        mScoreCardSubcategoryContainer = main;
    }

    /**
     * This will set if the field is a weighted based scoring field.
     *
     * @param isWeighted String value of the {@link Boolean} to use to define the scoreability
     */
    public void setIsWeightedField(String isWeighted) {
        // Empty input keeps the current flag, which is false by default.
        if (StringUtil.isNullorEmpty(isWeighted)) {
            return;
        }
        mIsWeightedField = Boolean.parseBoolean(isWeighted);
    }

    /**
     * This will be used to know if the scoring fields needs to be based of weighting values
     * from a datalist.
     *
     * @return true/false to determine if it's a weighted field
     */
    public boolean isWeightedField() {
        return mIsWeightedField;
    }

    public String getScoreCardMainCategoryContainer() {
        return mScoreCardMainCategoryContainer;
    }

    public String getScoreCardSubcategoryContainer() {
        return mScoreCardSubcategoryContainer;
    }

    /**
     * Will set the name of the datalist field from the Datalist that the scoreable field will
     * rely upon for getting the actual score value to use for a given Categories Scoring
     *
     * @param field Name of the column from the provided datalist
     */
    public void setScoreTargetDataListField(String field) {
        // The name is always stored, even when empty. The scored item is built only for a
        // non-empty name, so clearing the name leaves any earlier item in place.
        mScoreTargetDataListField = field;

        if (!StringUtil.isNullorEmpty(field)) {
            mScoreDataListItem = new ScoredDataListItem(this);
        }

    }

    public String getScoreTargetDataListField() {
        return mScoreTargetDataListField;
    }

    /**
     * Returns the live map, not a copy. Nothing in this class adds to it, so callers fill it
     * through this reference.
     */
    public HashMap<String, String> getDataListUniqueFields() {
        return mDataListUniqueFields;
    }

    public ScoredDataListItem getScoreDataListItem() {
        return mScoreDataListItem;
    }

    public WeightedDataListItem getWeightedDataListItem() {
        return mWeightedDataListItem;
    }

    /**
     * Also the live map, so changes made by callers show up on this object.
     */
    public HashMap<String, Double> getScoreWeightingsFromDataList() {
        return mScoreWeightingsFromDataList;
    }

    /**
     * Will set the name of the datalist field from the Datalist that the scoreable field will
     * rely upon for getting the actual score weight value to use for a given Categories Scoring
     *
     * @param field Name of the column from the provided datalist
     */
    public void setScoreWeightDataListField(String field) {
        // Same rule as the target field: the name is always stored, and the item is built only for
        // a non-empty name.
        mScoreWeightDataListField = field;
        if (!StringUtil.isNullorEmpty(field)) {
            mWeightedDataListItem = new WeightedDataListItem(this);
        }
    }

    public String getScoreWeightDataListField() {
        return mScoreWeightDataListField;
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public String getSSTotalScore() {
        return ssTotalScore;
    }

    public void setSSTotalScore(String totalScore) {
        ssTotalScore = totalScore;
    }

    public String getDataListField1() {
        return dataListField1;
    }

    public void setDataListField1(String field1) {
        dataListField1 = field1;
    }

    public String getDataListField2() {
        return dataListField2;
    }

    public void setDataListField2(String field2) {
        dataListField2 = field2;
    }

    public String getStartAction() {
        return this.StartAction;
    }

    public String getEndAction() {
        return this.EndAction;
    }

    public String getReasons() {
        return this.Reasons;
    }

    public String getIsLocationMandatory() {
        return this.IsLocationMandatory;
    }

    public void setIsLocationMandatory(String value) {
        this.IsLocationMandatory = value;
    }
    public String getLocationCaptureTimeInSeconds() {
        return this.LocationCaptureTimeInSeconds;
    }

    public void setLocationCaptureTimeInSeconds(String value) {
        this.LocationCaptureTimeInSeconds = value;
    }
}
