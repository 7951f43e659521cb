/*
 * Turns a layout with a LinearLayout root into a typed holder whose footerText field is its one
 * required TextView. The one-argument inflate delegates with no parent, the three-argument inflate
 * creates the views, and both pass the root to bind, the only route to the private constructor.
 */
package com.ixdavo.xchgndghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdavo.xchgndghe.R;

public final class ComshichengxchgndghecomIxdavoXchgndgheSzlidpb41ActivityMvhyga0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerText;

  private ComshichengxchgndghecomIxdavoXchgndgheSzlidpb41ActivityMvhyga0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheSzlidpb41ActivityMvhyga0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheSzlidpb41ActivityMvhyga0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent; if attachToParent
    // is true the root is added afterwards, which requires a non-null parent since addView is
    // called on it.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_szlidpb41_activity_mvhyga0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheSzlidpb41ActivityMvhyga0Binding bind(
      @NonNull View rootView) {
    int id;

    id = R.id.tv_text_dfhzbj;
    TextView footerText = ViewBindings.findChildViewById(rootView, id);
    // Binding fails fast with a NullPointerException naming the ID's resource entry, so footerText
    // is never left null for callers.
    if (footerText == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
    return new ComshichengxchgndghecomIxdavoXchgndgheSzlidpb41ActivityMvhyga0Binding((LinearLayout) rootView,
        footerText);
  }
}
