/*
 * Binds the fragment_main_board layout, whose root is a LinearLayout, to its single required
 * child. inflate inflates the layout and delegates to bind. bind looks the child up by ID and
 * either builds the binding or throws naming the missing ID.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrerix.manager.CustomViewPager;
import com.eldatec.smart.R;

public final class FragmentMainBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager mainviewpager;

  private FragmentMainBoardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager mainviewpager) {
    this.rootView = rootView;
    this.mainviewpager = mainviewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // With one lookup there is only one ID that can be reported, R.id.mainviewpager.
    missingId: {
      id = R.id.mainviewpager;
      CustomViewPager mainviewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainviewpager == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentMainBoardBinding((LinearLayout) rootView, mainviewpager);
    }
    // Reached only when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
