/*
 * Plain holder for a user's name, password, location and language.
 */
package com.eldatec.smart.data;

import com.eldatec.smart.entity.LanguageObject;

public class UserInfo {

    public String userName;
    public String password;
    public String location;
    public LanguageObject languageObj;
}
