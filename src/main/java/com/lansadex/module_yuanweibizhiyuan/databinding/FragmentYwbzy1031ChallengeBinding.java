/*
 * Builds a typed holder for the challenge screen's layout, so callers reach each child view
 * through a final field instead of looking it up by id. The inflate methods create the layout's
 * top view and pass it to bind, which finds every required child under that root in a fixed order.
 * If all lookups succeed, bind hands the views to the private constructor; otherwise it throws
 * naming the first missing id. Instances hold no state beyond these references and have no
 * setters, so one binding stays tied to the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_yuanweibizhiyuan.R;

public final class FragmentYwbzy1031ChallengeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is typed LinearLayout because bind
   * casts the root it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every public view field below is assigned once in the private constructor from a
   * lookup that bind has already checked against null. Callers can therefore read them without
   * null checks for as long as they keep this binding.
   */
  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final TextView btnDailyStart;

  @NonNull
  public final LinearLayout cardAchievements;

  @NonNull
  public final LinearLayout cardDaily;

  @NonNull
  public final LinearLayout cardGameDiff;

  /**
   * Each field's declared class must match the element in the layout file: findChildViewById
   * returns a generic view that is cast on assignment in bind. If a layout element is changed to
   * another class, binding fails at runtime with a ClassCastException rather than at compile time.
   */
  @NonNull
  public final LinearLayout cardGameFlip;

  @NonNull
  public final LinearLayout cardGameMemory;

  @NonNull
  public final LinearLayout cardGamePuzzle;

  @NonNull
  public final LinearLayout cardPlanDaily;

  @NonNull
  public final LinearLayout cardPlanEasy;

  @NonNull
  public final LinearLayout cardPlanHard;

  @NonNull
  public final LinearLayout cardPlanNormal;

  @NonNull
  public final TextView chipDiffEasy;

  @NonNull
  public final TextView chipDiffHard;

  @NonNull
  public final TextView chipDiffNormal;

  @NonNull
  public final FrameLayout lTitle;

  @NonNull
  public final TextView tvAchievements;

  @NonNull
  public final TextView tvAchievementsMore;

  @NonNull
  public final TextView tvChallengeSubtitle;

  @NonNull
  public final TextView tvChallengeTip;

  @NonNull
  public final TextView tvDailyBadge;

  @NonNull
  public final TextView tvDailyDesc;

  @NonNull
  public final TextView tvDailyTitle;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPlayDiff;

  @NonNull
  public final TextView tvPlayFlip;

  @NonNull
  public final TextView tvPlayMemory;

  @NonNull
  public final TextView tvPlayPuzzle;

  @NonNull
  public final TextView tvStatDiff;

  @NonNull
  public final TextView tvStatFlip;

  @NonNull
  public final TextView tvStatMemory;

  @NonNull
  public final TextView tvStatPuzzle;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * passed bind's null check. The argument order must match the order bind uses when it calls this
   * constructor.
   */
  private FragmentYwbzy1031ChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull TextView btnDailyStart,
      @NonNull LinearLayout cardAchievements, @NonNull LinearLayout cardDaily,
      @NonNull LinearLayout cardGameDiff, @NonNull LinearLayout cardGameFlip,
      @NonNull LinearLayout cardGameMemory, @NonNull LinearLayout cardGamePuzzle,
      @NonNull LinearLayout cardPlanDaily, @NonNull LinearLayout cardPlanEasy,
      @NonNull LinearLayout cardPlanHard, @NonNull LinearLayout cardPlanNormal,
      @NonNull TextView chipDiffEasy, @NonNull TextView chipDiffHard,
      @NonNull TextView chipDiffNormal, @NonNull FrameLayout lTitle,
      @NonNull TextView tvAchievements, @NonNull TextView tvAchievementsMore,
      @NonNull TextView tvChallengeSubtitle, @NonNull TextView tvChallengeTip,
      @NonNull TextView tvDailyBadge, @NonNull TextView tvDailyDesc, @NonNull TextView tvDailyTitle,
      @NonNull TextView tvPlayCount, @NonNull TextView tvPlayDiff, @NonNull TextView tvPlayFlip,
      @NonNull TextView tvPlayMemory, @NonNull TextView tvPlayPuzzle, @NonNull TextView tvStatDiff,
      @NonNull TextView tvStatFlip, @NonNull TextView tvStatMemory, @NonNull TextView tvStatPuzzle,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.btnDailyStart = btnDailyStart;
    this.cardAchievements = cardAchievements;
    this.cardDaily = cardDaily;
    this.cardGameDiff = cardGameDiff;
    this.cardGameFlip = cardGameFlip;
    this.cardGameMemory = cardGameMemory;
    this.cardGamePuzzle = cardGamePuzzle;
    this.cardPlanDaily = cardPlanDaily;
    this.cardPlanEasy = cardPlanEasy;
    this.cardPlanHard = cardPlanHard;
    this.cardPlanNormal = cardPlanNormal;
    this.chipDiffEasy = chipDiffEasy;
    this.chipDiffHard = chipDiffHard;
    this.chipDiffNormal = chipDiffNormal;
    this.lTitle = lTitle;
    this.tvAchievements = tvAchievements;
    this.tvAchievementsMore = tvAchievementsMore;
    this.tvChallengeSubtitle = tvChallengeSubtitle;
    this.tvChallengeTip = tvChallengeTip;
    this.tvDailyBadge = tvDailyBadge;
    this.tvDailyDesc = tvDailyDesc;
    this.tvDailyTitle = tvDailyTitle;
    this.tvPlayCount = tvPlayCount;
    this.tvPlayDiff = tvPlayDiff;
    this.tvPlayFlip = tvPlayFlip;
    this.tvPlayMemory = tvPlayMemory;
    this.tvPlayPuzzle = tvPlayPuzzle;
    this.tvStatDiff = tvStatDiff;
    this.tvStatFlip = tvStatFlip;
    this.tvStatMemory = tvStatMemory;
    this.tvStatPuzzle = tvStatPuzzle;
    this.tvTotalScore = tvTotalScore;
  }

  /**
   * Returns the same root that bind received, which for the inflate path is the layout's own top
   * view, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater ignores the root element's layout_* attributes, so this form
   * suits callers that set layout parameters themselves or attach the view later.
   */
  @NonNull
  public static FragmentYwbzy1031ChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used to build the root's layout parameters; attaching is done
   * separately below.
   */
  @NonNull
  public static FragmentYwbzy1031ChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent. bind
    // relies on that, because it casts what it receives to LinearLayout and searches for children
    // under it.
    View root = inflater.inflate(R.layout.fragment_ywbzy_1031_challenge, parent, false);
    // With attachToParent set to true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it has been added, so a missing view still throws even though the
    // view has already been attached to parent.
    return bind(root);
  }

  /**
   * Accepts a view that was inflated elsewhere, for example by a fragment, and is only valid for a
   * tree whose root is a LinearLayout containing every id listed below.
   */
  @NonNull
  public static FragmentYwbzy1031ChallengeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The block can only end normally through the return at its end. Because the lookups run in a
    // fixed order, when several views are missing only the first one in that order is reported.
    missingId: {
      // id is overwritten before each lookup, so when a break happens it still holds the id that
      // could not be found.
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.btn_daily_start;
      TextView btnDailyStart = ViewBindings.findChildViewById(rootView, id);
      if (btnDailyStart == null) {
        break missingId;
      }

      id = R.id.card_achievements;
      LinearLayout cardAchievements = ViewBindings.findChildViewById(rootView, id);
      if (cardAchievements == null) {
        break missingId;
      }

      id = R.id.card_daily;
      LinearLayout cardDaily = ViewBindings.findChildViewById(rootView, id);
      if (cardDaily == null) {
        break missingId;
      }

      id = R.id.card_game_diff;
      LinearLayout cardGameDiff = ViewBindings.findChildViewById(rootView, id);
      if (cardGameDiff == null) {
        break missingId;
      }

      id = R.id.card_game_flip;
      LinearLayout cardGameFlip = ViewBindings.findChildViewById(rootView, id);
      if (cardGameFlip == null) {
        break missingId;
      }

      id = R.id.card_game_memory;
      LinearLayout cardGameMemory = ViewBindings.findChildViewById(rootView, id);
      if (cardGameMemory == null) {
        break missingId;
      }

      id = R.id.card_game_puzzle;
      LinearLayout cardGamePuzzle = ViewBindings.findChildViewById(rootView, id);
      if (cardGamePuzzle == null) {
        break missingId;
      }

      id = R.id.card_plan_daily;
      LinearLayout cardPlanDaily = ViewBindings.findChildViewById(rootView, id);
      if (cardPlanDaily == null) {
        break missingId;
      }

      id = R.id.card_plan_easy;
      LinearLayout cardPlanEasy = ViewBindings.findChildViewById(rootView, id);
      if (cardPlanEasy == null) {
        break missingId;
      }

      id = R.id.card_plan_hard;
      LinearLayout cardPlanHard = ViewBindings.findChildViewById(rootView, id);
      if (cardPlanHard == null) {
        break missingId;
      }

      id = R.id.card_plan_normal;
      LinearLayout cardPlanNormal = ViewBindings.findChildViewById(rootView, id);
      if (cardPlanNormal == null) {
        break missingId;
      }

      id = R.id.chip_diff_easy;
      TextView chipDiffEasy = ViewBindings.findChildViewById(rootView, id);
      if (chipDiffEasy == null) {
        break missingId;
      }

      id = R.id.chip_diff_hard;
      TextView chipDiffHard = ViewBindings.findChildViewById(rootView, id);
      if (chipDiffHard == null) {
        break missingId;
      }

      id = R.id.chip_diff_normal;
      TextView chipDiffNormal = ViewBindings.findChildViewById(rootView, id);
      if (chipDiffNormal == null) {
        break missingId;
      }

      id = R.id.l_title;
      FrameLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.tv_achievements;
      TextView tvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievements == null) {
        break missingId;
      }

      id = R.id.tv_achievements_more;
      TextView tvAchievementsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementsMore == null) {
        break missingId;
      }

      id = R.id.tv_challenge_subtitle;
      TextView tvChallengeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_challenge_tip;
      TextView tvChallengeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTip == null) {
        break missingId;
      }

      id = R.id.tv_daily_badge;
      TextView tvDailyBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyBadge == null) {
        break missingId;
      }

      id = R.id.tv_daily_desc;
      TextView tvDailyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyDesc == null) {
        break missingId;
      }

      id = R.id.tv_daily_title;
      TextView tvDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_play_diff;
      TextView tvPlayDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDiff == null) {
        break missingId;
      }

      id = R.id.tv_play_flip;
      TextView tvPlayFlip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayFlip == null) {
        break missingId;
      }

      id = R.id.tv_play_memory;
      TextView tvPlayMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMemory == null) {
        break missingId;
      }

      id = R.id.tv_play_puzzle;
      TextView tvPlayPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPuzzle == null) {
        break missingId;
      }

      id = R.id.tv_stat_diff;
      TextView tvStatDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvStatDiff == null) {
        break missingId;
      }

      id = R.id.tv_stat_flip;
      TextView tvStatFlip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatFlip == null) {
        break missingId;
      }

      id = R.id.tv_stat_memory;
      TextView tvStatMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvStatMemory == null) {
        break missingId;
      }

      id = R.id.tv_stat_puzzle;
      TextView tvStatPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatPuzzle == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after all child
      // lookups have succeeded.
      return new FragmentYwbzy1031ChallengeBinding((LinearLayout) rootView, adFlow, btnDailyStart,
          cardAchievements, cardDaily, cardGameDiff, cardGameFlip, cardGameMemory, cardGamePuzzle,
          cardPlanDaily, cardPlanEasy, cardPlanHard, cardPlanNormal, chipDiffEasy, chipDiffHard,
          chipDiffNormal, lTitle, tvAchievements, tvAchievementsMore, tvChallengeSubtitle,
          tvChallengeTip, tvDailyBadge, tvDailyDesc, tvDailyTitle, tvPlayCount, tvPlayDiff,
          tvPlayFlip, tvPlayMemory, tvPlayPuzzle, tvStatDiff, tvStatFlip, tvStatMemory,
          tvStatPuzzle, tvTotalScore);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only after a break, so bind either returns a complete binding or
    // throws; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
