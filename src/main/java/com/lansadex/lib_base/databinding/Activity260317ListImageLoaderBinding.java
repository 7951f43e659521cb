/*
 * Wraps one inflated layout in a holder with direct references to its FrameLayout, RecyclerView
 * and TitleBar2. Both inflate overloads end in bind, which looks the three IDs up in a fixed order
 * and either builds the holder from all of them or throws, naming the first ID it could not find.
 */
package com.lansadex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lansadex.lib_base.widget.TitleBar2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.R;

/**
 * Binding for activity_260317_list_image_loader: its root and the views that the code looks up, found once when bound.
 */
public final class Activity260317ListImageLoaderBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so a layout with a root of another view class fails there
   * with ClassCastException rather than with the missing-ID error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar2 titleBar;

  /**
   * Private, so a holder can only come from bind, after all three lookups returned a view.
   */
  private Activity260317ListImageLoaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFlow, @NonNull RecyclerView rv, @NonNull TitleBar2 titleBar) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity260317ListImageLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity260317ListImageLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false: a given parent only supplies the root's layout
    // params, and any attaching is done by the addView just below.
    View root = inflater.inflate(R.layout.activity_260317_list_image_loader, parent, false);
    // Passing true with a null parent ends in a NullPointerException at addView, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity260317ListImageLoaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the constructor while id still holds the ID being looked up;
    // e.g. with ad_flow and rv found but title_bar absent, the message names title_bar.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new Activity260317ListImageLoaderBinding((LinearLayout) rootView, adFlow, rv, titleBar);
    }
    // getResourceName turns the int ID into its full name, so the message ends with something like
    // ":id/title_bar" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
