/*
 * Gives typed access to the widgets of one layout resource, whose root is a LinearLayout. Either
 * inflate overload inflates the layout and forwards the root to bind. bind looks up ten ids in
 * order, wraps the two included sub-layouts in nested bindings, and builds the instance through
 * the private constructor. A missing id aborts bind with an exception naming it, so every public
 * field of a returned binding is non-null.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;

public final class ActivityYwbzy1031ToolCompareBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot. bind's cast requires the top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final TextView btnPickLeft;

  @NonNull
  public final TextView btnPickLib;

  @NonNull
  public final TextView btnPickRight;

  @NonNull
  public final TextView btnSetLeft;

  @NonNull
  public final TextView btnSetRight;

  @NonNull
  public final ImageView ivPreview;

  /**
   * A binding for an included sub-layout. Its inner widgets are accessed through this object, not
   * found here by id.
   */
  @NonNull
  public final IncludeYwbzy1031BackBarBinding pageBack;

  @NonNull
  public final IncludeYwbzy1031PageTitleBinding pageHeader;

  @NonNull
  public final SeekBar seekSplit;

  /**
   * Unreachable from outside the class. Only bind constructs instances, after all ten views are
   * found.
   */
  private ActivityYwbzy1031ToolCompareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull TextView btnPickLeft, @NonNull TextView btnPickLib,
      @NonNull TextView btnPickRight, @NonNull TextView btnSetLeft, @NonNull TextView btnSetRight,
      @NonNull ImageView ivPreview, @NonNull IncludeYwbzy1031BackBarBinding pageBack,
      @NonNull IncludeYwbzy1031PageTitleBinding pageHeader, @NonNull SeekBar seekSplit) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.btnPickLeft = btnPickLeft;
    this.btnPickLib = btnPickLib;
    this.btnPickRight = btnPickRight;
    this.btnSetLeft = btnSetLeft;
    this.btnSetRight = btnSetRight;
    this.ivPreview = ivPreview;
    this.pageBack = pageBack;
    this.pageHeader = pageHeader;
    this.seekSplit = seekSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwbzy1031ToolCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params are derived from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwbzy1031ToolCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root rather than the parent. A
    // supplied parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_ywbzy_1031_tool_compare, parent, false);
    // Attaching here places the root after the parent's existing children. A null parent with
    // attachToParent true cannot be attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups fixes which id the error reports. If btn_pick_lib and seek_split are
   * both missing, the message names btn_pick_lib, which is checked earlier.
   */
  @NonNull
  public static ActivityYwbzy1031ToolCompareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup breaks to the throw below, leaving id set to the view that was not found.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.btn_pick_left;
      TextView btnPickLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnPickLeft == null) {
        break missingId;
      }

      id = R.id.btn_pick_lib;
      TextView btnPickLib = ViewBindings.findChildViewById(rootView, id);
      if (btnPickLib == null) {
        break missingId;
      }

      id = R.id.btn_pick_right;
      TextView btnPickRight = ViewBindings.findChildViewById(rootView, id);
      if (btnPickRight == null) {
        break missingId;
      }

      id = R.id.btn_set_left;
      TextView btnSetLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLeft == null) {
        break missingId;
      }

      id = R.id.btn_set_right;
      TextView btnSetRight = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRight == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.page_back;
      // Looked up as a plain View. Only the binding built from it is stored.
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

      id = R.id.seek_split;
      SeekBar seekSplit = ViewBindings.findChildViewById(rootView, id);
      if (seekSplit == null) {
        break missingId;
      }

      // Runs once all ten lookups are non-null, and casts rootView to LinearLayout.
      return new ActivityYwbzy1031ToolCompareBinding((LinearLayout) rootView, adFlow, btnPickLeft,
          btnPickLib, btnPickRight, btnSetLeft, btnSetRight, ivPreview, binding_pageBack,
          binding_pageHeader, seekSplit);
    }
    // Turns the numeric id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends here as a NullPointerException, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
