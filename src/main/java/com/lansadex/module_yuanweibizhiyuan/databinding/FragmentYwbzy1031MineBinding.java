/*
 * Binds the views of the fragment_ywbzy_1031_mine layout to public final fields: a RecyclerView
 * and twenty other required children. Both inflate overloads end in bind. bind finds each child by
 * ID in a fixed order and only then calls the private constructor, so a returned binding never has
 * an empty field. Any absent ID stops the search and raises an exception naming it. Nothing is
 * kept between calls, so each bind call searches the tree again.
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

public final class FragmentYwbzy1031MineBinding implements ViewBinding {
  /**
   * This is the root of the tree as handed to bind, and getRoot returns it. It is the only view
   * here that is not found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final LinearLayout cardMineFav;

  @NonNull
  public final LinearLayout cardMineGame;

  @NonNull
  public final LinearLayout cardMineSet;

  @NonNull
  public final LinearLayout cardMineWorks;

  @NonNull
  public final FrameLayout lTitle;

  @NonNull
  public final LinearLayout rowChallenge;

  @NonNull
  public final LinearLayout rowClear;

  @NonNull
  public final LinearLayout rowFavorite;

  @NonNull
  public final LinearLayout rowNick;

  @NonNull
  public final LinearLayout rowSetting;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvChallengeBrief;

  @NonNull
  public final TextView tvFavCount;

  @NonNull
  public final TextView tvMineTip;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRecentEmpty;

  @NonNull
  public final TextView tvStatFav;

  @NonNull
  public final TextView tvStatGame;

  @NonNull
  public final TextView tvStatSet;

  /**
   * The constructor is private, so instances come only from bind after all twenty-one lookups
   * succeed. It stores each reference unchanged and does no checks of its own.
   */
  private FragmentYwbzy1031MineBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull LinearLayout cardMineFav,
      @NonNull LinearLayout cardMineGame, @NonNull LinearLayout cardMineSet,
      @NonNull LinearLayout cardMineWorks, @NonNull FrameLayout lTitle,
      @NonNull LinearLayout rowChallenge, @NonNull LinearLayout rowClear,
      @NonNull LinearLayout rowFavorite, @NonNull LinearLayout rowNick,
      @NonNull LinearLayout rowSetting, @NonNull RecyclerView rvRecent, @NonNull TextView tvAbout,
      @NonNull TextView tvChallengeBrief, @NonNull TextView tvFavCount, @NonNull TextView tvMineTip,
      @NonNull TextView tvNick, @NonNull TextView tvRecentEmpty, @NonNull TextView tvStatFav,
      @NonNull TextView tvStatGame, @NonNull TextView tvStatSet) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.cardMineFav = cardMineFav;
    this.cardMineGame = cardMineGame;
    this.cardMineSet = cardMineSet;
    this.cardMineWorks = cardMineWorks;
    this.lTitle = lTitle;
    this.rowChallenge = rowChallenge;
    this.rowClear = rowClear;
    this.rowFavorite = rowFavorite;
    this.rowNick = rowNick;
    this.rowSetting = rowSetting;
    this.rvRecent = rvRecent;
    this.tvAbout = tvAbout;
    this.tvChallengeBrief = tvChallengeBrief;
    this.tvFavCount = tvFavCount;
    this.tvMineTip = tvMineTip;
    this.tvNick = tvNick;
    this.tvRecentEmpty = tvRecentEmpty;
    this.tvStatFav = tvStatFav;
    this.tvStatGame = tvStatGame;
    this.tvStatSet = tvStatSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYwbzy1031MineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYwbzy1031MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach must stay false here: with attach true, inflate returns the parent rather than this
    // layout's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_ywbzy_1031_mine, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because a null one fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYwbzy1031MineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups from top to bottom. Each sets id before searching, and
    // the first null result jumps past the return to the error code with id still on that view.
    // For example, if row_nick and tv_about were both absent, lookups one to nine succeed, the
    // tenth (row_nick) breaks out, and the message names row_nick alone.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.card_mine_fav;
      LinearLayout cardMineFav = ViewBindings.findChildViewById(rootView, id);
      if (cardMineFav == null) {
        break missingId;
      }

      id = R.id.card_mine_game;
      LinearLayout cardMineGame = ViewBindings.findChildViewById(rootView, id);
      if (cardMineGame == null) {
        break missingId;
      }

      id = R.id.card_mine_set;
      LinearLayout cardMineSet = ViewBindings.findChildViewById(rootView, id);
      if (cardMineSet == null) {
        break missingId;
      }

      id = R.id.card_mine_works;
      LinearLayout cardMineWorks = ViewBindings.findChildViewById(rootView, id);
      if (cardMineWorks == null) {
        break missingId;
      }

      id = R.id.l_title;
      FrameLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.row_challenge;
      LinearLayout rowChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rowChallenge == null) {
        break missingId;
      }

      id = R.id.row_clear;
      LinearLayout rowClear = ViewBindings.findChildViewById(rootView, id);
      if (rowClear == null) {
        break missingId;
      }

      id = R.id.row_favorite;
      LinearLayout rowFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rowFavorite == null) {
        break missingId;
      }

      id = R.id.row_nick;
      LinearLayout rowNick = ViewBindings.findChildViewById(rootView, id);
      if (rowNick == null) {
        break missingId;
      }

      id = R.id.row_setting;
      LinearLayout rowSetting = ViewBindings.findChildViewById(rootView, id);
      if (rowSetting == null) {
        break missingId;
      }

      id = R.id.rv_recent;
      // findChildViewById is generic, so this assignment fixes the type. If the view with this ID
      // is not a RecyclerView, it fails here with ClassCastException, not with the missing-view
      // message.
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_challenge_brief;
      TextView tvChallengeBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeBrief == null) {
        break missingId;
      }

      id = R.id.tv_fav_count;
      TextView tvFavCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_tip;
      TextView tvMineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTip == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_recent_empty;
      TextView tvRecentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentEmpty == null) {
        break missingId;
      }

      id = R.id.tv_stat_fav;
      TextView tvStatFav = ViewBindings.findChildViewById(rootView, id);
      if (tvStatFav == null) {
        break missingId;
      }

      id = R.id.tv_stat_game;
      TextView tvStatGame = ViewBindings.findChildViewById(rootView, id);
      if (tvStatGame == null) {
        break missingId;
      }

      id = R.id.tv_stat_set;
      TextView tvStatSet = ViewBindings.findChildViewById(rootView, id);
      if (tvStatSet == null) {
        break missingId;
      }

      // The root is cast last, after every child is found. If the layout's top element were not a
      // LinearLayout, this cast would throw.
      return new FragmentYwbzy1031MineBinding((LinearLayout) rootView, adFlow, cardMineFav,
          cardMineGame, cardMineSet, cardMineWorks, lTitle, rowChallenge, rowClear, rowFavorite,
          rowNick, rowSetting, rvRecent, tvAbout, tvChallengeBrief, tvFavCount, tvMineTip, tvNick,
          tvRecentEmpty, tvStatFav, tvStatGame, tvStatSet);
    }
    // This is reached only through a break. The resource name, of the form package:id/entry, makes
    // the message identify the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
