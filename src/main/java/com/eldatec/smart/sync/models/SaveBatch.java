/*
 * Persists one batch of collected answers as a Realm record keyed by its batch name and indexed by
 * project id. A batch groups answers, answer details, images and containers with one answer
 * location and one user-details object, plus store, database, sync-location, version and timestamp
 * fields. Status is written from a BatchStatusType but stored and read back as text.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class SaveBatch extends RealmObject {

    private String StoreCode;
    /**
     * Primary key, so no two stored batches share a BatchName.
     */
    @PrimaryKey
    private String BatchName;
    /**
     * Indexed so that Realm queries filtering batches by project id run faster; as an int it is 0
     * when never set.
     */
    @Index
    private int ProjectId;
    private boolean IsMasterQuestionBatch;
    private String DatabaseName;
    private String Status;
    private RealmList<Image> Images;
    private RealmList<Answer> Answers;
    /**
     * These are single linked objects rather than lists: a batch carries at most one answer
     * location and one user-details record, and either may be null.
     */
    private AnswerLocation AnswerLocation;
    private RealmList<AnswerDetail> AnswerDetails;
    private SaveBatchUserDetails UserDetails;
    /**
     * Boxed Integer, so Realm stores it as nullable and a batch can have no sync location, unlike
     * the primitive ProjectId.
     */
    private Integer SyncLocationId;
    /**
     * UploadDateTime and SaveDate are separate text fields; this class applies no format and sets
     * neither of them itself.
     */
    private String UploadDateTime;
    private String ProjectVersion;
    private boolean IsTimeBasedProject;
    private String SaveDate;
    private RealmList<Container> Containers;

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public boolean isMasterQuestionBatch() {
        return IsMasterQuestionBatch;
    }

    public void setMasterQuestionBatch(boolean masterQuestionBatch) {
        IsMasterQuestionBatch = masterQuestionBatch;
    }

    public String getDatabaseName() {
        return DatabaseName;
    }

    public void setDatabaseName(String databaseName) {
        DatabaseName = databaseName;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    /**
     * Returns the stored text form, not a BatchStatusType, so callers must compare it against that
     * type's toString result.
     */
    public String getStatus() {
        return Status;
    }

    /**
     * Stores status.toString(), so a null status throws NullPointerException, and the value read
     * back is whatever BatchStatusType.toString returned.
     */
    public void setStatus(BatchStatusType status) {
        Status = status.toString();
    }

    /**
     * Appends to the existing list, so Images must already be non-null, either set through
     * setImages or supplied by Realm on a managed object; on a managed batch the call must run
     * inside a write transaction.
     */
    public void addImage(Image image) {
        this.Images.add(image);
    }

    public RealmList<Image> getImages() {
        return Images;
    }

    public void setImages(RealmList<Image> images) {
        Images = images;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        this.ProjectId = projectId;
    }

    public RealmList<Answer> getAnswers() {
        return Answers;
    }

    public void setAnswers(RealmList<Answer> answers) {
        Answers = answers;
    }

    public AnswerLocation getAnswerLocation() {

        return AnswerLocation;
    }

    public void setAnswerLocation(AnswerLocation answerLocation) {
        AnswerLocation = answerLocation;
    }

    public RealmList<AnswerDetail> getAnswerDetails() {
        return AnswerDetails;
    }

    public void setAnswerDetails(RealmList<AnswerDetail> answerDetails) {
        AnswerDetails = answerDetails;
    }

    public SaveBatchUserDetails getUserDetails() {
        return UserDetails;
    }

    public void setUserDetails(SaveBatchUserDetails userDetails) {
        this.UserDetails = userDetails;
    }

    public Integer getSyncLocationId() {
        return SyncLocationId;
    }

    public void setSyncLocationId(Integer syncLocationId) {
        SyncLocationId = syncLocationId;
    }

    public String getUploadDateTime() {
        return UploadDateTime;
    }

    public void setUploadDateTime(String uploadDateTime) {
        UploadDateTime = uploadDateTime;
    }

    public String getProjectVersion() {
        return ProjectVersion;
    }

    public void setProjectVersion(String projectVersion) {
        ProjectVersion = projectVersion;
    }

    public boolean isTimeBasedProject() {
        return IsTimeBasedProject;
    }

    public void setTimeBasedProject(boolean timeBasedProject) {
        IsTimeBasedProject = timeBasedProject;
    }

    public RealmList<Container> getContainers() {
        return Containers;
    }

    public void setContainers(RealmList<Container> containers) {
        Containers = containers;
    }

    public String getSaveDate() {
        return SaveDate;
    }

    public void setSaveDate(String saveDate) {
        SaveDate = saveDate;
    }
}
