package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for Pangle/CSJ's TTAdManager: only the member AdUtils calls; it asks for nothing.
 */
public class TTAdManager {
    public void requestPermissionIfNecessary(Context context) {
    }
}
