/*
 * Shows the current user's leaderboard card for one project. When the view is created, the layout
 * is inflated and its image and text views are looked up. Values are then read through the
 * database helper from the shared AppData instance, keyed by the project id, and fill in the name,
 * rank, points and medal image. The medal text is matched to one of four drawables. A separate
 * helper can animate any given view, scaling it in from nothing to full size.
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

import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.ui.baseform.BaseForm;

public class FragmentLeaderboardMyReward extends Fragment implements View.OnClickListener {

    private BaseForm baseForm;
    private OnFragmentInteractionListener listener;
    private View view;
    private ImageView ivuser, ivmedal;
    private TextView tvusername, tvuserstatus, tvrank, tvpoint;

    private String username, status, rank, medal, points;
    private PlexiceDBHelper pdbh;
    private Context mCtx;
    private String projectId;

    /**
     * Keeps the hosting form and the project id; the project id is the lookup key for every value
     * initVals reads.
     */
    public FragmentLeaderboardMyReward(BaseForm baseForm, Screen screen, String projectId) {
        this.baseForm = baseForm;
        this.projectId = projectId;

    }

    public static FragmentLeaderboardMyReward newInstance(BaseForm baseForm, Screen screen, String projectId) {
        FragmentLeaderboardMyReward fragment = new FragmentLeaderboardMyReward(baseForm, screen, projectId);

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
        view = inflater.inflate(R.layout.fragment_my_reward, container, false);
        // initViews must run before initVals, because initVals writes straight into the text and
        // image views found here.
        initViews(view);
        initVals();
        return view;
    }

    private void initViews(View view) {
        ivuser = (ImageView) view.findViewById(R.id.ivuser);
        ivmedal = (ImageView) view.findViewById(R.id.ivmedal);

        tvusername = (TextView) view.findViewById(R.id.tvusername);
        tvuserstatus = (TextView) view.findViewById(R.id.tvuserstatus);
        tvrank = (TextView) view.findViewById(R.id.tvrank);
        tvpoint = (TextView) view.findViewById(R.id.tvpoint);

    }


    @Override
    public void onClick(View view) {


    }

    private void initVals() {

        mCtx = getActivity();
        // The helper is taken from the shared AppData instance only once and then kept in this
        // field for later view creations.
        if (pdbh == null) {
            pdbh = AppData.getInstance().dbHelper;
        }

        // Each lookup passes the project id, a setting key and a third string to the database
        // helper, and the returned text is what the card shows.
        username = pdbh.gettypemasterstring(projectId, "leaderboardName", "Alex Morgan");
        status = pdbh.gettypemasterstring(projectId, "leaderboardStatus", "RISING STAR");
        rank = pdbh.gettypemasterstring(projectId, "leaderboardRank", "RANKED : 1");
        medal = pdbh.gettypemasterstring(projectId, "leaderboardMedal", "GOLD");
        points = pdbh.gettypemasterstring(projectId, "leaderboardPoint", "100");
        tvusername.setText(username);
        tvrank.setText(rank);
        tvpoint.setText(points);


        // Matching ignores case, so "gold" or "Gold" pick the gold drawable; any value outside the
        // four names also falls back to the gold medal.
        if (medal.equalsIgnoreCase("PLATINUM")) {
            ivmedal.setImageResource(R.drawable.ic_platinum_medal);
        } else if (medal.equalsIgnoreCase("GOLD")) {
            ivmedal.setImageResource(R.drawable.ic_gold_medal);
        } else if (medal.equalsIgnoreCase("SILVER")) {
            ivmedal.setImageResource(R.drawable.ic_silver_medal);
        } else if (medal.equalsIgnoreCase("BRONZE")) {
            ivmedal.setImageResource(R.drawable.ic_bronze_medal);
        } else {
            ivmedal.setImageResource(R.drawable.ic_gold_medal);
        }


    }


    public void didTapButton(View view) {
        animateValue3(view);
    }

    public  void  animateValue3(View view) {

        // Scales both axes from 0 to 1 around the view's own centre (pivot at 0.5 of its width and
        // height) over 500 milliseconds, so the view appears to grow out of its middle.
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
        listener = null;
    }


    public interface OnFragmentInteractionListener {

        void onClicked();
    }

}
