/*
 * Inflates one layout, or wraps one inflated elsewhere, and returns a holder for its LinearLayout
 * root and its one required TextView. Every route ends in bind, the only caller of the private
 * constructor, so a built instance always carries both references.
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

public final class ComshichengxchgndghecomIxdavoXchgndgheBnwvom12ActivityEdbjhc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextRmupat;

  private ComshichengxchgndghecomIxdavoXchgndgheBnwvom12ActivityEdbjhc2Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextRmupat) {
    this.rootView = rootView;
    this.tvTextRmupat = tvTextRmupat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheBnwvom12ActivityEdbjhc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheBnwvom12ActivityEdbjhc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root take layout params for it; false defers attaching to the
    // check below.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_bnwvom12_activity_edbjhc2, parent, false);
    // Attachment needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheBnwvom12ActivityEdbjhc2Binding bind(
      @NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Keeping id outside the block lets the exception below report whichever view lookup failed.
      id = R.id.tv_text_rmupat;
      TextView tvTextRmupat = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRmupat == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new ComshichengxchgndghecomIxdavoXchgndgheBnwvom12ActivityEdbjhc2Binding((LinearLayout) rootView,
          tvTextRmupat);
    }
    // Reached only after a failed lookup; the id becomes its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
