/*
 * Wraps the activity_wallpaper_info layout: a FrameLayout root holding an ad container, a
 * NestedScrollView, an ImageView, a StandardGSYVideoPlayer and six ImageView buttons. inflate
 * creates the view tree detached and hands it to bind. bind checks the ten ids one after another
 * and throws on the first absent one. The constructor runs only after all ten are found, so each
 * public field is non-null for the binding's lifetime. Callers use the fields directly instead of
 * calling findViewById.
 */
package com.lansadex.module.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.widget.NestedScrollView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module.wallpaper.R;

/**
 * Binding for activity_wallpaper_info: its root and the views that the code looks up, found once when bound.
 */
public final class ActivityWallpaperInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView save;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView setup;

  @NonNull
  public final ImageView share;

  @NonNull
  public final StandardGSYVideoPlayer video;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private ActivityWallpaperInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ad, @NonNull ImageView back, @NonNull ImageView collect, @NonNull ImageView img, @NonNull ImageView like, @NonNull ImageView save, @NonNull NestedScrollView scrollView, @NonNull ImageView setup, @NonNull ImageView share, @NonNull StandardGSYVideoPlayer video) {
    this.rootView = rootView;
    this.ad = ad;
    this.back = back;
    this.collect = collect;
    this.img = img;
    this.like = like;
    this.save = save;
    this.scrollView = scrollView;
    this.setup = setup;
    this.share = share;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout_ attributes are dropped, and the
    // caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation is never attached here, so the returned view is this layout's FrameLayout root. A
    // true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_wallpaper_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the first missing view in the
    // order ad, back, collect, img, like, save, scroll_view, setup, share, video. For example, a
    // layout without save fails with save's name, and scroll_view through video are never
    // searched.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setup;
      ImageView setup = ViewBindings.findChildViewById(rootView, id);
      if (setup == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.video;
      StandardGSYVideoPlayer video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // All ten views were found. The root must be a FrameLayout for this cast to succeed.
      return new ActivityWallpaperInfoBinding((FrameLayout) rootView, ad, back, collect, img, like, save, scrollView, setup, share, video);
    }
    // Builds the exception text from the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
