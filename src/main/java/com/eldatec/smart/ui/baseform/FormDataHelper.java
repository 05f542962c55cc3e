/*
 * Turns the answers and container values collected on a form's screens into one saved batch in the
 * Realm database, and serves lookups and error reporting for the form. The one-argument
 * writeToFile reads the GPS position into this helper's fields, then calls the two-argument
 * writeToFile, which adds kept containers, builds answers, answer details, containers and images
 * into a SaveBatch and stores it. After saving, it removes question entries and dropped container
 * names from the form. The getFieldData lookups share columnFidMapping, which each call empties,
 * and the static setError overloads log failures and show them as toasts in debuggable builds
 * only.
 */
package com.eldatec.smart.ui.baseform;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltatro.util.FileUtil;
import com.eltatro.util.StringUtil;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ContainerData;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.FlowSequence;
import com.eldatec.smart.impersonate.helper.ImpersonationHelper;
import com.eldatec.smart.location.LocationService.LocationManagerService;
import com.eldatec.smart.question.MasterQuestionBuilder;
import com.eldatec.smart.scorecard.helpers.ScoreCardSaveDataHelper;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.models.Answer;
import com.eldatec.smart.sync.models.AnswerDetail;
import com.eldatec.smart.sync.models.AnswerLocation;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.BatchStatusType;
import com.eldatec.smart.sync.models.Container;
import com.eldatec.smart.sync.models.Image;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.sync.models.SaveBatchUserDetails;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceRadioButton;
import com.eldatec.smart.ui.components.PlexiceTextField;
import com.eldatec.smart.util.ActivityTracking;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.kobjects.base64.Base64;

public class FormDataHelper {

    /**
     * Database helper taken from the application's shared data when this helper is built; both
     * getFieldData overloads and querySpecificT read tables through it.
     */
    PlexiceDBHelper dbh = AppData.getInstance().dbHelper;
    /**
     * Filled by the one-argument writeToFile from the location service and formatted into the
     * batch's AnswerLocation; both stay 0.0 if no position was found.
     */
    public double gpsLatitude;
    public double gpsLongitute;
    private boolean isDebuggable;
    private BaseForm baseForm = null;

    /**
     * Keyed by a lowercased field value and mapped to a row's fid; when it holds entries,
     * getFieldData matches rows by fid instead of by column value. Every getFieldData call empties
     * it, so it must be filled again before each lookup that needs it.
     */
    public Hashtable<String, String> columnFidMapping;

