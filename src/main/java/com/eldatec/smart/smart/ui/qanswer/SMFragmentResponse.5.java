package com.eldatec.smart.smart.ui.qanswer;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMDependency;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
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
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// This excerpt covers the response screen's handling of counter actions, dependencies,
// location requests, and ticket and multi-dropdown changes. It is one section of a larger class.
// Members used here and declared elsewhere in the class:
//   private void prepareQuestions()
//   private void refreshMultiDropdownTicket(int i, String s)
//   public SMQuestion getOriginQ(String s)
//   public int getOriginQPos(String s)
//   public int getTargetedQPos(String s)
//   public RecyclerView getRV()
//   public void checkGps()
//   private void gpsLocationService()
//   public static class AsyncSave extends AsyncTask<Void, Integer, Integer>
//   class AsyncGenerateTicket extends AsyncTask<Void, Void, Void>
public class SMFragmentResponse extends Fragment implements
        View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener,
        View.OnFocusChangeListener, AdapterView.OnItemSelectedListener,
        ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener,
        ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {

    private static Context mCtx;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private String projectId, storecode, mUserAccountId, mUserName;
    public SMResponseScreen smResponseScreen;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;


    private PlexiceDBHelper pdbh;
    private ArrayList<GeoLocations> locationsList;
    public List<SMTicketMaster> ticketMasters = new ArrayList<>();
    private AutoCompleteTextView actvTicket;
    private String ticketNo = "null";
    private boolean isDDTicket = false;
    private AsyncSave asyncSave;
    private boolean isFromControl = false;
    private boolean isSOSButtonClick = true;

    /**
     * These hold the last delays parsed in getLocationForLabel and keep their values between
     * calls.
     */
    private int network_delayNew = 0;
    private int last_delayNew = 0;

    private boolean multiDrRefUpdate = false;
    private boolean barcodeFromIcon = false;



    public void setupTicketlistMapping() {

        Log.d("SMFragmentResponse", "setupTicketlistMapping");
        // Ticket generation runs in a background task, so ticketMasters may still be empty just
        // after this call.
        new AsyncGenerateTicket().execute();

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // The view is cast to AutoCompleteTextView, so this listener may only be attached to such
        // views.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((AutoCompleteTextView) v).getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        // The ticket drop-down opens on every focus change, gaining or losing, once tickets are
        // loaded.
        if (ticketMasters.size() > 0) {
            actvTicket.showDropDown();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Selection follows ticketMasters by index, so the adapter shown must list the tickets in
        // the same order.
        if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(ticketMasters.get(i).ticket))
            ticketNo = ticketMasters.get(i).ticket;
        prepareQuestions();

    }

    @Override
    public void onTextChangeForCounterAction(int position, String text, TextView tv) {
        // Only questions marked for counteraction are saved and propagate their dependencies here.
        SMQuestion sMQuestion = lstQuestions.get(position);
        if (sMQuestion.counteraction == 1) {
            if (asyncSave == null || asyncSave != null) {
                QuestionResponseHelper.insertOrUpdateResponseonCounteraction(sMQuestion, AppData.getInstance().dbHelper, mCtx, mUserAccountId, projectId, ticketNo);
                ArrayList<SMDependency> lstDependencyOnCounteraction = new ArrayList<>();
                // Only counteraction dependencies are loaded, for the selected store and this
                // question's activity code. Actions are matched in upper case, so their case in
                // the table does not matter. Actions other than those in the switch are ignored.
                lstDependencyOnCounteraction = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + smResponseScreen.selStoreCode
                        + "'  AND activitycode='" + sMQuestion.activitycode + "'  AND Upper(type)='COUNTERACTION'");
                for (SMDependency o : lstDependencyOnCounteraction) {
                    SMQuestion sMQuestionTemp = getOriginQ(o.targetcode);
                    switch (o.action.toUpperCase()) {
                        case "CHANGE":
                            HashMap<String,String> hashmap=new HashMap<>();
                            hashmap = pdbh.getNewPropertyForCounteraction(text, projectId, sMQuestion.activitycode, sMQuestion.storecode, o.targetcode, ticketNo, sMQuestion.defaultResponse,sMQuestion.task1,true);
                            if (hashmap != null && hashmap.size() > 0) {
                                // Only the Calculate and Calculate1 descriptions produce a
                                // computed answer. Any other description returned for a CHANGE is
                                // ignored here.
                                if (hashmap.get("Description").equalsIgnoreCase("Calculate1") || hashmap.get("Description").equalsIgnoreCase("Calculate")) {
                                    String condition = hashmap.get("Condition").toString();
                                    String actualResonpnse = pdbh.getResultChange(text, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, condition, ticketNo, sMQuestionTemp.defaultResponse, lstQuestions,hashmap.get("Description"));
                                    if (actualResonpnse != null) {
                                        final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                        // The target is updated both on the origin copy and on the
                                        // entry at its current list position, so the bound item
                                        // and the looked-up question agree.
                                        sMQuestionTemp.responseoption = actualResonpnse;
                                        lstQuestions.get(targetPos).responseoption = actualResonpnse;
                                        // The adapter refresh is posted rather than called
                                        // directly. A text-change callback can arrive while the
                                        // RecyclerView is binding or laying out, and notifying
                                        // during that pass throws.
                                        getRV().post(new Runnable() {
                                            public void run() {
                                                getRV().getAdapter().notifyItemChanged(targetPos);
                                            }
                                        });
                                    }

                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    private void showLoadingLocation() {
        // Only one dialog exists at a time. If one is already showing, this call keeps its message
        // rather than switching to the location text.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mCtx);
            progressDialog.setMessage(getResources().getString(R.string.checking_location_params));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void showProgessDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mCtx);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // The field is cleared after dismissing so the next show call builds a fresh dialog. A
            // dialog that exists but is not showing is left in place, and it blocks new ones.
            progressDialog = null;
        }
    }

    private void hideLoadingLocation() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        // RecyclerView throws if the adapter is notified while a layout is being computed, so the
        // full refresh is skipped in that case.
        if (!getRV().isComputingLayout()) {
            getRV().getAdapter().notifyDataSetChanged();
        }
    }

    public GeoLocations locations;
    @Override
    public GeoLocations getLocationForLabel(boolean isForLabel, boolean gpsAddress, boolean isForControl, String delays) {
        // Delays arrive as "network:last", so "5:10" sets the network delay to 5 and the last
        // delay to 10. An empty half leaves the earlier value in place. A string without a colon
        // changes neither.
        if (delays.contains(":")) {
            String delay[] = delays.split("\\:");

            if(delay[0]!= null && !delay[0].equalsIgnoreCase("")) {
                network_delayNew = Integer.parseInt(delay[0]);
            }
            if(delay[1]!= null && !delay[1].equalsIgnoreCase("")) {
                last_delayNew = Integer.parseInt(delay[1]);
            }
        }

        checkGps();

        // isFromControl is only ever set to true here, never reset. Once any control has asked for
        // a location, later label requests also trigger a fetch.
        if (isForControl) {
            isFromControl = isForControl;
        }
        if (gpsAddress && isFromControl) {
            if (isForLabel)
                showLoadingLocation();
            try {
                gpsLocationService();
            } catch (Exception ex) {
                hideLoadingLocation();
                ex.printStackTrace();
            }
        }
        // A fetch is started when no location list is loaded, or when a list exists but no
        // location has been captured yet. In every case the method returns whatever the locations
        // field holds at that moment, which may be null.
        if (isFromControl) {
            if (locationsList != null && !locationsList.isEmpty()) {
                if (locations == null) {
                    if (isForLabel)
                        showLoadingLocation();
                    try {
                        gpsLocationService();
                    } catch (Exception ex) {
                        hideLoadingLocation();
                        ex.printStackTrace();
                    }
                }
            } else {
                if (isForLabel)
                    showLoadingLocation();
                try {
                    gpsLocationService();
                } catch (Exception ex) {
                    hideLoadingLocation();
                    ex.printStackTrace();
                }
            }
            return locations;
        } else {
            return locations;
        }
    }


    @Override
    public void onRefreshMultiple(int actualPostionOnList, String actualResponse) {
        // -1 means the calling control has no position in the list, so nothing is recorded or
        // propagated.
        if (actualPostionOnList != -1) {
            lstQuestions.get(actualPostionOnList).actualResponse = actualResponse;

            SMQuestion sMQuestion = lstQuestions.get(actualPostionOnList);
            ArrayList<SMDependency> lstDependencyOnCounteraction = new ArrayList<>();
            lstDependencyOnCounteraction = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + smResponseScreen.selStoreCode
                    + "'  AND activitycode='" + sMQuestion.activitycode + "'  AND Upper(type)='COUNTERACTION'");
            for (SMDependency o : lstDependencyOnCounteraction) {
                SMQuestion sMQuestionTemp = getOriginQ(o.targetcode);
                // A dependency whose target code matches no question is skipped.
                if (sMQuestionTemp == null)
                    continue;
                // The condition is evaluated before the action is applied, against the list as it
                // stands now. Hides and inserts done for earlier dependencies in this loop are
                // already reflected.
                boolean isValidCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, o);
                switch (o.action.toUpperCase()) {
                    case "CHANGE":
                        HashMap<String,String> hashmap=new HashMap<>();
                        hashmap = pdbh.getNewPropertyForCounteraction(actualResponse, projectId, sMQuestion.activitycode, sMQuestion.storecode, o.targetcode, ticketNo, sMQuestion.defaultResponse,sMQuestion.task1,false);
                        if (hashmap.size() > 0) {
                            // The ticket-and-stock test must stay ahead of the plain isstock
                            // branch. Both match "isstock", so reordering would send ticket-driven
                            // stock questions down the branch that skips the stock master filter.
                            if (isDDTicket && sMQuestionTemp.responseoption != null && sMQuestionTemp.responseoption.toLowerCase().contains("isstock") && sMQuestionTemp.responseoption.toLowerCase().contains("ticket")) {
                                String range = hashmap.get("Range").toString();
                                ArrayList<String> lstResponseOptions = pdbh.getDataFromQuery(actualResponse, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, range, ticketNo, sMQuestionTemp.defaultResponse,sMQuestion.task1);
                                // A range written as "X|Y" passes only "Y" to the stock lookup. A
                                // range without a pipe is passed whole.
                                ArrayList<String> lstResponseOptions2 = pdbh.getStockResponseMasterData(projectId, lstResponseOptions, sMQuestionTemp.storecode, sMQuestionTemp.activitycode, sMQuestionTemp.range.contains("|") ? sMQuestionTemp.range.split("\\|")[1] : sMQuestionTemp.range, mUserName, mUserAccountId);
                                if (lstResponseOptions2 != null) {
                                    final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                    sMQuestionTemp.lstResponseOptions = lstResponseOptions2;
                                    lstQuestions.get(targetPos).lstResponseOptions = lstResponseOptions2;
                                    getRV().getAdapter().notifyItemChanged(targetPos);
                                }
                            } else if (sMQuestionTemp.responseoption != null && sMQuestionTemp.responseoption.toLowerCase().contains("isstock")) {
                                String range = hashmap.get("Range").toString();
                                ArrayList<String> lstResponseOptions = pdbh.getDataFromQuery(actualResponse, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, range, ticketNo, sMQuestionTemp.defaultResponse,sMQuestion.task1);
                                if (lstResponseOptions != null) {
                                    final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                    sMQuestionTemp.lstResponseOptions = lstResponseOptions;
                                    lstQuestions.get(targetPos).lstResponseOptions = lstResponseOptions;
                                    getRV().getAdapter().notifyItemChanged(targetPos);
                                }
                            } else if (sMQuestionTemp.responseoption != null && sMQuestionTemp.responseoption.toLowerCase().contains("isoption")) {
                                String range = hashmap.get("Range").toString();
                                // This turns a colon-separated multi-choice answer into a quoted
                                // list, so "A:B:C" becomes "A','B','C". The parameter is
                                // reassigned here, so later dependencies in the same loop get the
                                // converted value.
                                actualResponse = actualResponse.replaceAll(":", "','");
                                ArrayList<String> lstResponseOptions = pdbh.getDataFromQuery(actualResponse, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, range, ticketNo, sMQuestionTemp.defaultResponse,sMQuestion.task1);
                                if (lstResponseOptions != null) {
                                    final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                    sMQuestionTemp.lstResponseOptions = lstResponseOptions;
                                    lstQuestions.get(targetPos).lstResponseOptions = lstResponseOptions;
                                    getRV().getAdapter().notifyItemChanged(targetPos);
                                }
                            } else if (sMQuestionTemp.responseoption!=null && sMQuestionTemp.responseoption.equalsIgnoreCase("isChange")) {

                                String range = hashmap.get("Range").toString();

                                // Unlike the other branches, this lookup takes the target's
                                // description instead of its default response.
                                ArrayList<String> lstResponseOptions = pdbh.getDataFromQueryChange(actualResponse, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, range, ticketNo, sMQuestionTemp.description,sMQuestion.task1);
                                if (lstResponseOptions != null) {
                                    final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                    sMQuestionTemp.lstResponseOptions = lstResponseOptions;
                                    lstQuestions.get(targetPos).lstResponseOptions = lstResponseOptions;
                                    getRV().getAdapter().notifyItemChanged(targetPos);
                                }
                            }
                        }
                        break;
                    case "HIDE":
                        if (isValidCondition) {
                            // The isHide flag keeps this idempotent. A question already hidden is
                            // not removed a second time, and only a hidden one is re-inserted
                            // below. Removing the flag check would drop a different question at
                            // the same position.
                            if (!sMQuestionTemp.isHide) {
                                final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                lstQuestions.remove(targetPos);
                                Log.d("SMFragmentResponse", "target position to remove" + targetPos);
                                getRV().getAdapter().notifyItemRemoved(targetPos);
                                getRV().getAdapter().notifyDataSetChanged();
                            }
                            sMQuestionTemp.isHide = true;
                        } else {
                            if (sMQuestionTemp.isHide) {
                                int targetPos = getOriginQPos(sMQuestionTemp.activitycode);
                                // When the original position lies past the end of the shortened
                                // list, the question is appended instead, because add(index, item)
                                // throws for an index greater than the list size. An index equal
                                // to the size still goes to add(index, item), which appends.
                                if (lstQuestions.size() < targetPos) {
                                    lstQuestions.add(sMQuestionTemp);
                                } else {
                                    lstQuestions.add(targetPos, sMQuestionTemp);
                                }
                                Log.d("SMFragmentResponse", "target position to insert " + targetPos);
                                getRV().getAdapter().notifyItemInserted(targetPos);
                                getRV().getAdapter().notifyDataSetChanged();
                            }
                            sMQuestionTemp.isHide = false;
                        }
                        break;
                }
            }
        }
    }


    @Override
    public void onRating(int actualPostionOnList, String actualResponse) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
        getRV().getAdapter().notifyItemChanged(actualPostionOnList);

        SMQuestion sMQuestion = lstQuestions.get(actualPostionOnList);
        ArrayList<SMDependency> lstDependencyOnCounteraction = new ArrayList<>();
        lstDependencyOnCounteraction = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + smResponseScreen.selStoreCode
                + "' AND activitycode='" + sMQuestion.activitycode + "' AND Upper(type)='COUNTERACTION'");
        for (SMDependency o : lstDependencyOnCounteraction) {
            SMQuestion sMQuestionTemp = getOriginQ(o.targetcode);
            boolean isValidCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, o);
            switch (o.action.toUpperCase()) {
                case "HIDE":
                    if (isValidCondition) {
                        if (!sMQuestionTemp.isHide) {
                            final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                            lstQuestions.remove(targetPos);
                            Log.d("SMFragmentResponse", "target position to remove" + targetPos);
                            getRV().getAdapter().notifyItemRemoved(targetPos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        sMQuestionTemp.isHide = true;
                    } else {
                        if (sMQuestionTemp.isHide) {
                            int targetPos = getOriginQPos(sMQuestionTemp.activitycode);
                            if (lstQuestions.size() < targetPos) {
                                lstQuestions.add(sMQuestionTemp);
                            } else {
                                lstQuestions.add(targetPos, sMQuestionTemp);
                            }
                            Log.d("SMFragmentResponse", "target position to insert " + targetPos);
                            getRV().getAdapter().notifyItemInserted(targetPos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        sMQuestionTemp.isHide = false;
                    }
                    break;
                // CHANGE dependencies are accepted but have no effect on a rating.
                case "CHANGE":
                    break;
            }
        }
    }


    //SMDialogMultiPhoto.SaveMultiPhotoListener
    @Override
    public void onSaveMultiPhoto(SMQuestion sMQuestion, int actualPostionOnList) {
        // Each photo field is copied onto the list entry at the given position, so the caller's
        // position must still match the list.
        lstQuestions.get(actualPostionOnList).actualResponse = sMQuestion.actualResponse;
        lstQuestions.get(actualPostionOnList).latitude = sMQuestion.latitude;
        lstQuestions.get(actualPostionOnList).longitude = sMQuestion.longitude;
        lstQuestions.get(actualPostionOnList).gpsType = sMQuestion.gpsType;
        lstQuestions.get(actualPostionOnList).imageName = sMQuestion.imageName;
        lstQuestions.get(actualPostionOnList).snapData = sMQuestion.snapData;
        recyclerView.getAdapter().notifyItemChanged(actualPostionOnList);

    }

    @Override
    public void addOnItemChangeListener(int actualPostionOnList, String actualResponse, EditText editText) {
        // -1 marks a control outside the list. Such changes are not saved and do not trigger
        // dependencies.
        if (actualPostionOnList != -1) {
            SMQuestion sMQuestion = lstQuestions.get(actualPostionOnList);
            if (sMQuestion.counteraction == 1) {
                if (asyncSave == null || asyncSave != null) {
                    QuestionResponseHelper.insertOrUpdateResponseonCounteraction(sMQuestion, AppData.getInstance().dbHelper, mCtx, mUserAccountId, projectId, ticketNo);
                    ArrayList<SMDependency> lstDependencyOnCounteraction = new ArrayList<>();
                    lstDependencyOnCounteraction = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + smResponseScreen.selStoreCode
                            + "'  AND activitycode='" + sMQuestion.activitycode + "'  AND Upper(type)='COUNTERACTION'");
                    for (SMDependency o : lstDependencyOnCounteraction) {
                        SMQuestion sMQuestionTemp = getOriginQ(o.targetcode);
                        switch (o.action.toUpperCase()) {
                            case "CHANGE":
                                HashMap<String,String> hashmap=new HashMap<>();
                                hashmap = pdbh.getNewPropertyForCounteraction(actualResponse, projectId, sMQuestion.activitycode, sMQuestion.storecode, o.targetcode, ticketNo, sMQuestion.defaultResponse,sMQuestion.task1,true);
                                if (hashmap != null && hashmap.size() > 0) {
                                    if (hashmap.get("Description").equalsIgnoreCase("Calculate1") || hashmap.get("Description").equalsIgnoreCase("Calculate")) {
                                        String condition = hashmap.get("Condition").toString();
                                        String actualResonpnse = pdbh.getResultChange(actualResponse, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, condition, ticketNo, sMQuestionTemp.defaultResponse, lstQuestions,hashmap.get("Description"));
                                        if (actualResonpnse != null) {
                                            final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                            sMQuestionTemp.responseoption = actualResonpnse;
                                            lstQuestions.get(targetPos).responseoption = actualResonpnse;
                                            getRV().post(new Runnable() {
                                                public void run() {
                                                    getRV().getAdapter().notifyItemChanged(targetPos);
                                                }
                                            });
                                        }

                                    }
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onValidateSOSButton(boolean isSOSButtonClick) {
        // The flag is stored for later use. The method always returns false.
        this.isSOSButtonClick = isSOSButtonClick;
        return false;
    }

    @Override
    public void onMDClick(int actualPostionOnList, String data, Spinner spinner, String constant) {
        // The ticket is replaced and the multi-dropdown refreshed only when a ticket is already
        // set and the selection differs. Picking the same ticket again does no reload.
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase(data)) {
            ticketNo = data;
            // The refresh is posted so it runs after the spinner's selection callback has
            // returned.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshMultiDropdownTicket(actualPostionOnList, ticketNo);
                }
            });
        }
        // This is set on every multi-dropdown click, including ones that did not change the
        // ticket.
        multiDrRefUpdate = true;
    }

    public void startScanning() {
        // The flag records that this scan started from the icon. It is set before the scanner is
        // launched, so it is already in place when the result comes back.
        barcodeFromIcon=true;
        Intent i = new Intent(mCtx, BarcodeActivity.class);
        // request code for the barcode scanner result
        startActivityForResult(i, 103);
    }


}
