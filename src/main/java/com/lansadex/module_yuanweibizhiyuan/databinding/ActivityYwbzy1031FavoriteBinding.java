/*
 * Binds the activity_ywbzy_1031_favorite layout: a LinearLayout root with an ad container, a back
 * bar and a page title from included layouts, a wallpapers RecyclerView, an empty-state text and a
 * summary text. inflate inflates the layout and passes the root to bind, and bind also works on a
 * root inflated elsewhere. bind looks up the six children in declaration order and wraps the two
 * include roots in their own binding classes. It builds the holder only after every view is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;

public final class ActivityYwbzy1031FavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  /**
   * A binding for the included back bar; its inner views are reached through that binding's
   * fields.
   */
  @NonNull
  public final IncludeYwbzy1031BackBarBinding pageBack;

  /**
   * A binding for the included page title, filled by binding the include's root view.
   */
  @NonNull
  public final IncludeYwbzy1031PageTitleBinding pageHeader;

  @NonNull
  public final RecyclerView rvWallpapers;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFavSummary;

  private ActivityYwbzy1031FavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull IncludeYwbzy1031BackBarBinding pageBack,
      @NonNull IncludeYwbzy1031PageTitleBinding pageHeader, @NonNull RecyclerView rvWallpapers,
      @NonNull TextView tvEmpty, @NonNull TextView tvFavSummary) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.pageBack = pageBack;
    this.pageHeader = pageHeader;
    this.rvWallpapers = rvWallpapers;
    this.tvEmpty = tvEmpty;
    this.tvFavSummary = tvFavSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwbzy1031FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwbzy1031FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind runs on the layout's own root. A true attachToParent requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_ywbzy_1031_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYwbzy1031FavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.page_back;
      // The include root is looked up as a plain View and only then wrapped in
      // IncludeYwbzy1031BackBarBinding.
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

      id = R.id.rv_wallpapers;
      RecyclerView rvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpapers == null) {
        break missingId;
      }

      // Both texts are required. A layout without tv_empty fails here even though it may be shown
      // only sometimes.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_fav_summary;
      TextView tvFavSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvFavSummary == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a LinearLayout.
      return new ActivityYwbzy1031FavoriteBinding((LinearLayout) rootView, adFlow, binding_pageBack,
          binding_pageHeader, rvWallpapers, tvEmpty, tvFavSummary);
    }
    // id holds the first id that was not found. For example, if tv_empty is missing, the message
    // names tv_empty and tv_fav_summary is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
