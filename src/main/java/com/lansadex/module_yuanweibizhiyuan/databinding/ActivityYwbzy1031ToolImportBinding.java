/*
 * Maps the tool-import activity layout onto typed view fields, so calling code can reach each
 * widget without doing its own lookups. inflate builds the view tree from
 * activity_ywbzy_1031_tool_import and hands its root to bind. bind finds every required child by
 * ID, wraps the two included sub-layouts in their own binding objects, and passes all of them to
 * the private constructor. The fields are final, so the object keeps pointing at the views it was
 * bound to even if the tree is later changed. If any required view is absent, bind throws instead
 * of returning a partial binding.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;

public final class ActivityYwbzy1031ToolImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final TextView btnBoth;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnLock;

  @NonNull
  public final TextView btnPick;

  @NonNull
  public final TextView btnSaveLibrary;

  @NonNull
  public final TextView chipAnime;

  @NonNull
  public final TextView chipLand;

  @NonNull
  public final TextView chipScifi;

  @NonNull
  public final TextView chipSoft;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout lCats;

  @NonNull
  public final LinearLayout lEmpty;

  /**
   * Holds a binding for an included sub-layout rather than a raw view; its own fields reach the
   * widgets inside that include.
   */
  @NonNull
  public final IncludeYwbzy1031BackBarBinding pageBack;

  @NonNull
  public final IncludeYwbzy1031PageTitleBinding pageHeader;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed a
   * null check there.
   */
  private ActivityYwbzy1031ToolImportBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull TextView btnBoth, @NonNull TextView btnHome,
      @NonNull TextView btnLock, @NonNull TextView btnPick, @NonNull TextView btnSaveLibrary,
      @NonNull TextView chipAnime, @NonNull TextView chipLand, @NonNull TextView chipScifi,
      @NonNull TextView chipSoft, @NonNull FrameLayout flPreview,
      @NonNull ImageView ivPreview, @NonNull LinearLayout lCats, @NonNull LinearLayout lEmpty,
      @NonNull IncludeYwbzy1031BackBarBinding pageBack,
      @NonNull IncludeYwbzy1031PageTitleBinding pageHeader, @NonNull TextView tvHint,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.btnBoth = btnBoth;
    this.btnHome = btnHome;
    this.btnLock = btnLock;
    this.btnPick = btnPick;
    this.btnSaveLibrary = btnSaveLibrary;
    this.chipAnime = chipAnime;
    this.chipLand = chipLand;
    this.chipScifi = chipScifi;
    this.chipSoft = chipSoft;
    this.flPreview = flPreview;
    this.ivPreview = ivPreview;
    this.lCats = lCats;
    this.lEmpty = lEmpty;
    this.pageBack = pageBack;
    this.pageHeader = pageHeader;
    this.tvHint = tvHint;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwbzy1031ToolImportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's XML
    // layout attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwbzy1031ToolImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so the inflated root
    // itself, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_ywbzy_1031_tool_import, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYwbzy1031ToolImportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. id is
    // assigned before each lookup, so after a break it still holds the ID of the view that was
    // missing. Lookups run in a fixed order, so only the first missing view is reported and later
    // ones are not checked.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.btn_both;
      TextView btnBoth = ViewBindings.findChildViewById(rootView, id);
      if (btnBoth == null) {
        break missingId;
      }

      id = R.id.btn_home;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      TextView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_pick;
      TextView btnPick = ViewBindings.findChildViewById(rootView, id);
      if (btnPick == null) {
        break missingId;
      }

      id = R.id.btn_save_library;
      TextView btnSaveLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLibrary == null) {
        break missingId;
      }

      id = R.id.chip_anime;
      TextView chipAnime = ViewBindings.findChildViewById(rootView, id);
      if (chipAnime == null) {
        break missingId;
      }

      id = R.id.chip_land;
      TextView chipLand = ViewBindings.findChildViewById(rootView, id);
      if (chipLand == null) {
        break missingId;
      }

      id = R.id.chip_scifi;
      TextView chipScifi = ViewBindings.findChildViewById(rootView, id);
      if (chipScifi == null) {
        break missingId;
      }

      id = R.id.chip_soft;
      TextView chipSoft = ViewBindings.findChildViewById(rootView, id);
      if (chipSoft == null) {
        break missingId;
      }

      id = R.id.fl_preview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.l_cats;
      LinearLayout lCats = ViewBindings.findChildViewById(rootView, id);
      if (lCats == null) {
        break missingId;
      }

      id = R.id.l_empty;
      LinearLayout lEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lEmpty == null) {
        break missingId;
      }

      id = R.id.page_back;
      // The included layout is found as a plain View and then handed to its own binding's bind.
      // That call checks the include's children and can throw its own missing-view error.
      View pageBack = ViewBindings.findChildViewById(rootView, id);
      if (pageBack == null) {
        break missingId;
      }
      IncludeYwbzy1031BackBarBinding binding_pageBack = IncludeYwbzy1031BackBarBinding.bind(pageBack);

      id = R.id.page_header;
      View pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }
      IncludeYwbzy1031PageTitleBinding binding_pageHeader = IncludeYwbzy1031PageTitleBinding.bind(pageHeader);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, even though every child was found.
      return new ActivityYwbzy1031ToolImportBinding((LinearLayout) rootView, adFlow, btnBoth,
          btnHome, btnLock, btnPick, btnSaveLibrary, chipAnime, chipLand, chipScifi, chipSoft,
          flPreview, ivPreview, lCats, lEmpty, binding_pageBack, binding_pageHeader, tvHint,
          tvStatus);
    }
    // getResourceName turns the numeric ID into its full name in package:id/entry form, so the
    // message names the missing view. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
