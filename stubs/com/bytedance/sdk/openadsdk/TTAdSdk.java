package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for Pangle/CSJ's TTAdSdk (the ad SDK is not available here): only the members AdUtils
 * calls. No SDK is started: start() calls back fail, the way a failed start does.
 */
public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        callback.fail(-1, "ad SDK not available");
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
