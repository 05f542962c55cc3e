package com.eldatec.smart.smart.ui.screens;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This Fragment handles the callcycle operations
 */
public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar
        .HorizontalExpCalListener, SearchView.OnQueryTextListener,
        CompoundButton.OnCheckedChangeListener,
        OnMapReadyCallback,
        View.OnClickListener, TextWatcher {


    private RecyclerView rvCallcycle;

    private String selectedFormatDate;


    private boolean isShowTimeDifference = false;
    private boolean storeTimeFromQuestions = false;
    /**
     * Selects the "2New" query variants, which are also given this flag.
     */
    private boolean isReloadedStoreOnTop = false;

    /**
     * Holds the task for the next reload. It is replaced after every run because each AsyncTask
     * can execute once.
     */
    private ReloadCallcycle mReloadCallcycle;

    private LinearLayout noCallcycles;
    private String projectId;

    private Context mContext;
    private PlexiceDBHelper pdbh;
    public ArrayList<SMCallcycle> lstCallcycle = new ArrayList<>();
    /**
     * Filled only when no route is set.
     */
    public ArrayList<SMCallcycle> lstCallcycleBeat = new ArrayList<>();
    /**
     * This is replaced, not merged, whenever the dependency tables are present.
     */
    public HashMap<String, SMCallcycle> _objectMap = new HashMap<>();
    public String route = "";

    private String mUserName;
    private String mUserAccountId;
    /**
     * Used only by the merchandiser queries. An empty value is passed through as is.
     */
    private String orderStatusSelected = "";


    /**
     * This adapter shows call cycle rows. A long press on any row switches the screen into
     * multi-reload selection.
     */
    class TodayCallcycleAdapter extends RecyclerView.Adapter<TodayCallcycleAdapter.MyViewHolder> implements Filterable, CompoundButton.OnCheckedChangeListener {


        private ArrayList<SMCallcycle> _object;

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
            public CardView cardView;
            public TextView txtStore, txtIn, txtOut, txtDif, tvStoreStatus;
            RelativeLayout llMain;
            public AppCompatImageView ivTime, iv_reload, imgSync, iv_store_sync_status, iv_call_cycle_type, iv_store_direction;
            public AppCompatTextView tv_sync_status;
            public CheckBox chkStore;


            public MyViewHolder(View view) {
                super(view);
                cardView = (CardView) view.findViewById(R.id.mainCard);
                llMain = (RelativeLayout) view.findViewById(R.id.mainLL);
                txtStore = (TextView) view.findViewById(R.id.tv_store_name);
                txtIn = (TextView) view.findViewById(R.id.tv_in_time);
                txtOut = (TextView) view.findViewById(R.id.tv_out_time);
                txtDif = (TextView) view.findViewById(R.id.tv_time_remaining);
                tvStoreStatus = (TextView) view.findViewById(R.id.tv_store_status);
                ivTime = (AppCompatImageView) view.findViewById(R.id.ivTime);
                iv_reload = (AppCompatImageView) view.findViewById(R.id.iv_reload);
                imgSync = (AppCompatImageView) view.findViewById(R.id.imgSync);
                iv_store_sync_status = (AppCompatImageView) view.findViewById(R.id.iv_store_sync_status);
                tv_sync_status = (AppCompatTextView) view.findViewById(R.id.tv_sync_status);
                chkStore = (CheckBox) view.findViewById(R.id.chkStore);
                iv_call_cycle_type = (AppCompatImageView) view.findViewById(R.id.iv_call_cycle_type);
                iv_store_direction = (AppCompatImageView) view.findViewById(R.id.iv_store_direction);
                view.setOnLongClickListener(this);
            }

            @Override
            public boolean onLongClick(View view) {
                // Switches every row into check-box selection for a multi-store reload. Returning
                // true consumes the press so no normal click follows.
                showCB("MultiReload");
                return true;
            }


        }

        @Override
        public int getItemCount() {
            return _object.size();
        }

        public void addItem(SMCallcycle x) {
            _object.add(x);
            // The new item is always appended, so its position is the last index.
            notifyItemInserted(_object.size() - 1);
        }

        public void removeItem(int pos) {
            _object.remove(pos);
            // The rows after pos shift up by one. The range change rebinds them so their positions
            // are current again.
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, _object.size());
        }
    }


    /**
     * Reloads masters for the stores in selectedList. It deletes them in the background and then
     * starts a fresh download through SMSyncManager. Fill selectedList before calling execute.
     */
    private class ReloadCallcycle extends AsyncTask<Void, Void, Void> {

        private ProgressDialog pd;


        public ArrayList<String> selectedList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            if (getActivity() != null) {

                // SETTING SCREEN ON WHILE PROGRESS IS ON
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                // Any dialog left from an earlier run is dismissed before a new one is shown, so
                // two dialogs never stack.
                if (!getActivity().isFinishing()) {
                    if (pd != null) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                }

                if (!getActivity().isFinishing()) {

                    // The dialog cannot be cancelled by touch or back, so the user cannot leave
                    // while masters are being deleted. If there is no activity, pd stays null and
                    // onPostExecute skips the dismiss.
                    pd = ProgressDialog.show(mContext, "", "Updating Callcycle");
                    pd.setCanceledOnTouchOutside(false);
                    pd.setCancelable(false);
                }
            }

            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... params) {
            // Each selected store's masters are deleted on the worker thread first. onPostExecute
            // then downloads them again for the same stores.
            for (String s : selectedList) {
                QuestionResponseHelper.deleteMastersOnRelaod(projectId, s);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The keep-screen-on flag is cleared only while the fragment is still attached to an
            // activity.
            if (getActivity() != null) {
                // LETTING SCREEN TURN OFF AGAIN ONCE PROGRESS IS DONE
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                if (!getActivity().isFinishing()) {
                    if (pd != null) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                }
            }
            // Both master queues are emptied before the new selection is queued. When nothing is
            // selected they stay empty and no download starts.
            SMSyncManager.getInstance(mContext).lstDownloadMasters.clear();
            SMSyncManager.getInstance(mContext).lstUploadMasters.clear();


            if (selectedList.size() > 0) {

                // Every selected store is queued, but downloading is started with only the first
                // one. For example, a selection of [A, B, C] queues A, B and C and starts the
                // download with [A].
                SMSyncManager.getInstance(mContext).lstDownloadMasters.addAll(selectedList);
                ArrayList<String> selectedStores = new ArrayList<>();
                selectedStores.add(selectedList.get(0));
                SMSyncManager.getInstance(mContext).initStoreMastersDownloading(projectId, selectedStores, true, null);
            }
            super.onPostExecute(result);
            // An AsyncTask instance can run only once, so a fresh task with an empty selectedList
            // is stored here for the next reload.
            mReloadCallcycle = new ReloadCallcycle();
        }
    }


    /**
     * Reloads lstCallcycle from the database on a worker thread. The fragment is held weakly, so a
     * destroyed fragment is not kept alive and the load is skipped.
     */
    public static class AsyncRefreshCallcycle extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMNewCallcycleScreen> mFrag;
        private PlexiceDBHelper pdbh;


        public AsyncRefreshCallcycle(SMNewCallcycleScreen frag) {
            mFrag = new WeakReference<>(frag);
            // this.pdbh is always null at this point, so the shared AppData helper is always used.
            pdbh = (this.pdbh == null) ? AppData.getInstance().dbHelper : this.pdbh;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMNewCallcycleScreen fragment = mFrag.get();
        }

        @Override
        protected Integer doInBackground(Void... params) {

            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                // This clear empties only the list object held before. The helper result below
                // replaces the list reference.
                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    fragment.lstCallcycle.clear();

                }

                // Without a CALLCYCLE table the list stays empty, and onPostExecute takes the
                // empty branch.
                if (pdbh.tableExists("CALLCYCLE_" + fragment.projectId)) {

                    if (fragment.route != null && !fragment.route.trim().isEmpty()) {

                        // The dependency map is rebuilt only when the QUESTION and DEPENDENCY
                        // tables exist and QUESTION has a storecode column. Otherwise _objectMap
                        // keeps its earlier contents.
                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            // mUserName must be non-null here because it is trimmed.
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId);
                        }
                        // The "2New" variant is used when reloaded stores should be listed first.
                        if (fragment.isReloadedStoreOnTop) {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2New(fragment.projectId,
                                    fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNew(fragment.projectId,
                                    fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);
                        }
                    } else {
                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId);
                        }
                        if (fragment.isReloadedStoreOnTop) {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2New(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNew(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);
                        }
                        fragment.lstCallcycleBeat = CallcycleHelper.getCallCycleDataforNewBeat(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);

                    }
                }


            }
            // The returned value is not used to decide anything in onPostExecute.
            return 1;
        }

        @Override
        protected void onPostExecute(Integer len) {
            super.onPostExecute(len);
            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                // The map is requested only when there are rows. Failures from view setup or the
                // map lookup are caught and logged, including a missing map fragment (null cast).
                // Visibility is not toggled on the screen.
                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    try {
                        fragment.rvCallcycle.setVisibility(View.VISIBLE);
                        fragment.noCallcycles.setVisibility(View.GONE);
                        fragment.setupRecyclerView();
                        fragment.setupFilter();
                        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(fragment);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // setupRecyclerView still runs on an empty result, so the list is rebuilt with
                    // no rows.
                    fragment.setupRecyclerView();
                }
            }
        }
    }

    /**
     * This works like AsyncRefreshCallcycle but uses the merchandiser queries. Those queries also
     * take orderStatusSelected, and the user name is passed untrimmed.
     */
    public static class AsyncMerchandiserCallcycle extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMNewCallcycleScreen> mFrag;
        private PlexiceDBHelper pdbh;


        public AsyncMerchandiserCallcycle(SMNewCallcycleScreen frag) {
            mFrag = new WeakReference<>(frag);
            pdbh = (this.pdbh == null) ? AppData.getInstance().dbHelper : this.pdbh;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMNewCallcycleScreen fragment = mFrag.get();
        }

        @Override
        protected Integer doInBackground(Void... params) {

            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {

                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    fragment.lstCallcycle.clear();

                }

                // Without a CALLCYCLE table nothing is loaded, and lstCallcycle stays empty after
                // the clear above.
                if (pdbh.tableExists("CALLCYCLE_" + fragment.projectId)) {

                    if (fragment.route != null && !fragment.route.trim().isEmpty()) {

                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName, fragment.mUserAccountId);
                        }
                        if (fragment.isReloadedStoreOnTop) {
                            // The orderStatusSelected default of "" is passed through unchanged.
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2NewMerchandiser(fragment.projectId,
                                    fragment.route, fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate,
                                    fragment.orderStatusSelected);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNewMerchandiser(fragment.projectId,
                                    fragment.route, fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.selectedFormatDate, fragment.orderStatusSelected);
                        }
                    } else {
                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName, fragment.mUserAccountId);
                        }
                        if (fragment.isReloadedStoreOnTop) {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2NewMerchandiser(fragment.projectId,
                                    fragment.route, fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate,
                                    fragment.orderStatusSelected);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNewMerchandiser(fragment.projectId,
                                    fragment.route, fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.selectedFormatDate, fragment.orderStatusSelected);
                        }
                        // The beat list is loaded only when no route is set.
                        fragment.lstCallcycleBeat = CallcycleHelper.getCallCycleDataforNewBeat(fragment.projectId, fragment.route,
                                fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference,
                                fragment.selectedFormatDate);

                    }
                }


            }
            return 1;
        }

        @Override
        protected void onPostExecute(Integer len) {
            super.onPostExecute(len);
            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    try {
                        fragment.rvCallcycle.setVisibility(View.VISIBLE);
                        fragment.noCallcycles.setVisibility(View.GONE);
                        fragment.setupRecyclerView();
                        fragment.setupFilter();

                        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(fragment);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.setupRecyclerView();
                }
            }
        }
    }


    /**
     * This works like AsyncRefreshCallcycle but loads the pending call cycle. On success it sets
     * up only the list, with no filter and no map.
     */
    public static class AsyncRefreshPendingCallcycle extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMNewCallcycleScreen> mFrag;
        private PlexiceDBHelper pdbh;


        public AsyncRefreshPendingCallcycle(SMNewCallcycleScreen frag) {
            mFrag = new WeakReference<>(frag);
            pdbh = (this.pdbh == null) ? AppData.getInstance().dbHelper : this.pdbh;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMNewCallcycleScreen fragment = mFrag.get();
        }

        @Override
        protected Integer doInBackground(Void... params) {

            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    fragment.lstCallcycle.clear();

                }

                if (pdbh.tableExists("CALLCYCLE_" + fragment.projectId)) {

                    if (fragment.route != null && !fragment.route.trim().isEmpty()) {

                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName, fragment.mUserAccountId);
                        }
                        if (fragment.isReloadedStoreOnTop) {
                            // The user name is trimmed for the call cycle queries here but passed
                            // as is to the dependency check and the beat query.
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2NewPending(fragment.projectId,
                                    fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNewPending(fragment.projectId,
                                    fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);
                        }
                    } else {
                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName, fragment.mUserAccountId);
                        }
                        if (fragment.isReloadedStoreOnTop) {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2NewPending(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNewPending(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);
                        }
                        fragment.lstCallcycleBeat = CallcycleHelper.getCallCycleDataforNewBeat(fragment.projectId, fragment.route, fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);

                    }
                }


            }
            return 1;
        }

        @Override
        protected void onPostExecute(Integer len) {
            super.onPostExecute(len);
            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                // Exceptions from view setup are logged and the screen keeps its current state.
                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    try {
                        fragment.rvCallcycle.setVisibility(View.VISIBLE);
                        fragment.noCallcycles.setVisibility(View.GONE);
                        fragment.setupRecyclerView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.setupRecyclerView();
                }
            }
        }

    }


    /**
     * Applies the same offset on all four sides of every item, so adjacent items are separated by
     * twice the offset. For example, an offset of 8 px gives 16 px between rows and 8 px at the
     * outer edges.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            // The dimension resource is converted to whole pixels before it is stored.
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }
}
