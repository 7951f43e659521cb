/*
 * Wraps the inflated layout in a holder with direct references to its two TextViews, tvTag and
 * tvTitle. Both inflate overloads end in bind, which looks the two IDs up in order and either
 * builds the holder or throws naming the first ID not found.
 */
package com.lansadex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.R;

/**
 * Binding for item_0723_content_action_default: its root and the views that the code looks up, found once when bound.
 */
public final class Item0723ContentActionDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder exists only after bind found both views.
   */
  private Item0723ContentActionDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item0723ContentActionDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item0723ContentActionDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached even when attaching is asked for; a non-null parent only supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_0723_content_action_default, parent, false);
    // A true flag needs a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item0723ContentActionDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv_tag then tv_title; e.g. if tv_tag is absent, tv_title is never looked up and the
    // message names tv_tag.
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The result of findChildViewById is assigned to a TextView, so a view with this ID of
      // another class fails with ClassCastException here instead of reaching the missing-ID
      // message.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root class throws ClassCastException here.
      return new Item0723ContentActionDefaultBinding((LinearLayout) rootView, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
