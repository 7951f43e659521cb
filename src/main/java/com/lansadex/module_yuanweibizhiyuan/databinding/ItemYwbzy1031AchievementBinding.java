/*
 * Binds the item_ywbzy_1031_achievement layout, a LinearLayout root with five TextViews, to public
 * fields. The static inflate overloads create the tree and call bind. bind looks up each TextView
 * by ID and builds the binding only once all five are found. If one is missing, bind throws an
 * exception that carries that view's resource name.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;

public final class ItemYwbzy1031AchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so a binding is never built with an absent TextView.
   */
  private ItemYwbzy1031AchievementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAction, @NonNull TextView tvBadge, @NonNull TextView tvDesc,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvBadge = tvBadge;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYwbzy1031AchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the root's layout_ attributes and the result is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYwbzy1031AchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ywbzy_1031_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYwbzy1031AchievementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: action, badge, desc, progress, title, and the first null one
      // decides the error. For example, if tv_desc and tv_title were both absent, the first two
      // lookups succeed and the error names tv_desc.
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemYwbzy1031AchievementBinding((LinearLayout) rootView, tvAction, tvBadge, tvDesc,
          tvProgress, tvTitle);
    }
    // id still holds the ID of the failed lookup, so getResourceName describes exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
