/*
 * Gives typed access to nine required child views of one LinearLayout-rooted layout. inflate
 * creates the tree and passes it to bind, which resolves the children in a fixed order and builds
 * the object only when all are present. Several ids here, such as ll_title, rv_nextday_callcycle
 * and sp_selectdate, are also bound by FragmentSmfragmentNextDayCallcycleBinding; each class
 * searches only the tree it is given, so the same id yields different view objects per layout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmfragmentMerchandiserBeatCallcycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddtocallcycle;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ImageButton ibCloseSelection;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llselectall;

  @NonNull
  public final RecyclerView rvNextdayCallcycle;

  /**
   * Typed as AppCompatSpinner, so a plain Spinner placed under sp_selectdate fails the assignment
   * in bind with ClassCastException rather than producing the missing-view error.
   */
  @NonNull
  public final AppCompatSpinner spSelectdate;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStorename;

  private FragmentSmfragmentMerchandiserBeatCallcycleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btAddtocallcycle, @NonNull CheckBox cbSelectAll,
      @NonNull ImageButton ibCloseSelection, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llselectall, @NonNull RecyclerView rvNextdayCallcycle,
      @NonNull AppCompatSpinner spSelectdate, @NonNull TextView tvRoute,
      @NonNull TextView tvStorename) {
    this.rootView = rootView;
    this.btAddtocallcycle = btAddtocallcycle;
    this.cbSelectAll = cbSelectAll;
    this.ibCloseSelection = ibCloseSelection;
    this.llTitle = llTitle;
    this.llselectall = llselectall;
    this.rvNextdayCallcycle = rvNextdayCallcycle;
    this.spSelectdate = spSelectdate;
    this.tvRoute = tvRoute;
    this.tvStorename = tvStorename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfragmentMerchandiserBeatCallcycleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfragmentMerchandiserBeatCallcycleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root rather than parent, which is what the
    // LinearLayout cast in bind expects.
    View root = inflater.inflate(R.layout.fragment_smfragment_merchandiser_beat_callcycle, parent,
        false);
    // A null parent with attachToParent true throws NullPointerException at addView, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfragmentMerchandiserBeatCallcycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // One missing view stops the remaining lookups: if cb_select_all is absent, ib_close_selection
    // and later ids are never searched, so only the first gap is reported per call.
    missingId: {
      id = R.id.bt_addtocallcycle;
      Button btAddtocallcycle = ViewBindings.findChildViewById(rootView, id);
      if (btAddtocallcycle == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.ib_close_selection;
      ImageButton ibCloseSelection = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseSelection == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llselectall;
      LinearLayout llselectall = ViewBindings.findChildViewById(rootView, id);
      if (llselectall == null) {
        break missingId;
      }

      id = R.id.rv_nextday_callcycle;
      RecyclerView rvNextdayCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (rvNextdayCallcycle == null) {
        break missingId;
      }

      id = R.id.sp_selectdate;
      AppCompatSpinner spSelectdate = ViewBindings.findChildViewById(rootView, id);
      if (spSelectdate == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all nine children were found; a
      // differently rooted tree passes the lookups and then throws ClassCastException.
      return new FragmentSmfragmentMerchandiserBeatCallcycleBinding((LinearLayout) rootView,
          btAddtocallcycle, cbSelectAll, ibCloseSelection, llTitle, llselectall,
          rvNextdayCallcycle, spSelectdate, tvRoute, tvStorename);
    }
    // id still holds the value assigned just before the failing lookup, which getResourceName
    // turns into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
