/*
 * Wraps the inflated layout in a holder with direct references to six of its views, among them an
 * ImageView, a TextView and a ShapeConstraintLayout. Both inflate overloads end in bind, which
 * looks up six IDs in a fixed order and builds the holder only when every one is present,
 * otherwise throwing with the name of the first missing one.
 */
package com.lansadex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.lib_base.widget.TitleBar2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.R;

/**
 * Binding for activity_260317_long_text_loader: its root and the views that the code looks up, found once when bound.
 */
public final class Activity260317LongTextLoaderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a root of any other view class fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout lContent;

  @NonNull
  public final ShapeConstraintLayout lIvBg;

  @NonNull
  public final TitleBar2 titleBar;

  @NonNull
  public final TextView tv;

  private Activity260317LongTextLoaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFlow, @NonNull ImageView iv, @NonNull LinearLayout lContent, @NonNull ShapeConstraintLayout lIvBg, @NonNull TitleBar2 titleBar, @NonNull TextView tv) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.iv = iv;
    this.lContent = lContent;
    this.lIvBg = lIvBg;
    this.titleBar = titleBar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity260317LongTextLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity260317LongTextLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_260317_long_text_loader, parent, false);
    // Requires a non-null parent when true; a null one ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity260317LongTextLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ad_flow, iv, l_content, l_iv_bg, title_bar, tv and stop at the first miss; e.g.
    // if l_iv_bg is absent, the three before it were found, the last two are never looked up, and
    // id still holds l_iv_bg for the message.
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

      id = R.id.l_content;
      LinearLayout lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
        break missingId;
      }

      id = R.id.l_iv_bg;
      ShapeConstraintLayout lIvBg = ViewBindings.findChildViewById(rootView, id);
      if (lIvBg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new Activity260317LongTextLoaderBinding((LinearLayout) rootView, adFlow, iv, lContent, lIvBg, titleBar, tv);
    }
    // A missing view surfaces here as a NullPointerException from bind, with the ID's full
    // resource name, rather than as a null field used later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
