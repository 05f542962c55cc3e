/*
 * Plain view binding, without data binding, for the layout_list_check_new layout. inflate inflates
 * the layout and passes the root to bind. bind looks up the check box, heading and container by ID
 * and uses the root itself as the body. It stops at the first missing view and throws with that
 * view's resource name, so a returned instance holds every view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutListCheckNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView lblHead;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llContainer;

  private LayoutListCheckNewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull TextView lblHead, @NonNull LinearLayout llBody, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.lblHead = lblHead;
    this.llBody = llBody;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCheckNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout parameters until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCheckNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back rather than parent,
    // while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_list_check_new, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCheckNewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cb_check;
      // Searches below rootView; for example, if cb_check is absent, id still equals R.id.cb_check
      // at the break and the message names it.
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.lbl_head;
      TextView lblHead = ViewBindings.findChildViewById(rootView, id);
      if (lblHead == null) {
        break missingId;
      }

      // The root view itself serves as llBody
      LinearLayout llBody = (LinearLayout) rootView;

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The same root object goes in twice, once as rootView and once as llBody.
      return new LayoutListCheckNewBinding((LinearLayout) rootView, cbCheck, lblHead, llBody,
          llContainer);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
