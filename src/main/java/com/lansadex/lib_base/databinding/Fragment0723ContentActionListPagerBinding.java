/*
 * Wraps the inflated layout in a holder whose root is a FrameLayout, with direct references to its
 * ImageView and RecyclerView. Both inflate overloads end in bind, which checks the two IDs in
 * order and builds the holder only when both are found.
 */
package com.lansadex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.R;

/**
 * Binding for fragment_0723_content_action_list_pager: its root and the views that the code looks up, found once when bound.
 */
public final class Fragment0723ContentActionListPagerBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout with another root class fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, reached only from bind once both views were found.
   */
  private Fragment0723ContentActionListPagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEmpty, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment0723ContentActionListPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment0723ContentActionListPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_0723_content_action_list_pager, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment0723ContentActionListPagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_empty then rv; e.g. if iv_empty is absent, rv is never looked up and the
    // message names iv_empty.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new Fragment0723ContentActionListPagerBinding((FrameLayout) rootView, ivEmpty, rv);
    }
    // The int ID is turned into its resource name so the error text says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
