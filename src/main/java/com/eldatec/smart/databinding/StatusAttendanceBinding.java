/*
 * Binds the status_attendance layout to typed fields. Inflate builds the view tree and passes its
 * root to bind. Bind looks up twelve views by id and keeps them, with the root, in final fields
 * that are set once. Callers can inflate through this class or hand bind a root they already have.
 * Both paths end in the same checked lookup, so a returned binding always holds every view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class StatusAttendanceBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout attLayout;

  @NonNull
  public final LinearLayout attStoreLayout;

  @NonNull
  public final Button back;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout llStatContainer;

  @NonNull
  public final LinearLayout llStoreStatContainer;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView titleAtt;

  @NonNull
  public final TextView titleStoreAtt;

  @NonNull
  public final TextView titlestoreattendancedate;

  /**
   * Only bind calls this, and only after all twelve lookups returned non-null, so no field of a
   * built binding is null.
   */
  private StatusAttendanceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout attLayout,
      @NonNull LinearLayout attStoreLayout, @NonNull Button back,
      @NonNull RelativeLayout btnLayout, @NonNull LinearLayout dateLayout,
      @NonNull LinearLayout llStatContainer, @NonNull LinearLayout llStoreStatContainer,
      @NonNull ScrollView scrollView1, @NonNull ScrollView scrollView2, @NonNull TextView titleAtt,
      @NonNull TextView titleStoreAtt, @NonNull TextView titlestoreattendancedate) {
    this.rootView = rootView;
    this.attLayout = attLayout;
    this.attStoreLayout = attStoreLayout;
    this.back = back;
    this.btnLayout = btnLayout;
    this.dateLayout = dateLayout;
    this.llStatContainer = llStatContainer;
    this.llStoreStatContainer = llStoreStatContainer;
    this.scrollView1 = scrollView1;
    this.scrollView2 = scrollView2;
    this.titleAtt = titleAtt;
    this.titleStoreAtt = titleStoreAtt;
    this.titlestoreattendancedate = titlestoreattendancedate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container; use the three-argument form when the view will sit in one.
   */
  @NonNull
  public static StatusAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static StatusAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked to. Inflating attached would return the parent
    // instead of the layout's root, and bind needs that root. The view is added to the parent by
    // hand afterwards. Parent is still passed so that layout parameters are generated for it.
    View root = inflater.inflate(R.layout.status_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first missing view. For example, if attLayout
   * is found but attStoreLayout is not, id is left at R.id.attStoreLayout. None of the ten later
   * lookups run, and the exception names only that id.
   */
  @NonNull
  public static StatusAttendanceBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.attLayout;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
      LinearLayout attLayout = ViewBindings.findChildViewById(rootView, id);
      if (attLayout == null) {
        break missingId;
      }

      id = R.id.attStoreLayout;
      LinearLayout attStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (attStoreLayout == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.llStatContainer;
      LinearLayout llStatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStatContainer == null) {
        break missingId;
      }

      id = R.id.llStoreStatContainer;
      LinearLayout llStoreStatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStoreStatContainer == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.titleAtt;
      TextView titleAtt = ViewBindings.findChildViewById(rootView, id);
      if (titleAtt == null) {
        break missingId;
      }

      id = R.id.titleStoreAtt;
      TextView titleStoreAtt = ViewBindings.findChildViewById(rootView, id);
      if (titleStoreAtt == null) {
        break missingId;
      }

      id = R.id.titlestoreattendancedate;
      TextView titlestoreattendancedate = ViewBindings.findChildViewById(rootView, id);
      if (titlestoreattendancedate == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even when all twelve children exist.
      return new StatusAttendanceBinding((RelativeLayout) rootView, attLayout, attStoreLayout,
          back, btnLayout, dateLayout, llStatContainer, llStoreStatContainer, scrollView1,
          scrollView2, titleAtt, titleStoreAtt, titlestoreattendancedate);
    }
    // getResourceName turns the int id into its full resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
