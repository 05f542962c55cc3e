/*
 * Field-name strings used as keys for a project's detail values: id, image, name, description,
 * update time and active flag.
 */
package com.eldatec.smart.project.lookup;

public class ProjectDetailFields {
    public static final String PROJECT_ID = "FProjectID";
    public static final String PROJECT_IMAGE = "FImage";
    public static final String PROJECT_NAME = "FPROJECTNAME";
    public static final String PROJECT_DESCRIPTION ="FPROJECTDESCRIPTION";
    public static final String PROJECT_UPDATE_DATETIME = "FUpdateDateTime";
    public static final String PROJECT_IS_ACTIVE = "FACTIVE";
}
