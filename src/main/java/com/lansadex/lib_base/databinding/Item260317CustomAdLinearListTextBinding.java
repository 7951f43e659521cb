/*
 * Wraps the inflated layout in a holder with direct references to a TextView and a plain View.
 * Both inflate overloads end in bind, which looks the two IDs up in order and either builds the
 * holder or throws naming the first ID not found.
 */
package com.lansadex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.R;

/**
 * Binding for item_260317_custom_ad_linear_list_text: its root and the views that the code looks up, found once when bound.
 */
public final class Item260317CustomAdLinearListTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View vLine;

  /**
   * Private, so only bind creates a holder, after both lookups succeeded.
   */
  private Item260317CustomAdLinearListTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tv, @NonNull View vLine) {
    this.rootView = rootView;
    this.tv = tv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item260317CustomAdLinearListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item260317CustomAdLinearListTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached; a non-null parent only supplies layout params, and attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.item_260317_custom_ad_linear_list_text, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item260317CustomAdLinearListTextBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv then v_line; e.g. if tv is absent, v_line is never looked up and the message
    // names tv.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Declared as plain View, so a view of any class with ID v_line passes, while the TextView
      // assignment above rejects a view of another class with ClassCastException.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new Item260317CustomAdLinearListTextBinding((LinearLayout) rootView, tv, vLine);
    }
    // The int ID becomes its resource name so the error says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
