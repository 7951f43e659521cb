/*
 * Binds item_wallpaper1022: a FrameLayout root that must contain the ImageView iv. Creation goes
 * through inflate, then bind, and bind is also usable on a view inflated elsewhere. A returned
 * binding always has a non-null iv, because the constructor is reached only after iv is found.
 */
package com.lansadex.module.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module.wallpaper.R;

/**
 * Binding for item_wallpaper1022: its root and the views that the code looks up, found once when bound.
 */
public final class ItemWallpaper1022Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  private ItemWallpaper1022Binding(@NonNull FrameLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaper1022Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: nothing is attached, and the root's layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaper1022Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the result is the item root. Attaching happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallpaper1022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaper1022Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on iv, the view that was not found, and skips straight to the throw.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Reached when iv exists. The cast assumes a FrameLayout root element.
      return new ItemWallpaper1022Binding((FrameLayout) rootView, iv);
    }
    // Turns iv's int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
