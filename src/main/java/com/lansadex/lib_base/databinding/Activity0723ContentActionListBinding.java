/*
 * Inflates activity_0723_content_action_list, or wraps a view already built from it, and finds
 * tabLayout, titleBar and vp once so callers read them as fields. Both inflate forms end in bind,
 * which tries the ids in a fixed order and fails on the first view it cannot find.
 */
package com.lansadex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lansadex.lib_base.widget.TitleBar2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.R;

/**
 * Binding for activity_0723_content_action_list: its root and the views that the code looks up, found once when bound.
 */
public final class Activity0723ContentActionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar2 titleBar;

  @NonNull
  public final ViewPager2 vp;

  private Activity0723ContentActionListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull TitleBar2 titleBar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity0723ContentActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity0723ContentActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached: a non-null parent only lends layout params here, and the add below
    // is the one attach step, taken only when asked.
    View root = inflater.inflate(R.layout.activity_0723_content_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity0723ContentActionListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the single error path, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a LinearLayout.
      return new Activity0723ContentActionListBinding((LinearLayout) rootView, tabLayout, titleBar, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by resource name, ending in id/vp when the pager is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
