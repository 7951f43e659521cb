/*
 * Binds the item_ywbzy_1031_banner layout: a FrameLayout root holding two ImageViews and a
 * ProgressBar, all required. inflate builds the tree and passes its root to bind. bind finds the
 * three children by ID in turn and builds the binding only when none is absent.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;

public final class ItemYwbzy1031BannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ProgressBar pbBanner;

  private ItemYwbzy1031BannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivBannerBg, @NonNull ProgressBar pbBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivBannerBg = ivBannerBg;
    this.pbBanner = pbBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYwbzy1031BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYwbzy1031BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the banner's own root for bind. Adding to the
    // parent, when asked for, happens just below.
    View root = inflater.inflate(R.layout.item_ywbzy_1031_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYwbzy1031BannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_bg;
      ImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.pb_banner;
      // This is the last required lookup. Reaching it means both ImageViews were found, so a
      // failure here names pb_banner in the exception.
      ProgressBar pbBanner = ViewBindings.findChildViewById(rootView, id);
      if (pbBanner == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point. A layout whose top element is another
      // type would throw ClassCastException here.
      return new ItemYwbzy1031BannerBinding((FrameLayout) rootView, ivBanner, ivBannerBg, pbBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
