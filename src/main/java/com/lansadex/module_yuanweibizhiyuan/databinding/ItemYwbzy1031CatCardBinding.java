/*
 * Inflates or wraps item_ywbzy_1031_cat_card and holds its LinearLayout root with four required
 * children: a cover ImageView and three TextViews. The inflate overloads differ only in parent and
 * attaching, and both finish in bind. bind checks iv_cover, tv_name, tv_sub and tv_count in that
 * order and throws on the first one absent. Every field is therefore non-null on a returned
 * binding, and a holder can keep it and rebind data to the same views.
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
 * Binding for item_ywbzy_1031_cat_card. A category card of the home page: cover, name, subtitle and count.
 */
public final class ItemYwbzy1031CatCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvCount;

  /**
   * Reached only from bind, after all four views were found.
   */
  private ItemYwbzy1031CatCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull TextView tvSub, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvSub = tvSub;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYwbzy1031CatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent; it stays detached and its layout_ attributes have no
    // effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYwbzy1031CatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the card root. When attachToParent is true, the
    // card is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ywbzy_1031_cat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYwbzy1031CatCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one sets id first. If tv_sub is missing, the
    // exception names tv_sub and tv_count is never searched.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new ItemYwbzy1031CatCardBinding((LinearLayout) rootView, ivCover, tvName, tvSub, tvCount);
    }
    // Converts the id left by the break into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
