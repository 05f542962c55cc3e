/*
 * Fills a FileData record with placeholder answers: -1 for numeric and float, empty question and
 * parent ids, and image 0. One variant also sets choice Yes, and setChoiceNo sets only numeric,
 * float and choice No.
 */
package com.eldatec.smart.question;

import com.eldatec.smart.entity.FileData;

public class FileDataHelper
{
    public static void setDefaultValuesWithFChoiceYes(FileData fd)
    {
        fd.setfChoice("Yes");
        setDefaultValues(fd);
    }

    public static void setDefaultValues(FileData fd)
    {
        fd.setfNumeric("-1");
        fd.setfFloat("-1");
        fd.setfParentQuestionId("");
        fd.setfQuestionId("");
        fd.fimage = "0";
    }

    public static void setChoiceNo(FileData fd)
    {
        fd.setfNumeric("-1");
        fd.setfChoice("No");
        fd.setfFloat("-1");
    }
}
