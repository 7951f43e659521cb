/*
 * Binds the activity_ywbzy_1031_game layout: a LinearLayout root with an ad container, a restart
 * text button, a FrameLayout game board, a GridLayout board, a back bar and page title from
 * included layouts, and score, status and tip texts. inflate inflates the layout and passes the
 * root to bind; bind also takes a root inflated elsewhere. bind looks up the nine children in
 * declaration order, wraps the two include roots in their own bindings, and builds the holder only
 * after all are found. The first missing id ends the chain with an exception naming it.
 */
package com.lansadex.module_yuanweibizhiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;

public final class ActivityYwbzy1031GameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final TextView btnRestart;

  /**
   * gameBoard and gridBoard are separate required views with different classes; bind fails if
   * either id is absent or its view is not the declared class.
   */
  @NonNull
  public final FrameLayout gameBoard;

  @NonNull
  public final GridLayout gridBoard;

  /**
   * A binding for the included back bar, not a view; use its fields for the bar's children.
   */
  @NonNull
  public final IncludeYwbzy1031BackBarBinding pageBack;

  @NonNull
  public final IncludeYwbzy1031PageTitleBinding pageHeader;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  private ActivityYwbzy1031GameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull TextView btnRestart,
      @NonNull FrameLayout gameBoard, @NonNull GridLayout gridBoard,
      @NonNull IncludeYwbzy1031BackBarBinding pageBack,
      @NonNull IncludeYwbzy1031PageTitleBinding pageHeader, @NonNull TextView tvScore,
      @NonNull TextView tvStatus, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.btnRestart = btnRestart;
    this.gameBoard = gameBoard;
    this.gridBoard = gridBoard;
    this.pageBack = pageBack;
    this.pageHeader = pageHeader;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwbzy1031GameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwbzy1031GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees just this layout's root. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_ywbzy_1031_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYwbzy1031GameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.game_board;
      FrameLayout gameBoard = ViewBindings.findChildViewById(rootView, id);
      if (gameBoard == null) {
        break missingId;
      }

      id = R.id.grid_board;
      // The typed assignment checks the class too, so a view under grid_board that is not a
      // GridLayout throws ClassCastException here.
      GridLayout gridBoard = ViewBindings.findChildViewById(rootView, id);
      if (gridBoard == null) {
        break missingId;
      }

      id = R.id.page_back;
      // The include root is fetched as a plain View and wrapped in its binding only after the null
      // check.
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
      // Binds the title include the same way, after its root is found.
      IncludeYwbzy1031PageTitleBinding binding_pageHeader = IncludeYwbzy1031PageTitleBinding.bind(pageHeader);

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException.
      return new ActivityYwbzy1031GameBinding((LinearLayout) rootView, adFlow, btnRestart,
          gameBoard, gridBoard, binding_pageBack, binding_pageHeader, tvScore, tvStatus, tvTip);
    }
    // id still holds the failed lookup. For example, if grid_board is absent, the message names
    // grid_board and the five lookups after it, from page_back to tv_tip, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
