/*
 * Uploads one order's locally saved sales rows to the server as a WorkManager job and records the
 * outcome in the SMRejection table. doWork reads the order's keys from the input data, loads
 * today's rows with status '1' for that order, and gets an auth token through Authenticator. It
 * then posts every row in one request and blocks on a latch until a network or auth callback
 * reports back. Each callback sets the shared result slot and calls insertRejectionEntry, marking
 * the entry as done (1) or pending (0), before releasing the latch.
 */
package com.eldatec.smart.smart.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.RejectionHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.OrderDataRequestModel;
import com.eldatec.smart.sync.models.OrderDataResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Blocking Worker: doWork runs on a background thread, so it may wait on the latch without
 * stalling the UI.
 */
public class SalesUploadWorker extends Worker {


    public SalesUploadWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {

        // One-element array so the anonymous callbacks can set the result even though a captured
        // local must be effectively final.
        final ListenableWorker.Result[] result = {null};
        // Count of one: the path that settles the outcome counts down once, and doWork waits for
        // that before returning.
        final CountDownLatch latch = new CountDownLatch(1);
        // WorkManager reports 0 on the first run and adds one on each retry.
        int attemptCount = getRunAttemptCount();
        // A missing key gives null here; String.valueOf then turns it into the text "null", which
        // is escaped and matched as a literal value.
        String projectId = getInputData().getString("ProjectID");
        String storeCode = getInputData().getString("StoreCode");
        String userId = getInputData().getString("UserAccountId");
        String ticketNo = getInputData().getString("TicketNo");
        String salesType = getInputData().getString("SalesType");

        List<SMSalesMaster> salesList = new ArrayList<>();
        // Selects rows for this user, project, order, store and sales type that have status '1'
        // and a responsedate falling on today's local date; older rows are not picked up.
        salesList.addAll(SalesHelper.getSalesData(AppData.getInstance().dbHelper, " WHERE userid = " + DatabaseUtils.sqlEscapeString(String.valueOf(userId)) + "   AND projectid=" + DatabaseUtils.sqlEscapeString(String.valueOf(projectId)) + " AND ticketno=" + DatabaseUtils.sqlEscapeString(String.valueOf(ticketNo)) + "  AND storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(storeCode)) + " AND salestype=" + DatabaseUtils.sqlEscapeString(String.valueOf(salesType)) + "  AND (status='1')  AND Date(responsedate)=date('now','localtime') "));

        // Attempt counts 0 to 5 go on to upload, so the seventh run (count 6) ends the job with
        // failure and no more retries.
        if (attemptCount > 5) {
            result[0] = ListenableWorker.Result.failure();
            // Leaves the rejection entry pending (done = 0) for this order.
            insertRejectionEntry(projectId, storeCode, userId, ticketNo, salesType, 0);

        } else if (salesList.size() > 0) {
            try {
                // Token lookup completes through a callback; the upload is started only from
                // inside it.
                Authenticator.getAuthDetail(getApplicationContext(), new SMCallback() {
                    @Override
                    public void onCompleted(Exception exception, Object model) {
                        AuthDetailModel authDetailModel = (AuthDetailModel) model;
                        // A missing token or an exception goes to the else branch, which asks
                        // WorkManager for a retry.
                        if (exception == null && authDetailModel != null) {

                            // Builds one request model per sales row, copying each column across,
                            // so the whole order goes up in one request.
                            ArrayList<OrderDataRequestModel> mFinalStructureData = new ArrayList<>();
                            for (int i = 0; i < salesList.size(); i++) {
                                OrderDataRequestModel requestModel = new OrderDataRequestModel();
                                // Project, user and base pack codes are stored as strings and
                                // parsed to int here.
                                requestModel.setProjectID(Integer.parseInt(salesList.get(i).projectId));
                                requestModel.setUserID(Integer.parseInt(salesList.get(i).userId));
                                requestModel.setStorecode(salesList.get(i).storecode);
                                requestModel.setDate(salesList.get(i).date);
                                requestModel.setBill_Date(salesList.get(i).billdate);
                                requestModel.setTicket_No(salesList.get(i).ticketNo);
                                requestModel.setSales_Type(salesList.get(i).salesType);
                                requestModel.setSr(salesList.get(i).sr);
                                requestModel.setMaxSr(salesList.get(i).maxSr);
                                requestModel.setBasepackcode(Integer.parseInt(salesList.get(i).basepackcode));
                                requestModel.setpKD(salesList.get(i).pkd);
                                requestModel.setmRP(salesList.get(i).mrp);
                                requestModel.setQty(salesList.get(i).qty);
                                requestModel.setAttr1(salesList.get(i).attr1);
                                requestModel.setAttr2(salesList.get(i).attr2);
                                requestModel.setAttr3(salesList.get(i).attr3);
                                requestModel.setAttr4(salesList.get(i).attr4);
                                requestModel.setAttr5(salesList.get(i).attr5);
                                requestModel.setAttr6(salesList.get(i).attr6);
                                requestModel.setAttr7(salesList.get(i).attr7);
                                requestModel.setAttr8(salesList.get(i).attr8);
                                requestModel.setAttr9(salesList.get(i).attr9);
                                requestModel.setAttr10(salesList.get(i).attr10);
                                requestModel.setAttr11(salesList.get(i).attr11);
                                requestModel.setAttr12(salesList.get(i).attr12);
                                requestModel.setAttr13(salesList.get(i).attr13);
                                requestModel.setAttr14(salesList.get(i).attr14);
                                requestModel.setAttr15(salesList.get(i).attr15);
                                requestModel.setAttr16(salesList.get(i).attr16);
                                requestModel.setAttr17(salesList.get(i).attr17);
                                requestModel.setAttr18(salesList.get(i).attr18);
                                requestModel.setAttr19(salesList.get(i).attr19);
                                requestModel.setAttr20(salesList.get(i).attr20);
                                // Sync date is the device time at which the request is built, the
                                // same moment for every row in the batch.
                                requestModel.setSync_Date(DateUtils.getCurrentDateTime());
                                requestModel.setStatus(String.valueOf(salesList.get(i).status));
                                requestModel.setBatchId(salesList.get(i).batchid);
                                mFinalStructureData.add(requestModel);
                            }
                            // Runs on every upload, before AppData's apiInterface is read on the
                            // next line.
                            NetworkUtil.initClient(getApplicationContext());
                            // enqueue is asynchronous, so doWork goes on to the latch and waits
                            // for onResponse or onFailure.
                            AppData.getInstance().apiInterface.postSalesData(mFinalStructureData, "Bearer " + authDetailModel.getToken()).enqueue(new Callback<OrderDataResponseModel>() {
                                @Override
                                public void onResponse(Call<OrderDataResponseModel> call, Response<OrderDataResponseModel> response) {
                                    // Success needs both HTTP 200 and a body whose own status code
                                    // is 200; an HTTP 200 with another body code still retries.
                                    if (response.code() == 200) {
                                        OrderDataResponseModel responseModel = response.body();
                                        if (responseModel != null && responseModel.realmGet$statusCode() == 200) {
                                            result[0] = ListenableWorker.Result.success();
                                            // done = 1 marks the rejection entry status and sync
                                            // as '1'.
                                            insertRejectionEntry(projectId, storeCode, userId, ticketNo, salesType, 1);
                                        } else {
                                            result[0] = ListenableWorker.Result.retry();
                                            insertRejectionEntry(projectId, storeCode, userId, ticketNo, salesType, 0);
                                        }
                                    } else {
                                        result[0] = ListenableWorker.Result.retry();
                                        insertRejectionEntry(projectId, storeCode, userId, ticketNo, salesType, 0);
                                    }
                                    // Released after every response branch, whatever result was
                                    // chosen.
                                    latch.countDown();
                                }

                                @Override
                                public void onFailure(Call<OrderDataResponseModel> call, Throwable t) {
                                    // Transport errors such as no connection end here and are
                                    // retried the same way as a bad response.
                                    result[0] = ListenableWorker.Result.retry();
                                    insertRejectionEntry(projectId, storeCode, userId, ticketNo, salesType, 0);
                                    latch.countDown();
                                }
                            });
                        } else {
                            result[0] = ListenableWorker.Result.retry();
                            insertRejectionEntry(projectId, storeCode, userId, ticketNo, salesType, 0);
                            latch.countDown();
                        }
                    }
                });

            } catch (Exception e) {
                // Covers exceptions thrown synchronously by getAuthDetail; the latch is released
                // here so await does not block on a callback that may never run.
                e.printStackTrace();
                result[0] = ListenableWorker.Result.retry();
                insertRejectionEntry(projectId, storeCode, userId, ticketNo, salesType, 0);
                latch.countDown();
            }
            try {
                // Blocks the worker thread until a callback or the catch block counts down.
                latch.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and asks for a retry; a callback that fires later no
                // longer affects the returned result.
                Thread.currentThread().interrupt();
                result[0] = ListenableWorker.Result.retry();
            }
        } else {
            // Nothing matched today, so the job succeeds without a network call and without
            // touching the rejection table.
            result[0] = ListenableWorker.Result.success();
        }

        // Set by exactly one of the branches above before this line is reached.
        return result[0];
    }

    /**
     * Records the upload state of one order in SMRejection, keyed by type (orderType +
     * "ORDER_ENTRY"), store code, user id and reason, where reason holds the order id. For
     * example, order type "S" gives type "SORDER_ENTRY".
     */
    private void insertRejectionEntry(String projectId, String storeCode, String userId, String orderId, String orderType, int done) {
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        // Only the presence of a matching row matters here; the list contents are not read.
        List<?> checkInList = RejectionHelper.checkRejectionEntry(dbHelper, "SMRejection", "type = " + DatabaseUtils.sqlEscapeString(orderType + "ORDER_ENTRY") + " AND storecode = " + DatabaseUtils.sqlEscapeString(String.valueOf(storeCode)) + " AND userid = " + DatabaseUtils.sqlEscapeString(String.valueOf(userId)) + " AND reason = " + DatabaseUtils.sqlEscapeString(String.valueOf(orderId)));
        if (checkInList.size() > 0) {
            ContentValues cvCall = new ContentValues();
            // done = 0 resets status and sync to '0', clears batchid and stamps the current time,
            // so the entry reads as not yet synced.
            if (done == 0) {
                cvCall.put("responsedate", DateUtils.getCurrentDateTimeHHMMSS());
                cvCall.put("batchid", "");
                cvCall.put("status", "0");
                cvCall.put("sync", "0");
                RejectionHelper.updateRejectionEntryOrder(dbHelper, userId, projectId, storeCode, orderType + "ORDER_ENTRY", orderId, cvCall);
            } else {
                // done = 1 sets status and sync to '1' with a fresh responsedate.
                cvCall.put("responsedate", DateUtils.getCurrentDateTimeHHMMSS());
                cvCall.put("batchid", "");
                cvCall.put("status", "1");
                cvCall.put("sync", "1");
                RejectionHelper.updateRejectionEntryOrder(dbHelper, userId, projectId, storeCode, orderType + "ORDER_ENTRY", orderId, cvCall);
            }
        } else {
            // With no existing entry, a pending result inserts a new row carrying the order id as
            // reason and status "0".
            if (done == 0)
                dbHelper.insertRejectedCallCycle(projectId, userId, storeCode, "" + orderId, DateUtils.getCurrentDateTimeHHMMSS(), "", "", "0", "", orderType + "ORDER_ENTRY", "1");
            else {
                // With no existing entry and done = 1, the same update call as the existing-row
                // case is made with status and sync set to '1'.
                ContentValues cvCall = new ContentValues();
                cvCall.put("responsedate", DateUtils.getCurrentDateTimeHHMMSS());
                cvCall.put("batchid", "");
                cvCall.put("status", "1");
                cvCall.put("sync", "1");
                RejectionHelper.updateRejectionEntryOrder(dbHelper, userId, projectId, storeCode, orderType + "ORDER_ENTRY", orderId, cvCall);
            }
        }
    }
}
