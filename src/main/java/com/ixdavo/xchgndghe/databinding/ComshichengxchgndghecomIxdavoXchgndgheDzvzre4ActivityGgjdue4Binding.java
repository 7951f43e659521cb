/*
 * Provides typed references to a layout with a LinearLayout root and one required TextView. Both
 * inflate overloads load the layout and pass the root to bind. bind resolves the TextView by ID
 * and constructs the instance through the private constructor, and it can also wrap a view tree
 * inflated elsewhere.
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

public final class ComshichengxchgndghecomIxdavoXchgndgheDzvzre4ActivityGgjdue4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextXuwqbq;

  private ComshichengxchgndghecomIxdavoXchgndgheDzvzre4ActivityGgjdue4Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextXuwqbq) {
    this.rootView = rootView;
    this.tvTextXuwqbq = tvTextXuwqbq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDzvzre4ActivityGgjdue4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDzvzre4ActivityGgjdue4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is done
    // by the addView below.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_dzvzre4_activity_ggjdue4, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheDzvzre4ActivityGgjdue4Binding bind(
      @NonNull View rootView) {
    // Breaks out of the block to report the resource name of a missing view.
    int id;
    missingId: {
      id = R.id.tv_text_xuwqbq;
      TextView tvTextXuwqbq = ViewBindings.findChildViewById(rootView, id);
      if (tvTextXuwqbq == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout.
      return new ComshichengxchgndghecomIxdavoXchgndgheDzvzre4ActivityGgjdue4Binding((LinearLayout) rootView,
          tvTextXuwqbq);
    }
    // Only a null lookup leads here, and id still identifies the missing view, whose resource name
    // is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
