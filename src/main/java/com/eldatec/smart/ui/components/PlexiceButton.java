/*
 * A button that carries question, flow, save-data and grid settings taken from a PlexiceObject,
 * including its container name and value, navigation action, watermark and location options. One
 * of the three mapping methods fills it after construction. They differ in whether they set
 * navigation, required and page number, and all of them go through mapCommonItems, which also maps
 * question fields through DependantQuestionHelper. Free-form key/value properties, full text and
 * an image path can be attached separately.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.widget.Button;

import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.flow.interfaces.CommonSaveDataComponent;
import com.eldatec.smart.flow.interfaces.FlowComponent;
import com.eldatec.smart.grid.interfaces.GridComponent;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.question.interfaces.QuestionComponent;
import com.eldatec.smart.ui.style.StyleHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlexiceButton extends Button implements QuestionComponent,
		FlowComponent, CommonSaveDataComponent, GridComponent {

	// region field declarations
	public int backColor;
	public String dataList;
	public String dataListInputField;
	public boolean Complete;
	public boolean disableMenuB;
	public String flowOption;

	public String getFlowOption() {
		return flowOption;
	}

	public void setFlowOption(String flowOption) {
		this.flowOption = flowOption;
	}

	public String containerName;

	public boolean applyWatermark;
	public String watermarkContainerName;
	public enum APPLY_WATERMARK { GEO_TAG, LOGIN_USER, PROJECT_NAME, STORE_NAME }
	public enum TEXT_TYPE { storename, datetime, text, skucode, skuname, storecode, taskid }
	/**
	 * applyWatermarkOn, lstWatermarks and textType have getters only. The getters return the lists
	 * themselves, so callers fill them in place.
	 */
	private ArrayList<APPLY_WATERMARK> applyWatermarkOn = new ArrayList<APPLY_WATERMARK>();
	private ArrayList<String> lstWatermarks = new ArrayList<String>();
	private TEXT_TYPE textType = TEXT_TYPE.text;
	public boolean hideTimestamp;
	public boolean hideMenuB;
	public boolean allowPhotoFromGallery;
	/**
	 * Read by getPropertyValue, which returns null for an absent key; addProperties replaces the
	 * value of a repeated key.
	 */
	private Map<String, String> properties = new HashMap<String, String>();

	public boolean isDisableMenuB() {
		return disableMenuB;
	}

	public void setDisableMenuB(boolean disableMenuB) {
		this.disableMenuB = disableMenuB;
	}

	public boolean isHideMenuB() {
		return hideMenuB;

	}

	public boolean isAllowPhotoFromGallery() {
		return allowPhotoFromGallery;
	}

	public String getPropertyValue(String key) {
		return properties.get(key);
	}

	public void addProperties(String key, String value) {
		properties.put(key, value);
	}

	public boolean isApplyWatermark() {
		return applyWatermark;
	}

	public String getWatermarkContainerName() {
		return watermarkContainerName;
	}

	public ArrayList<APPLY_WATERMARK> getApplyWatermarkOn() {
		return applyWatermarkOn;
	}

	public ArrayList<String> getLstWatermarks() {
		return lstWatermarks;
	}

	public TEXT_TYPE getTextType() {
		return textType;
	}

	public void setAllowPhotoFromGallery(boolean allowPhotoFromGallery) {
		this.allowPhotoFromGallery = allowPhotoFromGallery;
	}

	public void setHideMenuB(boolean hideMenuB) {
		this.hideMenuB = hideMenuB;

	}

	public String containerValue;

	public int navigation;
	public String required;
	public boolean closeProjectOnSave;

	public int objectID;

	private String storeCode;
	private String scheduleID;
	private String originalRequiredValue;

	private String questionId;
	private String questionPk;

	public String type;
	public int pageNumber;
	public String name;
	public String origDescrip;
	/**
	 * Starts true, so a button counts as shown until setShowing changes it.
	 */
	public boolean showing = true;

	public ArrayList<String> extraTagParam = new ArrayList<String>();

	public String image;
	private PlexiceObject plexiceObject;

	private String imagePath;

	/**
	 * Each constructor sets this false; nothing in this class sets it true.
	 */
	public boolean isCaptured;

	public String trackType;
	private boolean persistData;

	public String IsLocationMandatory;

	public String LocationCaptureTimeInSeconds;

	// endregion

	public PlexiceButton(Context activity, int height) {
		super(activity);
		this.setButtonPadding();
		// Uses a tenth of the given height in pixels, so 800 gives 80 px; the three-argument
		// constructor uses its height as is.
		this.setHeight(height / 10);
		this.setText("");
		this.isCaptured = false;
	}

	public PlexiceButton(Context activity) {
		super(activity);
		this.setButtonPadding();
		this.setText("");
		this.isCaptured = false;
	}

	public PlexiceButton(Context activity, String text, int height) {
		super(activity);
		this.setButtonPadding();
		this.setText(text);
		this.setHeight(height);
		this.isCaptured = false;
	}

	/**
	 * Padding is in raw pixels, 15 on phones and 5 on tablets, and is not scaled by density.
	 */
	private void setButtonPadding() {

		int padding = 15;

		if (StyleHelpers.isTablet(getContext())) {
			padding = 5;
		}

		this.setPadding(padding, padding, padding, padding);

	}

	/**
	 * Sets navigation from plexiceObject.action but leaves required and pageNumber unchanged.
	 */
	public void mapUsingPlexiceObject(PlexiceObject plexiceObject) {
		this.plexiceObject = plexiceObject;
		mapCommonItems(plexiceObject);
		this.navigation = plexiceObject.action;
	}

	/**
	 * Sets required and pageNumber but not navigation, which keeps its previous value or 0.
	 */
	public void mapUsingPlexiceObjectWithPageNo(PlexiceObject plexiceObject) {
		mapCommonItems(plexiceObject);
		this.required = plexiceObject.response;
		this.pageNumber = plexiceObject.pageNo;
	}

	public void mapUsingPlexiceObjectWithRequired(PlexiceObject plexiceObject) {
		this.plexiceObject = plexiceObject;
		mapCommonItems(plexiceObject);
		this.navigation = plexiceObject.action;
		// Assigned after mapCommonItems, so this value wins over anything the helper set for
		// required.
		this.required = plexiceObject.response;
	}

	/**
	 * Stores plexiceObject first, so every mapping path keeps it, and copies the container,
	 * persistence, watermark and location fields. It then lets DependantQuestionHelper map the
	 * question fields, and finally sets objectID and a copy of the extra tags.
	 */
	private void mapCommonItems(PlexiceObject plexiceObject) {
		this.plexiceObject = plexiceObject;
		this.closeProjectOnSave = plexiceObject.closeProjectOnSave;
		this.containerName = plexiceObject.containerName;
		this.containerValue = plexiceObject.containerValue;
		this.persistData = plexiceObject.persistData;

		this.applyWatermark = plexiceObject.applyWatermark;
		this.hideTimestamp = plexiceObject.hideTimestamp;
		this.watermarkContainerName = plexiceObject.watermarkContainerName;

		this.IsLocationMandatory = plexiceObject.IsLocationMandatory;
		this.LocationCaptureTimeInSeconds = plexiceObject.LocationCaptureTimeInSeconds;
		DependantQuestionHelper.mapQuestionFromPlexiceObject(this,
				plexiceObject);
		simpleMapUsingPlexiceObject(plexiceObject);
	}

	public void simpleMapUsingPlexiceObject(PlexiceObject plexiceObject) {
		this.plexiceObject = plexiceObject;
		this.objectID = plexiceObject.objectId;
		// A new list, so later changes to plexiceObject.extraParam do not reach this button,
		// though callers of getExtraTagParam get this list itself.
		this.extraTagParam = new ArrayList<String>(plexiceObject.extraParam);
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
	public String getContainerName() {
		return containerName;
	}

	@Override
	public int getPageNumber() {
		// Only mapUsingPlexiceObjectWithPageNo sets pageNumber, so after the other mapping methods
		// it stays 0 unless the public field is written.
		return pageNumber;
	}

	@Override
	public String getValue() {
		// The value comes from containerValue, not from the button's displayed text.
		return this.containerValue;
	}

	@Override
	public ArrayList<String> getExtraTagParam() {
		return this.extraTagParam;
	}

	/**
	 * Kept apart from the displayed text; only setFullText changes it.
	 */
	private String fullText;

	public void setFullText(String fullText) {
		this.fullText = fullText;
	}

	public String getFullText() {
		return this.fullText;
	}

	private String parentQuestionId;

	@Override
	public String getParentQuestionId() {
		return this.parentQuestionId;
	}

	@Override
	public void setParentQuestionId(String parentQuestionId) {
		this.parentQuestionId = parentQuestionId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

}
