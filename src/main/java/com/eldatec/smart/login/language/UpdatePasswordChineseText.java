/*
 * Offers Chinese labels for a password update form, plus three password rule messages that each
 * ask for more than the one before.
 */
package com.eldatec.smart.login.language;

import java.util.ArrayList;

public class UpdatePasswordChineseText {
    public static final String UPDATE_PASSWORD = "更新密碼";
    public static final String CONFIRM_NEW_PASSWORD = "確認新密碼";
    public static final String NEW_PASSWORD = "新密碼";
    public static final String OLD_PASSWORD = "當前密碼";
    public static final String COMPLETE = "您的密碼已更新";
    public static final String PASSWORD_LEVEL_1 = "您的密码必须包含大写和小写字母，并且至少8个字符";
    public static final String PASSWORD_LEVEL_2 = "您的密码必须至少8个字符，并且必须包含大写字母，小写字母和数字";
    public static final String PASSWORD_LEVEL_3 = "您的密码必须至少8个字符，并且必须包含大写字母，小写字母，数字和特殊字符";
    /**
     * Builds a new list on each call, so callers may change it freely. Index 0 is level 1 (upper
     * and lower case, at least 8 characters), index 1 adds digits, and index 2 adds special
     * characters.
     */
    public static ArrayList<String> getPasswordLevels()
    {
        ArrayList<String> list = new ArrayList<>(3);
        list.add(PASSWORD_LEVEL_1);
        list.add(PASSWORD_LEVEL_2);
        list.add(PASSWORD_LEVEL_3);
        return list;
    }
}
