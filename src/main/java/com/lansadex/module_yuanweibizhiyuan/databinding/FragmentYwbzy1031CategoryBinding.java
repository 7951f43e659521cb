/*
 * Binds the category fragment layout, with a CoordinatorLayout root holding an app bar, two
 * RecyclerViews and several text views, to typed final fields. inflate creates the tree from
 * fragment_ywbzy_1031_category and passes its root to bind. bind looks up each required child by
 * ID in a fixed order and builds the object through the private constructor. A missing child stops
 * binding with an exception naming that view, so any instance returned has all nine child fields
 * set.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentYwbzy1031CategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout lTitle;

  @NonNull
  public final RecyclerView rvChips;

  @NonNull
  public final RecyclerView rvWallpapers;

  @NonNull
  public final TextView tvCatIntro;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvShuffle;

  /**
   * Private, so every instance comes from bind after each view has passed its null check.
   */
  private FragmentYwbzy1031CategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull AppBarLayout appBar, @NonNull FrameLayout lTitle,
      @NonNull RecyclerView rvChips, @NonNull RecyclerView rvWallpapers,
      @NonNull TextView tvCatIntro, @NonNull TextView tvEmpty, @NonNull TextView tvResultCount,
      @NonNull TextView tvShuffle) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.appBar = appBar;
    this.lTitle = lTitle;
    this.rvChips = rvChips;
    this.rvWallpapers = rvWallpapers;
    this.tvCatIntro = tvCatIntro;
    this.tvEmpty = tvEmpty;
    this.tvResultCount = tvResultCount;
    this.tvShuffle = tvShuffle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYwbzy1031CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYwbzy1031CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done below so that the root
    // view, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_ywbzy_1031_category, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYwbzy1031CategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so a break out of this block leaves id naming the
    // first missing view in the order listed; views after it are not checked.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.l_title;
      FrameLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.rv_chips;
      RecyclerView rvChips = ViewBindings.findChildViewById(rootView, id);
      if (rvChips == null) {
        break missingId;
      }

      id = R.id.rv_wallpapers;
      RecyclerView rvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpapers == null) {
        break missingId;
      }

      id = R.id.tv_cat_intro;
      TextView tvCatIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCatIntro == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_result_count;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.tv_shuffle;
      TextView tvShuffle = ViewBindings.findChildViewById(rootView, id);
      if (tvShuffle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; otherwise a
      // ClassCastException is thrown here, after all lookups have succeeded.
      return new FragmentYwbzy1031CategoryBinding((CoordinatorLayout) rootView, adFlow, appBar,
          lTitle, rvChips, rvWallpapers, tvCatIntro, tvEmpty, tvResultCount, tvShuffle);
    }
    // Converts the numeric ID to its package:id/entry name for the error message. This line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
