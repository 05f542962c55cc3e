/*
 * Gives callers typed references to the ten child views of the demo validation layout and to its
 * RelativeLayout root. inflate creates the view tree and passes it to bind. bind looks up each id
 * below the root in a set order, failing with a NullPointerException on the first absent one. When
 * all are present, it builds the binding through the private constructor. No field changes after
 * construction.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmfragmentDemoValidationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as the RelativeLayout that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnsave;

  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout legends;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ProgressBar pg;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvstorecode;

  @NonNull
  public final TextView tvstorename;

  /**
   * Private; bind is the sole caller and only reaches it once all ten lookups succeed, so no
   * public field is ever null.
   */
  private FragmentSmfragmentDemoValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnsave, @NonNull CardView cv, @NonNull LinearLayout legends,
      @NonNull LinearLayout ll1, @NonNull ProgressBar pg, @NonNull LinearLayout progressbar,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rv, @NonNull TextView tvstorecode,
      @NonNull TextView tvstorename) {
    this.rootView = rootView;
    this.btnsave = btnsave;
    this.cv = cv;
    this.legends = legends;
    this.ll1 = ll1;
    this.pg = pg;
    this.progressbar = progressbar;
    this.rl = rl;
    this.rv = rv;
    this.tvstorecode = tvstorecode;
    this.tvstorename = tvstorename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not applied and the view is
   * returned unattached.
   */
  @NonNull
  public static FragmentSmfragmentDemoValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then calls addView itself when attachToParent is true, so bind always gets
   * the inflated root. The parent must be non-null in that case.
   */
  @NonNull
  public static FragmentSmfragmentDemoValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smfragment_demo_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast throws ClassCastException. Lookups skip the
   * root and search only its descendants.
   */
  @NonNull
  public static FragmentSmfragmentDemoValidationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnsave;
      Button btnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnsave == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.legends;
      LinearLayout legends = ViewBindings.findChildViewById(rootView, id);
      if (legends == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.pg;
      ProgressBar pg = ViewBindings.findChildViewById(rootView, id);
      if (pg == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvstorecode;
      TextView tvstorecode = ViewBindings.findChildViewById(rootView, id);
      if (tvstorecode == null) {
        break missingId;
      }

      id = R.id.tvstorename;
      TextView tvstorename = ViewBindings.findChildViewById(rootView, id);
      if (tvstorename == null) {
        break missingId;
      }

      // Reached only if no lookup broke out of the block.
      return new FragmentSmfragmentDemoValidationBinding((RelativeLayout) rootView, btnsave, cv,
          legends, ll1, pg, progressbar, rl, rv, tvstorecode, tvstorename);
    }
    // For example, if btnsave is found but the next lookup fails, id still holds R.id.cv and the
    // message ends in ":id/cv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
