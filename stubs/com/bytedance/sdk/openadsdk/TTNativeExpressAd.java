package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle/CSJ's TTNativeExpressAd: AdUtils only names the type (no ad is ever loaded).
 */
public interface TTNativeExpressAd {
}
