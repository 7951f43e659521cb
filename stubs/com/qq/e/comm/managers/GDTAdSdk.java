package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for Tencent GDT's GDTAdSdk (the ad SDK is not available here): only the members AdUtils
 * calls. No SDK is started: start() calls back onStartFailed, the way a failed start does.
 */
public final class GDTAdSdk {

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        listener.onStartFailed(new IllegalStateException("ad SDK not available"));
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
