/*
 * Builds a typed holder for the home screen's layout, covering its cards, the three lists, the
 * banner pager with its dots container, and the empty-state texts. inflate creates the layout's
 * top view and passes it to bind, which checks each required child in turn. If every view is
 * present, bind builds the binding through the private constructor; if one is missing, it throws
 * naming that id. All fields are final and set once, so each binding stays tied to a single view
 * tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lansadex.module_yuanweibizhiyuan.R;

public final class FragmentYwbzy1031HomeBinding implements ViewBinding {
  /**
   * The root that bind casts to LinearLayout; getRoot returns exactly this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null once construction succeeds, because bind rejects any
   * missing view before calling the constructor.
   */
  @NonNull
  public final FrameLayout adFlow;

  /**
   * Unlike the other cards, this one is declared as a ConstraintLayout, so the matching layout
   * element must be that class or bind fails with a ClassCastException on assignment.
   */
  @NonNull
  public final ConstraintLayout cardHero;

  @NonNull
  public final LinearLayout cardHomeCategory;

  @NonNull
  public final LinearLayout cardHomeFav;

  @NonNull
  public final LinearLayout cardHomeHero;

  @NonNull
  public final LinearLayout cardHomeRandom;

  @NonNull
  public final LinearLayout lBannerDots;

  @NonNull
  public final FrameLayout lTitle;

  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvWallpapers;

  @NonNull
  public final TextView tvBannerEmpty;

  @NonNull
  public final TextView tvFeedEmpty;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final ViewPager2 vpBanner;

  /**
   * The constructor is private and is only called by bind; its argument order must match the order
   * of the call at the end of bind.
   */
  private FragmentYwbzy1031HomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull ConstraintLayout cardHero,
      @NonNull LinearLayout cardHomeCategory, @NonNull LinearLayout cardHomeFav,
      @NonNull LinearLayout cardHomeHero, @NonNull LinearLayout cardHomeRandom,
      @NonNull LinearLayout lBannerDots, @NonNull FrameLayout lTitle, @NonNull RecyclerView rvCats,
      @NonNull RecyclerView rvHot, @NonNull RecyclerView rvWallpapers,
      @NonNull TextView tvBannerEmpty, @NonNull TextView tvFeedEmpty, @NonNull TextView tvRefresh,
      @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.cardHero = cardHero;
    this.cardHomeCategory = cardHomeCategory;
    this.cardHomeFav = cardHomeFav;
    this.cardHomeHero = cardHomeHero;
    this.cardHomeRandom = cardHomeRandom;
    this.lBannerDots = lBannerDots;
    this.lTitle = lTitle;
    this.rvCats = rvCats;
    this.rvHot = rvHot;
    this.rvWallpapers = rvWallpapers;
    this.tvBannerEmpty = tvBannerEmpty;
    this.tvFeedEmpty = tvFeedEmpty;
    this.tvRefresh = tvRefresh;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYwbzy1031HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentYwbzy1031HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so that it returns the layout's own root, which bind can cast,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ywbzy_1031_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout holding every id below, and
   * throws otherwise.
   */
  @NonNull
  public static FragmentYwbzy1031HomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so the exception names the first missing id even when several
    // are absent.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.card_hero;
      ConstraintLayout cardHero = ViewBindings.findChildViewById(rootView, id);
      if (cardHero == null) {
        break missingId;
      }

      id = R.id.card_home_category;
      LinearLayout cardHomeCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeCategory == null) {
        break missingId;
      }

      id = R.id.card_home_fav;
      LinearLayout cardHomeFav = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeFav == null) {
        break missingId;
      }

      id = R.id.card_home_hero;
      LinearLayout cardHomeHero = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeHero == null) {
        break missingId;
      }

      id = R.id.card_home_random;
      LinearLayout cardHomeRandom = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeRandom == null) {
        break missingId;
      }

      id = R.id.l_banner_dots;
      LinearLayout lBannerDots = ViewBindings.findChildViewById(rootView, id);
      if (lBannerDots == null) {
        break missingId;
      }

      id = R.id.l_title;
      FrameLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.rv_cats;
      RecyclerView rvCats = ViewBindings.findChildViewById(rootView, id);
      if (rvCats == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_wallpapers;
      RecyclerView rvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpapers == null) {
        break missingId;
      }

      id = R.id.tv_banner_empty;
      TextView tvBannerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerEmpty == null) {
        break missingId;
      }

      id = R.id.tv_feed_empty;
      TextView tvFeedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedEmpty == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // A root of a different class fails this cast only after all fifteen child lookups have
      // succeeded.
      return new FragmentYwbzy1031HomeBinding((LinearLayout) rootView, adFlow, cardHero,
          cardHomeCategory, cardHomeFav, cardHomeHero, cardHomeRandom, lBannerDots, lTitle, rvCats,
          rvHot, rvWallpapers, tvBannerEmpty, tvFeedEmpty, tvRefresh, vpBanner);
    }
    // Reached only through a break; converting the id to its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
