/*
 * Binds item_setting2, a FrameLayout root wrapping one SuperTextView with id tv. Both inflate
 * overloads create the tree detached and pass it to bind. bind finds tv or throws a
 * NullPointerException naming the missing id, so each binding pairs a root with a non-null tv.
 */
package com.lansadex.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.allen.library.SuperTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_setting.R;

/**
 * Binding for item_setting2: its root and the views that the code looks up, found once when bound.
 */
public final class ItemSetting2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView tv;

  private ItemSetting2Binding(@NonNull FrameLayout rootView, @NonNull SuperTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetting2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the item root itself. A list adapter would pass its parent for
    // LayoutParams with attachToParent false, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetting2Binding bind(@NonNull View rootView) {
    int id;
    // The id is set before the lookup so the throw below can report it.
    missingId: {
      id = R.id.tv;
      SuperTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Succeeds only when tv was found and the root element is a FrameLayout.
      return new ItemSetting2Binding((FrameLayout) rootView, tv);
    }
    // Reports the missing tv by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
