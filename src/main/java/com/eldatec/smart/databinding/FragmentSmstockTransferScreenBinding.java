/*
 * Binds the fragment_smstock_transfer_screen layout: a Material floating action button, a
 * ViewPager and a TabLayout under a RelativeLayout root. inflate builds the tree and passes it to
 * bind, which finds the three views by id, in the order button, pager, tabs. It either returns an
 * instance holding all three or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public final class FragmentSmstockTransferScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Material library's FloatingActionButton, unlike the app's own class of the same simple
   * name used by the web view binding.
   */
  @NonNull
  public final FloatingActionButton fabNewStockTransfer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentSmstockTransferScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabNewStockTransfer, @NonNull ViewPager pager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.fabNewStockTransfer = fabNewStockTransfer;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmstockTransferScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmstockTransferScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout's own root. Adding the view to
    // parent happens only in the explicit branch below.
    View root = inflater.inflate(R.layout.fragment_smstock_transfer_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmstockTransferScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if pager and tabs are both absent, the message
      // names pager.
      id = R.id.fabNewStockTransfer;
      FloatingActionButton fabNewStockTransfer = ViewBindings.findChildViewById(rootView, id);
      if (fabNewStockTransfer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException.
      return new FragmentSmstockTransferScreenBinding((RelativeLayout) rootView,
          fabNewStockTransfer, pager, tabs);
    }
    // Turns the numeric id left by the failed check into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
