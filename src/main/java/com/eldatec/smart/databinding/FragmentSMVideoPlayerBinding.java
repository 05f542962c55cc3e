/*
 * Declares the data-binding contract for the fragment_s_m_video_player layout: a FrameLayout root,
 * a PlayerView, and a nullable activityname String variable. The class is abstract. Its static
 * inflate and bind methods hand the layout id to ViewDataBinding, which creates the concrete
 * binding for that layout, and the result is returned as this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() into the deprecated overloads that
 * take one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.eldatec.smart.R;

public abstract class FragmentSMVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final PlayerView playerView;

  /**
   * Returned by getActivityname; only a subclass's setActivityname writes it.
   */
  @Bindable
  protected String mActivityname;

  protected FragmentSMVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRootView, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRootView = flRootView;
    this.playerView = playerView;
  }

  public abstract void setActivityname(@Nullable String activityname);

  @Nullable
  public String getActivityname() {
    return mActivityname;
  }

  @NonNull
  public static FragmentSMVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded to inflateInternal unchanged, so the library does any attaching
    // rather than this class.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSMVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSMVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_s_m_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSMVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSMVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSMVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_s_m_video_player, null, false, component);
  }

  public static FragmentSMVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSMVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding's static bind by layout id; the cast assumes view was
    // inflated from fragment_s_m_video_player.
    return (FragmentSMVideoPlayerBinding)bind(component, view, R.layout.fragment_s_m_video_player);
  }
}
