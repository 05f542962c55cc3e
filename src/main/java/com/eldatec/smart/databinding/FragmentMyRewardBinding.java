/*
 * Binds the fragment_my_reward layout's LinearLayout root and its seven required children to final
 * fields. inflate inflates the layout and passes the root to bind. bind checks each child in
 * declaration order, and the first missing one ends the search with an exception naming it. When
 * all are present, the private constructor stores them, so a built binding holds no null view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentMyRewardBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivmedal;

  @NonNull
  public final ImageView ivuser;

  @NonNull
  public final TextView tvpoint;

  @NonNull
  public final TextView tvrank;

  @NonNull
  public final TextView tvusername;

  @NonNull
  public final TextView tvuserstatus;

  /**
   * Private, so bind is the only caller and every argument has been null-checked before it
   * arrives.
   */
  private FragmentMyRewardBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivmedal, @NonNull ImageView ivuser, @NonNull TextView tvpoint,
      @NonNull TextView tvrank, @NonNull TextView tvusername, @NonNull TextView tvuserstatus) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivmedal = ivmedal;
    this.ivuser = ivuser;
    this.tvpoint = tvpoint;
    this.tvrank = tvrank;
    this.tvusername = tvusername;
    this.tvuserstatus = tvuserstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // when attachToParent is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id tracks the ID being resolved, so after a break it identifies the absent view; if ivmedal
    // resolves but ivuser does not, the message names ivuser.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ivmedal;
      ImageView ivmedal = ViewBindings.findChildViewById(rootView, id);
      if (ivmedal == null) {
        break missingId;
      }

      id = R.id.ivuser;
      ImageView ivuser = ViewBindings.findChildViewById(rootView, id);
      if (ivuser == null) {
        break missingId;
      }

      id = R.id.tvpoint;
      TextView tvpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvpoint == null) {
        break missingId;
      }

      id = R.id.tvrank;
      TextView tvrank = ViewBindings.findChildViewById(rootView, id);
      if (tvrank == null) {
        break missingId;
      }

      id = R.id.tvusername;
      TextView tvusername = ViewBindings.findChildViewById(rootView, id);
      if (tvusername == null) {
        break missingId;
      }

      id = R.id.tvuserstatus;
      TextView tvuserstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvuserstatus == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new FragmentMyRewardBinding((LinearLayout) rootView, cv, ivmedal, ivuser, tvpoint,
          tvrank, tvusername, tvuserstatus);
    }
    // Reached only by a break; getResourceName gives the readable name of the last ID tried for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
