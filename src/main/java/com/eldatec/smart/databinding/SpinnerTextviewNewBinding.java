/*
 * Binds spinner_textview_new, a layout made of one TextView, and publishes the root both through
 * getRoot and as text1.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class SpinnerTextviewNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root: bind passes one TextView for both constructor arguments.
   */
  @NonNull
  public final TextView text1;

  private SpinnerTextviewNewBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Either overload ends in bind; the one-argument form passes no parent, so the TextView comes
   * back detached, and its root layout attributes are not turned into layout params.
   */
  @NonNull
  public static SpinnerTextviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_textview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextviewNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException; the second cast below
    // then always succeeds.
    TextView text1 = (TextView) rootView;

    return new SpinnerTextviewNewBinding((TextView) rootView, text1);
  }
}
