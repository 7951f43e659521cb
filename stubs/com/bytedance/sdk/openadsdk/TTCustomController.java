package com.bytedance.sdk.openadsdk;

import java.util.Map;

/**
 * Stand-in for Pangle/CSJ's TTCustomController: the members AdUtils overrides.
 */
public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }

    public Map<String, Object> userPrivacyConfig() {
        return null;
    }
}
