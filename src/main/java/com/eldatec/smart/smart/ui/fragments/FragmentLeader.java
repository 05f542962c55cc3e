/*
 * Builds a four-column leaderboard for a project. Each column gets a goal-section title, a people
 * item showing that goal's total users, and one winner item per leader whose goal section matches
 * it. Column colours come from a '|'-separated string read with pdbh.gettypemasterstring, with a
 * four-colour default. A tapped winner avatar carries its SMLeaderboard as a tag, and onClick
 * opens a bottom sheet with the user's name, photo and achieved score. startAnimation scales the
 * four columns in together.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.LeaderBoardHelper;
import com.eldatec.smart.smart.data.model.SMLeaderboard;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;

import java.io.File;
import java.util.ArrayList;

public class FragmentLeader extends Fragment implements View.OnClickListener {
    private View view;
    private OnFragmentInteractionListener listener;


    private BaseForm baseForm;
    private String projectId;

    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private TextView t1;
    private Context mCtx;
    private PlexiceDBHelper pdbh;
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll3;
    private LinearLayout ll4;
    private TextView txt1;
    private TextView txt2;
    private TextView txt3;
    private TextView txt4;
    private LinearLayout lll1;
    private LinearLayout lll2;
    private LinearLayout lll3;
    private LinearLayout lll4;
    /**
     * Holds a '|'-separated list of colour strings. initColorStyles needs at least four entries
     * that parse as colours.
     */
    private String leadershipColors;

    /**
     * No arguments bundle is set, so baseForm and projectId live only on this instance.
     */
    public FragmentLeader(BaseForm grf, Screen f, String projectId) {
        this.baseForm = grf;
        this.projectId = projectId;
    }

    public static FragmentLeader newInstance(BaseForm grf, Screen f, String projectId) {
        FragmentLeader fragment = new FragmentLeader(grf, f, projectId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_leader, container, false);
        initViews(view);
        initVals();
        // This must come after initVals, which loads leadershipColors.
        initColorStyles();
        return view;
    }

    private void initViews(View view) {
        rl1 = view.findViewById(R.id.rl1);
        rl2 = view.findViewById(R.id.rl2);
        rl3 = view.findViewById(R.id.rl3);
        rl4 = view.findViewById(R.id.rl4);
        t1 = rl1.findViewById(R.id.textview);
        ll1 = view.findViewById(R.id.ll1);
        ll2 = view.findViewById(R.id.ll2);
        ll3 = view.findViewById(R.id.ll3);
        ll4 = view.findViewById(R.id.ll4);
        txt1 = view.findViewById(R.id.txtSection1);
        txt2 = view.findViewById(R.id.txtSection2);
        txt3 = view.findViewById(R.id.txtSection3);
        txt4 = view.findViewById(R.id.txtSection4);
        lll1 = view.findViewById(R.id.lll1);
        lll2 = view.findViewById(R.id.lll2);
        lll3 = view.findViewById(R.id.lll3);
        lll4 = view.findViewById(R.id.lll4);
    }

    private void initVals() {
        mCtx = getActivity();
        this.pdbh = pdbh != null ? pdbh : AppData.getInstance().dbHelper;
        // The last argument is the value used when the project has no "LeadershipColors" entry. It
        // holds exactly the four colours that initColorStyles indexes.
        leadershipColors = pdbh.gettypemasterstring(projectId, "LeadershipColors", "#149e56|#fdb837|#4368b1|#e6e7e8");
        ArrayList<SMLeaderboard> lstLead = LeaderBoardHelper.getLstLeaderShip(pdbh, "LEADERBOARD_" + this.projectId, "");
        ArrayList<SMLeaderboard> lstGoals = LeaderBoardHelper.getLstGoals(pdbh, "LEADERBOARD_" + this.projectId);

        // Each leader goes to the first column whose goal section matches, ignoring case, and the
        // goals are tested in order 0 to 3. A leader that matches none is not shown. Reaching a
        // comparison needs that goal index to exist in lstGoals.
        for (SMLeaderboard leader : lstLead) {
            if (leader.f_goalsection.equalsIgnoreCase(lstGoals.get(0).f_goalsection)) {
                addWinner(leader, lll1);
            } else if (leader.f_goalsection.equalsIgnoreCase(lstGoals.get(1).f_goalsection)) {
                addWinner(leader, lll2);
            } else if (leader.f_goalsection.equalsIgnoreCase(lstGoals.get(2).f_goalsection)) {
                addWinner(leader, lll3);
            } else if (leader.f_goalsection.equalsIgnoreCase(lstGoals.get(3).f_goalsection)) {
                addWinner(leader, lll4);
            }
        }
        // count maps the goal at position i to column i+1, so a fifth or later goal still advances
        // count but fills nothing.
        int count = 0;
        for (SMLeaderboard goals : lstGoals) {
            if (count == 0) {
                txt1.setText(goals.f_goalsection);
                LinearLayout llltop;
                LayoutInflater inflater = ((Activity) mCtx).getLayoutInflater();
                // Inflating with a null parent means the layout_ attributes on the item's root are
                // not applied until addView gives it default parameters.
                llltop = (LinearLayout) inflater.inflate(R.layout.viewitem_people, null);
                TextView tv1 = llltop.findViewById(R.id.textview);
                // f_totalusers is passed as a String, so it is shown as text rather than used as a
                // resource id.
                tv1.setText(goals.f_totalusers);
                ll1.addView(llltop);

            } else if (count == 1) {
                txt2.setText(goals.f_goalsection);
                LinearLayout llltop;
                LayoutInflater inflater = ((Activity) mCtx).getLayoutInflater();
                llltop = (LinearLayout) inflater.inflate(R.layout.viewitem_people, null);
                TextView tv1 = llltop.findViewById(R.id.textview);
                tv1.setText(goals.f_totalusers);
                ll2.addView(llltop);


            } else if (count == 2) {

                txt3.setText(goals.f_goalsection);
                LinearLayout llltop;
                LayoutInflater inflater = ((Activity) mCtx).getLayoutInflater();
                llltop = (LinearLayout) inflater.inflate(R.layout.viewitem_people, null);
                TextView tv1 = llltop.findViewById(R.id.textview);
                tv1.setText(goals.f_totalusers);
                ll3.addView(llltop);

            } else if (count == 3) {

                txt4.setText(goals.f_goalsection);
                LinearLayout llltop;
                LayoutInflater inflater = ((Activity) mCtx).getLayoutInflater();
                llltop = (LinearLayout) inflater.inflate(R.layout.viewitem_people, null);
                TextView tv1 = llltop.findViewById(R.id.textview);
                tv1.setText(goals.f_totalusers);
                ll4.addView(llltop);

            }
            count++;
        }


    }

    /**
     * Adds one winner item to the given column. It shows the achieved percentage followed by "%"
     * and an avatar that is clickable and tagged with the leader for onClick. mCtx must be an
     * Activity for the inflater cast.
     */
    private void addWinner(SMLeaderboard leader, LinearLayout lll) {
        LinearLayout llltop;
        LayoutInflater inflater = ((Activity) mCtx).getLayoutInflater();
        llltop = (LinearLayout) inflater.inflate(R.layout.viewitem_winner, null);
        TextView tv1 = llltop.findViewById(R.id.textview);
        tv1.setText(leader.f_achievedpercentage + "%");
        SimpleDraweeView im = llltop.findViewById(R.id.flag);
        im.setOnClickListener(this);
        im.setTag(leader);
        // The stored photo is used only when a file name is present and the file exists under the
        // standard photos folder.
        if (!TextUtils.isEmpty(leader.f_photolink) && new File(Define.getLocationOfStandardPhotos() + "/" + leader.f_photolink).exists()) {
            im.setImageURI(Uri.parse("file://" + Define.getLocationOfStandardPhotos() + "/" + leader.f_photolink));
        } else {
            // Any gender other than "m", in either case, gets the woman icon.
            if (leader.f_gender.equalsIgnoreCase("m")) {
                im.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.ic_leader_man));
            } else
                im.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.ic_leader_woman));
        }
        lll.addView(llltop);
    }

    private void initColorStyles() {
        // The pattern is escaped because split takes a regex, where a bare '|' would match the
        // empty string and split between every character.
        String[] colors = leadershipColors.split("\\|");
        ll1.setBackgroundColor(Color.parseColor(colors[0]));
        ll2.setBackgroundColor(Color.parseColor(colors[1]));
        ll3.setBackgroundColor(Color.parseColor(colors[2]));
        ll4.setBackgroundColor(Color.parseColor(colors[3]));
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

    public void startAnimation() {
        // Plays the same scale-in on all four columns together; does nothing until onCreateView has found them.
        if (rl1 == null)
            return;
        didTapButton(rl1);
        didTapButton(rl2);
        didTapButton(rl3);
        didTapButton(rl4);
    }

    public interface OnFragmentInteractionListener {
        void onClicked();
    }

    public void didTapButton(View view) {
        animateValue3(view);
    }

    public void animateValue3(View view) {
        ScaleAnimation animation;
        // The view scales from 0 to full size on both axes around its own centre, over 500 ms.
        animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setDuration(500);
        view.startAnimation(animation);

    }

    @Override
    public void onClick(View v) {
        // The tag was set in addWinner, so only winner avatars reach this handler.
        SMLeaderboard data = (SMLeaderboard) v.getTag();
        new AlertBottomSheetDialog.Builder(mCtx)
                .setAlertType(AlertBottomSheetDialog.NORMAL_TYPE)
                .setImageDialog(Uri.parse("file://" + Define.getLocationOfStandardPhotos() + "/" + data.f_photolink))
                .setTitleText(data.f_username)
                .setContentText("has achieved " + data.f_achievedscore)
                .setConfirmText("Ok")
                .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                })
                .setCancelText(null)
                .setCancelClickListener(null)
                .create()
                .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
    }
}
