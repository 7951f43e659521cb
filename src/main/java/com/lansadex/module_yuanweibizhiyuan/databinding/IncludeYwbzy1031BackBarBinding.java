/*
 * Binds the include_ywbzy_1031_back_bar layout, whose FrameLayout root holds a TitleBar2. inflate
 * passes the new tree to bind, which searches only for title_bar by ID. lTitle needs no lookup.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar2;
import com.lansadex.module_yuanweibizhiyuan.R;

public final class IncludeYwbzy1031BackBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lTitle;

  @NonNull
  public final TitleBar2 titleBar;

  private IncludeYwbzy1031BackBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lTitle, @NonNull TitleBar2 titleBar) {
    this.rootView = rootView;
    this.lTitle = lTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeYwbzy1031BackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeYwbzy1031BackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_ywbzy_1031_back_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeYwbzy1031BackBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is absent, id already holds title_bar for the error
      // below.
      id = R.id.title_bar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // lTitle is the root itself, so it and getRoot() return the same FrameLayout. Nothing checks
      // the root type before this cast, so a root of another type throws ClassCastException here.
      FrameLayout lTitle = (FrameLayout) rootView;

      return new IncludeYwbzy1031BackBarBinding((FrameLayout) rootView, lTitle, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
