package com.sc.lib_ad.common;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sc.lib_ad.AdParam;
import com.sc.lib_ad.AdUtils;

/**
 * Stand-in for lib_ad's CSJ (Pangle) network helper, whose ad SDK is not available here: only the
 * methods AdUtils calls. No ad is shown; each load calls back the way a failed load does.
 */
public class CsjUtils {

    public static void loadSplashAd_Csj(Activity activity, FrameLayout splashLL, AdUtils.ActionInterface actionInterface, AdParam adData, Context context) {
        actionInterface.actionListener();
    }

    public static void loadInformationFlowAd_Csj(FragmentActivity activity, Fragment father, FrameLayout layoutContainer, AdParam adData) {
    }

    public static void destroyInformationFlowAd_Csj(FragmentActivity activity, Fragment father) {
    }

    public static void loadBannerAd_Csj(Activity activity, FrameLayout bannerLL, AdParam adData) {
    }

    public static void destroyBannerAd() {
    }

    public static void loadNewInteractionAd_Csj(Activity activity, int type, AdUtils.FullScreenVideoAdInteractionListener listener, AdParam adData) {
        if (listener != null) listener.onAdLoadError();
    }

    public static void loadRewardVideoAd_Csj(Activity activity, AdUtils.RewAdInteractionListener listener, AdParam adData) {
        if (listener != null) listener.onAdLoadError();
    }
}
