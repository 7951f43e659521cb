/*
 * Binds the views of one layout resource to typed final fields so callers reach each widget
 * without doing their own id lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind finds every required child by id, wraps the two included sub-layouts in their own
 * binding objects, and passes the results to the private constructor. bind fails fast, naming the
 * first id it cannot find, so any instance it returns has every field set. getRoot returns the
 * root so callers can place it in a window or container.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;

public final class ActivityYwbzy1031SetWallpaperBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout, so the layout's
   * top element must be a FrameLayout or bind throws ClassCastException before any lookup runs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnBoth;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnLock;

  @NonNull
  public final TextView chipCenter;

  @NonNull
  public final TextView chipFit;

  @NonNull
  public final TextView chipStretch;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout lModes;

  /**
   * Holds a binding object rather than a raw view, so widgets inside the included sub-layout are
   * reached through this field.
   */
  @NonNull
  public final IncludeYwbzy1031BackBarBinding pageBack;

  @NonNull
  public final IncludeYwbzy1031PageTitleBinding pageHeader;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvModeDesc;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityYwbzy1031SetWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnBoth, @NonNull TextView btnHome, @NonNull TextView btnLock,
      @NonNull TextView chipCenter, @NonNull TextView chipFit, @NonNull TextView chipStretch,
      @NonNull ImageView ivPreview, @NonNull LinearLayout lModes,
      @NonNull IncludeYwbzy1031BackBarBinding pageBack,
      @NonNull IncludeYwbzy1031PageTitleBinding pageHeader, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvHint, @NonNull TextView tvModeDesc) {
    this.rootView = rootView;
    this.btnBoth = btnBoth;
    this.btnHome = btnHome;
    this.btnLock = btnLock;
    this.chipCenter = chipCenter;
    this.chipFit = chipFit;
    this.chipStretch = chipStretch;
    this.ivPreview = ivPreview;
    this.lModes = lModes;
    this.pageBack = pageBack;
    this.pageHeader = pageHeader;
    this.pbLoading = pbLoading;
    this.tvHint = tvHint;
    this.tvModeDesc = tvModeDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwbzy1031SetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so LayoutInflater has no parent to build layout params
    // from, and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwbzy1031SetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root and not the parent. A non-null parent still lets the root's layout_ attributes become
    // layout params.
    View root = inflater.inflate(R.layout.activity_ywbzy_1031_set_wallpaper, parent, false);
    // Attaching by hand adds the root as the parent's last child. The parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the search covers the tree below rootView. When several ids
   * are missing, the error names the earliest one. For example, with btn_home and tv_hint both
   * absent, the message names btn_home.
   */
  @NonNull
  public static ActivityYwbzy1031SetWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup jumps straight to the error path below, with id still holding the missing
    // view's id. Only the path where every lookup succeeds returns from inside this block.
    missingId: {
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

      id = R.id.chip_center;
      TextView chipCenter = ViewBindings.findChildViewById(rootView, id);
      if (chipCenter == null) {
        break missingId;
      }

      id = R.id.chip_fit;
      TextView chipFit = ViewBindings.findChildViewById(rootView, id);
      if (chipFit == null) {
        break missingId;
      }

      id = R.id.chip_stretch;
      TextView chipStretch = ViewBindings.findChildViewById(rootView, id);
      if (chipStretch == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.l_modes;
      LinearLayout lModes = ViewBindings.findChildViewById(rootView, id);
      if (lModes == null) {
        break missingId;
      }

      id = R.id.page_back;
      // Fetched as a plain View because only the included sub-layout's binding is stored, not the
      // view itself.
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

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_mode_desc;
      TextView tvModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDesc == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The FrameLayout cast is the only check
      // bind makes on the root's own type.
      return new ActivityYwbzy1031SetWallpaperBinding((FrameLayout) rootView, btnBoth, btnHome,
          btnLock, chipCenter, chipFit, chipStretch, ivPreview, lModes, binding_pageBack,
          binding_pageHeader, pbLoading, tvHint, tvModeDesc);
    }
    // Converts the numeric id to its full resource name, in package:type/entry form, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException with that name appended to the fixed prefix, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
