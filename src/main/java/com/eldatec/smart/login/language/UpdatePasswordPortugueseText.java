/*
 * Holds the Portuguese texts for the password-update screen as public constants. These are three
 * password-rule messages, the field labels and a completion message, with the same names as the
 * English set so the two can be swapped.
 */
package com.eldatec.smart.login.language;

import java.util.ArrayList;

public class UpdatePasswordPortugueseText {
    public static final String PASSWORD_LEVEL_1 = "Sua senha deve conter letras maiúsculas e minúsculas, e ter pelo menos 8 caracteres";
    public static final String PASSWORD_LEVEL_2 = "Sua senha deve ter pelo menos 8 caracteres, e deve conter letras maiúsculas, minúsculas e números";
    public static final String PASSWORD_LEVEL_3 = "Sua senha deve ter pelo menos 8 caracteres, e deve conter letras maiúsculas, letras minúsculas, números e caracteres especiais";
    public static final String UPDATE_PASSWORD = "Atualização senha";
    public static final String OLD_PASSWORD = "Senha Atual";
    public static final String NEW_PASSWORD = "Nova senha";
    public static final String CONFIRM_NEW_PASSWORD = "Confirme a nova senha";
    public static final String COMPLETE = "Sua senha foi atualizada";

    /**
     * Builds a new list on each call in level order, so index 0 is PASSWORD_LEVEL_1 and index 2 is
     * PASSWORD_LEVEL_3.
     */
    public static ArrayList<String> getPasswordLevels (){
        ArrayList<String> levels = new ArrayList<String>(3);
        levels.add(PASSWORD_LEVEL_1);
        levels.add(PASSWORD_LEVEL_2);
        levels.add(PASSWORD_LEVEL_3);
        return levels;
    }
}
