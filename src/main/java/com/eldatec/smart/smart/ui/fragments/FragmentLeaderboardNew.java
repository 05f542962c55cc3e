/*
 * Shows a leaderboard split into four medal tiers, each chosen by tapping one of four cards. When
 * the view is created, the cards get this fragment as their click listener, the database helper is
 * obtained, and a programmatic click on the first card selects the top tier. Every click recolours
 * the cards so only the chosen one is highlighted. setupadapter then loads the rows for that
 * tier's goal-section value (100, 75, 50 or 25) from the project's leaderboard table into
 * lstLeaderboard and attaches a fresh adapter. The nested adapter reads that shared list directly
 * and turns the tier value back into a medal label on each row.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.LeaderBoardHelper;
import com.eldatec.smart.smart.data.model.SMLeaderboard;
import com.eldatec.smart.ui.baseform.BaseForm;

import java.util.ArrayList;

public class FragmentLeaderboardNew extends Fragment implements View.OnClickListener {

    private BaseForm baseForm;
    private OnFragmentInteractionListener listener;
    private View view;
    private CardView cvplatinum, cvgold, cvsilver, cvbronze;
    private TextView tvplatinum, tvgold, tvsilver, tvbronze;
    private RecyclerView rvleaderboard;
    /**
     * Rows for the tier shown now; setupadapter replaces the whole list, and the inner adapter
     * reads it on every bind and count.
     */
    private ArrayList<SMLeaderboard> lstLeaderboard = new ArrayList<>();
    private PlexiceDBHelper pdbh;
    private Context mCtx;
    private String projectId;
    private String leadershipColors;

    /**
     * Keeps the form and the project id; the project id names the leaderboard table
     * ("LEADERBOARD_" plus the id) and keys the colour setting.
     */
    public FragmentLeaderboardNew(BaseForm baseForm, Screen screen, String projectId) {
        this.baseForm = baseForm;
        this.projectId = projectId;

    }

    public static FragmentLeaderboardNew newInstance(BaseForm baseForm, Screen screen, String projectId) {
        FragmentLeaderboardNew fragment = new FragmentLeaderboardNew(baseForm, screen, projectId);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_leader_new, container, false);
        // Order matters: the views must exist before listeners are set, and initVals must set pdbh
        // before performClick. The simulated click runs onClick and setupadapter right away, and
        // setupadapter queries through pdbh.
        initViews(view);
        initClicks();
        initVals();
        performClick();
        return view;
    }

    private void initViews(View view) {
        cvplatinum = (CardView) view.findViewById(R.id.cv1);
        cvgold = (CardView) view.findViewById(R.id.cv2);
        cvsilver = (CardView) view.findViewById(R.id.cv3);
        cvbronze = (CardView) view.findViewById(R.id.cv4);

        tvplatinum = (TextView) view.findViewById(R.id.tvplatinum);
        tvgold = (TextView) view.findViewById(R.id.tvgold);
        tvsilver = (TextView) view.findViewById(R.id.tvsilver);
        tvbronze = (TextView) view.findViewById(R.id.tvbronze);

        rvleaderboard = (RecyclerView) view.findViewById(R.id.rvleaderboard);
    }

    private void initClicks() {
        cvplatinum.setOnClickListener(this);
        cvgold.setOnClickListener(this);
        cvsilver.setOnClickListener(this);
        cvbronze.setOnClickListener(this);
    }

    /**
     * Selects the platinum tier by default, running the same path a real tap on the first card
     * would.
     */
    private void performClick() {
        cvplatinum.performClick();
    }

    private void initVals() {
        mCtx = getActivity();
        if (pdbh == null) {
            pdbh = AppData.getInstance().dbHelper;
        }
        // The third argument is a four-colour string with codes separated by '|', given to the
        // helper together with this key.
        leadershipColors = pdbh.gettypemasterstring(projectId, "LeadershipColors", "#149e56|#fdb837|#4368b1|#e6e7e8");
    }


    private void setupadapter(int value) {

        // The query is filtered by goal section: for value 75 and project id P1 it reads table
        // LEADERBOARD_P1 with the clause where f_goalsection = '75'. The list field is replaced
        // before the adapter is built, so the new adapter's count matches the rows just read.
        lstLeaderboard = LeaderBoardHelper.getLstLeaderShip(pdbh, "LEADERBOARD_" + projectId, " where f_goalsection = '" + value + "' ");
        LeaderBoardHelper.getLstGoals(pdbh, "LEADERBOARD_" + projectId);

        // A new adapter and layout manager are made on each tier change; the adapter keeps the
        // tier value only to choose its row label.
        LeaderboardListAdapter adapter = new LeaderboardListAdapter(value);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvleaderboard.setLayoutManager(linearLayoutManager);
        rvleaderboard.setItemAnimator(new DefaultItemAnimator());
        rvleaderboard.setAdapter(adapter);
    }


    public void didTapButton(View view) {
        animateValue3(view);
    }

    /**
     * Same scale-in as elsewhere: both axes grow from 0 to 1 about the view's centre over 500
     * milliseconds.
     */
    public  void  animateValue3(View view) {

        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference when the fragment leaves its activity.
        listener = null;
    }

    public interface OnFragmentInteractionListener {

        void onClicked();
    }

    /**
     * Each case highlights the tapped card with the primary colour and white text, resets the
     * other three to white with dark grey text, and then reloads the list. Cards cv1 to cv4 map to
     * section values 100, 75, 50 and 25. Ids other than the four cards do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv1:
                cvplatinum.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvplatinum.setTextColor(getResources().getColor(R.color.white));

                cvgold.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvgold.setTextColor(getResources().getColor(R.color.button_dark_grey));

                cvsilver.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvsilver.setTextColor(getResources().getColor(R.color.button_dark_grey));

                cvbronze.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvbronze.setTextColor(getResources().getColor(R.color.button_dark_grey));
                setupadapter(100);


                break;
            case R.id.cv2:
                cvgold.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvgold.setTextColor(getResources().getColor(R.color.white));

                cvplatinum.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvplatinum.setTextColor(getResources().getColor(R.color.button_dark_grey));

                cvsilver.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvsilver.setTextColor(getResources().getColor(R.color.button_dark_grey));

                cvbronze.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvbronze.setTextColor(getResources().getColor(R.color.button_dark_grey));
                setupadapter(75);

                break;
            case R.id.cv3:
                cvsilver.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvsilver.setTextColor(getResources().getColor(R.color.white));

                cvplatinum.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvplatinum.setTextColor(getResources().getColor(R.color.button_dark_grey));

                cvgold.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvgold.setTextColor(getResources().getColor(R.color.button_dark_grey));

                cvbronze.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvbronze.setTextColor(getResources().getColor(R.color.button_dark_grey));
                setupadapter(50);

                break;
            case R.id.cv4:
                cvbronze.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvbronze.setTextColor(getResources().getColor(R.color.white));

                cvplatinum.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvplatinum.setTextColor(getResources().getColor(R.color.button_dark_grey));

                cvgold.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvgold.setTextColor(getResources().getColor(R.color.button_dark_grey));

                cvsilver.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvsilver.setTextColor(getResources().getColor(R.color.button_dark_grey));
                setupadapter(25);


                break;
        }
    }

    /**
     * Binds rows from the outer fragment's lstLeaderboard, so it shows whatever list that field
     * holds at bind time; as an inner class it needs the enclosing fragment instance.
     */
    public class LeaderboardListAdapter extends RecyclerView.Adapter<LeaderboardListAdapter.ViewHolder> {

        int value;

        public LeaderboardListAdapter(int value) {
            this.value = value;
        }


        @Override
        public LeaderboardListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_leaderboard_new, parent, false);
            return new LeaderboardListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            SMLeaderboard objLeaderboard = lstLeaderboard.get(position);

            // Row numbers are one-based: position 0 shows 1.
            holder.tvnumber.setText((position + 1) + "");
            holder.tvusername.setText(objLeaderboard.f_username);
            // Maps the tier value back to a label: 25 bronze, 50 silver, 75 gold, and any other
            // value, including 100, platinum.
            if (value == 25) {
                holder.tvuserstatus.setText("BRONZE");
            } else if (value == 50) {
                holder.tvuserstatus.setText("SILVER");
            } else if (value == 75) {
                holder.tvuserstatus.setText("GOLD");
            } else
                holder.tvuserstatus.setText("PLATINUM");

            // The rank gets the same "RANKED : " prefix that the personal reward card's default
            // rank text uses; the percentage is turned into text by string concatenation.
            holder.tvrank.setText("RANKED : " + objLeaderboard.f_rank);
            holder.tvpercent.setText(objLeaderboard.f_achievedpercentage + "");

        }

        @Override
        public int getItemCount() {
            return lstLeaderboard.size();
        }

        /**
         * Looks up each row's views once when the holder is created, so binding only has to set
         * values on them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            final View mView;
            final TextView tvnumber;
            final TextView tvusername;
            final TextView tvuserstatus;
            final TextView tvrank;
            final TextView tvpercent;
            final ImageView imguser;


            public ViewHolder(View view) {
                super(view);
                mView = view;
                tvnumber = (TextView) mView.findViewById(R.id.tvnumber);
                tvusername = (TextView) mView.findViewById(R.id.tvusername);
                tvuserstatus = (TextView) mView.findViewById(R.id.tvuserstatus);
                tvrank = (TextView) mView.findViewById(R.id.tvrank);
                tvpercent = (TextView) mView.findViewById(R.id.tvpercent);
                imguser = (ImageView) mView.findViewById(R.id.imguser);
            }
        }
    }
}
