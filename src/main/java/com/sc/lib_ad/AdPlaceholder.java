/*
 * Decides whether to skip ad loads for debuggable builds. Each intercept method returns true when
 * the load should be skipped, and false on release builds. When skipping, the splash method runs
 * its action listener so startup continues, and the interaction and reward methods report
 * onAdLoadError. The information-flow and banner methods only return the flag.
 */
package com.sc.lib_ad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.FrameLayout;

/**
 * 测试包的广告占位：测试包（可调试包）不请求广告，各加载入口在这里被拦截，
 * 拦截时按加载失败回调，调用方继续往下走。正式包不拦截（返回 false）。
 */
public class AdPlaceholder {

    /**
     * 是否为测试包
     */
    public static boolean isTestApp(Context context) {
        // A null context gives false, which counts as a release build.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean interceptSplash(Activity activity, FrameLayout splashLL, AdUtils.ActionInterface actionInterface) {
        if (!isTestApp(activity)) return false;
        actionInterface.actionListener();
        return true;
    }

    public static boolean interceptInformationFlow(Activity activity, FrameLayout layoutContainer) {
        return isTestApp(activity);
    }

    public static boolean interceptBanner(Activity activity, FrameLayout bannerLL) {
        return isTestApp(activity);
    }

    public static boolean interceptInteraction(Activity activity, AdUtils.FullScreenVideoAdInteractionListener listener) {
        if (!isTestApp(activity)) return false;
        if (listener != null) listener.onAdLoadError();
        return true;
    }

    public static boolean interceptReward(Activity activity, AdUtils.RewAdInteractionListener listener) {
        if (!isTestApp(activity)) return false;
        if (listener != null) listener.onAdLoadError();
        return true;
    }
}
