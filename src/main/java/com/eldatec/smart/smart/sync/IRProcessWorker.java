/*
 * Sends a stored IR image response list for verification. The list is written into a batch text
 * file, that file is uploaded to blob storage, and the same JSON object is posted to the IR
 * verification API. doWork loads today's answers with status '1' for the store, project, task and
 * activity inputs and parses the first row's attr10 into IRResponse entries. Authenticator
 * supplies a token. Its callback runs the upload and an asynchronous Retrofit call, while a
 * CountDownLatch holds the worker thread until a callback stores the outcome in a one-element
 * array. An empty list gives success with no network work, and more than five earlier attempts
 * give failure at once.
 */
package com.eldatec.smart.smart.sync;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.IRResponse;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.Authenticator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IRProcessWorker extends Worker {

    public static final String PROGRESS = "PROGRESS";

    public IRProcessWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        // The lambdas can capture only effectively final locals, so they set the returned Result
        // through this one-element array.
        final Result[] result = {null};
        int runAttemptCount = getRunAttemptCount();
        ArrayList<IRResponse> IRResponses = new ArrayList<>();
        String ProjectID = getInputData().getString("ProjectID");
        String ProcessID = getInputData().getString("ProcessID");
        String StoreCode = getInputData().getString("StoreCode");
        String UserAccountId = getInputData().getString("UserAccountId");
        String ActivityCode = getInputData().getString("ActivityCode");
        String TaskID = getInputData().getString("TaskID");
        String Task1 = getInputData().getString("Task1");
        String Task2 = getInputData().getString("Task2");
        getInputData().getString("Title");
        String BlobContainerName = getInputData().getString("BlobContainerName");
        String blobStorageProvider = getInputData().getString("BlobStorageProvider");

        String msg = "Preparing to process image(s) of " + Task1 + "-" + Task2;
        WorkerUtils.makeStatusNotification(msg, getApplicationContext());
        WorkerUtils.sleep();
        ArrayList<SMQuestion> datas = new ArrayList<>();
        // Today follows the device's local time, so a run just after midnight does not find a
        // response saved just before it. Inputs are quoted by sqlLiteral.
        datas.addAll(QuestionResponseHelper.getQAnswers(AppData.getInstance().dbHelper, ProjectID, " WHERE storecode=" + sqlLiteral(StoreCode) + " AND task_id=" + sqlLiteral(TaskID), " WHERE storecode=" + sqlLiteral(StoreCode) + " AND projectid=" + sqlLiteral(ProjectID) + " AND taskid=" + sqlLiteral(TaskID) + "AND activitycode=" + sqlLiteral(ActivityCode) + "AND Date(responsedate)=Date('now','localtime') AND status = '1'", "on a.storecode=b.storecode  AND a.task1=b.task1  AND a.task2=b.task2  And a.task_id=b.taskid  AND a.activitycode=b.activitycode  group by a.task1,a.task2,a.activitycode Order by cast(a.qid as integer)"));
        IRResponses.clear();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<IRResponse>>() {
            }.getType();
            // The backslash-to-quote replacement restores the stored JSON. An empty query result
            // makes datas.get(0) throw, and the last catch leaves the list empty, which leads to
            // success below without anything sent.
            IRResponses.addAll(gson.fromJson(datas.get(0).attr10.replace("\\", "\""), listType));
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<IRResponse>>() {
                }.getType();
                IRResponses.add(gson.fromJson(datas.get(0).attr10.replace("\\", "\""), listType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        msg = "Processing image(s) of " + Task1 + "-" + Task2;
        WorkerUtils.makeStatusNotification(msg, getApplicationContext());
        WorkerUtils.sleep();
        // Counting from 0, the seventh run fails here before any token is fetched, even when
        // entries were parsed.
        if (runAttemptCount > 5) {
            result[0] = Result.failure();
        } else if (IRResponses.size() > 0) {
            // The list is serialized again and sent as a string property, so inside kj it is a
            // nested, escaped JSON string.
            String JOSN = new Gson().toJson(IRResponses);
            // A count of 1 means one countDown releases the await below. The response, failure and
            // null-model paths each call it once.
            final CountDownLatch latch = new CountDownLatch(1);
            try {
                // A null model means no token is available, so the run retries without sending.
                Authenticator.getAuthDetail(getApplicationContext(), (ex, model) -> {
                    if (model != null) {

                        JsonObject kj = new JsonObject();
                        kj.addProperty("activitycode", ActivityCode);
                        kj.addProperty("projectid", ProjectID);
                        kj.addProperty("imageresponse", JOSN);
                        kj.addProperty("responsedate", DateUtils.getCurrentDateTime());
                        kj.addProperty("processid", ProcessID);
                        kj.addProperty("storecode", StoreCode);
                        try {

                            // The file name is UserAccountId_IR_ProcessID. Removing every
                            // backslash strips the escaping Gson adds to the nested imageresponse
                            // string, so the file holds the list with bare quotes; any backslash
                            // inside a value is dropped too.
                            StorageProviderFactory.uploadSmartBatchFile(generateIRBatchFile(UserAccountId + "_IR_" + ProcessID, kj.toString().replace("\\", "")), BlobContainerName, Integer.parseInt(ProjectID), blobStorageProvider);

                        } catch (Exception e) {
                            e.printStackTrace();
                            result[0] = Result.retry();
                        }

                        NetworkUtil.initClient(getApplicationContext());
                        Call<JsonObject> call = AppData.getInstance().apiInterface.postGetIRVerification(kj, "Bearer " + model.getToken());
                        Log.d("SYNC", "KK API Call smupdated " + call.request().url());

                        // enqueue returns at once and the callbacks run on another thread, so the
                        // latch keeps doWork from returning before a callback has set result[0].
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                Log.d("SYNC", "KK API Call smupdated  onResponse" + Result.success());
                                result[0] = Result.success();
                                WorkerUtils.cancelStatusNotification(getApplicationContext(), 1);
                                latch.countDown();
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Log.d("SYNC", "KK API Call smupdated onFailure");
                                WorkerUtils.cancelStatusNotification(getApplicationContext(), 1);
                                // This check is stricter than the one above: a call that fails on
                                // attempt 4 (the fifth run) already ends as failure.
                                if (getRunAttemptCount() > 3) {
                                    result[0] = Result.failure();
                                } else {
                                    result[0] = Result.retry();
                                }
                                latch.countDown();
                            }
                        });
                    } else {
                        result[0] = Result.retry();
                        latch.countDown();
                    }
                });
                // await has no timeout, so doWork blocks until a callback counts down. An
                // InterruptedException is caught below and becomes a retry.
                latch.await();
            } catch (Exception e) {
                e.printStackTrace();
                result[0] = Result.retry();
                Log.d("SYNC", "KK API Call smupdated Exception");
            }
        } else {
            // With no parsed entries there is nothing to verify, so the run succeeds instead of
            // retrying.
            result[0] = Result.success();
            Log.d("SYNC", "KK API Call smupdated success");
        }


        return result[0];
    }

    /**
     * Writes text to <batch folder>/<filename>.txt and creates the file if needed. User "42" with
     * process "7" gives "42_IR_7.txt", and later runs with the same names overwrite it.
     */
    private File generateIRBatchFile(String filename, String text) {
        String path = Define.getLocationOfBatchFolder() + File.separatorChar + filename + ".txt";
        File file = new File(path);

        // A failed createNewFile is only logged, because FileWriter below creates the file itself
        // and reports its own IOException.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            // false opens the file in overwrite mode, so earlier content is replaced.
            fw = new FileWriter(file.getAbsoluteFile(), false);
            bw = new BufferedWriter(fw);
            bw.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing bw flushes and closes fw under it. The separate fw check covers the case
            // where the BufferedWriter was never built.
            try {
                if (bw != null)
                    bw.close();
                if (fw != null)
                    fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        // Write errors are only logged, so the caller always gets the File and cannot tell whether
        // the text was written.
        return file;

    }

    /**
     * Quotes the value as an SQL string literal, doubling any single quotes inside it. A null
     * input becomes the text 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
