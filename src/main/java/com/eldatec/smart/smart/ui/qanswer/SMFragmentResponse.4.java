package com.eldatec.smart.smart.ui.qanswer;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMDependency;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.controls.ViewHolderAudio;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMedia;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiSelect;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderNumeric;
import com.eldatec.smart.smart.ui.controls.ViewHolderRating;
import com.eldatec.smart.smart.ui.controls.ViewHolderSlider;
import com.eldatec.smart.smart.ui.controls.ViewHolderSwitch;
import com.eldatec.smart.smart.ui.controls.ViewHolderText;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidateOtpTimeStampCallback;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.util.ArrayList;
import java.util.HashMap;

public class SMFragmentResponse extends Fragment implements View.OnClickListener, OnRClickListener
        , ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener
        , View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener,ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener,
        SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener,
        ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner
        , ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener
        , SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderSwitch.OnSwitchClickListener
        , ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener
        , ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {
    private static Context mCtx;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    ArrayList<SMQuestion> lstQuestionsOrigin = new ArrayList<>();
    public SMResponseScreen smResponseScreen;
    private String title = "";
    private AsyncSave asyncSave;
    private ArrayList<String> Data;
    private ResponseRecyclerViewAdapter adapter;
    private String mUserName, mUserDisplayName, mUserAccountId;
    private PlexiceDBHelper pdbh;
    private String projectId, ticketNo = "null", taskId, storecode;
    private String lastIsStockDropDownItem;
    private boolean isDDTicket = false, isNewStoreQuiz = false;


    private ArrayList<SMQuestion> list = new ArrayList<>();

    private void refreshDropdownTicket(int i, String lastIsStockDropDownItem, String qtype) {
        // filterq holds the base form filter, filterqANS adds the answer filter (date, project, user, ticket)
        String filterq = "";
        String filterqANS;
        if (!TextUtils.isEmpty(qtype) && qtype.equalsIgnoreCase("DD_Multitab")) {
            if (smResponseScreen.baseForm != null) {
                for (String key : smResponseScreen.baseForm.mpCont.keySet()) {
                    filterq += " AND " + key + "='" + smResponseScreen.baseForm.mpCont.get(key) + "'";
                }
            }
            filterqANS = filterq + " AND Date(responsedate)=Date('now','localtime')  AND projectid='" + projectId + "' AND userid='" + mUserAccountId + "' ";
            if (isNewStoreQuiz) {
                ticketNo = "NEWSTORE_" + DateUtils.getCurrentDateTimeInsert();
            }
            if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
                filterqANS += " AND ticketno = '" + ticketNo + "'";
            }
            ArrayList<SMQuestion> list = new ArrayList<>();
            list.addAll(adapter.lstQuestions);
            lstQuestions.clear();
            lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId,
                    " WHERE title ='" + title + "' AND UPPER(qtype) <> 'INFO01' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' " + filterq,
                    " WHERE title ='" + title + "' " + filterqANS, false, ticketNo);
            lstQuestionsSnap = QuestionResponseHelper.getQAnswersSnap(pdbh,
                    projectId, " WHERE title='" + title + "' " + filterq,
                    " WHERE title ='" + title + "' " + filterqANS);
            bmpArray = QuestionResponseHelper.getQSnaps(pdbh,
                    " WHERE title='" + title + "'  AND Date(responsedate)=Date('now','localtime') " +
                            "AND projectid='" + projectId + "'" + filterqANS);
            for (int ji = 0; ji < lstQuestions.size(); ji++) {
                if (ji <= i) {
                    if (lstQuestions.get(ji).responsetype.equalsIgnoreCase("Dropdown")
                            && lstQuestions.get(ji).responseoption.contains("isStock|ticket")) {
                        lstQuestions.get(ji).actualResponse = list.get(ji).actualResponse;
                        lstQuestions.get(ji).lstResponseOptions = list.get(ji).lstResponseOptions;
                        break;
                    }
                } else {
                    if (ji < ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.size()) {
                        lstQuestions.get(ji).errorMessage = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(ji).errorMessage;
                    }
                }
            }
            adapter.setLstQuestions(lstQuestions);
            adapter.setBmpArray(bmpArray);
            ArrayList<SMQuestion> listnew = (ArrayList<SMQuestion>) lstQuestions.clone();
            lstQuestionsOrigin = listnew;
            if (listnew != null && listnew.size() > 0) {

                for (SMQuestion qtn : lstQuestionsOrigin) {
                    if (qtn.counteraction == 1 && !qtn.isHide) {
                        ArrayList<SMDependency> depsQ = new ArrayList<>();
                        depsQ = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                                "WHERE storecode='" + smResponseScreen.selStoreCode + "'  AND activitycode='" + qtn.activitycode + "'  AND Upper(type)='COUNTERACTION'");
                        for (SMDependency smdep : depsQ) {
                            SMQuestion qtnToCheck = getOriginQ(smdep.targetcode);
                            if (qtnToCheck == null) continue;
                            boolean isConditionTrue = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smdep);
                            switch (smdep.action.toUpperCase()) {

                                case "HIDE": {
                                    if (isConditionTrue) {
                                        if (!qtnToCheck.isHide) {
                                            int targetPos = getTargetedQPos(qtnToCheck.activitycode);
                                            lstQuestions.remove(targetPos);
                                            Log.d("SMFragmentResponse", "target position to remove" + targetPos);
                                        }
                                        qtnToCheck.isHide = true;
                                    } else {
                                        if (qtnToCheck.isHide) {
                                            int qPos = getOriginQPos(qtnToCheck.activitycode);
                                            if (lstQuestions.size() < qPos){
                                                lstQuestions.add(qtnToCheck);
                                            } else {
                                                lstQuestions.add(qPos, qtnToCheck);
                                            }
                                            Log.d("SMFragmentResponse", "target position to insert " + qPos);
                                        }
                                        qtnToCheck.isHide = false;
                                    }
                                    break;
                                }

                                case "CHANGE": {
                                    int qPos = getOriginQPos(qtnToCheck.activitycode);
                                    if (qPos >= 0 && qPos < lstQuestions.size()){
                                        qtn.taskId = lstQuestions.get(qPos).taskId;
                                        qtn.task3 = lstQuestions.get(qPos).task3;
                                        qtn.status = lstQuestions.get(qPos).status;
                                    }
                                    Log.e("Tarven", "question status" + qtn.status);
                                    HashMap<String, String> mp = new HashMap<>();
                                    mp = pdbh.getNewPropertyForCounteraction(lastIsStockDropDownItem
                                            , projectId, qtn.activitycode, qtn.storecode, smdep.targetcode, ticketNo, qtn.defaultResponse, qtn.task1, false);
                                    if (mp.size() > 0) {
                                        if (isDDTicket && qtnToCheck.responseoption != null && (qtnToCheck.responseoption.toLowerCase().contains("isstock") && qtnToCheck.responseoption.toLowerCase().contains("ticket"))) {
                                            String rg2 = mp.get("Range").toString();
                                            Data = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rg2, ticketNo, qtnToCheck.defaultResponse, qtn.task1);
                                            Data = pdbh.getStockResponseMasterData(projectId, Data, qtnToCheck.storecode, qtnToCheck.activitycode, qtnToCheck.range.contains("|") ? qtnToCheck.range.split("\\|")[1] : qtnToCheck.range, mUserName, mUserAccountId);
                                            if (Data != null) {

                                                int op = getTargetedQPos(qtnToCheck.activitycode);
                                                Log.e("Tarven", " After " + new Gson().toJson(Data));
                                                Log.e("Tarven", " before " + new Gson().toJson(lstQuestions.get(op)));
                                                if (lstQuestions.get(op).lstResponseOptions.size() > Data.size()) {
                                                    qtnToCheck.lstResponseOptions.removeAll(Data);
                                                    if (qtnToCheck.lstResponseOptions.size() > 0) {
                                                        for (String ssx : qtnToCheck.lstResponseOptions) {
                                                            String vx = "";
                                                            if (ssx.contains("|")) {
                                                                String[] ar = ssx.trim().split("\\|");
                                                                vx = ar[0];
                                                                pdbh.removeRefrenceData(mUserDisplayName, qtnToCheck.task1, qtnToCheck.task2, qtnToCheck.task3, taskId, storecode, projectId, vx);
                                                            }

                                                        }

                                                    }
                                                    String responsevalue = Data.get(0);

                                                    if (responsevalue.contains("|")) {
                                                        String vx = "";
                                                        String[] arq = responsevalue.trim().split("\\|");
                                                        vx = arq[0];
                                                        lstQuestions.get(op).defaultResponse = vx;
                                                        ticketNo = qtn.activitycode + "_" + mUserAccountId + "_" + storecode + "_" + qtnToCheck.defaultResponse;
                                                    }

                                                    qtnToCheck.lstResponseOptions = Data;
                                                    lstQuestions.get(op).lstResponseOptions = Data;
                                                    adapter.setLstQuestions(lstQuestions);
                                                    adapter.notifyDataSetChanged();
                                                    onRefreshItemDD(0, qtnToCheck.defaultResponse, null, qtn.type);
                                                } else {
                                                    this.lastIsStockDropDownItem = lastIsStockDropDownItem;
                                                    qtnToCheck.lstResponseOptions = Data;
                                                    lstQuestions.get(op).lstResponseOptions = Data;
                                                    adapter.notifyItemChanged(op);
                                                }
                                            }

                                        } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.toLowerCase().contains("isstock")) {
                                            String rgstring = mp.get("Range").toString();
                                            ArrayList<String> dt = new ArrayList<>();
                                            dt = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.defaultResponse, qtn.task1);
                                            if (dt != null) {

                                                int op = getTargetedQPos(qtnToCheck.activitycode);
                                                qtnToCheck.lstResponseOptions = dt;
                                                lstQuestions.get(op).lstResponseOptions = dt;
                                            }

                                        } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.toLowerCase().contains("isoption")) {
                                            String rgstring = mp.get("Range").toString();
                                            ArrayList<String> dt = new ArrayList<>();
                                            dt = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.defaultResponse, qtn.task1);
                                            if (dt != null) {

                                                int op = getTargetedQPos(qtnToCheck.activitycode);
                                                qtnToCheck.lstResponseOptions = dt;
                                                lstQuestions.get(op).lstResponseOptions = dt;
                                            }
                                        } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.equalsIgnoreCase("isChange")) {
                                            String rgstring = mp.get("Range").toString();
                                            ArrayList<String> dt = new ArrayList<>();
                                            dt = pdbh.getDataFromQueryChange(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.description, qtn.task1);
                                            if (dt != null) {

                                                int op = getTargetedQPos(qtnToCheck.activitycode);
                                                qtnToCheck.lstResponseOptions = dt;
                                                lstQuestions.get(op).lstResponseOptions = dt;
                                            }

                                        }
                                    }
                                    break;
                                }

                                default:
                                    break;
                            }
                        }
                    }
                }
            }
            getRV().getAdapter().notifyDataSetChanged();
            return;
        }
        if (smResponseScreen.baseForm != null) {
            for (String key : smResponseScreen.baseForm.mpCont.keySet()) {
                filterq += " AND " + key + "='" + smResponseScreen.baseForm.mpCont.get(key) + "'";
            }
        }

        filterqANS = filterq + " AND Date(responsedate)=Date('now','localtime')  AND projectid='" + projectId + "' AND userid='" + mUserAccountId + "' ";
        if (isNewStoreQuiz) {
            ticketNo = "NEWSTORE_" + DateUtils.getCurrentDateTimeInsert();
        }
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            filterqANS += " AND ticketno = '" + ticketNo + "'";
        }
        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId,
                " WHERE title ='" + title + "' AND UPPER(qtype) <> 'INFO01' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' " + filterq,
                " WHERE title ='" + title + "' " + filterqANS, false, ticketNo);
        bmpArray = QuestionResponseHelper.getQSnaps(pdbh,
                " WHERE title='" + title + "'  AND Date(responsedate)=Date('now','localtime') " +
                        "AND projectid='" + projectId + "'" + filterqANS);
        for (int ji = 0; ji < lstQuestions.size(); ji++) {
            if (ji <= i) {
                lstQuestions.get(ji).actualResponse = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(ji).actualResponse;
            } else {
                if (ji < ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.size()) {
                    lstQuestions.get(ji).errorMessage = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(ji).errorMessage;
                }
            }
        }
        lstQuestions.get(i).lstResponseOptions = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(i).lstResponseOptions;
        if (asyncSave == null || asyncSave != null) {
            SMQuestion q = lstQuestions.get(i);
            QuestionResponseHelper.insertOrUpdateResponseonCounteraction(q, AppData.getInstance().dbHelper, mCtx, mUserAccountId, projectId, ticketNo);
            ArrayList<SMDependency> depsQ = new ArrayList<>();
            depsQ = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                    "WHERE storecode='" + smResponseScreen.selStoreCode + "'  AND activitycode='" + q.activitycode + "'  AND Upper(type)='COUNTERACTION'");
            for (SMDependency smdep : depsQ) {
                SMQuestion qtnToCheck = getOriginQ(smdep.targetcode);
                if (qtnToCheck == null) continue;
                boolean isConditionTrue = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smdep);
                switch (smdep.action.toUpperCase()) {

                    case "HIDE": {
                        if (isConditionTrue) {
                            if (!qtnToCheck.isHide) {
                                int targetPos = getTargetedQPos(qtnToCheck.activitycode);
                                lstQuestions.remove(targetPos);
                                Log.d("SMFragmentResponse", "target position to remove" + targetPos);
                            }
                            qtnToCheck.isHide = true;
                        } else {
                            if (qtnToCheck.isHide) {
                                int qPos = getOriginQPos(qtnToCheck.activitycode);
                                if (lstQuestions.size() < qPos){
                                    lstQuestions.add(qtnToCheck);
                                } else {
                                    lstQuestions.add(qPos, qtnToCheck);
                                }
                                Log.d("SMFragmentResponse", "target position to insert " + qPos);
                            }
                            qtnToCheck.isHide = false;
                        }
                        break;
                    }
                    case "CHANGE": {
                        HashMap<String, String> mp = new HashMap<>();
                        mp = pdbh.getNewPropertyForCounteraction(lastIsStockDropDownItem
                                , projectId, q.activitycode, q.storecode, smdep.targetcode, ticketNo, q.defaultResponse, q.task1, false);
                        if (mp.size() > 0) {
                            if (isDDTicket && qtnToCheck.responseoption != null && (qtnToCheck.responseoption.toLowerCase().contains("isstock") && qtnToCheck.responseoption.toLowerCase().contains("ticket"))) {
                                String rg2 = mp.get("Range").toString();
                                ArrayList<String> dt = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rg2, ticketNo, qtnToCheck.defaultResponse, q.task1);

                                ArrayList<String> stockData = pdbh.getStockResponseMasterData(projectId, dt, qtnToCheck.storecode, qtnToCheck.activitycode, qtnToCheck.range.contains("|") ? qtnToCheck.range.split("\\|")[1] : qtnToCheck.range, mUserName, mUserAccountId);
                                if (stockData != null) {
                                    int op = getTargetedQPos(qtnToCheck.activitycode);
                                    qtnToCheck.lstResponseOptions = stockData;
                                    lstQuestions.get(op).lstResponseOptions = stockData;
                                }
                            } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.toLowerCase().contains("isstock")) {

                                String rgstring = mp.get("Range").toString();
                                ArrayList<String> dt = new ArrayList<>();
                                dt = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.defaultResponse, q.task1);
                                if (dt != null) {
                                    int op = getTargetedQPos(qtnToCheck.activitycode);
                                    qtnToCheck.lstResponseOptions = dt;
                                    lstQuestions.get(op).lstResponseOptions = dt;
                                }
                            } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.toLowerCase().contains("isoption")) {

                                String rgstring = mp.get("Range").toString();
                                ArrayList<String> dt = new ArrayList<>();
                                dt = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.defaultResponse, q.task1);
                                if (dt != null) {
                                    int op = getTargetedQPos(qtnToCheck.activitycode);
                                    qtnToCheck.lstResponseOptions = dt;
                                    lstQuestions.get(op).lstResponseOptions = dt;
                                }
                            } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.equalsIgnoreCase("isChange")) {

                                String rgstring = mp.get("Range").toString();
                                ArrayList<String> dt = new ArrayList<>();
                                dt = pdbh.getDataFromQueryChange(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.description, q.task1);
                                if (dt != null) {
                                    int op = getTargetedQPos(qtnToCheck.activitycode);
                                    qtnToCheck.lstResponseOptions = dt;
                                    lstQuestions.get(op).lstResponseOptions = dt;
                                }
                            }

                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        adapter.setLstQuestions(lstQuestions);
        adapter.setBmpArray(bmpArray);
        lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();
        // refresh every row below the changed one
        for (int k = 0; k < lstQuestions.size(); k++) {
            if (k > i) {
                final int finalK = k;
                getRV().post(new Runnable() {
                    @Override
                    public void run() {
                        getRV().getAdapter().notifyItemChanged(finalK);
                    }
                });
            }
        }
    }

}
