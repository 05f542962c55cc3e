/*
 * Binds the visitor sync status layout, whose LinearLayout root holds fifteen required children:
 * text views, a button, images and nested layouts. Callers inflate through an inflate overload or
 * hand an existing tree to bind. bind checks the children one at a time in a fixed order and
 * builds the binding only if all of them are found. If any is absent, it throws with that child's
 * resource name. Once built, each field points to the same view for the binding's whole life and
 * cannot be reassigned.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Binds the views of {@link R.layout#visitor_sync_status}.
 */
public final class VisitorSyncStatusBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ag;

  /**
   * Looked up like the rest of the children; a view with this ID that is not a Button throws
   * ClassCastException on assignment, not the missing-view exception.
   */
  @NonNull
  public final Button back;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final TextView co;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final ImageView imgDateVisitor;

  @NonNull
  public final ImageView imgUseridVisitor;

  @NonNull
  public final LinearLayout lllengends;

  @NonNull
  public final RelativeLayout scrollLayout;

  @NonNull
  public final LinearLayout statusHeader;

  @NonNull
  public final TextView sy;

  @NonNull
  public final LinearLayout syncStatusList;

  @NonNull
  public final TextView task;

  @NonNull
  public final TextView titlestoreattendancedate;

  @NonNull
  public final TextView titlestoreattendanceuserid;

  /**
   * Private, so a binding exists only after bind has found every child; none of the arguments can
   * be null.
   */
  private VisitorSyncStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView ag,
      @NonNull Button back, @NonNull RelativeLayout btnLayout, @NonNull TextView co,
      @NonNull LinearLayout dateLayout, @NonNull ImageView imgDateVisitor,
      @NonNull ImageView imgUseridVisitor, @NonNull LinearLayout lllengends,
      @NonNull RelativeLayout scrollLayout, @NonNull LinearLayout statusHeader, @NonNull TextView sy,
      @NonNull LinearLayout syncStatusList, @NonNull TextView task,
      @NonNull TextView titlestoreattendancedate,
      @NonNull TextView titlestoreattendanceuserid) {
    this.rootView = rootView;
    this.ag = ag;
    this.back = back;
    this.btnLayout = btnLayout;
    this.co = co;
    this.dateLayout = dateLayout;
    this.imgDateVisitor = imgDateVisitor;
    this.imgUseridVisitor = imgUseridVisitor;
    this.lllengends = lllengends;
    this.scrollLayout = scrollLayout;
    this.statusHeader = statusHeader;
    this.sy = sy;
    this.syncStatusList = syncStatusList;
    this.task = task;
    this.titlestoreattendancedate = titlestoreattendancedate;
    this.titlestoreattendanceuserid = titlestoreattendanceuserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorSyncStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorSyncStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added only below, on request; passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.visitor_sync_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorSyncStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves the block with id still set to the child just missed; the return at the
    // end of the block is the only way out without throwing.
    missingId: {
      // ag is checked first, so if it is absent together with any later child, the error names ag.
      id = R.id.ag;
      TextView ag = ViewBindings.findChildViewById(rootView, id);
      if (ag == null) {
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

      id = R.id.co;
      TextView co = ViewBindings.findChildViewById(rootView, id);
      if (co == null) {
        break missingId;
      }

      // This ID and syncStatusList are camel case in the resources, while most others use
      // underscores, so their R.id names differ in style from the field names around them.
      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.img_date_visitor;
      ImageView imgDateVisitor = ViewBindings.findChildViewById(rootView, id);
      if (imgDateVisitor == null) {
        break missingId;
      }

      id = R.id.img_userid_visitor;
      ImageView imgUseridVisitor = ViewBindings.findChildViewById(rootView, id);
      if (imgUseridVisitor == null) {
        break missingId;
      }

      id = R.id.lllengends;
      LinearLayout lllengends = ViewBindings.findChildViewById(rootView, id);
      if (lllengends == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      RelativeLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.status_header;
      LinearLayout statusHeader = ViewBindings.findChildViewById(rootView, id);
      if (statusHeader == null) {
        break missingId;
      }

      id = R.id.sy;
      TextView sy = ViewBindings.findChildViewById(rootView, id);
      if (sy == null) {
        break missingId;
      }

      id = R.id.syncStatusList;
      LinearLayout syncStatusList = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusList == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.titlestoreattendancedate;
      TextView titlestoreattendancedate = ViewBindings.findChildViewById(rootView, id);
      if (titlestoreattendancedate == null) {
        break missingId;
      }

      // The last check; reaching the return below means all fifteen lookups succeeded.
      id = R.id.titlestoreattendanceuserid;
      TextView titlestoreattendanceuserid = ViewBindings.findChildViewById(rootView, id);
      if (titlestoreattendanceuserid == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly; several share a type,
      // such as the seven TextViews, so a swap would still compile and bind the wrong view.
      return new VisitorSyncStatusBinding((LinearLayout) rootView, ag, back, btnLayout, co,
          dateLayout, imgDateVisitor, imgUseridVisitor, lllengends, scrollLayout, statusHeader, sy,
          syncStatusList, task, titlestoreattendancedate, titlestoreattendanceuserid);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
