/*
 * Binds the activity_ywbzy_1031_detail layout: a LinearLayout root with an ad container, three
 * text buttons, a back bar and page title from included layouts, a progress bar, a related
 * RecyclerView, three text views and a YWBZY1031ZoomImageView preview. inflate inflates the layout
 * and hands its root to bind, which looks up all twelve children in the order the fields are
 * declared. The holder is built only when every lookup succeeds. The first missing id stops the
 * chain and is named in the thrown exception.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;
import com.lansadex.module_yuanweibizhiyuan.widget.YWBZY1031ZoomImageView;

public final class ActivityYwbzy1031DetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnFav;

  @NonNull
  public final TextView btnSetWallpaper;

  /**
   * Wraps the included back bar with the same include binding type the other activity bindings in
   * this package use.
   */
  @NonNull
  public final IncludeYwbzy1031BackBarBinding pageBack;

  @NonNull
  public final IncludeYwbzy1031PageTitleBinding pageHeader;

  @NonNull
  public final ProgressBar pbDetail;

  @NonNull
  public final RecyclerView rvRelated;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvTitle;

  /**
   * A view class from this module's widget package. The lookup's generic result is assigned
   * straight to it, so a view of another class under v_preview fails with ClassCastException at
   * that assignment.
   */
  @NonNull
  public final YWBZY1031ZoomImageView vPreview;

  private ActivityYwbzy1031DetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull TextView btnDelete, @NonNull TextView btnFav,
      @NonNull TextView btnSetWallpaper, @NonNull IncludeYwbzy1031BackBarBinding pageBack,
      @NonNull IncludeYwbzy1031PageTitleBinding pageHeader, @NonNull ProgressBar pbDetail,
      @NonNull RecyclerView rvRelated, @NonNull TextView tvDesc, @NonNull TextView tvMeta,
      @NonNull TextView tvTitle, @NonNull YWBZY1031ZoomImageView vPreview) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.btnDelete = btnDelete;
    this.btnFav = btnFav;
    this.btnSetWallpaper = btnSetWallpaper;
    this.pageBack = pageBack;
    this.pageHeader = pageHeader;
    this.pbDetail = pbDetail;
    this.rvRelated = rvRelated;
    this.tvDesc = tvDesc;
    this.tvMeta = tvMeta;
    this.tvTitle = tvTitle;
    this.vPreview = vPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwbzy1031DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwbzy1031DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees only this layout's root. If attachToParent is true, parent
    // must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_ywbzy_1031_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYwbzy1031DetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      TextView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btn_set_wallpaper;
      TextView btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.page_back;
      // Fetched as a plain View because the include is bound separately. Its binding is created
      // only after this check passes.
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
      // Same pattern as the back bar: look up the include root first, then wrap it in the title
      // binding.
      IncludeYwbzy1031PageTitleBinding binding_pageHeader = IncludeYwbzy1031PageTitleBinding.bind(pageHeader);

      id = R.id.pb_detail;
      ProgressBar pbDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbDetail == null) {
        break missingId;
      }

      id = R.id.rv_related;
      RecyclerView rvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvRelated == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_meta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_preview;
      // The typed assignment also checks the class, so a plain ImageView with this id would not
      // pass.
      YWBZY1031ZoomImageView vPreview = ViewBindings.findChildViewById(rootView, id);
      if (vPreview == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityYwbzy1031DetailBinding((LinearLayout) rootView, adFlow, btnDelete, btnFav,
          btnSetWallpaper, binding_pageBack, binding_pageHeader, pbDetail, rvRelated, tvDesc,
          tvMeta, tvTitle, vPreview);
    }
    // id keeps the id whose lookup failed. For example, if btn_fav is absent, the message names
    // btn_fav and the nine lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
