package com.sc.lib_ad.common;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sc.lib_ad.AdParam;
import com.sc.lib_ad.AdUtils;

/**
 * Stand-in for lib_ad's GDT (Tencent) network helper, whose ad SDK is not available here: only the
 * methods AdUtils calls. No ad is shown; each load calls back the way a failed load does.
 */
public class GdtUtils {

    public static void loadSplashAd_Gdt(Activity activity, FrameLayout splashLL, AdUtils.ActionInterface actionInterface, AdParam adData, int retry) {
        actionInterface.actionListener();
    }

    public static void loadInformationFlowAd_Gdt(FragmentActivity activity, Fragment father, FrameLayout layoutContainer, AdParam adData) {
    }

    public static void loadBannerAd_Gdt(Activity activity, FrameLayout bannerLL, AdParam adData) {
    }

    public static void loadNewInteractionAd_Gdt(Activity activity, AdUtils.FullScreenVideoAdInteractionListener listener, AdParam adData) {
        if (listener != null) listener.onAdLoadError();
    }

    public static void loadRewardVideoAd_Gdt(Activity activity, AdUtils.RewAdInteractionListener listener, AdParam adData) {
        if (listener != null) listener.onAdLoadError();
    }
}
