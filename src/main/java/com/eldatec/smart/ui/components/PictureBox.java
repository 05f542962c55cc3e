/*
 * An image view that acts as a question, grid and persisted component holding a captured photo.
 * Question fields, container name, extra tags and the persist flag are copied from a PlexiceObject
 * at construction. getContainerKey names where the thumbnail is kept. getValueForPersistence turns
 * the image into Base64 text, and setValueForPersistence turns such text back into bytes for a
 * save-photo task.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.grid.interfaces.GridComponent;
import com.eldatec.smart.persistence.interfaces.PersistentComponent;
import com.eldatec.smart.question.interfaces.QuestionComponent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.kobjects.base64.Base64;

public class PictureBox extends ImageView implements QuestionComponent,
        GridComponent, PersistentComponent {

    private String containerName;
    private String scheduleID;
    private String storeCode;
    private boolean showing;
    private String originalRequiredValue;
    private String required;
    private String parentQuestionId;
    private String questionId;
    private String questionPk;
    private PlexiceObject plexiceObject;
    private Object extraTagParam;

    private boolean persistData;

    public PictureBox(Context context, PlexiceObject plexiceObject) {
        super(context);
        mapUsingPlexiceObject(plexiceObject);
        this.plexiceObject=plexiceObject;

        // showing starts true here, whereas the field's default would be false.
        showing = true;
    }

    /**
     * Both required and originalRequiredValue take plexiceObject.response. questionPk is not set
     * here and stays null until setQuestionPk. The extra tags are copied into a new list, so later
     * changes to plexiceObject.extraParam do not reach this view.
     */
    private void mapUsingPlexiceObject(PlexiceObject plexiceObject) {
    	this.parentQuestionId=plexiceObject.parentQuestionId;
    	this.questionId=plexiceObject.questionId;
    	this.required=plexiceObject.response;
    	this.originalRequiredValue=plexiceObject.response;
        containerName = plexiceObject.containerName;
        extraTagParam = new ArrayList<>(plexiceObject.extraParam);
        persistData=plexiceObject.persistData;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionPk() {
        return questionPk;
    }

    public void setQuestionPk(String questionPk) {
        this.questionPk = questionPk;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getOriginalRequiredValue() {
        return originalRequiredValue;
    }

    public void setOriginalRequiredValue(String originalRequiredValue) {
        this.originalRequiredValue = originalRequiredValue;
    }

    public boolean getShowing() {
        return showing;
    }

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
    public String getContainerKey() {

        /*
         * The container naming convention is:
         * <ContainerName>|<extra tags>|<QuestionPK>|THUMBNAIL
         */
        String containerKey = null;

        // For example, container "Photos", extra tags [a, b] and question PK 42 give "Photos|[a,
        // b]|42|THUMBNAIL", since the list is formatted by its toString. An unset PK appears as
        // "null". Returns null when StringUtil.isNullorEmpty reports the container name.
        if (!StringUtil.isNullorEmpty(this.containerName)) {
            containerKey = String.format("%s|%s|%s|THUMBNAIL", containerName,
                    extraTagParam, this.questionPk);
        }

        return containerKey;
    }

    @Override
    public String getValueForPersistence() {

        Bitmap bitmap = getImage();

        // As the picture box could be blank, we only return a value if it
        // contains something
        if (bitmap != null) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Compresses to JPEG at quality 90 and then encodes as Base64 text; the image is
            // recompressed on each call.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            byte[] byte_arr = baos.toByteArray();

            String imageString = Base64.encode(byte_arr);
            return imageString;

        } else {
            return null;
        }

    }

    @Override
    public int getPageNumber() {
        return this.plexiceObject.getPageNo();
    }

    @Override
    public void setValueForPersistence(String value) {

        // Decodes with Android's Base64 and passes the bytes with this view's tag to the main
        // activity's save-photo task, instead of setting the drawable here. A null value does
        // nothing, and a missing tag or main activity throws NullPointerException.
        if (value != null) {

            byte[] byteArray = android.util.Base64.decode(value,
                    android.util.Base64.DEFAULT);
            AppData.getInstance().mainActivity.startNewSavePhotoTask(byteArray, getTag().toString());

        }

    }

    @Override
    public boolean getPersistData() {
        return this.persistData;
    }

    /**
     * Assumes the drawable is a BitmapDrawable; any other drawable type makes the cast throw
     * ClassCastException.
     */
    private Bitmap getImage() {
        if (this.getDrawable() == null) {
            return null;
        }
        return ((BitmapDrawable) this.getDrawable()).getBitmap();
    }


    @Override
    public String getParentQuestionId() {
        return parentQuestionId;
    }

    @Override
    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;

    }

}
