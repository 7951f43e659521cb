/*
 * Wraps the inflated layout in a holder with direct references to its FrameLayout, ImageView and
 * TitleBar2. Both inflate overloads end in bind, which looks the three IDs up in order and either
 * builds the holder or throws with the name of the first ID not found.
 */
package com.lansadex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.lansadex.lib_base.widget.TitleBar2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.R;

/**
 * Binding for activity_long_image_loader: its root and the views that the code looks up, found once when bound.
 */
public final class ActivityLongImageLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TitleBar2 titleBar2;

  /**
   * Private, so only bind creates a holder, and only after all three lookups succeeded.
   */
  private ActivityLongImageLoaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFlow, @NonNull ImageView iv, @NonNull TitleBar2 titleBar2) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.iv = iv;
    this.titleBar2 = titleBar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongImageLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongImageLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached in every case; a non-null parent only supplies layout params, and
    // attaching happens in the addView below.
    View root = inflater.inflate(R.layout.activity_long_image_loader, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongImageLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Order is ad_flow, iv, title_bar2; e.g. if iv is missing, title_bar2 is never looked up and
    // the message names iv, since id was last set to it.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The ID here is title_bar2, feeding the field titleBar2, while the other bindings in this
      // package look up title_bar.
      id = R.id.title_bar2;
      TitleBar2 titleBar2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBar2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another view class throws ClassCastException
      // here.
      return new ActivityLongImageLoaderBinding((LinearLayout) rootView, adFlow, iv, titleBar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
