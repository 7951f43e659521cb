/*
 * Wraps one screen layout whose LinearLayout root holds a required TextView, and offers typed
 * access to both. Each inflate method builds the view tree and delegates to bind, which can also
 * bind a root that already exists. Because bind throws when the TextView is not found, a returned
 * instance always holds both views.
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

public final class ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityDpvnde4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextTtqnze;

  private ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityDpvnde4Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextTtqnze) {
    this.rootView = rootView;
    this.tvTextTtqnze = tvTextTtqnze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityDpvnde4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityDpvnde4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that a parent, when given, only supplies the root's layout
    // params; the flag below handles adding it.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_drmcgd3_activity_dpvnde4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityDpvnde4Binding bind(
      @NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      // The single id this binding requires; the lookup below searches under the given root for
      // it.
      id = R.id.tv_text_ttqnze;
      TextView tvTextTtqnze = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTtqnze == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ComshichengxchgndghecomIxdavoXchgndgheDrmcgd3ActivityDpvnde4Binding((LinearLayout) rootView,
          tvTextTtqnze);
    }
    // Resolves the numeric id to its full resource name so the exception tells which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
