package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * A viewbinding for the {@code time_based_layout.xml} layout file.<br>
 * It provides an instance of a binding for the specified layout file,
 * which is used to interact with the layout views, and provides static methods
 * used to inflate {@link LinearLayout}
 * instances.<br><br>
 * The {@link #inflate(LayoutInflater)} method
 * provided by this class is used to inflate layout objects, while the {@link #bind(View)} method
 * is used to bind the specified layout view. The {@link #getRoot()} method is used to return the root
 * as a {@link LinearLayout} in this layout.
 *
 * @see ViewBinding
 */
public final class TimeBasedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout projectTimerLayout;

  @NonNull
  public final TextView projectTimerTimeLeft;

  private TimeBasedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout projectTimerLayout, @NonNull TextView projectTimerTimeLeft) {
    this.rootView = rootView;
    this.projectTimerLayout = projectTimerLayout;
    this.projectTimerTimeLeft = projectTimerTimeLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout for a time_based_layout.xml file.
   * @param inflater The inflater instance that <b>MUST</b> not be {@code null}.
   * @return A binding instance of {@link TimeBasedLayoutBinding}.
   */
  @NonNull
  public static TimeBasedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout for a time_based_layout.xml file.
   *
   * @param inflater The inflater instance that <b>MUST</b> not be {@code null}.
   * @param parent The parent view that this view will be attached to; may be {@code null} when
   *     {@code attachToParent} is {@code false}.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent.
   *
   * @return A binding instance of {@link TimeBasedLayoutBinding}
   */
  @NonNull
  public static TimeBasedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. With attachToParent true and a null parent, addView throws
    // NullPointerException even though the parameter is marked nullable.
    View root = inflater.inflate(R.layout.time_based_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@link TimeBasedLayoutBinding} and its descendant views.
   *
   * @param rootView The given view instance to be bound for binding.
   * @return The bound {@link TimeBasedLayoutBinding} for the specified {@code rootView}.
   */
  @NonNull
  public static TimeBasedLayoutBinding bind(@NonNull View rootView) {
    // project_timer_layout is the root view itself. findChildViewById searches only descendants,
    // so the root is taken by casting rootView instead of a lookup. Both fields therefore refer to
    // the same object.
    LinearLayout projectTimerLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // Only project_timer_time_left is looked up. If it is absent, id still holds its ID and the
      // error names it.
      id = R.id.project_timer_time_left;
      TextView projectTimerTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (projectTimerTimeLeft == null) {
        break missingId;
      }

      // A root that is not a LinearLayout already fails at the first cast, before the child lookup
      // runs.
      return new TimeBasedLayoutBinding((LinearLayout) rootView, projectTimerLayout,
          projectTimerTimeLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
