/*
 * Stores a project's metadata as a Realm record keyed by integer Id: completion flags for its
 * object, rules and alias-filter XML, live-version, time-based and has-rules flags, text fields,
 * and lists of data-list details, image and document media entries and SMDataListMetaData records.
 * The accessors only read and write fields, so any checks or ordering live in the callers.
 */
package com.eldatec.smart.sync.models;

import com.eldatec.smart.smart.data.model.SMDataListMetaData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProjectMetaDetailModel extends RealmObject {

    /**
     * Realm primary key, so at most one stored record has a given Id; as a primitive int it cannot
     * be null and is 0 until set.
     */
    @PrimaryKey
    private int Id;
    /**
     * Each of these three flags is a separate completion marker that callers set on their own;
     * nothing here ties them to each other or to HasRules.
     */
    private boolean ObjectXmlComplete;
    private boolean RulesXmlComplete;
    private boolean AliasFiltersXmlComplete;
    private boolean IsLiveVersion;
    /**
     * Kept as raw text; this class neither parses nor checks its format.
     */
    private String ModifiedDate;
    /**
     * Realm lists of linked objects; on a new unmanaged instance each is null until a setter
     * assigns one, while on a managed object Realm supplies the list.
     */
    private RealmList<DataListMetaDetail> DataLists;
    /**
     * Images and Documents share the MediaMetaDetail type and are told apart only by which list
     * holds an entry.
     */
    private RealmList<MediaMetaDetail> Images;
    private RealmList<MediaMetaDetail> Documents;
    private String Icon;
    private String Name;
    private String Description;
    private boolean IsTimeBased;
    private boolean HasRules;
    private RealmList<SMDataListMetaData> SMMasters;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public RealmList<DataListMetaDetail> getDataLists() {
        return DataLists;
    }

    public void setDataLists(RealmList<DataListMetaDetail> dataLists) {
        DataLists = dataLists;
    }

    public RealmList<MediaMetaDetail> getImages() {
        return Images;
    }

    public void setImages(RealmList<MediaMetaDetail> images) {
        Images = images;
    }

    public RealmList<MediaMetaDetail> getDocuments() {
        return Documents;
    }

    public void setDocuments(RealmList<MediaMetaDetail> documents) {
        Documents = documents;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public boolean isObjectXmlComplete() {
        return ObjectXmlComplete;
    }

    public void setObjectXmlComplete(boolean objectXmlComplete) {
        ObjectXmlComplete = objectXmlComplete;
    }

    public boolean isRulesXmlComplete() {
        return RulesXmlComplete;
    }

    public void setRulesXmlComplete(boolean rulesXmlComplete) {
        RulesXmlComplete = rulesXmlComplete;
    }

    public boolean isAliasFiltersXmlComplete() {
        return AliasFiltersXmlComplete;
    }

    public void setAliasFiltersXmlComplete(boolean aliasFiltersXmlComplete) {
        AliasFiltersXmlComplete = aliasFiltersXmlComplete;
    }

    public boolean isLiveVersion() {
        return IsLiveVersion;
    }

    public void setLiveVersion(boolean liveVersion) {
        IsLiveVersion = liveVersion;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public boolean isTimeBased() {
        return IsTimeBased;
    }

    public void setTimeBased(boolean timeBased) {
        IsTimeBased = timeBased;
    }

    public boolean isHasRules() {
        return HasRules;
    }

    public void setHasRules(boolean hasRules) {
        HasRules = hasRules;
    }

    public RealmList<SMDataListMetaData> getSMMasters() {
        return SMMasters;
    }

    public void setSMMasters(RealmList<SMDataListMetaData> smMasters) {
        SMMasters = smMasters;
    }
}
