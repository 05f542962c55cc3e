/*
 * String values "Yes" and "No" for a question's required-response setting.
 */
package com.eldatec.smart.question.lookup;

public class ResponseRequiredFields {
    public static final String YES = "Yes";
    public static final String NO = "No";
}
