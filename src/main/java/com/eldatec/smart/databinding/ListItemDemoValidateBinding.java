/*
 * Binds the validation row, whose LinearLayout root holds an image, a nested LinearLayout, a
 * Spinner, a Switch and three text views. inflate creates the tree and delegates to bind, which
 * resolves the seven children by id in a fixed order. bind throws a NullPointerException naming
 * the first id it cannot find. No field aliases the root here; ll1 is a child found by its own
 * lookup.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemDemoValidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView camera;

  /**
   * Found by id below the root, not taken from the root, so the layout needs a LinearLayout with
   * id ll1 somewhere under the top level.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final Spinner remark;

  @NonNull
  public final Switch switchcase;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtavailed;

  private ListItemDemoValidateBinding(@NonNull LinearLayout rootView, @NonNull ImageView camera,
      @NonNull LinearLayout ll1, @NonNull Spinner remark, @NonNull Switch switchcase,
      @NonNull TextView tv, @NonNull TextView txtError, @NonNull TextView txtavailed) {
    this.rootView = rootView;
    this.camera = camera;
    this.ll1 = ll1;
    this.remark = remark;
    this.switchcase = switchcase;
    this.tv = tv;
    this.txtError = txtError;
    this.txtavailed = txtavailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDemoValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent layout parameters; the caller adds the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDemoValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because false is passed; addView below does it only on request,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_demo_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDemoValidateBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view if any lookup fails.
    int id;
    // Seven lookups run in declaration order, and the first null result skips all later ones, so
    // one missing view stops the whole bind.
    missingId: {
      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.remark;
      Spinner remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.switchcase;
      Switch switchcase = ViewBindings.findChildViewById(rootView, id);
      if (switchcase == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The resource entry is txt_error while the field is txtError, so error messages and layout
      // edits must use the underscored form.
      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtavailed;
      TextView txtavailed = ViewBindings.findChildViewById(rootView, id);
      if (txtavailed == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new ListItemDemoValidateBinding((LinearLayout) rootView, camera, ll1, remark,
          switchcase, tv, txtError, txtavailed);
    }
    // If txt_error is the first absent view, the message ends in "id/txt_error", since id was set
    // just before that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
