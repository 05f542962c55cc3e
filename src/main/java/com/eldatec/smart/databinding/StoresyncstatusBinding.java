/*
 * Binds the storesyncstatus layout under a LinearLayout root. Bind finds fourteen views by id and
 * stores them in final public fields: layouts, text views, a Button and a Spinner. Inflate creates
 * the tree and then calls bind, so every binding returned has all fourteen views. The root is
 * reached only through getRoot.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class StoresyncstatusBinding implements ViewBinding {
  /**
   * Private; exposed by getRoot typed as LinearLayout.
   */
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
  public final LinearLayout llStore;

  @NonNull
  public final RelativeLayout scrollLayout;

  @NonNull
  public final Spinner spinnerStores;

  @NonNull
  public final LinearLayout statusHeader;

  @NonNull
  public final LinearLayout storeLayout;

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
   * Called only from bind once all fourteen lookups are non-null, so every field is set and never
   * changes.
   */
  private StoresyncstatusBinding(@NonNull LinearLayout rootView, @NonNull TextView ag,
      @NonNull Button back, @NonNull RelativeLayout btnLayout, @NonNull TextView co,
      @NonNull LinearLayout llStore, @NonNull RelativeLayout scrollLayout,
      @NonNull Spinner spinnerStores, @NonNull LinearLayout statusHeader,
      @NonNull LinearLayout storeLayout, @NonNull TextView sy, @NonNull LinearLayout syncStatusList,
      @NonNull TextView task, @NonNull TextView titlestoreattendancedate,
      @NonNull TextView titlestoreattendanceuserid) {
    this.rootView = rootView;
    this.ag = ag;
    this.back = back;
    this.btnLayout = btnLayout;
    this.co = co;
    this.llStore = llStore;
    this.scrollLayout = scrollLayout;
    this.spinnerStores = spinnerStores;
    this.statusHeader = statusHeader;
    this.storeLayout = storeLayout;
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

  /**
   * No parent is supplied, so the root's layout parameters from the XML are not resolved against a
   * container.
   */
  @NonNull
  public static StoresyncstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it without a
   * check.
   */
  @NonNull
  public static StoresyncstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating attached would return the parent, so the view is inflated unattached and added
    // below. This keeps the layout's own root for bind, while parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.storesyncstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresyncstatusBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // Lookups follow declaration order, and the first null ends the block. For example, if back
    // and task are both missing, id holds R.id.back and the nine lookups after it are skipped.
    missingId: {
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

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      RelativeLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // The Spinner is only located here; its entries and listeners are not set in this class.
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

      // This id is also used in the status_attendance layout; the search is limited to views below
      // this root, so the two do not clash.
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

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown after all
      // lookups succeed.
      return new StoresyncstatusBinding((LinearLayout) rootView, ag, back, btnLayout, co, llStore,
          scrollLayout, spinnerStores, statusHeader, storeLayout, sy, syncStatusList, task,
          titlestoreattendancedate, titlestoreattendanceuserid);
    }
    // getResourceName converts the int id to its full resource name for the unchecked exception's
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
