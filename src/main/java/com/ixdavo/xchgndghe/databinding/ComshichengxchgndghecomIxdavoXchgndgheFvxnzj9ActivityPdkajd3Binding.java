/*
 * Binds a layout made of a LinearLayout root and a single TextView to typed fields. Callers either
 * inflate, which creates the tree and passes it on, or call bind on an existing tree. bind checks
 * the TextView by id, then calls the private constructor; a failed lookup raises an exception
 * naming the missing id.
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

public final class ComshichengxchgndghecomIxdavoXchgndgheFvxnzj9ActivityPdkajd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView found by bind; never null once constructed.
   */
  @NonNull
  public final TextView tvTextRaxfbg;

  private ComshichengxchgndghecomIxdavoXchgndgheFvxnzj9ActivityPdkajd3Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextRaxfbg) {
    this.rootView = rootView;
    this.tvTextRaxfbg = tvTextRaxfbg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheFvxnzj9ActivityPdkajd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheFvxnzj9ActivityPdkajd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets parent-based layout params;
    // attachment, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.comshichengxchgndghecom_ixdavo_xchgndghe_fvxnzj9_activity_pdkajd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComshichengxchgndghecomIxdavoXchgndgheFvxnzj9ActivityPdkajd3Binding bind(
      @NonNull View rootView) {
    // Leaving the labelled block means a required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_raxfbg;
      // A null lookup means the id is not in this tree and leads to the NullPointerException
      // below.
      TextView tvTextRaxfbg = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRaxfbg == null) {
        break missingId;
      }

      return new ComshichengxchgndghecomIxdavoXchgndgheFvxnzj9ActivityPdkajd3Binding((LinearLayout) rootView, tvTextRaxfbg);
    }
    // Converts the id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
