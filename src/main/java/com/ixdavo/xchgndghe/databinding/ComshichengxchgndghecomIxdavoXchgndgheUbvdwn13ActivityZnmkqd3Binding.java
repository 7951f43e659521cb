/*
 * Wraps one layout's LinearLayout root and its required TextView for typed access. inflate builds
 * the view tree and calls bind, which can also be called on an existing view. bind looks up the
 * TextView once by id, returns a binding when the view exists, and otherwise throws with the id's
 * resource name.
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

public final class ComshichengxchgndghecomIxdavoXchgndgheUbvdwn13ActivityZnmkqd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextQmtqxt;

  private ComshichengxchgndghecomIxdavoXchgndgheUbvdwn13ActivityZnmkqd3Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextQmtqxt) {
    this.rootView = rootView;
    this.tvTextQmtqxt = tvTextQmtqxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheUbvdwn13ActivityZnmkqd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheUbvdwn13ActivityZnmkqd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned root is what bind searches; a parent given here
    // only provides layout params.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_ubvdwn13_activity_znmkqd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheUbvdwn13ActivityZnmkqd3Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_qmtqxt;
      TextView tvTextQmtqxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQmtqxt == null) {
        // Breaking out means the constructor is never reached; the throw below reports this id by
        // its resource name.
        break missingId;
      }

      // The view passed to bind must be a LinearLayout for the cast to succeed.
      return new ComshichengxchgndghecomIxdavoXchgndgheUbvdwn13ActivityZnmkqd3Binding((LinearLayout) rootView,
          tvTextQmtqxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
