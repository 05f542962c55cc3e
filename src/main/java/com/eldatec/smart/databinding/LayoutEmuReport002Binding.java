/*
 * Holds typed references to the sixteen child views of layout_emu_report002 plus its
 * RelativeLayout root. Code that fills the list, the six column TextViews and the assets, score,
 * pscore and pxscore TextViews can use these without searching the tree again. The inflate
 * overloads inflate without attaching, attach to the parent only on request, and hand the root to
 * bind. bind fetches the children one by one in the same order as the fields. It builds the object
 * when all are present and otherwise throws a NullPointerException that names the first missing
 * resource. Instances keep no state beyond these final references.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutEmuReport002Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assets;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * The field named layout is a LinearLayout child found by R.id.layout; it is not the root, which
   * only getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * llbtn is a LinearLayout separate from llContainer, and both must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout llbtn;

  @NonNull
  public final ListView lstStores;

  @NonNull
  public final TextView pscore;

  @NonNull
  public final TextView pxscore;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  @NonNull
  public final TextView txtCol3;

  @NonNull
  public final TextView txtCol4;

  @NonNull
  public final TextView txtCol5;

  @NonNull
  public final TextView txtCol6;

  private LayoutEmuReport002Binding(@NonNull RelativeLayout rootView, @NonNull TextView assets,
      @NonNull Button btnBack, @NonNull Button btnNext, @NonNull LinearLayout layout,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llbtn, @NonNull ListView lstStores,
      @NonNull TextView pscore, @NonNull TextView pxscore, @NonNull TextView score,
      @NonNull TextView txtCol1, @NonNull TextView txtCol2, @NonNull TextView txtCol3,
      @NonNull TextView txtCol4, @NonNull TextView txtCol5, @NonNull TextView txtCol6) {
    this.rootView = rootView;
    this.assets = assets;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.layout = layout;
    this.llContainer = llContainer;
    this.llbtn = llbtn;
    this.lstStores = lstStores;
    this.pscore = pscore;
    this.pxscore = pxscore;
    this.score = score;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
    this.txtCol3 = txtCol3;
    this.txtCol4 = txtCol4;
    this.txtCol5 = txtCol5;
    this.txtCol6 = txtCol6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmuReport002Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container generates layout params for the root, so its own
    // layout_width and layout_height attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmuReport002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and addView below does the attaching, so bind still receives the inflated view.
    View root = inflater.inflate(R.layout.layout_emu_report002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmuReport002Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block with break stands in for sixteen nested ifs; falling out of it is the
    // only way to reach the throw, and id then names the child that was null.
    missingId: {
      id = R.id.assets;
      TextView assets = ViewBindings.findChildViewById(rootView, id);
      if (assets == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llbtn;
      LinearLayout llbtn = ViewBindings.findChildViewById(rootView, id);
      if (llbtn == null) {
        break missingId;
      }

      id = R.id.lstStores;
      ListView lstStores = ViewBindings.findChildViewById(rootView, id);
      if (lstStores == null) {
        break missingId;
      }

      // pscore, pxscore and score are three distinct ids, each required; a layout change that
      // drops any one of them makes bind throw at that point.
      id = R.id.pscore;
      TextView pscore = ViewBindings.findChildViewById(rootView, id);
      if (pscore == null) {
        break missingId;
      }

      id = R.id.pxscore;
      TextView pxscore = ViewBindings.findChildViewById(rootView, id);
      if (pxscore == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.txt_col1;
      TextView txtCol1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol1 == null) {
        break missingId;
      }

      id = R.id.txt_col2;
      TextView txtCol2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol2 == null) {
        break missingId;
      }

      id = R.id.txt_col3;
      TextView txtCol3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol3 == null) {
        break missingId;
      }

      id = R.id.txt_col4;
      TextView txtCol4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol4 == null) {
        break missingId;
      }

      id = R.id.txt_col5;
      TextView txtCol5 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol5 == null) {
        break missingId;
      }

      id = R.id.txt_col6;
      TextView txtCol6 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol6 == null) {
        break missingId;
      }

      // The object is built only after every lookup has passed; the root cast throws a
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutEmuReport002Binding((RelativeLayout) rootView, assets, btnBack, btnNext,
          layout, llContainer, llbtn, lstStores, pscore, pxscore, score, txtCol1, txtCol2, txtCol3,
          txtCol4, txtCol5, txtCol6);
    }
    // Reports e.g. "Missing required view with ID: com.eldatec.smart:id/pxscore".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
