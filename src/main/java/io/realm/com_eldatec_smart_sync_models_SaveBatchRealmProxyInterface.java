/*
 * Declares the get/set pairs for a saved batch record as stored in Realm. The batch groups
 * answers, containers, images and answer details as to-many RealmList links. It refers to one
 * SaveBatchUserDetails and one AnswerLocation as single links. Its project is identified by an id
 * and a version string rather than by a link to a project object.
 */
package io.realm;

import com.eldatec.smart.sync.models.Answer;
import com.eldatec.smart.sync.models.AnswerDetail;
import com.eldatec.smart.sync.models.AnswerLocation;
import com.eldatec.smart.sync.models.Container;
import com.eldatec.smart.sync.models.Image;
import com.eldatec.smart.sync.models.SaveBatchUserDetails;

public interface com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface {
    public String realmGet$BatchName();
    public void realmSet$BatchName(String value);
    public String realmGet$DatabaseName();
    public void realmSet$DatabaseName(String value);
    /**
     * SyncLocationId uses a boxed Integer, unlike the int ProjectId, so it can hold null, which an
     * int field cannot.
     */
    public Integer realmGet$SyncLocationId();
    public void realmSet$SyncLocationId(Integer value);
    public String realmGet$SaveDate();
    public void realmSet$SaveDate(String value);
    public int realmGet$ProjectId();
    public void realmSet$ProjectId(int value);
    public String realmGet$ProjectVersion();
    public void realmSet$ProjectVersion(String value);
    public String realmGet$Status();
    public void realmSet$Status(String value);
    public boolean realmGet$IsMasterQuestionBatch();
    public void realmSet$IsMasterQuestionBatch(boolean value);
    public boolean realmGet$IsTimeBasedProject();
    public void realmSet$IsTimeBasedProject(boolean value);
    /**
     * UserDetails and AnswerLocation are single-object links, and a null value means no object is
     * linked.
     */
    public SaveBatchUserDetails realmGet$UserDetails();
    public void realmSet$UserDetails(SaveBatchUserDetails value);
    public AnswerLocation realmGet$AnswerLocation();
    public void realmSet$AnswerLocation(AnswerLocation value);
    public RealmList<Answer> realmGet$Answers();
    public void realmSet$Answers(RealmList<Answer> value);
    public RealmList<Container> realmGet$Containers();
    public void realmSet$Containers(RealmList<Container> value);
    public RealmList<Image> realmGet$Images();
    public void realmSet$Images(RealmList<Image> value);
    public RealmList<AnswerDetail> realmGet$AnswerDetails();
    public void realmSet$AnswerDetails(RealmList<AnswerDetail> value);
    public String realmGet$StoreCode();
    public void realmSet$StoreCode(String value);
    /**
     * SaveDate and UploadDateTime are stored as Strings rather than Dates, so any ordering or
     * comparison between them depends on their text format.
     */
    public String realmGet$UploadDateTime();
    public void realmSet$UploadDateTime(String value);
}
