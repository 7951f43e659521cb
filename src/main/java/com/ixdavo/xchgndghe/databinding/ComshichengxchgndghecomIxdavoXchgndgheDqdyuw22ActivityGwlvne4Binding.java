/*
 * Wraps one inflated screen layout whose root is a LinearLayout holding a required TextView, and
 * gives typed access to both. A caller can use either inflate method, both of which end in bind,
 * or pass an existing root straight to bind. bind finds the TextView by id and throws if it is
 * absent, so any instance it returns holds both views.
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

public final class ComshichengxchgndghecomIxdavoXchgndgheDqdyuw22ActivityGwlvne4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextAaizdu;

  private ComshichengxchgndghecomIxdavoXchgndgheDqdyuw22ActivityGwlvne4Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextAaizdu) {
    this.rootView = rootView;
    this.tvTextAaizdu = tvTextAaizdu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDqdyuw22ActivityGwlvne4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDqdyuw22ActivityGwlvne4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, so the parent can supply the root's
    // layout params while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_dqdyuw22_activity_gwlvne4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDqdyuw22ActivityGwlvne4Binding bind(
      @NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_aaizdu;
      TextView tvTextAaizdu = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAaizdu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ComshichengxchgndghecomIxdavoXchgndgheDqdyuw22ActivityGwlvne4Binding((LinearLayout) rootView,
          tvTextAaizdu);
    }
    // Turns the numeric id into its full resource name so the message names the missing view, for
    // example a root lacking tv_text_aaizdu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