    public void setGpsLongitute(double gpsLongitute) {
        this.gpsLongitute = gpsLongitute;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    /**
     * Static, so shared by every instance: the next save adds each non-null value once as an
     * answer detail and container, then sets it back to null.
     */
    public static String plexGeoImplicit, plexGeoExplicit;

    /** The time in the last batch's name: the name is the batch's key, so each save takes a later millisecond. */
    private static long lastBatchTime;

    /**
     * Reads the application flags from the main activity, so AppData must already hold the main
     * activity when a form builds this helper.
     */
    public FormDataHelper(BaseForm baseForm) {
        this.baseForm = baseForm;
        isDebuggable = (0 != (AppData.getInstance().mainActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        columnFidMapping = new Hashtable<>();
    }

    /**
     * Builds and stores one batch from the screen lists; it also adds kept containers to
     * allScrnComp, and afterwards removes question entries from those lists. Any exception,
     * including a non-numeric projectID reaching Integer.valueOf, is caught and reported through
     * setError, and the Realm instance is closed in every case.
     */
    public void writeToFile(final String projectID, List<List<FileData>> allScrnComp) {
        Realm realm = Realm.getDefaultInstance();
        try {

            Calendar calendar = Calendar.getInstance();
            synchronized (FormDataHelper.class) {
                // Under a class-wide lock, the batch time is the current time or one millisecond
                // after the previous batch, whichever is later. Two saves in the same millisecond
                // t therefore get t and t+1.
                lastBatchTime = Math.max(calendar.getTimeInMillis(), lastBatchTime + 1);
                calendar.setTimeInMillis(lastBatchTime);
            }
            // Gives a name part of the form month-day-two-digit-year-hour_minute_second.millis, so
            // batch names sort by their time within a year.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yy-HH_mm_ss.SSS");
            String strDate = sdf.format(calendar.getTime());

            // Local device time without a zone, used as the device time of every answer and as the
            // location update time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String sDate = simpleDateFormat.format(calendar.getTime());


            String userName = AppData.getInstance().userInfo.userName;

            // Expects an auth record with Id 1 and a stored credential; if either is missing, the
            // later calls on them throw and the save ends in the catch block.
            AuthDetailModel authItem = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();

            UserCredentials credentials = realm.where(UserCredentials.class).findFirst();

            SaveBatch batch = null;


            // Must run before the scorecard save and the batch loop so kept containers found only
            // in the main list are saved as well.
            AddAllNeededFileData(allScrnComp);
            ScoreCardSaveDataHelper.saveScoreCardDataToDb(baseForm, projectID, allScrnComp);
            RealmList<Container> containers = new RealmList<>();
            // The body builds a single batch from all lists at once and the break after storing it
            // ends the loop, so one call writes at most one batch, and none when allScrnComp is
            // empty.
            for (int k = 0; k < allScrnComp.size(); k++) {
                if (allScrnComp.size() > 0) {
                    // The batch name is the username plus a timestamp with millisecond resolution,
                    // later than the last batch's. Images saved in this batch carry the same name.
                    String BatchName = credentials.getUsername() + "_" + strDate;
                    String userAccountId = String.valueOf(authItem.getUserId());
                    RealmList<Image> images = new RealmList<>();
                    RealmList<Answer> answers = new RealmList<>();
                    RealmList<AnswerDetail> answerDetails = new RealmList<>();
                    batch = new SaveBatch();
                    for (List<FileData> objFile : allScrnComp) {
                        for (FileData obj : objFile) {
                            // Only entries with a question become answers; the batch's store code
                            // and master-question flag take the values of the last such entry.
                            if (obj.getfQuestion() != null) {
                                batch.setStoreCode(obj.getStoreCode());
                                batch.setMasterQuestionBatch(obj.isMasterQuestionBatch());
                                Answer answer = new Answer();
                                answer.setDeviceDatetime(sDate);
                                answer.setUserAccountID(String.valueOf(authItem.getUserId()));
                                answer.setQuestion(obj.getfQuestion());
                                answer.setQuestionId(obj.getfQuestionPk());
                                answer.setParentQuestionId(obj.getfParentQuestionId());
                                answer.setNumeric(obj.getfNumeric());
                                answer.setFloat(obj.getfFloat());
                                answer.setChoice(obj.getfChoice());
                                answer.setText(obj.getfText());
                                answer.setImage(obj.fimage);
                                answer.setScheduleId(obj.getScheduleID());
                                // Extra tag parameters are joined with semicolons, so ["a","b"]
                                // becomes "a;b", and the same string is stored as the product
                                // code.
                                if (obj.getExtraTagParam() != null && obj.getExtraTagParam().size() > 0) {
                                    answer.setExtraParams(TextUtils.join(";", obj.getExtraTagParam()));
                                    answer.setProductCode(answer.getExtraParams());
                                }
                                answers.add(answer);
                            }
                            // A value on the entry itself wins; only when it is empty is the value
                            // looked up in the main list, and if that lookup fails too, the
                            // entry's own empty or null value is kept.
                            if (!StringUtil.isNullorEmpty(obj.getfVarName())) {
                                FileData mainData = !StringUtil.isNullorEmpty(obj.getfVarValue()) ? null : getFileDataFromMainList(obj.getfVarName());
                                String val = mainData != null ? mainData.getfVarValue() : obj.getfVarValue();
                                AnswerDetail answerDetail = new AnswerDetail();
                                answerDetail.setVarName(obj.getfVarName());
                                answerDetail.setVarValue(val);
                                answerDetail.setDataListID(obj.getfDataListID());
                                answerDetails.add(answerDetail);
                                containers.add(getContainer(obj.getfVarName(),val));
                            }

                            // Checked on each entry, but because the field is set back to null
                            // here, each geo value lands in the batch at most once.
                            if(plexGeoImplicit != null){
                                AnswerDetail answerDetail = new AnswerDetail();
                                answerDetail.setVarName("plexgeoimplicit");
                                answerDetail.setVarValue(plexGeoImplicit);
                                answerDetail.setDataListID("");
                                answerDetails.add(answerDetail);
                                containers.add(getContainer(answerDetail.getVarName(),answerDetail.getVarValue()));
                                plexGeoImplicit = null;
                            }

                            if(plexGeoExplicit != null){
                                AnswerDetail answerDetail = new AnswerDetail();
                                answerDetail.setVarName("plexgeoexplicit");
                                answerDetail.setVarValue(plexGeoExplicit);
                                answerDetail.setDataListID("");
                                answerDetails.add(answerDetail);
                                containers.add(getContainer(answerDetail.getVarName(),answerDetail.getVarValue()));
                                plexGeoExplicit = null;
                            }

                            // An image is stored only when its file exists on disk: its bytes are
                            // Base64-encoded and saved as their own Realm object under the batch
                            // name, then attached to the batch.
                            if (obj.getfImage() != null && obj.getfImage().equals("1")) {

                                // Uses its own Realm instance, closed in the finally block even
                                // when reading the file fails.
                                final Realm finalrealm = Realm.getDefaultInstance();
                                try {
                                final Image image = new Image();
                                image.setFileName(obj.fimage); //fileName
                                image.setBatchName(BatchName);
                                image.setImagePath(obj.fimagepath);
                                File file = new File(obj.fimagepath);
                                if (file.exists()) {
                                    image.setSnap(Base64.encode(FileUtil.getFileAsBytes(new File(obj.fimagepath))));
                                    finalrealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.copyToRealmOrUpdate(image);
                                        }
                                    });
                                    images.add(image);
                                }
                                } finally {
                                    finalrealm.close();
                                }
                            }
                        }
                    }

                    // Tracked user activities are saved as answers of the batch as well
                    for (Object userActivity : ActivityTracking.getInstance().userActivities) {
                        // Every tracked activity must be a FileData; the activity list is cleared
                        // once copied so the next batch does not repeat them.
                        FileData activity = (FileData) userActivity;
                        Answer answer = new Answer();
                        answer.setDeviceDatetime(sDate);
                        answer.setUserAccountID(userAccountId);
                        answer.setQuestion(activity.getfQuestion());
                        answer.setQuestionId(activity.getfQuestionPk());
                        answer.setParentQuestionId(activity.getfParentQuestionId());
                        answer.setNumeric(activity.getfNumeric());
                        answer.setFloat(activity.getfFloat());
                        answer.setChoice(activity.getfChoice());
                        answer.setText(activity.getfText());
                        answer.setExtraParams("");
                        answers.add(answer);
                    }
                    ActivityTracking.getInstance().userActivities.clear();

                    AnswerLocation answerLocation = new AnswerLocation();
                    // Locale.ROOT keeps a dot as the decimal sign on any device; "%f" gives six
                    // decimals, so 12.5 becomes "12.500000".
                    answerLocation.setLatitude(String.format(Locale.ROOT, "%f", gpsLatitude));
                    answerLocation.setLongitude(String.format(Locale.ROOT, "%f", gpsLongitute));
                    answerLocation.setUpdateDateTime(sDate);

                    // Display form with a twelve-hour clock and an AM/PM marker, stored as the
                    // batch's save date.
                    SimpleDateFormat simpleDateFormatToDisplay = new SimpleDateFormat("dd/MM/yyyy' @ 'hh:mm aa");
                    String sDateDisplay = simpleDateFormatToDisplay.format(calendar.getTime());

                    String projectVersion = "";

                    // Version is "Live" or "Staging" from the project record, and stays empty when
                    // no project with this id exists; the time-based flag is then false.
                    final Project project = realm.where(Project.class).equalTo("Id", Integer.valueOf(projectID)).findFirst();
                    if (project != null) {
                        projectVersion = project.isLiveVersion() ? "Live" : "Staging";
                    }

                    final SaveBatch finalBatch = batch;
                    finalBatch.setBatchName(BatchName);
                    finalBatch.setImages(images);
                    finalBatch.setStatus(BatchStatusType.Saved);
                    finalBatch.setProjectId(Integer.valueOf(projectID));
                    finalBatch.setTimeBasedProject(project != null && project.isTimeBased());
                    finalBatch.setProjectVersion(projectVersion);
                    finalBatch.setAnswerLocation(answerLocation);
                    finalBatch.setAnswers(answers);
                    finalBatch.setAnswerDetails(answerDetails);
                    finalBatch.setUserDetails(getUserBatchDetails(baseForm));
                    finalBatch.setContainers(containers);
                    finalBatch.setSaveDate(sDateDisplay);


                    // copyToRealmOrUpdate keys on the batch; the millisecond-unique name keeps
                    // each save from overwriting an earlier one.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(finalBatch);
                        }
                    });

                    break;
                }
            }

            // Clears the form state after saving: every question entry is removed from each screen
            // list, and each container whose name appears in its screen's drop list is removed
            // from the form.
            if (allScrnComp.size() > 0) {
                for (int k = 0; k < allScrnComp.size(); k++) {
                    // The cast requires every screen list to be an ArrayList; the lists appended
                    // by AddAllNeededFileData are.
                    ArrayList<FileData> screendata = (ArrayList<FileData>) allScrnComp.get(k);
                    ArrayList<String> removeCont = new ArrayList<>();
                    removeQuestions(screendata);
                    for (int j = 0; j < screendata.size(); j++) {
                        FileData obj = screendata.get(j);
                        for (int i = 0; i < baseForm.screens.size(); i++) {
                            // Matches a screen by page number, so an entry whose page has no
                            // screen in baseForm.screens is never dropped.
                            if (baseForm.screens.get(i).getPageNumber() == obj.getPageNumber()) {

                                if( baseForm.screens.get(i).getContNameToDrop().contains(obj.getfVarName())){
                                  removeCont.add(obj.getfVarName());
                                }
                            }
                        }
                    }
                    baseForm.removeContName(removeCont);
                }

                // Containers shown by master questions are removed as well, and the list is
                // replaced with an empty one so they are not removed again on the next save.
                if (MasterQuestionBuilder.masterQuestionsContainersOnScreen != null && MasterQuestionBuilder.masterQuestionsContainersOnScreen.size() > 0) {
                    baseForm.removeContName(MasterQuestionBuilder.masterQuestionsContainersOnScreen);
                }

                MasterQuestionBuilder.masterQuestionsContainersOnScreen = new ArrayList<String>();
            }
        } catch (Exception e) {
            setError(e, "Error Saving Data");
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Does nothing for a null or empty project id; otherwise it takes a position, stores it in the
     * GPS fields, stops GPS and saves the form's screen lists.
     */
    public void writeToFile(final String projectID) {
        if(StringUtil.isNullorEmpty(projectID)){
            return;
        }
        LocationManagerService locationManagerService = AppData.getInstance().mainActivity.locationSvc;

        locationManagerService.getLocation();
        double longi = locationManagerService.getmLongitude();
        double lat = locationManagerService.getmLatitude();


        // A position of exactly 0,0 counts as no position yet; the service is asked again up to 20
        // more times, and if all fail, 0,0 is saved.
        int COUNTER = 0;

        // Retry a limited number of times until a location is available
        while (longi == 0 && lat == 0 && COUNTER < 20) {
            locationManagerService.getLocation();
            longi = locationManagerService.getmLongitude();
            lat = locationManagerService.getmLatitude();
            COUNTER++;
        }
        setGpsLatitude(lat);
        setGpsLongitute(longi);
        locationManagerService.stopUsingGPS();

        // Saves the form's own allScrnComp, so the screen lists that form holds are changed by the
        // save.
        writeToFile(projectID, baseForm.allScrnComp);

    }

    /**
     * The user id is always the own session's user; the impersonated id is the impersonated
     * account when the form's context is impersonating, otherwise the same own user id.
     */
    private SaveBatchUserDetails getUserBatchDetails(BaseForm baseForm) {
        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel authItem = Authenticator.ownSession(realm);
        String impersonatedUserId;
        if (baseForm != null && ImpersonationHelper.isImpersonating(baseForm.mContext)) {
            impersonatedUserId = ImpersonationHelper.getCurrentImpersonationDetail(baseForm.mContext).getUserAccountId();
        } else {
            impersonatedUserId = String.valueOf(authItem.getUserId());
        }
        SaveBatchUserDetails batchUserDetails = new SaveBatchUserDetails();
        batchUserDetails.setImpersonatedUserId(impersonatedUserId);
        batchUserDetails.setUserId(String.valueOf(authItem.getUserId()));
        realm.close();
        return batchUserDetails;
    }

    /**
     * Wraps one container name and value as a Container for the batch's container list.
     */
    public Container getContainer(String varName,String varValue){
        Container container = new Container();
        container.setContainerName(varName);
        container.setContainerValue(varValue);
        return container;
    }

    /**
     * Searches every screen list in BaseForm.allScreenCompsAndContainers; in each list only the
     * first entry with this exact name is checked. The result is the entry from the last list
     * whose first match has a non-empty value, or null if none has; errors are reported and give
     * null.
     */
    public FileData getFileDataFromMainList(String varName) {
        FileData result = null;

        try {
            if (BaseForm.allScreenCompsAndContainers != null) {
                for (List<FileData> objFile : BaseForm.allScreenCompsAndContainers) {
                    for (FileData obj : objFile) {
                        String fileName = obj.getfVarName();
                        String fileVaue = obj.getfVarValue();

                        if (fileName != null && fileName.equals(varName)) {
                            if (!StringUtil.isNullorEmpty(fileVaue)) {
                                result = obj;
                            }

                            // Ends the search in the current list only; later lists are still
                            // searched and a later match with a value replaces the result.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            setError(e, "Error getting file data from main list");
        }

        return result;
    }

    /**
     * For each name in AppData.contNameToKeep that no entry in allScrnComp carries (ignoring case)
     * and that is not in contNameToDrop, appends a new one-entry list with the entry found in the
     * main list. Names with no valued entry there are skipped.
     */
    public void AddAllNeededFileData(List<List<FileData>> allScrnComp) {
        List<FileData> filedatas;
        boolean found;

        for (String contName : AppData.contNameToKeep) {
            filedatas = new ArrayList<>();
            found = false;
            for (List<FileData> objFile : allScrnComp) {
                for (FileData obj : objFile) {
                    // This check ignores case, while the main-list lookup below compares names
                    // exactly.
                    if (contName.equalsIgnoreCase(obj.getfVarName())) {
                        found = true;
                        break;
                    }
                }

                if (found) {
                    break;
                }
            }

            if (!found && !AppData.contNameToDrop.contains(contName)) {
                FileData fd = getFileDataFromMainList(contName);
                if (fd != null) {
                    filedatas.add(fd);
                    allScrnComp.add(filedatas);
                }
            }
        }
    }

    /**
     * Removes every entry that has a non-empty question, leaving null entries and entries without
     * a question in place.
     */
    public void removeQuestions(ArrayList<FileData> screendata) {
        FileData obj;
        try {
            // Walks from the end so removing an element does not shift entries not yet visited.
            for (int j = screendata.size() - 1; j >= 0; j--) {
                obj = screendata.get(j);
                if (obj != null) {
                    String question = obj.getfQuestion();
                    if (!StringUtil.isNullorEmpty(question))
                        screendata.remove(j);
                }
            }
        } catch (Exception e) {
            setError(e, "Error removing questions");
        }
    }

    /**
     * Strips one leading asterisk only: "*Red" gives "Red", "**Red" gives "*Red", and null or ""
     * come back as they are.
     */
    public static String NoStars(String custOptions) {
        String result = custOptions;

        if (custOptions != null && custOptions.length() > 0) {
            String sub = custOptions.substring(0, 1);
            if (sub.equals("*")) {
                result = custOptions.substring(1);
            }
        }

        return result;
    }


    /**
     * Drops the form's stored list for the button's page, found by the page number of each list's
     * first entry, and returns a new empty list in every case. Empty lists are skipped, and null
     * is returned only when an exception is caught.
     */
    public ArrayList<FileData> getScreenData(PlexiceButton checkForm) {
        ArrayList<FileData> screendata;
        try {
            screendata = null;
            boolean found = false;

            if (baseForm.allScrnComp != null) {
                for (int j = 0; j < baseForm.allScrnComp.size(); j++) {
                    screendata = (ArrayList<FileData>) baseForm.allScrnComp.get(j);
                    if (screendata.size() > 0) {
                        if (screendata.get(0).getPageNumber() == checkForm.pageNumber) {
                            // Only the first list matching the page is removed; the index loop
                            // then stops through the found flag.
                            baseForm.allScrnComp.remove(j);
                            screendata = new ArrayList<>();
                            found = true;
                        }
                    }

                    if (found) {
                        break;
                    }
                }

                if (!found) {
                    screendata = new ArrayList<>();
                }
            } else {
                screendata = new ArrayList<>();
            }

            return screendata;
        } catch (Exception e) {
            setError(e, "Error getting Screen Data");
            return null;
        }

    }

    /**
     * Same lookup as the four-argument overload, except the plain path reads the given cached rows
     * when that list is not empty and the table otherwise. The fid path always reads the table.
     */
    public String getFieldData(String tableName, String field1, String field1Value, String DesiredColumn, List<ContentValues> cachedTableData) {
        List<ContentValues> dataList;
        String returnString = null, columnFid = null;
        String field1Name = field1.toLowerCase();
        String desiredColumn = DesiredColumn.toLowerCase();

        // Plain path: matches the field column against the value ignoring case and surrounding
        // spaces, and returns the trimmed value of the desired column from the first match that
        // has one, or null.
        if (columnFidMapping.size() == 0) {
            try {
                // Column names are lowercased above, so the rows are expected to use lowercase
                // keys.
                dataList = cachedTableData.size() == 0 ? dbh.selectDataTable(tableName) : cachedTableData;
                for (ContentValues obj : dataList) {
                    if (obj.get(field1Name) != null && obj.get(field1Name).toString().trim().equalsIgnoreCase(field1Value)) {
                        if (obj.get(desiredColumn) != null) {
                            returnString = obj.get(desiredColumn).toString().trim();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                setError(e, "Error getting FileData");
            }
        } else {
            try {
                dataList = dbh.selectDataTable(tableName);
                // Fid path: the field value, lowercased, selects a fid from the mapping, and the
                // desired column of the first row whose "fid" equals it is returned; that cast
                // expects a String value.
                if (columnFidMapping.get(field1Value.toLowerCase()) != null) {
                    columnFid = columnFidMapping.get(field1Value.toLowerCase());
                }
                if (columnFid != null) {
                    for (ContentValues obj : dataList) {
                        if (obj.get("fid").equals(columnFid)) {
                            returnString = (String) obj.get(DesiredColumn.toLowerCase());
                            break;
                        }
                    }
                }

                // With no mapping entry for this value, rows are matched exactly, with case and
                // spaces as they are, unlike the plain path.
                if (columnFid == null) {
                    for (ContentValues obj : dataList) {
                        if (obj.get(field1Name) != null && obj.get(field1Name).toString().equals(field1Value)) {
                            if (obj.get(desiredColumn) != null) {
                                returnString = obj.get(desiredColumn).toString();
                                break;
                            }
                        }
                    }
                }

            } catch (Exception e) {
                setError(e, "Error getting FileData (column FID mapping)");
            }
        }

        // Emptied on every call, whichever path ran, so a mapping serves a single lookup.
        columnFidMapping.clear();
        return returnString;
    }

    /**
     * Finds one value in a table: the desired column of the first row whose field column matches
     * the given value, or null when no row matches or the lookup fails. columnFidMapping decides
     * which matching path is taken.
     */
    public String getFieldData(String tableName, String field1, String field1Value, String DesiredColumn) {
        String returnString = null, columnFid = null;
        String field1Name = field1.toLowerCase();
        String desiredColumn = DesiredColumn.toLowerCase();

        // Plain path: case and surrounding spaces of the stored value are ignored, and the result
        // is trimmed.
        if (columnFidMapping.size() == 0) {
            try {
                List<ContentValues> allRows = dbh.selectDataTable(tableName);

                for (ContentValues obj : allRows) {
                    if (obj.get(field1Name) != null && obj.get(field1Name).toString().trim().equalsIgnoreCase(field1Value)) {
                        if (obj.get(desiredColumn) != null) {
                            returnString = obj.get(desiredColumn).toString().trim();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                setError(e, "Error getting field data");
            }
        } else {
            try {
                List<ContentValues> allRows = dbh.selectDataTable(tableName);

                // Fid path: the lowercased field value selects a fid, and the row whose "fid"
                // equals it supplies the desired column.
                if (columnFidMapping.get(field1Value.toLowerCase()) != null) {
                    columnFid = columnFidMapping.get(field1Value.toLowerCase());
                }
                if (columnFid != null) {
                    for (ContentValues obj : allRows) {
                        if (obj.get("fid").equals(columnFid)) {
                            returnString = (String) obj.get(DesiredColumn.toLowerCase());
                            break;
                        }
                    }
                }

                // Without a mapped fid, the stored value must equal the given value exactly.
                if (columnFid == null) {
                    for (ContentValues obj : allRows) {
                        if (obj.get(field1Name) != null && obj.get(field1Name).toString().equals(field1Value)) {
                            if (obj.get(desiredColumn) != null) {
                                returnString = obj.get(desiredColumn).toString();
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                setError(e, "Error getting field data (column FID mapping)");
            }
        }

        // The mapping is emptied after each lookup, so the next call uses the plain path unless it
        // is filled again.
        columnFidMapping.clear();
        return returnString;
    }

    /**
     * Shows the message as a long toast, only when the application is debuggable; any failure
     * while doing so is logged rather than thrown.
     */
    public static void setError(final String fErrorMessage) {
        try {
            ApplicationInfo info = AppData.getInstance().mainActivity.getApplicationInfo();
            boolean isDebuggable = (0 != (AppData.getInstance().mainActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
            if (isDebuggable) {
                final Context fContext = AppData.getInstance().mainActivity.getApplicationContext();
                if (AppData.getInstance().mainActivity != null) {
                    // Posted to the UI thread so the toast can be shown when this is called from a
                    // background thread.
                    AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(fContext, fErrorMessage, Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        } catch (Exception e) {
            // Errors while showing the toast are only logged, so reporting an error never throws
            // to the caller.
            String TAG = "Toast";
            Log.e(TAG, "An error has occurred", e);
        }
    }


    /**
     * Logs the exception with its stack trace, then shows its message, or its toString when the
     * message is null, through the one-string overload.
     */
    public static void setError(Exception fException) {
        final String msg = fException.getMessage() == null ? fException.toString() : fException.getMessage();
        Log.e("ELDATEC", "Statement failed with the following exception", fException);
        setError(msg);
    }


    /**
     * Message has the form "context : detail", where detail is the exception message or its
     * toString; for example "Error Saving Data : " followed by that text.
     */
    public static void setError(Exception fException, String fErrorMessage) {
        String msg = fErrorMessage + " : " + (fException.getMessage() == null ? fException.toString() : fException.getMessage());
        Log.e("ELDATEC", fErrorMessage, fException);
        setError(msg);
    }

    /**
     * Returns the distinct values of column fName from rows the database helper selects, sorted in
     * natural String order. A failed query leaves the list with whatever was collected before it,
     * and null is returned only if sorting itself fails.
     */
    public ArrayList<String> querySpecificT(String tablename, String fName, String nres) {
        try {
            List<ContentValues> custRes = null;
            ArrayList<String> custResult = new ArrayList<String>();

            try {
                custRes = dbh.selectDataLists(tablename, 0, 35, fName, nres);
                for (ContentValues obj : custRes) {

                    // Keeps one copy of each value, so repeated rows add nothing.
                    if (!custResult.contains(obj.get(fName).toString())) {

                        custResult.add(obj.getAsString(fName));
                    }

                }

            } catch (Exception ex) {
            }

            Collections.sort(custResult);
            return custResult;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the current values of the container's controls and the pressed button into one
     * FlowSequence. Sequence, page and parent sequence are set by each control that adds a value,
     * so the page number comes from the last such control. Returns null if anything throws.
     */
    public FlowSequence extractContainerNamesAndValues(int sequence, int parentSequence, Object button, PlexiceContainer container) {
        FlowSequence flowSequence = null;
        try {
            flowSequence = new FlowSequence();
            boolean found = false;

            for (View control : container.Controls) {
                if (control instanceof PlexiceComboBox) {

                    // Only the first combo box of the container is taken into account
                    if (!found) {
                        found = true;
                        PlexiceComboBox comboBox = (PlexiceComboBox) control;

                        // A combo box needs a non-empty container name, while the other controls
                        // need only a non-null one.
                        if (comboBox.containerName != null && !comboBox.containerName.equals("")) {
                            flowSequence.setSequence(sequence);
                            flowSequence.setPageNo(comboBox.pageNumber);
                            flowSequence.setParentSequence(parentSequence);

                            // The shown text has one leading asterisk removed; with no selection,
                            // or an empty text, no container is added.
                            String selectedText = comboBox.getSelectedView() == null ? "" : NoStars(((TextView) comboBox.getSelectedView()).getText().toString());
                            if (!StringUtil.isNullorEmpty(selectedText)) {
                                flowSequence.getContainers().add(new ContainerData(comboBox.containerName, selectedText));
                            }
                        }
                    }
                } else if (control instanceof PlexiceTextField) {
                    PlexiceTextField textField = (PlexiceTextField) control;

                    // Text fields add their text even when it is empty.
                    if (textField.containerName != null) {
                        flowSequence.setSequence(sequence);
                        flowSequence.setPageNo(textField.pageNumber);
                        flowSequence.setParentSequence(parentSequence);

                        flowSequence.getContainers().add(new ContainerData(textField.containerName, textField.getText().toString()));
                    }
                } else if (control instanceof PlexiceCheckBox) {
                    PlexiceCheckBox checkBox = (PlexiceCheckBox) control;

                    if (checkBox.containerName != null) {
                        flowSequence.setSequence(sequence);
                        flowSequence.setPageNo(checkBox.pageNumber);
                        flowSequence.setParentSequence(parentSequence);

                        // Check boxes and radio buttons add "true" or "false".
                        flowSequence.getContainers().add(new ContainerData(checkBox.containerName, new Boolean(checkBox.isChecked()).toString()));
                    }
                } else if (control instanceof PlexiceRadioButton) {
                    PlexiceRadioButton radioButton = (PlexiceRadioButton) control;

                    if (radioButton.containerName != null) {
                        flowSequence.setSequence(sequence);
                        flowSequence.setPageNo(radioButton.pageNumber);
                        flowSequence.setParentSequence(parentSequence);

                        flowSequence.getContainers().add(new ContainerData(radioButton.containerName, new Boolean(radioButton.isChecked()).toString()));
                    }
                }
            }

            // The pressed button adds its own container value after the controls, so it comes last
            // in the container list.
            if (button instanceof PlexiceButton) {
                PlexiceButton plexiceButton = (PlexiceButton) button;
                if (plexiceButton.containerName != null) {
                    flowSequence.setSequence(sequence);
                    flowSequence.setPageNo(plexiceButton.pageNumber);
                    flowSequence.setParentSequence(parentSequence);

                    flowSequence.getContainers().add(new ContainerData(plexiceButton.containerName, plexiceButton.containerValue));
                }
            }

        } catch (Exception e) {
            setError(e, "Error extracting container names and values");
            // On failure the caller gets null rather than a partly filled sequence.
            flowSequence = null;
        }

        return flowSequence;
    }

}
