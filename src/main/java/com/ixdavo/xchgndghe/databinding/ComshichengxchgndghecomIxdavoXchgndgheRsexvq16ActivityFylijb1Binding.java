/*
 * Turns a layout with a LinearLayout root into a typed holder whose bodyText field is its one
 * required TextView. The one-argument inflate delegates with no parent, the three-argument inflate
 * creates the views, and both pass the root to bind, the only path that reaches the private
 * constructor.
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

public final class ComshichengxchgndghecomIxdavoXchgndgheRsexvq16ActivityFylijb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText;

  private ComshichengxchgndghecomIxdavoXchgndgheRsexvq16ActivityFylijb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheRsexvq16ActivityFylijb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheRsexvq16ActivityFylijb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root instead of the parent; when
    // attachToParent is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_rsexvq16_activity_fylijb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheRsexvq16ActivityFylijb1Binding bind(
      @NonNull View rootView) {
    int id;

    id = R.id.tv_text_mxwfgm;
    TextView bodyText = ViewBindings.findChildViewById(rootView, id);
    // Binding fails fast here, with a NullPointerException naming the ID's resource entry, so
    // bodyText is never null.
    if (bodyText == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ComshichengxchgndghecomIxdavoXchgndgheRsexvq16ActivityFylijb1Binding((LinearLayout) rootView,
        bodyText);
  }
}
