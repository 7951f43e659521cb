/*
 * Binds item_ywbzy_1031_chip, a FrameLayout root around a single TextView, tv_chip. inflate
 * creates the chip detached and passes it to bind, which returns a binding only if tv_chip is
 * present. A missing tv_chip raises a NullPointerException whose message carries the id's resource
 * name.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;

/**
 * Binding for item_ywbzy_1031_chip. One category chip of the category page.
 */
public final class ItemYwbzy1031ChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvChip;

  private ItemYwbzy1031ChipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvChip) {
    this.rootView = rootView;
    this.tvChip = tvChip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYwbzy1031ChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned loose, and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYwbzy1031ChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the chip root rather than the parent. Attaching by
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ywbzy_1031_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYwbzy1031ChipBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break jumps past the return, with id still set to tv_chip.
    missingId: {
      id = R.id.tv_chip;
      TextView tvChip = ViewBindings.findChildViewById(rootView, id);
      if (tvChip == null) {
        break missingId;
      }

      // tv_chip was found. The root is cast to FrameLayout, which the layout's root element must
      // be.
      return new ItemYwbzy1031ChipBinding((FrameLayout) rootView, tvChip);
    }
    // Reached only if tv_chip is absent, and names it in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
