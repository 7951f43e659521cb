/*
 * Holds typed references to the widgets of one layout resource, rooted in a LinearLayout. Creation
 * goes from either inflate overload through bind to the private constructor. bind checks thirteen
 * ids in a set order and binds the two included sub-layouts as nested binding objects. The first
 * id that cannot be found is reported by name in an exception, so a binding is returned only when
 * every field can be set. getRoot exposes the root for the caller to display or attach.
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

public final class ActivityYwbzy1031ToolGridBinding implements ViewBinding {
  /**
   * Top element of the layout. bind casts the view it receives to LinearLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final TextView btnBoth;

  @NonNull
  public final TextView btnGrid2;

  @NonNull
  public final TextView btnGrid3;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnLock;

  @NonNull
  public final TextView btnPick;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Stores the included sub-layout as a nested binding. Callers go through it for the widgets
   * inside that sub-layout.
   */
  @NonNull
  public final IncludeYwbzy1031BackBarBinding pageBack;

  @NonNull
  public final IncludeYwbzy1031PageTitleBinding pageHeader;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so construction happens only in bind, once all thirteen views have been found.
   */
  private ActivityYwbzy1031ToolGridBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull TextView btnBoth, @NonNull TextView btnGrid2,
      @NonNull TextView btnGrid3, @NonNull TextView btnHome, @NonNull TextView btnLock,
      @NonNull TextView btnPick, @NonNull FrameLayout flPreview, @NonNull ImageView ivAdd,
      @NonNull ImageView ivPreview, @NonNull IncludeYwbzy1031BackBarBinding pageBack,
      @NonNull IncludeYwbzy1031PageTitleBinding pageHeader, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.btnBoth = btnBoth;
    this.btnGrid2 = btnGrid2;
    this.btnGrid3 = btnGrid3;
    this.btnHome = btnHome;
    this.btnLock = btnLock;
    this.btnPick = btnPick;
    this.flPreview = flPreview;
    this.ivAdd = ivAdd;
    this.ivPreview = ivPreview;
    this.pageBack = pageBack;
    this.pageHeader = pageHeader;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwbzy1031ToolGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params. The caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwbzy1031ToolGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. A given parent still
    // converts the root's layout_ attributes into layout params.
    View root = inflater.inflate(R.layout.activity_ywbzy_1031_tool_grid, parent, false);
    // Adds the root as the parent's last child. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order below rootView, so the error names the earliest absent id. For
   * example, if btn_grid_3 and tv_status are both missing, btn_grid_3 is reported.
   */
  @NonNull
  public static ActivityYwbzy1031ToolGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks to the error path with id holding that view's id. Success returns
    // from within the block.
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

      id = R.id.btn_grid_2;
      TextView btnGrid2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid2 == null) {
        break missingId;
      }

      id = R.id.btn_grid_3;
      TextView btnGrid3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid3 == null) {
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

      id = R.id.fl_preview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.page_back;
      // Only the binding built from this view is kept, so it is looked up as a plain View.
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Casting rootView to LinearLayout is the
      // one check on its type.
      return new ActivityYwbzy1031ToolGridBinding((LinearLayout) rootView, adFlow, btnBoth, btnGrid2,
          btnGrid3, btnHome, btnLock, btnPick, flPreview, ivAdd, ivPreview, binding_pageBack,
          binding_pageHeader, tvStatus);
    }
    // Converts the numeric id into its readable package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views always surface as this NullPointerException, never as a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
