/*
 * Binds the fragment_leader layout to sixteen typed fields, four groups of four, so callers reach
 * each view without their own lookups. Either inflate overload builds the tree, optionally adds it
 * to a parent, and passes it to bind, which looks up every id and stops at the first missing one.
 * The root must be a FrameLayout; getRoot returns it unchanged, and the fields never change after
 * construction.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentLeaderBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout lll1;

  @NonNull
  public final LinearLayout lll2;

  @NonNull
  public final LinearLayout lll3;

  @NonNull
  public final LinearLayout lll4;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final TextView txtSection1;

  @NonNull
  public final TextView txtSection2;

  @NonNull
  public final TextView txtSection3;

  @NonNull
  public final TextView txtSection4;

  /**
   * Reached only from bind once all sixteen lookups succeeded, so no argument is null; it just
   * stores them.
   */
  private FragmentLeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout lll1, @NonNull LinearLayout lll2, @NonNull LinearLayout lll3,
      @NonNull LinearLayout lll4, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull TextView txtSection1,
      @NonNull TextView txtSection2, @NonNull TextView txtSection3, @NonNull TextView txtSection4) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.lll1 = lll1;
    this.lll2 = lll2;
    this.lll3 = lll3;
    this.lll4 = lll4;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.txtSection1 = txtSection1;
    this.txtSection2 = txtSection2;
    this.txtSection3 = txtSection3;
    this.txtSection4 = txtSection4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing the parent still lets it build fitting layout params,
    // and attaching is done manually just below.
    View root = inflater.inflate(R.layout.fragment_leader, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run ll1 to ll4, lll1 to lll4, rl1 to rl4, then txtSection1 to txtSection4; if, say,
    // rl2 and txtSection3 are both absent, only rl2 is reported because it comes first.
    missingId: {
      // Setting id before each lookup is what makes the break carry the right id; moving an
      // assignment after its lookup would report the previous view instead.
      id = R.id.ll1;
      // A view found under this id but of another type than LinearLayout makes the assignment
      // throw ClassCastException instead of the missing-view error.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.lll1;
      LinearLayout lll1 = ViewBindings.findChildViewById(rootView, id);
      if (lll1 == null) {
        break missingId;
      }

      id = R.id.lll2;
      LinearLayout lll2 = ViewBindings.findChildViewById(rootView, id);
      if (lll2 == null) {
        break missingId;
      }

      id = R.id.lll3;
      LinearLayout lll3 = ViewBindings.findChildViewById(rootView, id);
      if (lll3 == null) {
        break missingId;
      }

      id = R.id.lll4;
      LinearLayout lll4 = ViewBindings.findChildViewById(rootView, id);
      if (lll4 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.txtSection1;
      TextView txtSection1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSection1 == null) {
        break missingId;
      }

      id = R.id.txtSection2;
      TextView txtSection2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSection2 == null) {
        break missingId;
      }

      id = R.id.txtSection3;
      TextView txtSection3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSection3 == null) {
        break missingId;
      }

      id = R.id.txtSection4;
      TextView txtSection4 = ViewBindings.findChildViewById(rootView, id);
      if (txtSection4 == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a tree with a different root type fails only after all
      // sixteen ids were found.
      return new FragmentLeaderBinding((FrameLayout) rootView, ll1, ll2, ll3, ll4, lll1, lll2, lll3,
          lll4, rl1, rl2, rl3, rl4, txtSection1, txtSection2, txtSection3, txtSection4);
    }
    // Turns the int id into a readable package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
