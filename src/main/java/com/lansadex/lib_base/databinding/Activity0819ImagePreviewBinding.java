/*
 * Inflates activity_0819_image_preview, or wraps a view already built from it, and finds its six
 * views (iv, lEvent, rv, titleBar2, tvError, vEvent) once. Both inflate forms end in bind, which
 * tries the ids in the order the fields are listed and fails at the first one that is absent.
 */
package com.lansadex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lansadex.lib_base.widget.ScalableImageView;
import com.lansadex.lib_base.widget.TitleBar2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.R;

/**
 * Binding for activity_0819_image_preview: its root and the views that the code looks up, found once when bound.
 */
public final class Activity0819ImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScalableImageView iv;

  @NonNull
  public final LinearLayout lEvent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar2 titleBar2;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final View vEvent;

  private Activity0819ImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ScalableImageView iv, @NonNull LinearLayout lEvent, @NonNull RecyclerView rv, @NonNull TitleBar2 titleBar2, @NonNull TextView tvError, @NonNull View vEvent) {
    this.rootView = rootView;
    this.iv = iv;
    this.lEvent = lEvent;
    this.rv = rv;
    this.titleBar2 = titleBar2;
    this.tvError = tvError;
    this.vEvent = vEvent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity0819ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout params from, so the root's layout_
    // attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity0819ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate from attaching; the add below is the only attach step.
    View root = inflater.inflate(R.layout.activity_0819_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity0819ImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when one fails and breaks here, the error below names that
    // exact view.
    missingId: {
      id = R.id.iv;
      // findChildViewById looks only among the root's descendants, so the root itself never counts
      // as a match.
      ScalableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.l_event;
      LinearLayout lEvent = ViewBindings.findChildViewById(rootView, id);
      if (lEvent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar2;
      TitleBar2 titleBar2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBar2 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.v_event;
      // vEvent is a plain View, so a view of any class under this id passes.
      View vEvent = ViewBindings.findChildViewById(rootView, id);
      if (vEvent == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new Activity0819ImagePreviewBinding((FrameLayout) rootView, iv, lEvent, rv, titleBar2, tvError, vEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException whose message ends in id/tv_error when, say, the error text is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
