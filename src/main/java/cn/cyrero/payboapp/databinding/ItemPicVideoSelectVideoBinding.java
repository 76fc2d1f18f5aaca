/*
 * Holds the frame, play-mark and delete views of one video tile and the PicVideoSelectBean bound
 * to them. Each static inflate and bind reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_pic_video_select_video, which builds
 * ItemPicVideoSelectVideoBindingImpl. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The bean passed to setPicVideoSelectBean decides the
 * frame image and whether the delete button shows.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.PicVideoSelectBean;

/**
 * Binding for R.layout.item_pic_video_select_video, a chosen video of PicVideoSelectorView: its first
 * frame, the play mark and the delete button.
 */
public abstract class ItemPicVideoSelectVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  /**
   * The play mark is held here, but executeBindings never writes to it, so its look comes from the
   * layout alone.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Holds the last bean passed to the setter, or null. The getter returns it unchanged.
   */
  @Bindable
  protected PicVideoSelectBean mPicVideoSelectBean;

  protected ItemPicVideoSelectVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ImageView ivPlay, ImageView ivVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
  }

  /**
   * The Impl class stores the bean and schedules a rebind, and null is accepted.
   */
  public abstract void setPicVideoSelectBean(@Nullable PicVideoSelectBean picVideoSelectBean);

  @Nullable
  public PicVideoSelectBean getPicVideoSelectBean() {
    return mPicVideoSelectBean;
  }

  @NonNull
  public static ItemPicVideoSelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemPicVideoSelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout params, and with attachToRoot true the tile is added to
    // it too.
    return ViewDataBinding.<ItemPicVideoSelectVideoBinding>inflateInternal(inflater, R.layout.item_pic_video_select_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicVideoSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicVideoSelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is unparented and unattached, so the caller must add it itself.
    return ViewDataBinding.<ItemPicVideoSelectVideoBinding>inflateInternal(inflater, R.layout.item_pic_video_select_video, null, false, component);
  }

  public static ItemPicVideoSelectVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicVideoSelectVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPicVideoSelectVideoBinding)bind(component, view, R.layout.item_pic_video_select_video);
  }
}
