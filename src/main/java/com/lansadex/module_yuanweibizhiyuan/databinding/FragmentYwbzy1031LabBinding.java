/*
 * Binds the views of the fragment_ywbzy_1031_lab layout to typed fields, so callers can reach them
 * without doing their own lookups. inflate builds the view tree and passes its root to bind. bind
 * finds ten required children by ID and passes them, with the root, to the private constructor.
 * Because bind is the only way to get an instance, every field of a returned binding holds a found
 * view. If any ID is absent, bind throws instead of returning.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;

public final class FragmentYwbzy1031LabBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout and returned by getRoot, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final TextView btnQuickFav;

  @NonNull
  public final TextView btnQuickImport;

  @NonNull
  public final LinearLayout cardToolBlur;

  @NonNull
  public final LinearLayout cardToolCompare;

  @NonNull
  public final LinearLayout cardToolGrid;

  @NonNull
  public final LinearLayout cardToolImport;

  @NonNull
  public final FrameLayout lTitle;

  @NonNull
  public final TextView tvLabTip;

  @NonNull
  public final TextView tvToolsIntro;

  private FragmentYwbzy1031LabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFlow,
      @NonNull TextView btnQuickFav, @NonNull TextView btnQuickImport,
      @NonNull LinearLayout cardToolBlur, @NonNull LinearLayout cardToolCompare,
      @NonNull LinearLayout cardToolGrid, @NonNull LinearLayout cardToolImport,
      @NonNull FrameLayout lTitle, @NonNull TextView tvLabTip, @NonNull TextView tvToolsIntro) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.btnQuickFav = btnQuickFav;
    this.btnQuickImport = btnQuickImport;
    this.cardToolBlur = cardToolBlur;
    this.cardToolCompare = cardToolCompare;
    this.cardToolGrid = cardToolGrid;
    this.cardToolImport = cardToolImport;
    this.lTitle = lTitle;
    this.tvLabTip = tvLabTip;
    this.tvToolsIntro = tvToolsIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYwbzy1031LabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYwbzy1031LabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Whether the root is
    // added is decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_ywbzy_1031_lab, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYwbzy1031LabBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of this block and
    // skips the constructor, leaving id on the first missing view. For example, if card_tool_grid
    // were absent, six lookups succeed, the seventh breaks out, and only card_tool_grid is
    // reported, even if later IDs are missing too.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.btn_quick_fav;
      TextView btnQuickFav = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickFav == null) {
        break missingId;
      }

      id = R.id.btn_quick_import;
      TextView btnQuickImport = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickImport == null) {
        break missingId;
      }

      id = R.id.card_tool_blur;
      LinearLayout cardToolBlur = ViewBindings.findChildViewById(rootView, id);
      if (cardToolBlur == null) {
        break missingId;
      }

      id = R.id.card_tool_compare;
      LinearLayout cardToolCompare = ViewBindings.findChildViewById(rootView, id);
      if (cardToolCompare == null) {
        break missingId;
      }

      id = R.id.card_tool_grid;
      LinearLayout cardToolGrid = ViewBindings.findChildViewById(rootView, id);
      if (cardToolGrid == null) {
        break missingId;
      }

      id = R.id.card_tool_import;
      LinearLayout cardToolImport = ViewBindings.findChildViewById(rootView, id);
      if (cardToolImport == null) {
        break missingId;
      }

      id = R.id.l_title;
      FrameLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.tv_lab_tip;
      TextView tvLabTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLabTip == null) {
        break missingId;
      }

      id = R.id.tv_tools_intro;
      TextView tvToolsIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsIntro == null) {
        break missingId;
      }

      return new FragmentYwbzy1031LabBinding((LinearLayout) rootView, adFlow, btnQuickFav,
          btnQuickImport, cardToolBlur, cardToolCompare, cardToolGrid, cardToolImport, lTitle,
          tvLabTip, tvToolsIntro);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
