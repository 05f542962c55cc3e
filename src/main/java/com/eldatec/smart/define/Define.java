/*
 * Holds the relative folder names of the app's data area and builds absolute file and folder paths
 * by prefixing them with APP_DATA_LOCATION. setAppDataPath must run first: it sets that prefix to
 * the app's internal files directory with a trailing slash, creates a few of the folders and
 * removes an old batch folder. Until then APP_DATA_LOCATION is null, and string concatenation
 * makes every getter return a path starting with the text null. The fields are public, static and
 * not final, so any reassignment changes the paths returned afterwards.
 */
package com.eldatec.smart.define;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Define {

    /**
     * Absolute path ending in a slash. It is set only by setAppDataPath, and only when getFilesDir
     * returns non-null.
     */
    public static String APP_DATA_LOCATION;

    /**
     * Folder names are relative to APP_DATA_LOCATION and end in a slash so they join directly with
     * file names. LANGUAGE_FOLDER is a file path, and ALIASFILTER_FOLDER has no trailing slash.
     */
    public static String DATA = "data/";
    public static String PROJECT_FOLDER = "Projects/";
    public static String RULES_FOLDER_DELETE = "Rules/";
    public static String RULES_FOLDER = "Rules/";
    public static String GMX_FOLDER = "Batch/";
    public static String DL_FOLDER = "Datalist/";
    public static String DL_SUBFOLDER_INSERT = "Insert/";
    public static String DL_SUBFOLDER_DELETE = "Delete/";
    public static String SMBATCH_FOLDER = "SmartProjectBatches/";

    public static String PROJLIST_FOLDER = "ProjList/";
    public static String IMAGE_FOLDER = "Images/";
    public static String VIDEO_FOLDER = "Videos/";
    public static String AUDIO_FOLDER = "Audios/";
    public static String DLIMAGE_FOLDER = "DLImages/";
    public static String DLPDF_FOLDER = "DLDocuments/";
    public static String LANGUAGE_FOLDER = "Trimso/language/language.xml";
    public static String STYLEXML_FOLDER = "Style/";
    public static String SMDOC_FOLDER = "SMDocuments/";
    public static String PRODUCT_FOLDER = "Products/";
    public static String STANDARD_FOLDER = "StandardPhoto/";
    public static String IMAGE_PHOTO_LIBRARY = "PhotoLibrary/";

    public static String ALIAS_FOLDER = "Alias/";
    public static String ALIASFILTER_FOLDER = "Rules/AliasFilter";

    public static String ERRORLOGS_FOLDER = "ErrorLogs/";
    public static String UNSYNCDATAALERT_FOLDER = "UnSyncDataAlert/";
    public static String PROFILE_IMAGE_FOLDER = "ProfileImages/";

    public static void setAppDataPath(Context context) {

        Environment.getExternalStorageState();
        // Only internal app storage is used. Each mkdir below creates a single level, which works
        // because the files directory itself is the parent.
        File filePath = context.getFilesDir();
        if(filePath != null){
            APP_DATA_LOCATION =  filePath.getAbsolutePath()+"/";

            // getLocationOfProjectsFolder reads APP_DATA_LOCATION, so these calls must stay after
            // the assignment above. Only the projects, images, DL images, style, standard photo
            // and batch folders are created here; others such as Datalist or Rules are not.
            File projectsFolder = new File(getLocationOfProjectsFolder());
            if(!projectsFolder.exists()){
                projectsFolder.mkdir();
            }

            File imageFolder = new File(getLocationOfImageFolder());
            if(!imageFolder.exists()){
                imageFolder.mkdir();
            }

            File dlimageFolder = new File(getLocationOfDLImageFolder());
            if(!dlimageFolder.exists()){
                dlimageFolder.mkdir();
            }

            File styleXmlFolder = new File(APP_DATA_LOCATION + STYLEXML_FOLDER);
            if(!styleXmlFolder.exists()){
                styleXmlFolder.mkdir();
            }
            File standFolder = new File(APP_DATA_LOCATION + STANDARD_FOLDER);
            if(!standFolder.exists()){
                standFolder.mkdir();
            }

            File smBatchFolder = new File(APP_DATA_LOCATION + SMBATCH_FOLDER);
            if(!smBatchFolder.exists()){
                smBatchFolder.mkdir();
            }

            // Remove the legacy batch folder and its files
            try {
                // Only direct entries are deleted, and the folder is removed last because
                // File.delete fails on a non-empty directory. If list returns null, the resulting
                // exception is caught below and the folder stays.
                File smBatchOLD = new File(APP_DATA_LOCATION + "SmartBatches");
                if(smBatchOLD.isDirectory()){
                    String[] smbatchList = smBatchOLD.list();
                    for (int i = 0; i < smbatchList.length; i++) {
                        new File(smBatchOLD, smbatchList[i]).delete();
                    }
                    smBatchOLD.delete();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * For dlname Orders the path is APP_DATA_LOCATION followed by Datalist/DataTableOrders.xml.
     */
    public static String getDLFilePath(String dlname) {
        String strPath = APP_DATA_LOCATION + DL_FOLDER + "DataTable" + dlname + ".xml";
        return strPath;
    }

    public static String getLocationOfDLInsertFolder() {
        return APP_DATA_LOCATION + DL_FOLDER + DL_SUBFOLDER_INSERT;
    }
    public static String getLocationOfDLDeleteFolder() {
        return APP_DATA_LOCATION + DL_FOLDER + DL_SUBFOLDER_DELETE;
    }

    public static String getLocationOfBatchFolder() {
        return APP_DATA_LOCATION + SMBATCH_FOLDER;
    }
    public static String getLocationOfDLFolder() {
        return APP_DATA_LOCATION + DL_FOLDER;
    }

    /**
     * A project named Site1 maps to Projects/Site1.xml under APP_DATA_LOCATION.
     */
    public static String getLocationOfProjectByName(String projName) {
        return APP_DATA_LOCATION + PROJECT_FOLDER + projName + ".xml";
    }

    public static String getLocationOfProjectsFolder() {
        return APP_DATA_LOCATION + PROJECT_FOLDER;
    }

    public static String getLocationOfProjectList() {
        return APP_DATA_LOCATION + PROJLIST_FOLDER + "ProjList.xml";
    }

    public static String getLocationOfImageFolder() {
        return APP_DATA_LOCATION + IMAGE_FOLDER;
    }

    public static String getLocationOfVideoFolder() {
        return APP_DATA_LOCATION + VIDEO_FOLDER;
    }

    public static String getLocationOfAudioFolder() {
        return APP_DATA_LOCATION + AUDIO_FOLDER;
    }

    public static String getLocationOfDLImageFolder() {
        return APP_DATA_LOCATION + DLIMAGE_FOLDER;
    }

    public static String getLocationOfRuleByProjectName(String fileName) {
        return APP_DATA_LOCATION + RULES_FOLDER + fileName + ".xml";
    }

    public static String getLocationOfRulesFolder() {
        return APP_DATA_LOCATION + RULES_FOLDER;
    }

    public static String getLocationOfAliasFolder() {
        return APP_DATA_LOCATION + ALIAS_FOLDER;
    }

    /**
     * Returns the same path as getLocationOfAliasFolder but builds it from a literal, so changing
     * ALIAS_FOLDER does not affect it.
     */
    public static String getAliasFolder() {
        return APP_DATA_LOCATION + "Alias/";
    }
    /**
     * The .jpg extension is always appended, so fileName should not include it; photo becomes
     * Images/photo.jpg.
     */
    public static String getImageFileNamePath(String fileName) {
        return APP_DATA_LOCATION + IMAGE_FOLDER + fileName + ".jpg";
    }

    public static String getDLImageFileNamePath(String fileName) {
        return APP_DATA_LOCATION + DLIMAGE_FOLDER + fileName + ".jpg";
    }

    /**
     * The extension is appended here too: doc becomes DLDocuments/doc.pdf.
     */
    public static String getDLPdfFileNamePath(String documentName) {
        return APP_DATA_LOCATION + DLPDF_FOLDER + documentName + ".pdf";
    }

    public static String getLocationOfDLPdfFolder() {
        return APP_DATA_LOCATION + DLPDF_FOLDER;
    }

    public static String getLocationOfSMDOCFolder() {
        return APP_DATA_LOCATION + SMDOC_FOLDER;
    }

    public static String getLocationOfStandardPhotos(){
        return APP_DATA_LOCATION + STANDARD_FOLDER;
    }
    public static String getLocationOfStandardProductsPhotos(){
        return APP_DATA_LOCATION + PRODUCT_FOLDER;
    }

    public static String getLocationOfErrorLogFolder() {
        return APP_DATA_LOCATION + ERRORLOGS_FOLDER;
    }

    public static String getLocationOfUnSyncDataAlertFolder() {
        return APP_DATA_LOCATION + UNSYNCDATAALERT_FOLDER;
    }

    public static String getLocationOfGXMLFolder() {
        return APP_DATA_LOCATION + GMX_FOLDER;
    }

    /**
     * Returns a file path, not a folder, since LANGUAGE_FOLDER already names language.xml.
     */
    public static String getLocationOfLanguage() {
        return APP_DATA_LOCATION + LANGUAGE_FOLDER;
    }

    /**
     * Points at Style.xml inside the Style folder that setAppDataPath creates.
     */
    public static String getLocationOfStyleXml() {
        return APP_DATA_LOCATION + STYLEXML_FOLDER + "Style.xml";
    }

    public static String getLocationOfProfileImageFolder() {
        return APP_DATA_LOCATION + PROFILE_IMAGE_FOLDER;
    }

}
