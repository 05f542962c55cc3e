/*
 * Uploads the images listed in a stored IR answer to blob storage and marks that answer as sent.
 * doWork builds WHERE and join clauses for QuestionResponseHelper.getQAnswers from the store,
 * project, task and activity inputs. The second clause keeps only responses dated today with
 * status '1'. It parses the JSON in the first row's attr10 into IRResponse entries and uploads
 * each entry's local image under its image id through StorageProviderFactory. If any upload
 * succeeds, the stored response gets status "1" and the process id and the job succeeds; otherwise
 * it retries, and fails after more than five attempts.
 */
package com.eldatec.smart.smart.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.IRResponse;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.storage.StorageProviderFactory;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IRImageUploadWorker extends Worker {

    public IRImageUploadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        ArrayList<IRResponse> IRResponses = new ArrayList<>();
        String ProjectID = getInputData().getString("ProjectID");
        String ProcessID = getInputData().getString("ProcessID");
        String StoreCode = getInputData().getString("StoreCode");
        String UserAccountId = getInputData().getString("UserAccountId");
        String ActivityCode = getInputData().getString("ActivityCode");
        String TaskID = getInputData().getString("TaskID");
        String Task1 = getInputData().getString("Task1");
        String Task2 = getInputData().getString("Task2");
        String Title = getInputData().getString("Title");
        String BlobContainerName = getInputData().getString("BlobContainerName");
        String blobStorageProvider = getInputData().getString("BlobStorageProvider");
        WorkerUtils.makeStatusNotification("Preparing to Upload image(s) of " + Task1 + "-" + Task2, getApplicationContext());
        WorkerUtils.sleep();
        ArrayList<SMQuestion> datas = new ArrayList<>();
        // Each input passes through sqlLiteral, so a store code A'1 becomes the literal 'A''1' and
        // a missing input becomes 'null'.
        datas.addAll(QuestionResponseHelper.getQAnswers(AppData.getInstance().dbHelper, ProjectID, " WHERE storecode=" + sqlLiteral(StoreCode) + "  AND task_id=" + sqlLiteral(TaskID), " WHERE storecode=" + sqlLiteral(StoreCode) + "  AND projectid=" + sqlLiteral(ProjectID) + "  AND taskid=" + sqlLiteral(TaskID) + " AND activitycode=" + sqlLiteral(ActivityCode) + " AND Date(responsedate)=Date('now','localtime')  AND status = '1'", "on a.storecode=b.storecode  AND a.task1=b.task1  AND a.task2=b.task2  And a.task_id=b.taskid  AND a.activitycode=b.activitycode  group by a.task1,a.task2,a.activitycode Order by cast(a.qid as integer)"));
        IRResponses.clear();
        int uploadedCount = 0;
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<IRResponse>>() {
            }.getType();
            // attr10 stores the JSON quotes as backslashes, so each one is turned back into a
            // double quote before parsing: \x\ becomes "x". An empty query result makes
            // datas.get(0) throw. The last catch handles it and leaves the list empty, so nothing
            // uploads and the run retries.
            IRResponses.addAll(gson.fromJson(datas.get(0).attr10.replace("\\", "\""), listType));
        } catch (JsonSyntaxException ex) {
            // On a syntax error the same text is parsed again with an ArrayList type. A second
            // syntax error is only logged and leaves the list empty.
            ex.printStackTrace();
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<IRResponse>>() {
            }.getType();
            try {
                IRResponses.add(gson.fromJson(datas.get(0).attr10.replace("\\", "\""), listType));
            } catch (JsonSyntaxException retryEx) {
                retryEx.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WorkerUtils.makeStatusNotification("Uploading image(s) of " + Task1 + "-" + Task2, getApplicationContext());
        WorkerUtils.sleep();
        for (IRResponse response : IRResponses) {
            // The blob name is the image id, the same name as the local file. Integer.parseInt is
            // not caught here, so a missing or non-numeric ProjectID ends doWork with a
            // NumberFormatException.
            boolean success = StorageProviderFactory.uploadFile(new File(Define.getLocationOfImageFolder(), response.getImageid()), BlobContainerName, Integer.parseInt(ProjectID), response.getImageid(), blobStorageProvider);
            if (success) {
                uploadedCount++;
            }
        }
        // One success is enough. With three images and one failed upload, the row is still marked
        // and the job succeeds with uploadedCount "2".
        if (uploadedCount > 0) {
            ContentValues values = new ContentValues();
            values.put("status", "1");
            values.put("response", ProcessID);
            QuestionResponseHelper.updateResponse(AppData.getInstance().dbHelper, UserAccountId, ProjectID, StoreCode, Task1, "", "", TaskID, Title, "", ActivityCode, values);
        }
        Log.d("IRImageUploadWorker", "Uploaded images " + uploadedCount);
        WorkerUtils.cancelStatusNotification(getApplicationContext(), 1);
        if (uploadedCount > 0) {
            Data outputData = new Data.Builder()
                    .putString("uploadedCount", uploadedCount + "")
                    .build();
            return Result.success(outputData);
        } else {
            // Counting from 0, the seventh run with no successful upload fails instead of
            // retrying.
            if (getRunAttemptCount() > 5) {
                Data outputData = new Data.Builder()
                        .putString("uploadedCount", uploadedCount + "")
                        .build();
                return Result.failure(outputData);
            } else {
                return Result.retry();
            }
        }
    }

    /**
     * Wraps the value in single quotes and doubles any inside it, so it can sit in the WHERE
     * clauses as a literal. A null becomes the text 'null' through String.valueOf.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
