/*
 * Gathers database table names as string constants, so every caller names a table through one
 * shared field rather than repeating the literal.
 */
package com.eldatec.smart.database;

/**
 * Only static constants; changing a value changes which table every caller using that field
 * addresses.
 */
public class TableName {

    public static final String LANGUAGE = "Language";
    public static final String USER = "TUser";
    /**
     * The TASK_LIST and PROJECT_DATA_LIST values have no "T" prefix, unlike USER, PROJECTS and
     * SETTINGS, so a value cannot be derived from its constant name.
     */
    public static final String PROJECTS = "TProjects";
    public static final String TASK_LIST = "Tasklist";
    public static final String SETTINGS = "TSettings";
    public static final String PROJECT_DATA_LIST = "ProjectDataList";
    public static final String OLDCOMPANY = "OldCompany";
    public static final String BATCH_IMAGES = "BatchImages";
    public static final String SYNC_DETAILS = "SyncDetails";
    /**
     * The value is plural while the constant name is singular; code must use the value as it
     * stands.
     */
    public static final String QUESTIONSSTORECODE = "QuestionsStoreCodes";
    public static final String UNIQUE_IDENTIFIER = "UniqueIdentifier";

    /**
     * Except SM_ELDATEC, these values carry the "SM" prefix, unlike the group above.
     */
    public static final String SM_ELDATEC = "eldatec";
    public static final String SM_REFERENCE = "SMReference";
    public static final String SM_CALLPLANNER = "SMCallPlanner";
    public static final String SM_ATTENDANCE = "SMAttendance";
    public static final String SM_WORKALLOCATION = "SMWorkAllocation";
    public static final String SM_SNAP = "SMSnap";
    public static final String SM_SALES = "SMSales";
    public static final String SM_OTP_TIME_STAMP = "SMOTPTimeStamp";
    public static final String SM_GAPACTION = "SMGapAction";
    public static final String SM_PHOTO = "SMPhoto";
    public static final String SM_SCORECARD = "SMScorecard";
    public static final String SM_REJECTION = "SMRejection";
    public static final String SM_VISITOR = "SMVisitor";
    public static final String SM_DOCUMENT = "SMDocument";
    public static final String SM_LEAVES = "SMLeaves";
    public static final String SM_RESPONSE = "SMResponse";
    public static final String SM_MENU_REFERENCE = "SMMenuReference";
    public static final String SM_INBOX_MESSAGE = "SMInboxMessage";


}
