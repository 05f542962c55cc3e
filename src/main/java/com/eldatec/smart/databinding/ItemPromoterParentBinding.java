/*
 * Binds the item_promoter_parent layout, which holds a start button, a group header, an arrow
 * image and a status text, to typed fields. The inflate overloads inflate detached, optionally add
 * the root to the parent, and then call bind. bind resolves every child by ID and returns a fully
 * populated binding, or throws naming the first view it could not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemPromoterParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayout groupHeader;

  @NonNull
  public final ImageView listItemGenreArrow;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and only once all four views are found.
   */
  private ItemPromoterParentBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull LinearLayout groupHeader, @NonNull ImageView listItemGenreArrow,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.groupHeader = groupHeader;
    this.listItemGenreArrow = listItemGenreArrow;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoterParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated standalone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoterParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; addView does it when attachToParent is true, which needs
    // a non-null parent to avoid a NullPointerException.
    View root = inflater.inflate(R.layout.item_promoter_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoterParentBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's ID for the error message.
    int id;
    // Lookups run in a fixed order: btnStart, group_header, list_item_genre_arrow, tvStatus. A
    // break leaves id at the failed lookup, so if group_header is missing the error names
    // group_header, even if later views are also absent.
    missingId: {
      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.group_header;
      LinearLayout groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.list_item_genre_arrow;
      ImageView listItemGenreArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemGenreArrow == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ItemPromoterParentBinding((LinearLayout) rootView, btnStart, groupHeader,
          listItemGenreArrow, tvStatus);
    }
    // The numeric ID is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
