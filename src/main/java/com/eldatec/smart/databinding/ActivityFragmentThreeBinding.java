/*
 * Binds the activity_fragment_three layout's header, list, sort button and two column text views
 * to typed final fields. The inflate overloads create the view tree and then delegate to bind.
 * bind resolves each required child by id and throws if any is absent, so a returned instance
 * never holds a null field.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ActivityFragmentThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ListView lstPer;

  @NonNull
  public final ImageButton sortButton;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  private ActivityFragmentThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull ListView lstPer, @NonNull ImageButton sortButton,
      @NonNull TextView txtCol1, @NonNull TextView txtCol2) {
    this.rootView = rootView;
    this.header = header;
    this.lstPer = lstPer;
    this.sortButton = sortButton;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching, leaving the root free for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned root is this layout and not
    // the container; the parent is passed only so that layout params can be derived from it.
    View root = inflater.inflate(R.layout.activity_fragment_three, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentThreeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the first missing view in the
    // order header, lstPer, sortButton, txtCol1, txtCol2.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lstPer;
      ListView lstPer = ViewBindings.findChildViewById(rootView, id);
      if (lstPer == null) {
        break missingId;
      }

      id = R.id.sortButton;
      ImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityFragmentThreeBinding((RelativeLayout) rootView, header, lstPer, sortButton,
          txtCol1, txtCol2);
    }
    // Converts the numeric id to its resource name, e.g. a missing sort button gives a message
    // ending in id/sortButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
