/*
 * Names used to read a project's info: its name, its id, the project entry, the time-based flag
 * and the time limit.
 */
package com.eldatec.smart.project.lookup;

public class ProjectInfoFields {
    public  static final String PROJECT_NAME = "ProjectName";
    public  static final String PROJECT_ID = "ProjectID";
    public  static final String PROJECT= "project";
    public  static final String PROJECT_IS_TIME_BASED= "IsTimeBased";
    public  static final String PROJECT_TIME_LIMIT= "TimeLimit";
}
