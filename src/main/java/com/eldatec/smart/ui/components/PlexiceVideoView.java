/*
 * A VideoView that takes part in a question form by holding the question id, required state,
 * visibility and store and schedule ids the form reads. Only the constructor that takes a
 * PlexiceObject sets a fixed size and copies question data from the object. The other three
 * constructors leave every question field null and showing true. The remaining methods only get or
 * set those fields.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.grid.interfaces.GridComponent;
import com.eldatec.smart.question.interfaces.QuestionComponent;

public class PlexiceVideoView extends VideoView implements QuestionComponent, GridComponent{
	private String questionId;
	private String questionPk;
	private String required;
	private String originalRequiredValue;
	/**
	 * Defaults to true, so the view counts as shown until setShowing(false) is called.
	 */
	private boolean showing = true;
	private String parentQuestionId;
	private String storeCode;
	private String scheduleID;
	private PlexiceObject plexiceObject;

	public PlexiceVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PlexiceVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlexiceVideoView(Context context) {
		super(context);
	}

	/**
	 * Sets a fixed 480 by 320 pixel size centred with LinearLayout params, so gravity only takes
	 * effect inside a LinearLayout parent; it then copies the question data.
	 */
	public PlexiceVideoView(Context context, PlexiceObject plexiceObject) {
		this(context);
		this.plexiceObject = plexiceObject;

		int width = 480;
		int height = 320;
		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
				width, height);
		parms.gravity = Gravity.CENTER;

		this.setLayoutParams(parms);

		mapUsingPlexiceObject(plexiceObject);
	}

	/**
	 * Sets both required and originalRequiredValue from po.response, so the two match until
	 * setRequired changes required. questionPk, storeCode and scheduleID stay null until their
	 * setters run.
	 */
	private void mapUsingPlexiceObject(PlexiceObject po) {
		this.parentQuestionId = po.parentQuestionId;
		this.questionId = po.questionId;
		this.required = po.response;
		this.originalRequiredValue = po.response;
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
		return this.required;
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
	public void setOriginalRequiredValue(String requiredValue) {
		this.originalRequiredValue = requiredValue;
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
	public void setScheduleID(String schID) {
		this.scheduleID = schID;
	}

	@Override
	public String getScheduleID() {
		return this.scheduleID;
	}

	@Override
	public PlexiceObject getPlexiceObjectForMasterQuestion() {
		return this.plexiceObject;
	}

	@Override
	public String getParentQuestionId() {
		return this.parentQuestionId;
	}

	@Override
	public void setParentQuestionId(String id) {
		this.parentQuestionId = id;
	}
}
