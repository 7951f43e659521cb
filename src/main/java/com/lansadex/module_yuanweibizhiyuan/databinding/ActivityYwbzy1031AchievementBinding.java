/*
 * Binds the activity_ywbzy_1031_achievement layout: a LinearLayout root with an ad container, a
 * back bar, a page title, an achievements RecyclerView and a summary text. inflate builds the tree
 * and passes it to bind, and bind also accepts a root inflated elsewhere. The back bar and the
 * title come from included layouts, so bind finds each include's root view and wraps it in its own
 * binding class. Callers reach those inner views through pageBack and pageHeader.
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

public final class ActivityYwbzy1031AchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  /**
   * A binding for the included back bar, not a plain view; its child views are fields of that
   * binding.
   */
  @NonNull
  public final IncludeYwbzy1031BackBarBinding pageBack;

  @NonNull
  public final IncludeYwbzy1031PageTitleBinding pageHeader;

  @NonNull
  public final RecyclerView rvAchievements;

  @NonNull
  public final TextView tvSummary;

  private ActivityYwbzy1031AchievementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull IncludeYwbzy1031BackBarBinding pageBack,
      @NonNull IncludeYwbzy1031PageTitleBinding pageHeader,
      @NonNull RecyclerView rvAchievements, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.pageBack = pageBack;
    this.pageHeader = pageHeader;
    this.rvAchievements = rvAchievements;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwbzy1031AchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwbzy1031AchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind works on the root alone. A true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_ywbzy_1031_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYwbzy1031AchievementBinding bind(@NonNull View rootView) {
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
      // The include is fetched as a plain View and wrapped in its binding only after the null
      // check passes.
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

      id = R.id.rv_achievements;
      RecyclerView rvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievements == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityYwbzy1031AchievementBinding((LinearLayout) rootView, adFlow,
          binding_pageBack, binding_pageHeader, rvAchievements, tvSummary);
    }
    // id holds the last id tried, which is the first one missing. For example, if page_header is
    // absent, the message names page_header, and rv_achievements and tv_summary are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
