/*
 * Inflates or wraps item_ywbzy_1031_wallpaper: a LinearLayout root holding an ImageView and three
 * TextViews for title, tag and favourite state. Both inflate overloads end in bind. bind checks
 * iv_image, tv_title, tv_tag and tv_fav in that order, and builds the binding only when all four
 * exist. Since the fields are final and non-null, a binding can be kept in a holder and its views
 * updated for each item without further lookups.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;

/**
 * Binding for item_ywbzy_1031_wallpaper. A wallpaper card: image, title, tag and the favourite toggle.
 */
public final class ItemYwbzy1031WallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvFav;

  /**
   * Private: instances come only from bind, so the four views are always present when this runs.
   */
  private ItemYwbzy1031WallpaperBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvTitle, @NonNull TextView tvTag, @NonNull TextView tvFav) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvTag = tvTag;
    this.tvFav = tvFav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYwbzy1031WallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card comes back detached, and its layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYwbzy1031WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the card root and not the parent. A null parent
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_ywbzy_1031_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYwbzy1031WallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id beforehand. If only tv_fav is absent, the three earlier views are found
    // and the message names tv_fav.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast assumes a LinearLayout root element.
      return new ItemYwbzy1031WallpaperBinding((LinearLayout) rootView, ivImage, tvTitle, tvTag, tvFav);
    }
    // Builds the error text from the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
