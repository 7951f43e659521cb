/*
 * Turns a layout with a LinearLayout root and one TextView into a binding object whose fields
 * point at those views. Control runs inflate, then optional addView, then bind, then the private
 * constructor. bind either returns a binding with both views set or throws, so callers never see a
 * half-filled instance.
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

public final class ComshichengxchgndghecomIxdavoXchgndgheFtvqfr17ActivityRayrnb1Binding implements ViewBinding {
  /**
   * bind casts the given view to this type; a different root class throws ClassCastException
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextLvzosi;

  private ComshichengxchgndghecomIxdavoXchgndgheFtvqfr17ActivityRayrnb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextLvzosi) {
    this.rootView = rootView;
    this.tvTextLvzosi = tvTextLvzosi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheFtvqfr17ActivityRayrnb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheFtvqfr17ActivityRayrnb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets parent supply layout params, and the
    // addView below does the attaching; passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_ftvqfr17_activity_rayrnb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheFtvqfr17ActivityRayrnb1Binding bind(
      @NonNull View rootView) {
    // Leaving the labelled block means a required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_lvzosi;
      // Search covers rootView's descendants by id.
      TextView tvTextLvzosi = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLvzosi == null) {
        break missingId;
      }

      return new ComshichengxchgndghecomIxdavoXchgndgheFtvqfr17ActivityRayrnb1Binding((LinearLayout) rootView, tvTextLvzosi);
    }
    // Builds the message from the id's resource name so the failure points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
