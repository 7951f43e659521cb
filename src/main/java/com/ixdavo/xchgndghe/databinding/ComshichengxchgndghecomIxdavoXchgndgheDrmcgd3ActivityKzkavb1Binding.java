/*
 * Exposes one inflated screen layout as its LinearLayout root plus a required TextView. Both
 * inflate methods build the view tree and finish in bind, and bind can also wrap a root inflated
 * elsewhere. bind throws when the TextView is missing, so an instance never has a null field.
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

public final class ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityKzkavb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWvrqlk;

  private ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityKzkavb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextWvrqlk) {
    this.rootView = rootView;
    this.tvTextWvrqlk = tvTextWvrqlk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityKzkavb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityKzkavb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a given parent only supplies the root's layout params, and
    // the flag below decides whether to add the root.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_drmcgd3_activity_kzkavb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityKzkavb1Binding bind(
      @NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_wvrqlk;
      // Searches under the root for this id; null means the layout has no such view.
      TextView tvTextWvrqlk = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWvrqlk == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; a root of any other type fails this cast
      // with ClassCastException.
      return new ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityKzkavb1Binding((LinearLayout) rootView,
          tvTextWvrqlk);
    }
    // Resolves the id to its full resource name so the failure message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
