package com.eldatec.smart.entity;

/**
 * The language chosen for the login and update-password screens, by its English name ("English",
 * "Portuguese", "Chinese", ...). Null until one is set.
 */
public class LanguageObject {

    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
