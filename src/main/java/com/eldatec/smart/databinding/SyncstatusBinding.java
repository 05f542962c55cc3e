/*
 * Exposes every view of the sync status screen as a final field: a Spinner, a Button, a ScrollView
 * and several LinearLayout, RelativeLayout and TextView children under a LinearLayout root.
 * inflate builds the layout and passes its root to bind. bind finds twenty children by id in a
 * fixed order, takes the root itself for the remaining field, and passes them all to the private
 * constructor. Callers read the fields once inflate or bind returns, and none is ever reassigned.
 * If any looked-up id is absent the whole bind fails and names the first missing id, so the layout
 * and this class have to change together.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SyncstatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ag;

  @NonNull
  public final Button back;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final TextView co;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llStorecode;

  @NonNull
  public final LinearLayout llUseriddate;

  @NonNull
  public final LinearLayout lllengends;

  /**
   * Points at the same LinearLayout as rootView, because the layout's root carries this id. It is
   * public, while rootView is reached through getRoot.
   */
  @NonNull
  public final LinearLayout llsyncstatus;

  @NonNull
  public final RelativeLayout scrollLayout;

  @NonNull
  public final Spinner spinnerStores;

  @NonNull
  public final LinearLayout statusHeader;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final ScrollView sv;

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

  @NonNull
  public final TextView titlestorecode;

  private SyncstatusBinding(@NonNull LinearLayout rootView, @NonNull TextView ag,
      @NonNull Button back, @NonNull RelativeLayout btnLayout, @NonNull TextView co,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llStore, @NonNull LinearLayout llStorecode,
      @NonNull LinearLayout llUseriddate, @NonNull LinearLayout lllengends,
      @NonNull LinearLayout llsyncstatus, @NonNull RelativeLayout scrollLayout,
      @NonNull Spinner spinnerStores, @NonNull LinearLayout statusHeader,
      @NonNull LinearLayout storeLayout, @NonNull ScrollView sv, @NonNull TextView sy,
      @NonNull LinearLayout syncStatusList, @NonNull TextView task,
      @NonNull TextView titlestoreattendancedate, @NonNull TextView titlestoreattendanceuserid,
      @NonNull TextView titlestorecode) {
    this.rootView = rootView;
    this.ag = ag;
    this.back = back;
    this.btnLayout = btnLayout;
    this.co = co;
    this.llDate = llDate;
    this.llStore = llStore;
    this.llStorecode = llStorecode;
    this.llUseriddate = llUseriddate;
    this.lllengends = lllengends;
    this.llsyncstatus = llsyncstatus;
    this.scrollLayout = scrollLayout;
    this.spinnerStores = spinnerStores;
    this.statusHeader = statusHeader;
    this.storeLayout = storeLayout;
    this.sv = sv;
    this.sy = sy;
    this.syncStatusList = syncStatusList;
    this.task = task;
    this.titlestoreattendancedate = titlestoreattendancedate;
    this.titlestoreattendanceuserid = titlestoreattendanceuserid;
    this.titlestorecode = titlestorecode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view to pass to setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static SyncstatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and attachment is done by hand, so root is the
    // layout root whatever the flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.syncstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncstatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in declaration order and stop at the first absent view, leaving that view's id
      // in id for the message below. For example, if ll_store is missing, id is R.id.ll_store and
      // the fourteen lookups after it never run.
      id = R.id.ag;
      TextView ag = ViewBindings.findChildViewById(rootView, id);
      if (ag == null) {
        break missingId;
      }

      id = R.id.back;
      // findChildViewById is generic, so this assignment casts to Button. A view with this id but
      // another type throws ClassCastException rather than taking the missing-id path.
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

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_storecode;
      LinearLayout llStorecode = ViewBindings.findChildViewById(rootView, id);
      if (llStorecode == null) {
        break missingId;
      }

      id = R.id.ll_useriddate;
      LinearLayout llUseriddate = ViewBindings.findChildViewById(rootView, id);
      if (llUseriddate == null) {
        break missingId;
      }

      id = R.id.lllengends;
      LinearLayout lllengends = ViewBindings.findChildViewById(rootView, id);
      if (lllengends == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself has this id and findChildViewById
      // searches only the root's descendants. The root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llsyncstatus = (LinearLayout) rootView;

      id = R.id.scroll_layout;
      RelativeLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.spinnerStores;
      Spinner spinnerStores = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStores == null) {
        break missingId;
      }

      id = R.id.status_header;
      LinearLayout statusHeader = ViewBindings.findChildViewById(rootView, id);
      if (statusHeader == null) {
        break missingId;
      }

      id = R.id.storeLayout;
      LinearLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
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

      id = R.id.titlestoreattendanceuserid;
      TextView titlestoreattendanceuserid = ViewBindings.findChildViewById(rootView, id);
      if (titlestoreattendanceuserid == null) {
        break missingId;
      }

      id = R.id.titlestorecode;
      TextView titlestorecode = ViewBindings.findChildViewById(rootView, id);
      if (titlestorecode == null) {
        break missingId;
      }

      // rootView and llsyncstatus receive the same object, so both fields refer to the root.
      return new SyncstatusBinding((LinearLayout) rootView, ag, back, btnLayout, co, llDate,
          llStore, llStorecode, llUseriddate, lllengends, llsyncstatus, scrollLayout, spinnerStores,
          statusHeader, storeLayout, sv, sy, syncStatusList, task, titlestoreattendancedate,
          titlestoreattendanceuserid, titlestorecode);
    }
    // Only reached by break, when id still holds the failed lookup's id. getResourceName gives its
    // full package:id/entry name, and the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
