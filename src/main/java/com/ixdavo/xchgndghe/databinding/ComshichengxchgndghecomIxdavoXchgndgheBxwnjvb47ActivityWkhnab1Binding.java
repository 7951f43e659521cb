/*
 * Gives typed access to an inflated layout whose root is a LinearLayout holding one required
 * TextView. Both inflate overloads inflate the layout and hand its root to bind. bind finds the
 * TextView by id and calls the private constructor, so any instance built here holds two non-null
 * views.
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

public final class ComshichengxchgndghecomIxdavoXchgndgheBxwnjvb47ActivityWkhnab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextNcbrge;

  private ComshichengxchgndghecomIxdavoXchgndgheBxwnjvb47ActivityWkhnab1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextNcbrge) {
    this.rootView = rootView;
    this.tvTextNcbrge = tvTextNcbrge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheBxwnjvb47ActivityWkhnab1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheBxwnjvb47ActivityWkhnab1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, not parent, while parent still
    // lends layout parameters. If attachToParent is true, parent must be non-null, because the
    // next line uses it directly.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_bxwnjvb47_activity_wkhnab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheBxwnjvb47ActivityWkhnab1Binding bind(
      @NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.tv_text_ncbrge;
      TextView tvTextNcbrge = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNcbrge == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ComshichengxchgndghecomIxdavoXchgndgheBxwnjvb47ActivityWkhnab1Binding((LinearLayout) rootView,
          tvTextNcbrge);
    }
    // id is declared outside the block so that, after the break, it still holds tv_text_ncbrge,
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
