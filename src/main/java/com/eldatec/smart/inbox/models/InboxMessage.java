/*
 * Stores one inbox message as a Realm object, keyed by a unique integer messageId that the message
 * list sorts on in descending order. Alongside display content such as text, title, images, logo,
 * footer and HTML, it holds delivery data, read and sync markers, an importance flag and question
 * and response fields. Every field is a plain value read and written through a matching getter and
 * setter, and Realm persists each field as a column of the same name.
 */
package com.eldatec.smart.inbox.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class InboxMessage extends RealmObject {

    /**
     * Realm enforces this key as unique: inserting a second object with the same messageId through
     * a plain copy fails, while an insert-or-update replaces the stored row.
     */
    @PrimaryKey
    private int     messageId;
    private String  message;
    private String  title;
    private String  type;
    private String  image;
    private String  imageUri;
    private boolean action;
    private String  logo;
    private String  logoUri;
    private String  footer;
    private String  htmlUri;
    private String  htmlContent;
    private int     status;
    private int     active;
    private String  notificationId;
    private String  notificationSource;
    private String  platform;
    /**
     * The received, read and response timestamps are kept as strings, so sorting or comparing them
     * depends on the text format they are written in.
     */
    private String  received_TS;
    private String  read_TS;
    /**
     * Unlike the string timestamps above, the two sync markers are plain ints and read as 0 until
     * set.
     */
    private int sync_TS;
    private int sync_DL;
    private boolean isImportant;
    private String  qDescription;
    private String  qResponseType;
    private String  qResponseOption;
    private String  qLength;
    private String  qRange;
    private String  response;
    private String  response_TS;

    /**
     * Sets only the content, status and active fields; notification, timestamp, sync, importance
     * and question fields keep their defaults (null, 0 or false) until their setters are called.
     */
    public InboxMessage(int messageId, String message, String title, String type, String image,
                        String imageUri, boolean action, String logo, String logoUri,
                        String footer, String htmlUri, int status, int active) {
        this.messageId = messageId;
        this.message = message;
        this.title = title;
        this.type = type;
        this.image = image;
        this.imageUri = imageUri;
        this.action = action;
        this.logo = logo;
        this.logoUri = logoUri;
        this.footer = footer;
        this.htmlUri = htmlUri;
        this.status = status;
        this.active = active;
    }

    /**
     * Realm needs a public no-argument constructor to build objects when it reads them from the
     * database.
     */
    public InboxMessage() {
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean getAction() {
        return action;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getHtmlUri() {
        return htmlUri;
    }

    public void setHtmlUri(String htmlUri) {
        this.htmlUri = htmlUri;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getLogoUri() {
        return logoUri;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public String getNotificationSource() {
        return notificationSource;
    }

    public void setNotificationSource(String notificationSource) {
        this.notificationSource = notificationSource;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getReceived_TS() {
        return received_TS;
    }

    public void setReceived_TS(String received_TS) {
        this.received_TS = received_TS;
    }

    public String getRead_TS() {
        return read_TS;
    }

    public void setRead_TS(String read_TS) {
        this.read_TS = read_TS;
    }

    public int getSync_TS() {
        return sync_TS;
    }

    public void setSync_TS(int sync_TS) {
        this.sync_TS = sync_TS;
    }

    public void setSync_DL(int sync_DL) {
        this.sync_DL = sync_DL;
    }

    public int getSync_DL() {
        return sync_DL;
    }

    /**
     * The field is named isImportant, but the accessors are isImportant and setImportant.
     */
    public boolean isImportant() {
        return isImportant;
    }

    public void setImportant(boolean important) {
        isImportant = important;
    }

    /**
     * The question fields (description, response type, option, length and range) are all strings
     * and are stored exactly as set, with no parsing or checks.
     */
    public String getqDescription() {
        return qDescription;
    }

    public void setqDescription(String qDescription) {
        this.qDescription = qDescription;
    }

    public String getqResponseType() {
        return qResponseType;
    }

    public void setqResponseType(String qResponseType) {
        this.qResponseType = qResponseType;
    }

    public String getqResponseOption() {
        return qResponseOption;
    }

    public void setqResponseOption(String qResponseOption) {
        this.qResponseOption = qResponseOption;
    }

    public String getqLength() {
        return qLength;
    }

    public void setqLength(String qLength) {
        this.qLength = qLength;
    }

    public String getqRange() {
        return qRange;
    }

    public void setqRange(String qRange) {
        this.qRange = qRange;
    }

    public String getResponse_TS() {
        return response_TS;
    }

    public void setResponse_TS(String response_TS) {
        this.response_TS = response_TS;
    }

    /**
     * The response text and its response_TS timestamp are separate fields, and each setter updates
     * only its own field.
     */
    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
