/*
 * Builds a three-column photo grid for the store in baseForm.selStoreCode. onCreateView inflates
 * the layout, finds the views, applies the style background, takes the shared database helper from
 * AppData, then queries the photos and attaches a fresh adapter; that order matters because the
 * query needs db and the adapter needs rvImages. Every grid cell opens its photo in the one
 * expanded image view the fragment owns. onResume sets the action bar title from
 * baseForm.selectedModule.
 */
package com.eldatec.smart.empowerment.ui;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.model.EMUStoreActivityMaster;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;

import java.util.ArrayList;

/**
 * Fragment showing the selected store's activity photos as a grid, each captioned with its
 * question and date. Tapping a photo shows it full size; tapping that closes it. extraWhere
 * narrows the photos, e.g. " AND question = 'Shelf'" from the question list, or "" for all.
 */
public class EMUGalleryAll extends Fragment {
    private static final String TAG = "EMUGalleryAll";
    private ViewGroup fragmentView;
    private StyleInitializer styles;
    private RecyclerView rvImages;
    private SimpleDraweeView expandedImage;

    private ArrayList<EMUStoreActivityMaster> lstImages = new ArrayList<>();
    private PlexiceDBHelper db;
    private BaseForm baseForm;
    private ProjectInfo projectInfo;
    private Screen scrn;
    /**
     * Appended as raw SQL after the storecode and photo conditions and before the ordering, so it
     * must be empty or a complete fragment starting with AND.
     */
    private String extraWhere = "";

    public EMUGalleryAll() {

    }

    /**
     * baseForm and its projectInfo are read in onCreateView and onResume, so neither may be null.
     */
    public EMUGalleryAll(BaseForm baseForm, Screen scrn, String extraWhere) {
        this.baseForm = baseForm;
        projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
        // Mapping null to "" keeps the word "null" out of the query text.
        this.extraWhere = extraWhere == null ? "" : extraWhere;
    }

    public static EMUGalleryAll newInstance(BaseForm baseform, Screen scrn, String extraWhere) {
        return new EMUGalleryAll(baseform, scrn, extraWhere);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_emuexecution_gallery, container, false);
        initViews(fragmentView);
        styleScreen(fragmentView);
        // Must run before prepaireListData, which calls db.tableExists.
        initVals();
        prepaireListData();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = baseForm.selectedModule;
        if (title != null) {
            // The host activity must be a PlexiceActivity with a support action bar, or this cast
            // or the setTitle call throws.
            PlexiceActivity a = (PlexiceActivity) getActivity();
            a.getSupportActionBar().setTitle(title);
        }
    }

    private void initViews(View fragmentView) {
        rvImages = (RecyclerView) fragmentView.findViewById(R.id.lstImages);
        expandedImage = (SimpleDraweeView) fragmentView.findViewById(R.id.expanded_image);
        expandedImage.setVisibility(View.GONE);
        // Tapping the full-size photo hides it again, uncovering the grid beneath.
        expandedImage.setOnClickListener(view -> view.setVisibility(View.GONE));
    }

    private void styleScreen(View fragmentView) {
        styles = StyleInitializer.getInstance(getActivity());
        // Color.parseColor throws IllegalArgumentException unless the BackgroundColor style is a
        // colour string such as "#FFFFFF".
        fragmentView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void initVals() {
        // A helper set earlier is kept; AppData's is used only when none is set.
        if (db == null) {
            db = AppData.getInstance().dbHelper;
        }
    }

    /**
     * The store's rows of EMUSTOREACTIVITY_<project> that have a photo, newest first. If the table
     * is missing the grid stays empty.
     */
    public void prepaireListData() {
        lstImages.clear();
        String table = "EMUSTOREACTIVITY_" + projectInfo.projectId;
        if (db.tableExists(table)) {
            Cursor cursor = null;
            try {
                // With extraWhere " AND question = 'Shelf'" the query ends "actualimage <> ''  AND
                // question = 'Shelf' order by date desc"; the store code is bound as the only
                // argument.
                cursor = SQLiteDatabaseHelper.getInstance().getCursorArgs(" select distinct * from " + table
                        + " where storecode = ? AND actualimage IS NOT NULL AND actualimage <> '' " + extraWhere
                        + " order by date desc", new String[]{String.valueOf(baseForm.selStoreCode)});
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        lstImages.add(new EMUStoreActivityMaster(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Rows read before the failure stay in lstImages and are still shown.
                Log.e(TAG, "Unable to read the store photos", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Runs even when the table is missing, so the grid then gets an adapter over an empty
        // list.
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter keeps lstImages itself rather than a copy, so a later prepaireListData
        // clears the data the old adapter points at before replacing it.
        GalleryAdapter adapter = new GalleryAdapter(lstImages);
        rvImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvImages.setItemAnimator(new DefaultItemAnimator());
        rvImages.setAdapter(adapter);
    }

    private class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {
        private final ArrayList<EMUStoreActivityMaster> mDataSet;

        GalleryAdapter(ArrayList<EMUStoreActivityMaster> images) {
            mDataSet = images;
        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup list, int viewType) {
            View view = LayoutInflater.from(list.getContext()).inflate(R.layout.list_item_gallery, list, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final EMUStoreActivityMaster master = mDataSet.get(position);
            // Fresco parses the stored actualimage string as a URI, so it must be a full URI such
            // as a file path with its scheme.
            holder.vwImg.setImageURI(master.getActualimage());
            String caption = master.getQuestion();
            // The caption is question and date on two lines, the date alone when there is no
            // question, or the question alone when there is no date.
            if (!TextUtils.isEmpty(master.getDate())) {
                caption = TextUtils.isEmpty(caption) ? master.getDate() : caption + "\n" + master.getDate();
            }
            holder.tvIcon.setText(caption);
            // The listener is set again on each bind so a recycled holder opens the photo of its
            // current row, not of an earlier one.
            holder.llItemContainer.setOnClickListener(view -> {
                expandedImage.setImageURI(master.getActualimage());
                expandedImage.setVisibility(View.VISIBLE);
            });
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private final SimpleDraweeView vwImg;
            private final TextView tvIcon;
            private final CardView llItemContainer;

            /**
             * The ids must exist in list_item_gallery, and ll_item_container must be a CardView,
             * or the casts and later calls fail.
             */
            MyViewHolder(View view) {
                super(view);
                vwImg = (SimpleDraweeView) view.findViewById(R.id.vw_img);
                tvIcon = (TextView) view.findViewById(R.id.tv_icon);
                llItemContainer = (CardView) view.findViewById(R.id.ll_item_container);
            }
        }
    }
}
