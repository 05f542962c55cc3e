/*
 * Builds a tab whose body is a list of question views generated by SMFragmentOrderCSD from a store
 * code, user id, category and title. The constructor stores these values in fields, and
 * onCreateView inflates the layout, binds the response container and runs the first build with
 * them. Later, fragmentBecameVisible rebuilds the same container with whatever values the caller
 * passes. refreshQuans does the work in both cases and keeps the latest result in lstQset; until
 * onCreateView has bound the container it does nothing.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;

import java.util.ArrayList;

public class FragmentTabCSD extends Fragment implements SMFragmentOrderCSD.YourFragmentInterface {

    public LinearLayout llGtResponseContainer;
    private FrameLayout containerView;
    /**
     * Holds the question rows returned by the most recent generateQuestions call and is replaced
     * on every rebuild.
     */
    public ArrayList<LinearLayout> lstQset = new ArrayList<>();
    private BaseForm baseForm;
    private String projectId;

    public String storecode;

    public String userId;

    public String spin_category;

    public String curTitle;

    public static String st;

    public FragmentTabCSD() {
    }

    /**
     * projectId is copied only when baseForm carries a non-empty project id, and scrn is not kept.
     * Because these values live only in fields, an instance made through the no-argument
     * constructor has them all null.
     */
    public FragmentTabCSD(BaseForm baseForm, Screen scrn, String storecode, String userId, String spin_category, String curTitle) {

        this.baseForm = baseForm;

        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
        this.storecode = storecode;
        this.userId = userId;
        this.spin_category = spin_category;
        this.curTitle = curTitle;
    }

    /**
     * Rebuilds with the values passed in rather than the stored fields, and leaves the stored
     * fields unchanged.
     */
    @Override
    public void fragmentBecameVisible(String storecode, String userId, String category, String title, FrameLayout containerView) {
        refreshQuans(storecode, userId, category, title, containerView);
    }

    /**
     * Creates a new instance of the fragment with an empty arguments bundle.
     */
    public static FragmentTabCSD newInstance(BaseForm baseForm, Screen scrn, String storecode, String userId, String category, String title) {
        FragmentTabCSD f = new FragmentTabCSD(baseForm, scrn, storecode, userId, category, title);
        // The bundle stays empty, so none of the constructor values can be restored from the
        // arguments.
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    View rootView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_tab_csd, container, false);

        llGtResponseContainer = rootView.findViewById(R.id.llGtResponseContainer);

        // The first build uses the constructor values and the containerView field as it stands.
        refreshQuans(storecode, userId, spin_category, curTitle, containerView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A null container means onCreateView has not run yet, so the call is ignored. Old children
     * are removed first so a rebuild does not stack a second copy of the questions. A new
     * SMFragmentOrderCSD is created on each call, and its generateQuestions result replaces
     * lstQset.
     */
    public void refreshQuans(String storecode, String userId, String category, String title, FrameLayout containerView) {
        if (llGtResponseContainer !=null) {
            if (llGtResponseContainer.getChildCount() > 0)
                llGtResponseContainer.removeAllViews();


            lstQset = SMFragmentOrderCSD
                    .newInstance(baseForm, null, containerView)
                    .generateQuestions(llGtResponseContainer, storecode, userId, category, title, getActivity());
        }
    }
}
