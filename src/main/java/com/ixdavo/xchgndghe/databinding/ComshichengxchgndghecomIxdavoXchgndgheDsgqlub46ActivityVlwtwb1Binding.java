/*
 * Gives typed access to a layout made of a LinearLayout root and one required TextView. Each
 * inflate overload loads the layout and hands its root to bind. bind finds the TextView by ID and
 * builds the instance through the private constructor, and callers may also call bind directly on
 * a view inflated elsewhere.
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

public final class ComshichengxchgndghecomIxdavoXchgndgheDsgqlub46ActivityVlwtwb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextPaobhk;

  private ComshichengxchgndghecomIxdavoXchgndgheDsgqlub46ActivityVlwtwb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextPaobhk) {
    this.rootView = rootView;
    this.tvTextPaobhk = tvTextPaobhk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDsgqlub46ActivityVlwtwb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDsgqlub46ActivityVlwtwb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent just shapes the layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_dsgqlub46_activity_vlwtwb1, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDsgqlub46ActivityVlwtwb1Binding bind(
      @NonNull View rootView) {
    // Breaks out of the block to report the resource name of a missing view.
    int id;
    missingId: {
      id = R.id.tv_text_paobhk;
      TextView tvTextPaobhk = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPaobhk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received a root that is not a LinearLayout.
      return new ComshichengxchgndghecomIxdavoXchgndgheDsgqlub46ActivityVlwtwb1Binding((LinearLayout) rootView,
          tvTextPaobhk);
    }
    // Execution reaches this line only when the lookup failed, and id still holds the missing ID,
    // reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
