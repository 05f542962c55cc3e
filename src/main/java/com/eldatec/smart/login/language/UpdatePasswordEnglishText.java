/*
 * Holds the English texts for the password-update screen as public constants. These are three
 * password-rule messages, the field labels and a completion message. getPasswordLevels puts the
 * three rule messages into a list in level order.
 */
package com.eldatec.smart.login.language;

import java.util.ArrayList;

public class UpdatePasswordEnglishText {
    public static final String PASSWORD_LEVEL_1 = "Your password must contain upper and lowercase letters, and be at least 8 characters long";
    public static final String PASSWORD_LEVEL_2 = "Your password must be at least 8 characters, and must contain uppercase letters, lowercase letters and numbers";
    public static final String PASSWORD_LEVEL_3 = "Your password must be at least 8 characters, and must contain uppercase letters, lowercase letters, numbers and special characters";
    public static final String UPDATE_PASSWORD = "Update Password";
    public static final String OLD_PASSWORD = "Current Password";
    public static final String NEW_PASSWORD = "New Password";
    public static final String CONFIRM_NEW_PASSWORD = "Confirm New Password";
    public static final String COMPLETE = "Your password has been updated";

    /**
     * Builds a new list on each call, so callers may change it freely. Index 0 holds level 1 and
     * index 2 holds level 3.
     */
    public static ArrayList<String> getPasswordLevels (){
        ArrayList<String> levels = new ArrayList<String>(3);
        levels.add(PASSWORD_LEVEL_1);
        levels.add(PASSWORD_LEVEL_2);
        levels.add(PASSWORD_LEVEL_3);
        return levels;
    }
}
