/*
 * Shows a list of today's journey entries, built in a fixed order when the view is created: bind
 * the list view, load the signed-in user's details from Realm, paint the background, resolve the
 * project id and database helper, clear the menus, then fill the list. setUpRecyclerView depends
 * on initVals having set pdbh first, so the order in onCreateView matters. The adapter picks a row
 * layout from each entry's responseType: type 1 shows text split on colons, and type 2 shows text
 * plus an image decoded on a background AsyncTask. The image view's tag ties each view to its
 * latest task, so a recycled row never receives an older row's bitmap.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.JourneyDataHelper;
import com.eldatec.smart.smart.data.model.DayJourneyData;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class SMFrgamentDayJourney extends Fragment {

    /**
     * Supplied at construction and used for styles, inflation and the adapter, apart from the
     * toolbar, which goes through getActivity().
     */
    private Context context;
    private BaseForm baseForm;
    private StyleInitializer styles;
    private String projectId;
    /**
     * Filled by getRealmObjects from the Realm records with Id 1; they stay null if those records
     * are missing.
     */
    private String mUserDisplayName, mUserName;
    private RecyclerView recyclerView;
    /**
     * Taken from AppData in initVals when still null, then passed to the journey helper in
     * setUpRecyclerView.
     */
    private PlexiceDBHelper pdbh;

    private LinearLayoutManager mLayoutManager;


    /**
     * Reads baseForm.projectInfo.projectId at once, so baseForm and its projectInfo must be
     * non-null here; initVals later falls back when the id is empty.
     */
    public SMFrgamentDayJourney(Context context, BaseForm baseForm) {
        this.context = context;
        this.baseForm = baseForm;
        this.projectId = baseForm.projectInfo.projectId;
    }

    /**
     * The AuthDetailModel user id, stored as a string.
     */
    private String mUserAccountId;

    /**
     * The bundle stays empty; all state reaches the fragment through the constructor.
     */
    public static SMFrgamentDayJourney newInstance(Context context, BaseForm baseForm) {
        Bundle args = new Bundle();

        SMFrgamentDayJourney fragment = new SMFrgamentDayJourney(context, baseForm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smfragment_day_journey, container, false);

        initViews(view);
        getRealmObjects();
        styleScreen(view);
        // Must run before setUpRecyclerView, which passes pdbh to the journey helper.
        initVals();
        setMenu();
        setUpRecyclerView();
        return view;
    }

    /**
     * Empties both menu collections on the form and pushes the empty menu object to the main
     * activity, which also hides its bottom menu; this is skipped when AppData has no main
     * activity.
     */
    private void setMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(context);
        // The style value is trimmed before parsing; a missing key makes trim throw, and
        // Color.parseColor throws IllegalArgumentException for text it cannot read as a colour,
        // such as anything other than "#RRGGBB" or a named colour.
        String backgroundColor = styles.getStyles().get("BackgroundColor").trim();
        view.setBackgroundColor(Color.parseColor(backgroundColor));
    }


    /**
     * Both lookups run in one transaction and fetch the record with Id 1. A null result throws at
     * the first getter, which the catch below swallows. If the auth record exists but the
     * credentials record does not, the account id and display name are set while mUserName stays
     * null.
     */
    private void getRealmObjects() {

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });

        } catch (Exception e) {
            // Missing user records leave the user fields unset
        } finally {
            // Closes the instance from getDefaultInstance whether or not the transaction threw;
            // the null check covers getDefaultInstance itself failing.
            if (realm != null)
                realm.close();
        }
    }


    /**
     * The project id is resolved in order: the constructor value, then AppData.selectedProjectId,
     * then baseForm's projectInfo. The last one is also written back to AppData so the shared
     * selection is filled. The cast below requires the host activity to be a PlexiceActivity.
     */
    private void initVals() {
        if (pdbh == null)
            pdbh = AppData.getInstance().dbHelper;

        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else
                projectId = AppData.getInstance().selectedProjectId;
        }

        ((PlexiceActivity) getActivity()).toolbar.setTitle("Day Journey");

    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_journey);
    }

    private void setUpRecyclerView() {
        // The entries are fetched on the main thread during onCreateView, using the host activity
        // and the helper set in initVals.
        ArrayList<DayJourneyData> journeyData = JourneyDataHelper.getTodaysJourneyData(getActivity(), pdbh);
        DayJourneyValuesAdapter adapter = new DayJourneyValuesAdapter(context, journeyData);
        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private class DayJourneyValuesAdapter extends RecyclerView.Adapter<DayJourneyValuesAdapter.MyViewHolder> {


        ArrayList<DayJourneyData> journeyData;
        LayoutInflater inflater;
        Context context;
        AsyncBitmapWorkerTask task;

        public DayJourneyValuesAdapter(Context context, ArrayList<DayJourneyData> journeyData) {
            this.journeyData = journeyData;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public DayJourneyValuesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only view types 1 and 2 get a layout; both share one holder class, which looks up
            // the same view ids in either layout.
            View itemView = null;
            switch (viewType) {
                case 1:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.journey_text_text, parent, false);
                    return new DayJourneyValuesAdapter.MyViewHolder(itemView);
                case 2:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.journey_text_photo, parent, false);
                    return new DayJourneyValuesAdapter.MyViewHolder(itemView);
                default:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(DayJourneyValuesAdapter.MyViewHolder holder, int position) {

            if (position < 0 || holder == null)
                return;

            // Visibility is set in both branches because recycled holders keep the previous row's
            // setting; only the last row hides its divider.
            if (position == journeyData.size() - 1)
            {
                holder.viewDivider.setVisibility(View.GONE);
            } else {
                holder.viewDivider.setVisibility(View.VISIBLE);
            }

            DayJourneyData currentItem = journeyData.get(position);

            switch (holder.getItemViewType()) {
                case 1:

                    holder.txtInTime.setText(currentItem.intime);

                    // Each colon-separated piece is put on its own line with a newline before it,
                    // so "A:B" becomes "\nA\nB" and the text starts on a blank line. String.split
                    // drops trailing empty pieces, so "A:" gives "\nA". A response without a colon
                    // is shown unchanged.
                    String output = "";
                    if (currentItem.response.contains(":")) {
                        for (String s : currentItem.response.split("\\:")) {
                            output += "\n" + s;
                        }
                    } else
                        output = currentItem.response;

                    holder.txtResponse.setText(output);
                    break;

                case 2:

                    holder.txtInTime.setText(currentItem.intime);
                    holder.txtResponse.setText(currentItem.response);

                    // A new task is created on every bind, and replacing the tag makes any earlier
                    // task for this image view fail the tag check in onPostExecute.
                    if (currentItem.bitmapBytes != null && currentItem.bitmapBytes.length > 0) {
                        // Decoding runs off the main thread. When there are no bytes, the image
                        // view is cleared.
                        AsyncBitmapWorkerTask bitmapTask = new AsyncBitmapWorkerTask(holder.imgIcon);
                        holder.imgIcon.setTag(bitmapTask);
                        bitmapTask.execute(currentItem.bitmapBytes);
                    } else {
                        // Clearing the tag also makes a still-running task for this recycled view
                        // discard its result.
                        holder.imgIcon.setTag(null);
                        holder.imgIcon.setImageDrawable(null);
                    }

                default:
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The stored responseType doubles as the view type, so it must be 1 or 2 for
            // onCreateViewHolder to build a row.
            return journeyData.get(position).responseType;

        }

        @Override
        public int getItemCount() {
            return journeyData.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an entry's id changes whenever its position does.
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtInTime, txtResponse;
            public ImageView imgIcon;
            public View viewDivider;

            public MyViewHolder(View view) {
                super(view);
                // Only type-2 rows use imgIcon; type-1 binding touches just the two text views and
                // the divider.
                imgIcon = (ImageView) view.findViewById(R.id.iv_image);
                txtInTime = (TextView) view.findViewById(R.id.text_view);
                txtResponse = (TextView) view.findViewById(R.id.text_view2);
                viewDivider = view.findViewById(R.id.divider);
            }
        }

        private class AsyncBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {

            // Decode image in background.
            private byte[] data = null;
            private ImageView imageView = null;

            public AsyncBitmapWorkerTask(ImageView imageView) {
                this.imageView = imageView;
            }

            @Override
            protected Bitmap doInBackground(byte[]... params) {
                data = params[0];
                Bitmap bmp = null;

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true;

                try {
                    // decodeByteArray returns null for bytes it cannot decode, and onPostExecute
                    // then leaves the image view unchanged.
                    bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bmp;
            }

            @Override
            // Once complete, see if ImageView is still around and set bitmap.
            protected void onPostExecute(Bitmap bitmap) {
                // Sets the bitmap only if this task is still the view's tag, that is, the view has
                // not since been rebound to another row or cleared.
                if (imageView != null && bitmap != null && imageView.getTag() == this)
                    imageView.setImageBitmap(bitmap);
            }
        }


    }


}
