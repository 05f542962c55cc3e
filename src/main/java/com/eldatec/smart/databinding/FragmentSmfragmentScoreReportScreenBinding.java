/*
 * Binds a layout whose root is itself a RecyclerView, so ScoreList and getRoot return the same
 * view object. inflate builds R.layout.fragment_smfragment_score_report_screen and passes it to
 * bind, which does no child lookups and only checks and casts the root.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class FragmentSmfragmentScoreReportScreenBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView ScoreList;

  private FragmentSmfragmentScoreReportScreenBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView ScoreList) {
    this.rootView = rootView;
    this.ScoreList = ScoreList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfragmentScoreReportScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfragmentScoreReportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smfragment_score_report_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfragmentScoreReportScreenBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard, and it fails with a
    // named NullPointerException instead of a bare one at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a RecyclerView; any other root type throws
    // ClassCastException here.
    RecyclerView ScoreList = (RecyclerView) rootView;

    return new FragmentSmfragmentScoreReportScreenBinding((RecyclerView) rootView, ScoreList);
  }
}
