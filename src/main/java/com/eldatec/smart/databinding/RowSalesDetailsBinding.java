/*
 * Gives typed access to the views of the row_sales_details layout, whose root is a CardView
 * holding an EditText and four TextViews. inflate creates that tree and hands it to bind; bind
 * looks each child up once and constructs an instance only when all five exist, so its public
 * fields are never null. getRoot returns the CardView itself.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class RowSalesDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etQTY;

  @NonNull
  public final TextView txtCS;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMRP;

  @NonNull
  public final TextView txtPKD;

  private RowSalesDetailsBinding(@NonNull CardView rootView, @NonNull EditText etQTY,
      @NonNull TextView txtCS, @NonNull TextView txtDescription, @NonNull TextView txtMRP,
      @NonNull TextView txtPKD) {
    this.rootView = rootView;
    this.etQTY = etQTY;
    this.txtCS = txtCS;
    this.txtDescription = txtDescription;
    this.txtMRP = txtMRP;
    this.txtPKD = txtPKD;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSalesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card detached, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSalesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used to derive layout parameters; the card is attached only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_sales_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSalesDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Stops at the first missing child; if txtDescription is absent, id stays at txtDescription
    // and txtMRP and txtPKD are skipped.
    missingId: {
      id = R.id.etQTY;
      EditText etQTY = ViewBindings.findChildViewById(rootView, id);
      if (etQTY == null) {
        break missingId;
      }

      id = R.id.txtCS;
      TextView txtCS = ViewBindings.findChildViewById(rootView, id);
      if (txtCS == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMRP;
      TextView txtMRP = ViewBindings.findChildViewById(rootView, id);
      if (txtMRP == null) {
        break missingId;
      }

      id = R.id.txtPKD;
      TextView txtPKD = ViewBindings.findChildViewById(rootView, id);
      if (txtPKD == null) {
        break missingId;
      }

      // The cast requires the bound view to be a CardView, otherwise it throws ClassCastException.
      return new RowSalesDetailsBinding((CardView) rootView, etQTY, txtCS, txtDescription, txtMRP,
          txtPKD);
    }
    // Converts the unmatched id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
