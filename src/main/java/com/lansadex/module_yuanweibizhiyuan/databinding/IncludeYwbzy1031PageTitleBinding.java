/*
 * Binds the include_ywbzy_1031_page_title layout: a LinearLayout root holding two TextViews found
 * by ID. inflate passes the new tree to bind, which checks both children before building the
 * binding. The root is exposed both through getRoot and through lPageTitle.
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

public final class IncludeYwbzy1031PageTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lPageTitle;

  @NonNull
  public final TextView tvPageSubtitle;

  @NonNull
  public final TextView tvPageTitle;

  private IncludeYwbzy1031PageTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lPageTitle, @NonNull TextView tvPageSubtitle,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.lPageTitle = lPageTitle;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeYwbzy1031PageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeYwbzy1031PageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root, not the parent, because the root
    // is the view bind must search.
    View root = inflater.inflate(R.layout.include_ywbzy_1031_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeYwbzy1031PageTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The subtitle is checked before the title, so when both are missing the exception names
      // tv_page_subtitle. The title lookup runs only after the subtitle is found.
      id = R.id.tv_page_subtitle;
      TextView tvPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // lPageTitle needs no lookup because it is the root view, cast the same way as the
      // constructor's first argument.
      LinearLayout lPageTitle = (LinearLayout) rootView;

      return new IncludeYwbzy1031PageTitleBinding((LinearLayout) rootView, lPageTitle,
          tvPageSubtitle, tvPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
