/*
 * Holds typed references to the five named child views of the fragment_sa_response layout, whose
 * root is a CardView. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks each child up by id in a fixed order and builds the object through the private constructor
 * only when all are present. A missing child stops the lookups at that point and ends in an
 * exception naming it, so an instance never has a null field.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSaResponseBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView rather than a plain View, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llnotask;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtNotask;

  @NonNull
  public final TextView txtdate;

  private FragmentSaResponseBinding(@NonNull CardView rootView, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llnotask, @NonNull RecyclerView rvList, @NonNull TextView txtNotask,
      @NonNull TextView txtdate) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.llnotask = llnotask;
    this.rvList = rvList;
    this.txtNotask = txtNotask;
    this.txtdate = txtdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root that bind expects.
    // parent only supplies layout params, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.fragment_sa_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaResponseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups stop at the first absent id; if both ll_title and txtdate are missing, the message
      // names ll_title.
      id = R.id.ll_title;
      // The lookup's result is cast to LinearLayout on assignment, so a view of another type under
      // this id throws ClassCastException instead of breaking out.
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llnotask;
      LinearLayout llnotask = ViewBindings.findChildViewById(rootView, id);
      if (llnotask == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txt_notask;
      TextView txtNotask = ViewBindings.findChildViewById(rootView, id);
      if (txtNotask == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; otherwise a ClassCastException is
      // thrown here.
      return new FragmentSaResponseBinding((CardView) rootView, llTitle, llnotask, rvList,
          txtNotask, txtdate);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
