/*
 * Backs the scorecard category screen, which lists today's categories and subcategories for one
 * scorecard and team user, and also runs a bottom-sheet sign-off. Call initValues and
 * getRealmObjects first, because initRV builds the adapter and calls fetchScorecardList, and that
 * fetch uses projectId and mUserAccountId. fetchScorecardList posts rows to a LiveData list;
 * addGroups then folds those rows into category groups for the adapter. Clicks are reported to
 * observers as action codes in mldAction. For sign-off, the dialog's two canvases send bitmaps to
 * onSignatureCaptured, and onScorecardDialogSignOffClick stores them with their answers, marks the
 * scorecard signed and reloads the list.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.app.Application;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.DialogScorecardSignatureBinding;
import com.eldatec.smart.databinding.SmFragmentScorecardCategoryGroupBinding;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.ScorecardHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.data.model.SMScorecardCategoryGroup;
import com.eldatec.smart.smart.ui.adapters.ScorecardCategoryAdapter;
import com.eldatec.smart.smart.ui.views.SignatureCanvas;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class SMFragmentScorecardCategoryScreenVM extends AndroidViewModel implements SignatureCanvas.SignatureListener {

    /**
     * Rows from the latest fetchScorecardList call; views read them through the read-only
     * ldScorecardList.
     */
    private MutableLiveData<ArrayList<SMScorecard>> mldScorecardList = new MutableLiveData<>();
    private LiveData<ArrayList<SMScorecard>> ldScorecardList = mldScorecardList;

    static final int ITEM_SUBCATEGORY_CLICK = 1002;

    /**
     * Last click action; -1 means no pending action. It is protected so the fragment in this
     * package can reset it after handling a click.
     */
    protected MutableLiveData<Integer> mldAction = new MutableLiveData<>();
    private LiveData<Integer> ldAction = mldAction;
    static final int ITEM_CATEGORY_CLICK = 1001;
    /**
     * -1 means no row is waiting to be handled; an index is set together with clickedScorecard.
     */
    public int clickedPosition = -1;

    /**
     * Binding of the open sign-off dialog; it is non-null only between onScorecardSignOffClick and
     * that dialog's dismissal.
     */
    private DialogScorecardSignatureBinding dialogScorecardSignatureBinding;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Index of the category last toggled. addGroups uses it to re-expand that group after a
     * reload, and its start value 0 expands the first group.
     */
    public int clickedCategoryPosition = 0;

    public SMScorecard clickedScorecard = null;

    PlexiceDBHelper pdbh;
    ScorecardCategoryAdapter mScorecardListAdapter;
    String projectId;
    String mUserAccountId;
    /**
     * True when the team user's account differs from the signed-in account; sign-off then also
     * requires the employee signature.
     */
    private boolean isMerchandiser = false;

    public SMFragmentScorecardCategoryScreenVM(Application application) {
        super(application);
    }

    public LiveData<ArrayList<SMScorecard>> getLdScorecardList() {
        return ldScorecardList;
    }

    public LiveData<Integer> getLdAction() {
        return ldAction;
    }

    /**
     * Copied onto every sign-off answer as its latitude, longitude and GPS type.
     */
    String mProvider, mLatitude, mLongitude;

    /**
     * Alias a is today's template rows in SCORECARD_<projectid> for this user, scorecard and team
     * user, e.g. SCORECARD_12 for project 12. Alias b is today's saved SMScorecard progress for
     * the same keys. The LEFT OUTER JOIN keeps every template row even when nothing is saved, and
     * ifnull fills defaults such as 'NOT STARTED' and '0'. projectid goes into the SQL text as
     * given, while the filter values pass through sqlLiteral. GROUP BY leaves one row per
     * scorecard, team user, category and subcategory.
     */
    public void fetchScorecardList(String projectid, String fuseraccountid, String scorecardid, String teamuserid) {

        String query = "SELECT ifnull(b.projectid," + projectid
                + ") as projectid,a.scorecardid as scorecardid,a.scorecard as scorecard,a.startdate as startdate,a.enddate as enddate," +
                "  ifnull(b.scorecardstatus,a.scorecardstatus) as scorecardstatus,ifnull(b.scorecardscore,a.scorecardscore) as scorecardscore,ifnull(b.scorecardprogress,'0') as scorecardprogress,  a.iconname as iconname,a.icontype as icontype,    a.teamuserid as teamuserid,a.teamusername as teamusername,ifnull(b.teamstatus,'NOT STARTED')" +
                " as teamstatus,ifnull(b.teamscore,'0') as teamscore,ifnull(b.teamprogress,'0') as teamprogress,    a.category as category,a.categoryweightage as categoryweightage," +
                "ifnull(b.categoryscore,'0') as categoryscore,ifnull(b.categoryprogress,'0') as categoryprogress,    a.subcategory as subcategory,a.subcategoryweightage as subcategoryweightage,ifnull(b.subcategoryscore,'0')" +
                " as subcategoryscore,ifnull(b.subcategorystatus,'NOT STARTED') as subcategorystatus ,  a.fuseraccountid as fuseraccountid, a.fupdatedatetime as fupdatedatetime, ifnull(b.status,'0') as status" +
                " FROM (  SELECT * FROM SCORECARD_" + projectid + " WHERE Date(fupdatedatetime)=Date('now','localtime')  AND fuseraccountid=" + sqlLiteral(fuseraccountid) + " AND scorecardid=" + sqlLiteral(scorecardid) + " AND teamuserid=" + sqlLiteral(teamuserid) + " ) " +
                "a LEFT OUTER JOIN  (   SELECT * FROM SMScorecard   WHERE Date(responsedate)=Date('now','localtime')  AND Date(fupdatedatetime)=Date('now','localtime')  AND " +
                "fuseraccountid=" + sqlLiteral(fuseraccountid) + " AND scorecardid=" + sqlLiteral(scorecardid) + " AND teamuserid=" + sqlLiteral(teamuserid) + " AND projectid=" + sqlLiteral(projectid) + " ) b " +
                " ON a.scorecardid=b.scorecardid  AND a.teamuserid=b.teamuserid  AND a.category=b.category  AND a.subcategory=b.subcategory  GROUP BY a.scorecardid,a.teamuserid,a.category,a.subcategory";

        ArrayList<SMScorecard> scorecardlist = ScorecardHelper.getScorecardData(AppData.getInstance().dbHelper, query);
        // setValue runs observers at once, so this must be called on the main thread.
        mldScorecardList.setValue(scorecardlist);
    }

    /**
     * Posts ITEM_CATEGORY_CLICK to observers active at that moment, flips the expanded flag of the
     * adapter item and redraws only that row. It stores the index for addGroups, then clears the
     * click state and posts -1, so the action fires once. initRV must run first because
     * mScorecardListAdapter is used here.
     */
    public void onScorecardCategoryClick(View view, SMScorecard sMScorecard, int position) {
        this.clickedPosition = position;
        this.clickedScorecard = sMScorecard;
        mldAction.setValue(ITEM_CATEGORY_CLICK);

        // Toggle the expanded state of the clicked category
        if (clickedPosition >= 0) {
            mScorecardListAdapter.getItem(clickedPosition).isExpanded = !mScorecardListAdapter.getItem(clickedPosition).isExpanded;
            mScorecardListAdapter.notifyItemChanged(clickedPosition);
        }
        clickedCategoryPosition = clickedPosition;

        clickedPosition = -1;
        clickedScorecard = null;
        mldAction.setValue(-1);
    }

    /**
     * Unlike a category click, nothing is reset here; the observer must act on
     * ITEM_SUBCATEGORY_CLICK and clear clickedPosition, clickedScorecard and the action itself.
     */
    public void onScorecardSubCategoryClick(View view, SMScorecard sMScorecard, int position) {
        this.clickedPosition = position;
        this.clickedScorecard = sMScorecard;

        mldAction.setValue(ITEM_SUBCATEGORY_CLICK);
    }

    /**
     * Position 0 is the merchandiser (employee) canvas and position 1 is the manager canvas. The
     * chosen one is made drawable and the other is locked, with matching binding flags. Any other
     * position, or a closed dialog, changes nothing but still shows the toast.
     */
    public void onScorecardSignEditableClick(View view, int position) {
        if (dialogScorecardSignatureBinding != null) {
            if (position == 0) {
                dialogScorecardSignatureBinding.ivMerchandiserSignature.setIsCanvasEnabled(true);
                dialogScorecardSignatureBinding.ivFmSignature.setIsCanvasEnabled(false);
                dialogScorecardSignatureBinding.setIsEmployeeSignEnabled(true);
                dialogScorecardSignatureBinding.setIsManagerSignEnabled(false);
            } else if (position == 1) {
                dialogScorecardSignatureBinding.ivMerchandiserSignature.setIsCanvasEnabled(false);
                dialogScorecardSignatureBinding.ivFmSignature.setIsCanvasEnabled(true);
                dialogScorecardSignatureBinding.setIsEmployeeSignEnabled(false);
                dialogScorecardSignatureBinding.setIsManagerSignEnabled(true);
            }
        }
        Toast.makeText(view.getContext().getApplicationContext(), "Enabled!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the chosen canvas to save its drawing, then clears both enable flags so neither
     * signature stays editable.
     */
    public void onScorecardSignSaveClick(View view, int position) {
        if (dialogScorecardSignatureBinding != null) {
            if (position == 0) {
                dialogScorecardSignatureBinding.ivMerchandiserSignature.saveBitmap(view);
            } else if (position == 1) {
                dialogScorecardSignatureBinding.ivFmSignature.saveBitmap(view);
            }
            dialogScorecardSignatureBinding.setIsEmployeeSignEnabled(false);
            dialogScorecardSignatureBinding.setIsManagerSignEnabled(false);
        }
        Toast.makeText(view.getContext().getApplicationContext(), "Saved!", Toast.LENGTH_SHORT).show();
    }

    public void onScorecardSignClearClick(View view, int position) {
        if (dialogScorecardSignatureBinding != null) {
            if (position == 0) {
                dialogScorecardSignatureBinding.ivMerchandiserSignature.clear();
            } else if (position == 1) {
                dialogScorecardSignatureBinding.ivFmSignature.clear();
            }
        }
        Toast.makeText(view.getContext().getApplicationContext(), "Cleared!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Latest bitmap from each canvas, filled by onSignatureCaptured. The dialog's dismiss listener
     * does not clear them.
     */
    private Bitmap employeeSign, managerSign;
    /**
     * Source of the scorecard name, team user and scorecard id used in sign-off;
     * setParentScorecard must run before onScorecardDialogSignOffClick.
     */
    private SMScorecard parentScorecard;

    /**
     * Builds a new dialog on each call. If the clicked view is detached from its window, the
     * detach listener dismisses the dialog, so it cannot outlive the screen. The dialog cannot be
     * cancelled by touch or back, so it closes through onScorecardDialogCloseClick or the detach
     * path.
     */
    public void onScorecardSignOffClick(View view) {
        bottomSheetDialog = new BottomSheetDialog(view.getContext());
        // The listeners capture this local, because the field can be replaced by a later call.
        BottomSheetDialog dialog = bottomSheetDialog;
        View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                dialog.dismiss();
            }
        };
        view.addOnAttachStateChangeListener(detachListener);
        bottomSheetDialog.setOnDismissListener(d -> {
            view.removeOnAttachStateChangeListener(detachListener);
            // Clears the fields only if this dialog is still the current one, so a late dismissal
            // of an older dialog does not wipe a newer dialog's binding.
            if (bottomSheetDialog == dialog) {
                bottomSheetDialog = null;
                dialogScorecardSignatureBinding = null;
            }
        });
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);

        dialogScorecardSignatureBinding = DialogScorecardSignatureBinding.inflate(bottomSheetDialog.getLayoutInflater(), null, false);

        dialogScorecardSignatureBinding.setIsMerchandiserSign(isMerchandiser);
        dialogScorecardSignatureBinding.setMCallback(this);

        dialogScorecardSignatureBinding.ivFmSignature.setNavigator(this::onSignatureCaptured);
        dialogScorecardSignatureBinding.ivMerchandiserSignature.setNavigator(this::onSignatureCaptured);

        // These positions match the slots in onSignatureCaptured: 0 fills employeeSign and 1 fills
        // managerSign.
        dialogScorecardSignatureBinding.ivMerchandiserSignature.setPosition(0);
        dialogScorecardSignatureBinding.ivFmSignature.setPosition(1);

        bottomSheetDialog.setContentView(dialogScorecardSignatureBinding.getRoot());
        // The root's parent is the sheet's own container; making it transparent leaves only the
        // layout's background visible.
        View bottomSheetInternal = (View) dialogScorecardSignatureBinding.getRoot().getParent();
        bottomSheetInternal.setBackgroundColor(ContextCompat.getColor(view.getContext(), android.R.color.transparent));

        bottomSheetDialog.show();
    }

    /**
     * Loads the sign-off questions for this scorecard and team user, then gives each a new image
     * name, a "snap|" response and the stored location. It writes the matching signature bitmaps
     * to storage. It saves to the database only if the required signatures were written.
     */
    public void onScorecardDialogSignOffClick(View view) {

        boolean isSuccessMerchandiser = false;
        boolean isSuccessFranchise = false;

        // whereClause starts with a space, which keeps the preceding "AND" apart from "storecode"
        // when the strings are joined.
        String whereClause = " storecode='SCORECARD'  AND task1=" + sqlLiteral(parentScorecard.scorecard)
                + "  AND upper(task2)='SIGNOFF' AND title=" + sqlLiteral(parentScorecard.teamuserid);


        String selectQuery = " WHERE UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND " +
                "UPPER(type) <> 'QUIZ' AND" + whereClause;

        String queryExpr = " WHERE projectid=" + sqlLiteral(projectId) + " AND " + whereClause;

        ArrayList<SMQuestion> quesList = QuestionResponseHelper.getQAnswers(pdbh, projectId, selectQuery, queryExpr, false, "");

        for (SMQuestion ques : quesList) {
            ques.storecode = mUserAccountId;
            ques.fuseraccountid = mUserAccountId;
            ques.responseDate = DateUtils.getCurrentDateTime();
            ques.ticketNo = parentScorecard.teamuserid;
            ques.imageName = getImageName() + ".jpg";
            ques.response = "snap|" + ques.imageName;
            ques.latitude = mLatitude;
            ques.longitude = mLongitude;
            ques.gpsType = mProvider;
            ques.actualResponse = ques.response;
            ques.b = ques.response.getBytes();

            // The employee branch applies only when isMerchandiser is set; the manager branch does
            // not check it. Each flag holds the result of the last matching question of its kind.
            if (ques.responsetype.toLowerCase().equalsIgnoreCase("signature") && ques.responseoption.toLowerCase().equalsIgnoreCase("employee") && isMerchandiser) {
                if (TextUtils.isNotEmpty(ques.imageName) && employeeSign != null) {
                    FileUtils.saveImageOnStorage(employeeSign, ques.imageName);
                    isSuccessMerchandiser = true;
                } else {
                    // With no captured bitmap, this asks the canvas to save its drawing and leaves
                    // the flag false, so the user must press sign-off again.
                    dialogScorecardSignatureBinding.ivMerchandiserSignature.saveBitmap(view);
                    isSuccessMerchandiser = false;
                }
            } else if (ques.responsetype.toLowerCase().equalsIgnoreCase("signature") && ques.responseoption.toLowerCase().equalsIgnoreCase("manager")) {
                if (TextUtils.isNotEmpty(ques.imageName) && managerSign != null) {
                    FileUtils.saveImageOnStorage(managerSign, ques.imageName);
                    isSuccessFranchise = true;
                } else {
                    dialogScorecardSignatureBinding.ivFmSignature.saveBitmap(view);
                    isSuccessFranchise = false;
                }
            }
            ques.status = "1";
        }

        // A merchandiser needs both signatures; otherwise the manager's alone is enough. Example:
        // isMerchandiser true, managerSign set, employeeSign null gives isSuccessMerchandiser
        // false, so the toast asks to save a signature first.
        if ((isMerchandiser && isSuccessMerchandiser && isSuccessFranchise) || (!isMerchandiser && isSuccessFranchise)) {
            // Each step runs only when the previous one returned a positive count: answers, then
            // snaps, then scorecard status "1".
            long success = QuestionResponseHelper.insertOrUpdateResponse(quesList, pdbh, view.getContext(), mUserAccountId, projectId, parentScorecard.teamuserid, null);
            if (success > 0) {
                success = QuestionResponseHelper.insertOrUpdateSnap(quesList, new ArrayList<>(), pdbh, view.getContext(), mUserAccountId, projectId, parentScorecard.teamuserid, null);
            }

            if (success > 0) {
                success = ScorecardHelper.updateScorecardStatus(pdbh, mUserAccountId, projectId, parentScorecard, "1");
            }

            if (success > 0) {
                Toast.makeText(view.getContext().getApplicationContext(), "Signed off successfully!", Toast.LENGTH_SHORT).show();
                // The dialog is closed before the reload; its dismiss listener clears the binding.
                onScorecardDialogCloseClick(view);
                fetchScorecardList(projectId, mUserAccountId, parentScorecard.scorecardid, parentScorecard.teamuserid);
            } else {
                Toast.makeText(view.getContext().getApplicationContext(), "Error while saving records!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(view.getContext().getApplicationContext(), "Save signature first!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * bottomSheetDialog must be non-null. cancel also fires the dismiss listener set in
     * onScorecardSignOffClick.
     */
    public void onScorecardDialogCloseClick(View view) {
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.cancel();
    }

    /**
     * Sets the action bar title from baseForm.selectedName, or from the scorecard menu string when
     * baseForm is null; activity must be a PlexiceActivity. It ends by clearing any pending click.
     */
    void initValues(BaseForm baseForm, Activity activity) {
        pdbh = AppData.getInstance().dbHelper;
        if (baseForm != null) {
            Objects.requireNonNull(((PlexiceActivity) Objects.requireNonNull(activity)).getSupportActionBar()).setTitle(baseForm.selectedName);
        } else {
            Objects.requireNonNull(((PlexiceActivity) Objects.requireNonNull(activity)).getSupportActionBar()).setTitle(activity.getResources().getString(R.string.menu_scorecard));
        }

        // An existing projectId is kept. Otherwise the global selection wins, and only when that
        // is empty is baseForm's project id used and also stored globally.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        if (baseForm != null) {
            baseForm.selectedTask = activity.getResources().getString(R.string.menu_scorecard);
        }
        // Registers the activity globally; initMenu reads this reference.
        AppData.getInstance().mainActivity = (PlexiceActivity) activity;

        mldAction.setValue(-1);
        clickedScorecard = null;
        clickedPosition = -1;
    }

    /**
     * Reads the AuthDetailModel with Id 1 into mUserAccountId. Any exception is ignored, including
     * a null result from findFirst, which leaves mUserAccountId as it was. The Realm instance is
     * closed in finally.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(realmTr -> {
                AuthDetailModel authDetailModel = realmTr.where(AuthDetailModel.class)
                        .equalTo("Id", 1)
                        .findFirst();

                mUserAccountId = String.valueOf(authDetailModel.getUserId());
            });
        } catch (Exception ignored) {
        } finally {
            if (null != realm) realm.close();
        }
    }

    /**
     * Clears both menu collections and pushes the empty menuObject to the registered activity, if
     * there is one.
     */
    public void initMenu(BaseForm baseForm) {
        if (baseForm != null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            }
        }
    }

    /**
     * The adapter receives this ViewModel, so row bindings can call its click handlers.
     */
    public void initRV(SmFragmentScorecardCategoryGroupBinding binding, String scorecardid, String teamuserid) {
        mScorecardListAdapter = new ScorecardCategoryAdapter(this);
        binding.rvCategorySubcategoryGroup.setAdapter(mScorecardListAdapter);

        fetchScorecardList(projectId, mUserAccountId, scorecardid, teamuserid);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Consecutive rows whose category matches, ignoring case, form one group, and the first row is
     * both the header and the first subcategory. Example: categories A, A, B give the groups [A
     * with two rows] and [B with one row]. Rows of one category that are not next to each other
     * form separate groups. An empty list still yields one group, with no header row.
     */
    public void addGroups(ArrayList<SMScorecard> list) {
        ArrayList<SMScorecardCategoryGroup> groupsList = new ArrayList<>();

        SMScorecardCategoryGroup sub = new SMScorecardCategoryGroup();
        SMScorecard prev = new SMScorecard();

        for (SMScorecard scorecard : list) {
            // The first row takes this branch when the fresh prev has no category, as does any row
            // after one with an empty category.
            if (TextUtils.isEmpty(prev.category)) {
                sub = new SMScorecardCategoryGroup();
                sub.categoryScorecard = scorecard;
                sub.isExpanded = false;
                sub.subCategoryScorecard.add(scorecard);
            } else {
                if (scorecard.category.equalsIgnoreCase(prev.category)) {
                    sub.subCategoryScorecard.add(scorecard);
                } else {
                    groupsList.add(sub);
                    sub = new SMScorecardCategoryGroup();
                    sub.categoryScorecard = scorecard;
                    sub.isExpanded = false;
                    sub.subCategoryScorecard.add(scorecard);
                }
            }
            prev = scorecard;
        }
        // The loop adds a group only when the category changes, so the last group is added here.
        groupsList.add(sub);

        // The bounds check guards against a stored index beyond a shorter reloaded list.
        if (groupsList.size() > clickedCategoryPosition) {
            SMScorecardCategoryGroup group = groupsList.get(clickedCategoryPosition);
            if (group != null)
                group.isExpanded = true;
        }
        mScorecardListAdapter.addGroups(groupsList);
    }

    /**
     * getRealmObjects must run first, since the result compares the argument with mUserAccountId.
     */
    public void setIsMerchandiser(String userAccountID) {
        isMerchandiser = !userAccountID.equalsIgnoreCase(mUserAccountId);
    }

    public void setParentScorecard(SMScorecard parentScorecard) {
        this.parentScorecard = parentScorecard;
    }

    /**
     * Quotes and escapes a value, e.g. a'b becomes 'a''b'. String.valueOf turns null into the text
     * null, which is then quoted and matched as a literal string.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Joins the user id, "_", a 14-digit yyyyMMddHHmmss stamp and a random 0–9998 without padding.
     * For example, user 42 with code 7 gives "42_" plus 14 digits plus "7", so name lengths vary.
     */
    public String getImageName() {
        String imageName;

        Calendar cal = Calendar.getInstance();
        java.text.SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String timeStamp = sdf.format(cal.getTime());

        Random r = new Random();
        int code = r.nextInt(9999);

        imageName = mUserAccountId + "_" + timeStamp + code;
        return imageName;
    }

    @Override
    public void onSignatureCaptured(int position, Bitmap signature) {
        if (position == 0) employeeSign = signature;
        else if (position == 1) managerSign = signature;
    }
}
