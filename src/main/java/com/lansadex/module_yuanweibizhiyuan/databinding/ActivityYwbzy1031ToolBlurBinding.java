/*
 * Maps the widgets of one layout resource onto typed final fields, with a LinearLayout as the
 * root. Calls flow from inflate to bind to the private constructor, and getRoot hands back the
 * root afterwards. bind resolves twelve ids in a set order and turns the two included sub-layouts
 * into nested bindings. If any id is absent, it throws with that id's resource name instead of
 * returning a binding.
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

public final class ActivityYwbzy1031ToolBlurBinding implements ViewBinding {
  /**
   * The layout's top element. bind casts the passed view to LinearLayout, so a different root type
   * ends in ClassCastException.
   */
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
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPreview;

  /**
   * A nested binding, not a View. The included sub-layout's widgets are reached through it.
   */
  @NonNull
  public final IncludeYwbzy1031BackBarBinding pageBack;

  @NonNull
  public final IncludeYwbzy1031PageTitleBinding pageHeader;

  @NonNull
  public final SeekBar seekBlur;

  @NonNull
  public final TextView tvBlur;

  /**
   * Only bind calls this, and only once every lookup has returned a non-null view.
   */
  private ActivityYwbzy1031ToolBlurBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull TextView btnBoth, @NonNull TextView btnHome,
      @NonNull TextView btnLock, @NonNull TextView btnPick, @NonNull FrameLayout flPreview,
      @NonNull ImageView ivAdd, @NonNull ImageView ivPreview,
      @NonNull IncludeYwbzy1031BackBarBinding pageBack,
      @NonNull IncludeYwbzy1031PageTitleBinding pageHeader, @NonNull SeekBar seekBlur,
      @NonNull TextView tvBlur) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.btnBoth = btnBoth;
    this.btnHome = btnHome;
    this.btnLock = btnLock;
    this.btnPick = btnPick;
    this.flPreview = flPreview;
    this.ivAdd = ivAdd;
    this.ivPreview = ivPreview;
    this.pageBack = pageBack;
    this.pageHeader = pageHeader;
    this.seekBlur = seekBlur;
    this.tvBlur = tvBlur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwbzy1031ToolBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to become layout
    // params for. The caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwbzy1031ToolBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. The parent, when
    // given, still turns the root's layout_ attributes into layout params.
    View root = inflater.inflate(R.layout.activity_ywbzy_1031_tool_blur, parent, false);
    // Manual attach appends the root as the parent's last child. This branch needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView in field order, starting with ad_flow. A layout missing both ad_flow
   * and tv_blur produces a message naming ad_flow, because that lookup comes first.
   */
  @NonNull
  public static ActivityYwbzy1031ToolBlurBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this label skips the constructor and lands on the throw, with id still
    // holding the failed lookup's id.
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
      // Kept as a plain View only long enough to build the nested binding from it.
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

      id = R.id.seek_blur;
      SeekBar seekBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekBlur == null) {
        break missingId;
      }

      id = R.id.tv_blur;
      TextView tvBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvBlur == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed. The cast here is the only type check on
      // rootView.
      return new ActivityYwbzy1031ToolBlurBinding((LinearLayout) rootView, adFlow, btnBoth, btnHome,
          btnLock, btnPick, flPreview, ivAdd, ivPreview, binding_pageBack, binding_pageHeader,
          seekBlur, tvBlur);
    }
    // Resolves the numeric id to its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled. A missing view always surfaces as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
