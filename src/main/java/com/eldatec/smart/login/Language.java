/*
 * Realm-persisted record that pairs an integer primary key with a language name; the key can be
 * set but has no getter.
 */
package com.eldatec.smart.login;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Language extends RealmObject {

    @PrimaryKey
    private int Id;
    private String Language;

    public Language() {
    }

    public void setId(int id) {
        Id = id;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }
}
