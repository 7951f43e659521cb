/*
 * Central entry point for ads: it starts one of two SDK families from an AdUtilsData
 * configuration, then sends each ad type (splash, information flow, banner, full-screen
 * interaction, reward video) to GdtUtils, GroMoreUtils or CsjUtils according to the channel
 * number. adConfigInit must run first, because it sets the context and adData fields that every
 * load method reads, and it restores the last-load timestamps saved through AdMMKVUtils. Splash,
 * information-flow, banner and interaction loads are throttled by static interval and timestamp
 * pairs, and a load that passes its checks writes a new timestamp to memory and to AdMMKVUtils
 * before dispatching. Reward videos are not throttled; loadRewardVideoAdDialog gates them with a
 * click counter and an optional confirmation dialog.
 */
package com.sc.lib_ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.comm.managers.GDTAdSdk;
import com.sc.lib_ad.common.CsjUtils;
import com.sc.lib_ad.common.GdtUtils;
import com.sc.lib_ad.common.GroMoreUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告控制
 */

public class AdUtils {

    private static final String TAG = "AdUtils";
    /**
     * Lazily created by getInstance. Instance state such as context, adData and clickNum lives on
     * this object, while the throttle intervals and timestamps are static and shared by all code
     * in the process.
     */
    private static AdUtils adUtils;
    private Context context;

    // 开屏展示时间间隔
    private static long SPLASH_SHOW_INTERVAL = 30 * 1000;
    // 全屏展示时间间隔
    private static long INTERACTION_SHOW_INTERVAL = 120 * 1000;
    // banner展示时间间隔
    private static long BANNER_SHOW_INTERVAL = 60 * 1000;
    // 信息流展示时间间隔
    private static long INFORMATION_FLOW_SHOW_INTERVAL = 60 * 1000;

    // 开屏展示时间
    private static long SPLASH_SHOW_TIME = 0;
    // 全屏展示时间
    private static long INTERACTION_SHOW_TIME = 0;
    // banner展示时间
    private static long BANNER_SHOW_TIME = 0;
    // 信息流展示时间
    private static long INFORMATION_FLOW_SHOW_TIME = 0;

    /**
     * Converts seconds to milliseconds and replaces the splash interval: 45 becomes 45000 ms, so a
     * splash load is refused until 45 s after the previous attempt. A null argument throws
     * NullPointerException on unboxing. The new value is held only in the static field and is not
     * persisted, so a new process starts from 30000 ms again.
     */
    public static void updateSplashSeconds(Long time) {
        long millis = time * 1000;
        if (millis != SPLASH_SHOW_INTERVAL) {
            SPLASH_SHOW_INTERVAL = millis;
        }
    }

    /**
     * Same conversion for the interaction interval, whose default is 120000 ms. Passing 0 lets
     * every load through, provided the clock has not moved back since the last load.
     */
    public static void updateInteractionSeconds(Long time) {
        long millis = time * 1000;
        if (millis != INTERACTION_SHOW_INTERVAL) {
            INTERACTION_SHOW_INTERVAL = millis;
        }
    }

    /**
     * Banner interval, default 60000 ms; updated the same way and also not persisted.
     */
    public static void updateBannerSeconds(Long time) {
        long millis = time * 1000;
        if (millis != BANNER_SHOW_INTERVAL) {
            BANNER_SHOW_INTERVAL = millis;
        }
    }

    /**
     * Information-flow interval, default 60000 ms; it throttles loadInformationFlowAdWhenDidPost
     * for every fragment and activity together, not per owner.
     */
    public static void updateInformationFlowSeconds(Long time) {
        long millis = time * 1000;
        if (millis != INFORMATION_FLOW_SHOW_INTERVAL) {
            INFORMATION_FLOW_SHOW_INTERVAL = millis;
        }
    }

    /**
     * Synchronized so that two threads calling for the first time cannot each create an instance;
     * later calls return the stored one.
     */
    public static synchronized AdUtils getInstance() {
        if (adUtils == null) {
            adUtils = new AdUtils();
        }
        return adUtils;
    }

    /**
     * Shared registries used only by the information-flow methods. The load refuses to run when
     * the owner (the Fragment, or the activity when father is null) is active here, and adds the
     * owner once the checks pass. destroyInformationFlowAd removes the owner so that a later load
     * can go ahead.
     */
    public static final WeakFragmentManager weakFragmentManager = new WeakFragmentManager();
    public static final WeakFragmentActivityManager weakActivityManager = new WeakFragmentActivityManager();

    private String BANNER_TAG="banner_tag";
    private String INFORMATION_TAG="information_tag";

    private final Map<String, TTNativeExpressAd> bannerMap = new HashMap<>();

    private final Map<String, TTNativeExpressAd> informationAdMap = new HashMap<>();

    /**
     * Counter used by loadRewardVideoAdDialog when canSkip is true. Because it starts at 1, the ad
     * path is first reached on the call where the counter equals the reward video number.
     */
    private int clickNum = 1;

    /**
     * 获取权限
     */
    public void getAdPermission() {
        // 请求权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
    }

    /**
     * Only getInstance constructs this. context stays null until adConfigInit assigns it, so
     * getAdPermission above passes null if it is called before initialization.
     */
    private AdUtils() {
    }

    /**
     * 广告SDK初始化
     *
     * @param context
     * @param DEBUG
     * @param initAdData
     */
    public void adConfigInit(Application context, Boolean DEBUG, AdUtilsData initAdData, ActionInterface actionInterface) {
        //获取当前时间
        long nowTime = System.currentTimeMillis();
        //获取缓存的广告上次展示的时间
        long cacheSplashShowTime = AdMMKVUtils.INSTANCE.get("SPLASH_SHOW_TIME", 0l);
        // These reads, like the splash read above, default to 0 when nothing was saved, so a first
        // run has no throttle to wait out.
        long cacheInteractionShowTime = AdMMKVUtils.INSTANCE.get("INTERACTION_SHOW_TIME", 0l);
        long cacheBannerShowTime = AdMMKVUtils.INSTANCE.get("BANNER_SHOW_TIME", 0l);
        long cacheInformationFlowShowTime = AdMMKVUtils.INSTANCE.get("INFORMATION_FLOW_SHOW_TIME", 0l);
        //如果缓存时间小于当前时间，则更新为缓存时间，确保广告展示时间间隔不会失效
        if(cacheSplashShowTime<nowTime){
            // A timestamp lying in the future is skipped and the field keeps its current value.
            // Example: a splash saved 10 s before a restart, with the 30 s interval, means the
            // first splash after the restart is still refused for about 20 s.
            SPLASH_SHOW_TIME = cacheSplashShowTime;
        }
        if(cacheInteractionShowTime<nowTime){
            INTERACTION_SHOW_TIME = cacheInteractionShowTime;
        }
        if(cacheBannerShowTime<nowTime){
            BANNER_SHOW_TIME = cacheBannerShowTime;
        }
        if(cacheInformationFlowShowTime<nowTime){
            INFORMATION_FLOW_SHOW_TIME = cacheInformationFlowShowTime;
        }
        // context and adData are assigned before the test-app return, so in a test build the load
        // methods still find adData populated. A null initAdData throws here, because builder() is
        // called on it.
        this.context = context;
        this.adData = initAdData.builder();
        // Unlike the empty-app-id case below, this return does not invoke actionInterface.
        if (AdPlaceholder.isTestApp(context)) {
            //如果当前为测试包则不进行初始化，如果测试包需要看广告，请删除该处代码
            Log.e(TAG, "测试包不初始化广告SDK，不请求广告");
            return;
        }
        //如果数据模型为空，appId为空，则直接回调
        if (adData == null || TextUtils.isEmpty(adData.getAdAppId())) {
            // actionInterface is invoked only here and in the two start-failure callbacks; a
            // successful start reports nothing back to the caller.
            actionInterface.actionListener();
            return;
        }
        //如果广点通，则进行广点通初始化
        if (adData.getAd_channel() == 3) {
            Log.d(TAG, "初始化GDT");
            // Channel 3 sets up GDTAdSdk in two steps: initWithoutStart with the app id, then
            // start, which reports its outcome asynchronously to the listener.
            GDTAdSdk.initWithoutStart(context, adData.getAdAppId());
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    Log.d(TAG, "初始化GDT成功");
                }

                @Override
                public void onStartFailed(Exception e) {
                    Log.d(TAG, "初始化GDT失败");
                    actionInterface.actionListener();
                }
            });
        } else {
            //如果穿山甲，则分为gro和csj
            Boolean useGroMore = adData.getAd_channel() == 2;
            // Every channel other than 3 uses TTAdSdk. Channel 2 turns on useMediation in the
            // config, and any other value, including the default 1, starts it without mediation.
            if(useGroMore){
                Log.d(TAG, "初始化GroMore");
            }else{
                Log.d(TAG, "初始化Csj");
            }
            // Debug follows the DEBUG argument, multi-process support is off, and the privacy
            // answers come from getTTCustomController; the remaining builder arguments are fixed
            // values.
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(adData.getAdAppId())
                    .appName(AppUtils.getAppName())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(DEBUG)
                    .useMediation(useGroMore)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(false)
                    .customController(getTTCustomController())
                    .build();
            // The built config is applied through init, and start's callback then reports the
            // result asynchronously. Failure logs and releases the caller through actionInterface;
            // success only logs.
            TTAdSdk.init(AdUtils.this.context, config);

            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    if(useGroMore){
                        Log.d(TAG, "GroMore初始化成功");
                    }else{
                        Log.d(TAG, "Csj初始化成功");
                    }
                }
                @Override
                public void fail(int code, String msg) {
                    if(useGroMore){
                        Log.e(TAG, "GroMore初始化失败");
                    }else{
                        Log.e(TAG, "Csj初始化失败");
                    }
                    actionInterface.actionListener();
                }
            });
        }
    }

    /**
     * 穿山甲自定义配置
     *
     * @return
     */
    private static TTCustomController getTTCustomController() {
        // Returns a new controller on each call. alist answers false, and userPrivacyConfig builds
        // a fresh map with one fixed key/value entry each time; the controller reaches TTAdSdk
        // through the config builder.
        return new TTCustomController() {
            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public Map<String, Object> userPrivacyConfig() {
                Map<String, Object> mediaExtra = new HashMap<>();
                mediaExtra.put("mcod", "0");
                return mediaExtra;
            }
        };
    }

    /**
     * Holds the AdParam built in adConfigInit. It is null until then, and every load method checks
     * for that, so calls made before initialization fall into their error or skip branches.
     */
    public AdParam adData;

    /**
     * 开屏广告加载
     *
     * @param activity
     * @param splashLL
     * @param actionInterface
     */
    public void loadSplashAd(Activity activity, FrameLayout splashLL, ActionInterface actionInterface) {
        // When the AdPlaceholder intercept returns true, nothing else runs. Otherwise each early
        // exit below calls actionInterface exactly once, so the caller always learns that no
        // splash will come; only the dispatch at the end hands the listener on to a channel
        // helper.
        if (AdPlaceholder.interceptSplash(activity, splashLL, actionInterface)) return;
        Log.e(TAG, "开屏加载");
        // Elapsed time since the last splash attempt. Example: last load at 100000 ms and now at
        // 120000 ms gives 20000, which is below the 30000 ms interval, so the caller is released
        // and nothing is saved.
        long showTimeValue = System.currentTimeMillis() - SPLASH_SHOW_TIME;
        if (showTimeValue < SPLASH_SHOW_INTERVAL) {
            Log.e(TAG, "loadSplashAd 两次广告加载时间小于时间间隔，不进行加载,间隔秒数:" + showTimeValue / 1000);

            actionInterface.actionListener();
            return;
        }
        if (adData == null || activity == null || TextUtils.isEmpty(adData.getAdAppId())) {
            actionInterface.actionListener();
            return;
        }
        if (TextUtils.isEmpty(adData.getSplashId())) {
            Log.e(TAG, "loadSplashAd 开屏广告ID为空，不进行加载");
            actionInterface.actionListener();
            return;
        }

        // The timestamp is taken and persisted before dispatch, so the interval counts from the
        // attempt. A load that later fails inside the channel helper still blocks the next splash
        // for the full interval.
        SPLASH_SHOW_TIME = System.currentTimeMillis();
        //保存加载广告的时间
        AdMMKVUtils.INSTANCE.save("SPLASH_SHOW_TIME", SPLASH_SHOW_TIME);
        Log.e(TAG, "loadSplashAd 开屏广告ID:" + adData.getSplashId());
        // Channel 3 goes to GdtUtils with a final argument of 0, channel 2 goes to GroMoreUtils,
        // and any other value goes to CsjUtils. The last two also receive the application context
        // stored by adConfigInit.
        if (adData.getAd_channel() == 3) {
            GdtUtils.loadSplashAd_Gdt(activity, splashLL, actionInterface, adData, 0);
        } else if (adData.getAd_channel() == 2) {
            GroMoreUtils.loadSplashAd_GroMore(activity, splashLL, actionInterface, adData, context);
        } else {
            CsjUtils.loadSplashAd_Csj(activity, splashLL, actionInterface, adData, context);
        }
    }

    /**
     * 加载信息流广告
     *
     * @param mfragmentActivity
     * @param father            父级
     * @param layoutContainer   广告容器
     */
    public void loadInformationFlowAd(FragmentActivity mfragmentActivity, Fragment father, FrameLayout layoutContainer) {
        // The intercept check runs at once on the caller's thread; everything else is deferred.
        if (AdPlaceholder.interceptInformationFlow(mfragmentActivity, layoutContainer)) return;
        // View.post queues the load on the main thread, and for a container not yet attached to a
        // window it runs after attachment, so the container's child count is read later rather
        // than at call time.
        layoutContainer.post(() -> loadInformationFlowAdWhenDidPost(mfragmentActivity, father, layoutContainer));
    }

    void loadInformationFlowAdWhenDidPost(FragmentActivity mfragmentActivity, Fragment father, FrameLayout layoutContainer) {
        Log.e(TAG, "信息流加载");
        // None of this method's exits report back to the caller, unlike the splash path; skipped
        // loads are only logged.
        long showInfoTimeValue = System.currentTimeMillis() - INFORMATION_FLOW_SHOW_TIME;
        if (showInfoTimeValue < INFORMATION_FLOW_SHOW_INTERVAL) {
            Log.e(TAG, "loadInformationFlowAd 两次广告加载时间小于时间间隔，不进行加载,间隔秒数:" + showInfoTimeValue / 1000);
        } else {
            //广告
            if (adData != null && mfragmentActivity != null && !TextUtils.isEmpty(adData.getAdAppId())) {
                //已存在广告则不再加载
                if (father != null && weakFragmentManager.isActive(father)) {
                    // The registry consulted depends on whether father is null, matching the add
                    // after these checks and the remove in destroyInformationFlowAd.
                    Log.e(TAG, "loadInformationFlowAd 已展示广告");
                    return;
                } else if (father == null && weakActivityManager.isActive(mfragmentActivity)) {
                    Log.e(TAG, "loadInformationFlowAd 已展示广告");
                    return;
                }
                // A container that already has children counts as showing an ad, even when its
                // owner is not registered.
                if (layoutContainer.getChildCount() != 0) {
                    Log.e(TAG, "loadInformationFlowAd 已展示广告");
                    return;
                }
                // An empty information id returns before anything is recorded, so the registry and
                // the timestamp stay untouched.
                if (TextUtils.isEmpty(adData.getInformationId())) {
                    Log.e(TAG, "loadInformationFlowAd 信息流ID为空，不进行加载");
                    return;
                }
                //记录fragment，每个fragment只展示一次广告
                if (father != null) {
                    // The registration and the timestamp are both written before the channel call.
                    // A failed load still counts as shown for this owner until
                    // destroyInformationFlowAd removes it, and it still starts the throttle (60 s
                    // by default).
                    weakFragmentManager.addFragment(father);
                } else {
                    weakActivityManager.addFragmentActivity(mfragmentActivity);
                }
                INFORMATION_FLOW_SHOW_TIME = System.currentTimeMillis();
                //保存加载广告的时间
                AdMMKVUtils.INSTANCE.save("INFORMATION_FLOW_SHOW_TIME", INFORMATION_FLOW_SHOW_TIME);
                layoutContainer.removeAllViews();

                int adChannel = adData.getAd_channel();
                Log.e(TAG, "InformationFlowAd 信息流加载" + " ID" + adData.getInformationId() + "--adChannel:" + adChannel);
                // Same three-way dispatch as the splash path; father may be null and is passed
                // through unchanged.
                if (adChannel == 3) {
                    GdtUtils.loadInformationFlowAd_Gdt(mfragmentActivity, father, layoutContainer, adData);
                } else if (adChannel == 2) {
                    GroMoreUtils.loadInformationFlowAd_GroMore(mfragmentActivity, father, layoutContainer, adData);
                } else {
                    CsjUtils.loadInformationFlowAd_Csj(mfragmentActivity, father, layoutContainer, adData);
                }
            } else {
                Log.e(TAG, "loadInformationFlowAd 数据出错");
            }
        }
    }

    public void destroyInformationFlowAd(FragmentActivity mfragmentActivity, Fragment father) {
        //删除信息流
        if (father != null) {
            // The registry entry is removed before any other check, so even without adData or an
            // app id the owner becomes eligible for a new information-flow load.
            weakFragmentManager.removeFragment(father);
        } else {
            weakActivityManager.removeFragmentActivity(mfragmentActivity);
        }
        if (adData == null || TextUtils.isEmpty(adData.getAdAppId())) return;
        // A helper destroy is called only for channels other than 3; for channel 3 the method ends
        // after the registry removal.
        if (adData.getAd_channel() != 3) {
            if (adData.getAd_channel() == 2) {
                GroMoreUtils.destroyInformationFlowAd_GroMore(mfragmentActivity, father);
            } else {
                CsjUtils.destroyInformationFlowAd_Csj(mfragmentActivity, father);
            }
        }
    }

    public void loadBannerAd(Activity activity, FrameLayout bannerLL) {
        if (AdPlaceholder.interceptBanner(activity, bannerLL)) return;
        // Deferred the same way as the information-flow load. The banner path keeps no per-owner
        // registry, so the container's child count and the global banner throttle are its only
        // guards against a repeat.
        bannerLL.post(() -> loadBannerAdWhenDidPost(activity, bannerLL));
    }

    void loadBannerAdWhenDidPost(Activity activity, FrameLayout bannerLL) {

        Log.e(TAG, "banner加载");

        // The throttle is checked first: with the default 60000 ms, a second banner request 59 s
        // after the last one only logs.
        long showBannerTimeValue = System.currentTimeMillis() - BANNER_SHOW_TIME;
        if (showBannerTimeValue < BANNER_SHOW_INTERVAL) {
            Log.e(TAG, "loadBannerAd 两次广告加载时间小于时间间隔，不进行加载,间隔秒数:" + showBannerTimeValue / 1000);
        } else {
            // Only adData and the activity are checked here; the app id is not required on this
            // path.
            if (adData == null || activity == null) {
                Log.e(TAG, "loadBannerAd 数据出错");
            } else {
                // This check comes before the id check, so a filled container logs "already shown"
                // even when no banner id is set.
                if (bannerLL.getChildCount() != 0) {
                    Log.e(TAG, "loadBannerAd 已展示广告");
                } else {
                    if (TextUtils.isEmpty(adData.getBannerId())) {
                        Log.e(TAG, "loadBannerAd bannerID为空，不进行加载");
                        return;
                    }
                    // Saved before dispatch, so a banner load that fails still blocks the next one
                    // for the whole interval.
                    BANNER_SHOW_TIME = System.currentTimeMillis();
                    AdMMKVUtils.INSTANCE.save("BANNER_SHOW_TIME", BANNER_SHOW_TIME);
                    bannerLL.removeAllViews();
                    // Three-way dispatch on the channel value, as for splash, without passing the
                    // context.
                    if (adData.getAd_channel() == 3) {
                        GdtUtils.loadBannerAd_Gdt(activity, bannerLL, adData);
                    } else if (adData.getAd_channel() == 2) {
                        GroMoreUtils.loadBannerAd_GroMore(activity, bannerLL, adData);
                    } else {
                        CsjUtils.loadBannerAd_Csj(activity, bannerLL, adData);
                    }
                }
            }
        }
    }

    public void destroyBannerAd() {
        // Takes no container. For channel 3 nothing is called; channel 2 uses GroMoreUtils and
        // every other value uses CsjUtils.
        if (adData == null || TextUtils.isEmpty(adData.getAdAppId())) return;
        if (adData.getAd_channel() != 3) {
            if (adData.getAd_channel() == 2) {
                GroMoreUtils.destroyBannerAd();
            } else {
                CsjUtils.destroyBannerAd();
            }
        }
    }

    /**
     * 全屏视频广告加载
     */
    public void loadNewInteractionAd(Activity mActivity) {
        // Public entry that uses type 1, a non-VIP user and no listener, so no outcome of this
        // call is reported to the caller.
        loadNewInteractionAd(mActivity, 1, false);
    }

    /**
     * 全屏视频广告加载
     */
    private void loadNewInteractionAd(Activity mActivity, int type, Boolean VIP) {
        // Adds a null listener before delegating to the full overload.
        loadNewInteractionAd(mActivity, type, VIP, null);
    }

    /**
     * 全屏视频广告加载
     */
    private void loadNewInteractionAd(Activity mActivity, int type, Boolean VIP, FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        // The VIP flag is checked before the throttle, so a VIP request gets onAdLoadError even
        // inside the interval and never records a timestamp.
        if (AdPlaceholder.interceptInteraction(mActivity, fullScreenVideoAdInteractionListener)) return;
        Log.e(TAG, "插屏加载");
        long showInteractionAdTimeValue = System.currentTimeMillis() - INTERACTION_SHOW_TIME;
        if (VIP) {//如果是VIP用户 不再加载新插屏广告
            Log.e(TAG, "loadNewInteractionAd vip用户 不加载新插屏广告");
            if (fullScreenVideoAdInteractionListener != null)
                fullScreenVideoAdInteractionListener.onAdLoadError();
        } else if (showInteractionAdTimeValue < INTERACTION_SHOW_INTERVAL) {
            // A throttled request is only logged; the listener gets no callback here, unlike in
            // the VIP and missing-data branches.
            Log.e(TAG, "loadNewInteractionAd 两次广告加载时间小于时间间隔，不进行加载,间隔秒数:" + showInteractionAdTimeValue / 1000);
        } else {
            // Missing adData, activity or app id calls onAdLoadError when a listener is present.
            if (adData == null || mActivity == null || TextUtils.isEmpty(adData.getAdAppId())) {
                if (fullScreenVideoAdInteractionListener != null)
                    fullScreenVideoAdInteractionListener.onAdLoadError();
            } else {
                // An empty interaction id returns without a listener callback and without a
                // timestamp update.
                if (TextUtils.isEmpty(adData.getInteractionNewId())) {
                    Log.e(TAG, "loadNewInteractionAd 插屏广告ID为空，不进行加载");
                    return;
                }
                // Saved before dispatch. With the default 120000 ms, a load at t = 0 blocks every
                // call until t = 120000, whether or not the ad appeared.
                INTERACTION_SHOW_TIME = System.currentTimeMillis();
                AdMMKVUtils.INSTANCE.save("INTERACTION_SHOW_TIME", INTERACTION_SHOW_TIME);
                // GdtUtils does not receive type; the GroMore and Csj helpers receive it along
                // with the listener.
                if (adData.getAd_channel() == 3) {
                    GdtUtils.loadNewInteractionAd_Gdt(mActivity, fullScreenVideoAdInteractionListener, adData);
                } else if (adData.getAd_channel() == 2) {
                    GroMoreUtils.loadNewInteractionAd_GroMore(mActivity, type, fullScreenVideoAdInteractionListener, adData);
                } else {
                    CsjUtils.loadNewInteractionAd_Csj(mActivity, type, fullScreenVideoAdInteractionListener, adData);
                }
            }
        }
    }

    /**
     * 加载激励视频广告
     *
     * @param mActivity
     */
    public void loadRewardVideoAd(Activity mActivity) {
        // Convenience overload with no listener, so errors are not reported.
        loadRewardVideoAd(mActivity, null);
    }

    /**
     * 加载激励视频广告
     *
     * @param mActivity
     * @param rewAdInteractionListener
     */
    public void loadRewardVideoAd(Activity mActivity, RewAdInteractionListener rewAdInteractionListener) {
        // Reward loads are not throttled and record no timestamp; each call that passes these
        // checks goes straight to a channel helper.
        if (AdPlaceholder.interceptReward(mActivity, rewAdInteractionListener)) return;
        if (adData == null || mActivity == null) {
            if (rewAdInteractionListener != null)
                rewAdInteractionListener.onAdLoadError();
        } else {
            // An empty app id returns without calling onAdLoadError, while an empty reward id just
            // below does call it.
            if (TextUtils.isEmpty(adData.getAdAppId())) {
                return;
            }
            if (TextUtils.isEmpty(adData.getRewardVideoId())) {
                if (rewAdInteractionListener != null)
                    rewAdInteractionListener.onAdLoadError();
                return;
            }
            // Only channel 3 has its own helper here; every other channel value, including 2, goes
            // to CsjUtils.
            if (adData.getAd_channel() == 3) {
                GdtUtils.loadRewardVideoAd_Gdt(mActivity, rewAdInteractionListener, adData);
            } else {
                CsjUtils.loadRewardVideoAd_Csj(mActivity, rewAdInteractionListener, adData);
            }
        }
    }

    /**
     * 设置按钮文字
     *
     * @param texView
     */
    public void setRewardVideoAdButtonText(TextView texView) {
        // Prefixes the current text with a fixed label when rewardVideoNorm is true. The prefix is
        // added again on every call, so calling twice on the same view doubles it.
        if (adData == null) return;
        // A null view is skipped quietly, as is a null adData above.
        if (adData.getRewardVideoNorm() && texView != null) {
            texView.setText("看广告" + texView.getText());
        }
    }

    /**
     * Result of loadRewardVideoAdDialog. It is true only from a reward ad's onAdClose, and false
     * when ads are off, data is missing, the counter skips or the ad fails to load; cancelling the
     * dialog calls neither.
     */
    public interface RewAdDialogInteractionListener {
        void actionListener(boolean isRub);
    }

    /**
     * @param activity
     * @param rewAdDialogInteractionListener
     */
    public void loadRewardVideoAdDialog(Activity activity, RewAdDialogInteractionListener rewAdDialogInteractionListener) {
        // Default form with counter gating and the dialog both on. The dialog is still dropped
        // when rewardVideoNorm is false.
        loadRewardVideoAdDialog(activity, true, true, rewAdDialogInteractionListener);
    }

    /**
     * @param activity
     * @param canSkip                        true 表示按点击次数间隔展示广告
     * @param showDialog                     true 展示Dialog
     * @param rewAdDialogInteractionListener
     */
    public void loadRewardVideoAdDialog(Activity activity, Boolean canSkip, Boolean showDialog, RewAdDialogInteractionListener rewAdDialogInteractionListener) {
        // The listener is called here without a null check, so callers must pass one; only the ad
        // callbacks further down tolerate null.
        if (adData == null || activity == null) {
            rewAdDialogInteractionListener.actionListener(false);
            return;
        }
        // A reward video number of 0 means ads are off, and returning here also keeps the modulo
        // below from dividing by zero.
        if (adData.getRewardVideoNum() == 0) {
            rewAdDialogInteractionListener.actionListener(false);
            return;
        }
        // rewardVideoNorm false forces the no-dialog path in both canSkip branches.
        if (!adData.getRewardVideoNorm()) showDialog = false;
        //执行广告观看
        if (canSkip) {
            int rewardVideoNum = adData.getRewardVideoNum();
            // Example with rewardVideoNum 3 and clickNum starting at 1: calls 1 and 2 take the
            // else branch, return false and advance the counter; call 3 reaches the ad path, the
            // counter moves to 4, and the next ad path comes at 6.
            if (clickNum % rewardVideoNum == 0) {
                if (showDialog) {
                    // With the dialog, the counter advances only on the positive button. A
                    // negative click dismisses without a callback and leaves the counter on a
                    // multiple, so the next call shows the dialog again.
                    AdDialog dialog = new AdDialog(activity);
                    dialog.setPositive("确认").setNegtive("取消").setTitle("温馨提示").setMessage("此功能需解锁才能使用，看广告解锁")
                            .setOnClickBottomListener(new AdDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    clickNum++;
                                    dialog.dismiss();
                                    // Results are forwarded: onAdClose gives true, onAdLoadError
                                    // gives false, and the other callbacks do nothing, so a closed
                                    // ad reports true whether or not onRewardVerify fired.
                                    loadRewardVideoAd(activity, new RewAdInteractionListener() {
                                        @Override
                                        public void onAdClose() {
                                            if (rewAdDialogInteractionListener != null) {
                                                rewAdDialogInteractionListener.actionListener(true);
                                            }
                                        }

                                        @Override
                                        public void onVideoComplete() {

                                        }

                                        @Override
                                        public void onVideoError() {

                                        }

                                        @Override
                                        public void onAdShow() {

                                        }

                                        @Override
                                        public void onAdVideoBarClick() {

                                        }

                                        @Override
                                        public void onAdLoadError() {
                                            if (rewAdDialogInteractionListener != null)
                                                rewAdDialogInteractionListener.actionListener(false);
                                        }

                                        @Override
                                        public void onRewardVerify() {

                                        }

                                        @Override
                                        public void onSkippedVideo() {

                                        }
                                    });
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog.dismiss();
                                }
                            }).show();
                    // Resized after show(): the width is the value from UIUtils.getScreenWidth
                    // minus 200, and the height wraps its content.
                    dialog.getWindow().setLayout(UIUtils.getScreenWidth(activity) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    // Without the dialog, the counter advances at once and the ad loads straight
                    // away.
                    clickNum++;
                    loadRewardVideoAd(activity, new RewAdInteractionListener() {
                        @Override
                        public void onAdClose() {
                            if (rewAdDialogInteractionListener != null) {
                                rewAdDialogInteractionListener.actionListener(true);
                            }
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdLoadError() {
                            if (rewAdDialogInteractionListener != null)
                                rewAdDialogInteractionListener.actionListener(false);
                        }

                        @Override
                        public void onRewardVerify() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });

                }
            } else {
                // Off-cycle call: advance the counter and report false without loading anything.
                clickNum++;
                rewAdDialogInteractionListener.actionListener(false);
            }
        } else {
            // With canSkip false, clickNum is neither read nor changed; every call either shows
            // the dialog or loads the ad directly.
            if (showDialog) {
                AdDialog dialog = new AdDialog(activity);
                dialog.setPositive("确认").setNegtive("取消").setTitle("温馨提示").setMessage("此功能需解锁才能使用，看广告解锁")
                        .setOnClickBottomListener(new AdDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                // Same result forwarding as in the counter branch, without
                                // touching clickNum.
                                dialog.dismiss();
                                loadRewardVideoAd(activity, new RewAdInteractionListener() {
                                    @Override
                                    public void onAdClose() {
                                        if (rewAdDialogInteractionListener != null) {
                                            rewAdDialogInteractionListener.actionListener(true);
                                        }
                                    }

                                    @Override
                                    public void onVideoComplete() {

                                    }

                                    @Override
                                    public void onVideoError() {

                                    }

                                    @Override
                                    public void onAdShow() {

                                    }

                                    @Override
                                    public void onAdVideoBarClick() {

                                    }

                                    @Override
                                    public void onAdLoadError() {
                                        if (rewAdDialogInteractionListener != null)
                                            rewAdDialogInteractionListener.actionListener(false);
                                    }

                                    @Override
                                    public void onRewardVerify() {

                                    }

                                    @Override
                                    public void onSkippedVideo() {

                                    }
                                });
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
                dialog.getWindow().setLayout(UIUtils.getScreenWidth(activity) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                // Direct load without a dialog, with the same true-on-close and false-on-error
                // mapping.
                loadRewardVideoAd(activity, new RewAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        if (rewAdDialogInteractionListener != null) {
                            rewAdDialogInteractionListener.actionListener(true);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdLoadError() {
                        if (rewAdDialogInteractionListener != null) {
                            rewAdDialogInteractionListener.actionListener(false);
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
        }
    }

    /**
     * Passed through to the interaction helpers; within this class only onAdLoadError is called
     * directly, from the VIP and missing-data branches.
     */
    public interface FullScreenVideoAdInteractionListener {

        void onAdClose();

        void onVideoComplete();

        void onAdShow();

        void onAdVideoBarClick();

        void onSkippedVideo();

        void onAdLoadError();
    }


    /**
     * loadRewardVideoAd itself calls only onAdLoadError, and loadRewardVideoAdDialog reacts only
     * to onAdClose and onAdLoadError.
     */
    public interface RewAdInteractionListener {

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify();

        void onAdShow();

        void onAdVideoBarClick();

        void onSkippedVideo();

        void onAdLoadError();
    }

    /**
     * No-argument callback that adConfigInit and loadSplashAd use to hand control back when the
     * SDK start fails or no splash will be loaded; loadSplashAd also passes it on to the splash
     * helpers.
     */
    public interface ActionInterface {

        void actionListener();
    }

    private static final int AD_TIME_OUT = 3000;

    /**
     * Mutable settings object whose setters return this for chaining; builder() turns it into the
     * AdParam that adConfigInit keeps. Defaults are channel 1, empty ids, reward number 0, no
     * reward label, first startup true, and a banner size of 300 by 45.
     */
    public static class AdUtilsData {
        private int ad_channel = 1;//1csj 2gro 3gdt
        private String adAppId = "";
        private String splashId = "";
        private String interactionId = "";
        private String bannerId = "";
        private String fullScreenVideoId = "";
        private String rewardVideoId = "";
        private int rewardVideoNum = 0;//0表示当前不显示
        private Boolean rewardVideoNorm = false;//true表示展示文字看广告
        private Boolean firstStartup = true;
        private String interactionNewId = "";
        private String informationId = "";
        private float bannerWidth = 300f;
        private float bannerHeight = 45f;
        private String backId = "";
        private String loginId = "";
        private String kefuId = "";


        public int getAd_channel() {
            return ad_channel;
        }

        public AdUtilsData setAd_channel(int ad_channel) {
            this.ad_channel = ad_channel;
            return this;
        }

        public String getAdAppId() {
            return adAppId;
        }

        public AdUtilsData setAdAppId(String adAppId) {
            this.adAppId = adAppId;
            return this;
        }

        public String getBackId() {
            return backId;
        }

        public AdUtilsData setBackId(String backId) {
            this.backId = backId;
            return this;
        }

        public String getLoginId() {
            return loginId;
        }

        public AdUtilsData setLoginId(String loginId) {
            this.loginId = loginId;
            return this;
        }

        public String getKefuId() {
            return kefuId;
        }

        public AdUtilsData setKefuId(String kefuId) {
            this.kefuId = kefuId;
            return this;
        }

        public String getSplashId() {
            return splashId;
        }

        public AdUtilsData setSplashId(String splashId) {
            this.splashId = splashId;
            return this;
        }

        public String getInteractionId() {
            return interactionId;
        }

        public AdUtilsData setInteractionId(String interactionId) {
            this.interactionId = interactionId;
            return this;
        }

        public String getBannerId() {
            return bannerId;
        }

        public AdUtilsData setBannerId(String bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        public String getFullScreenVideoId() {
            return fullScreenVideoId;
        }

        public AdUtilsData setFullScreenVideoId(String fullScreenVideoId) {
            this.fullScreenVideoId = fullScreenVideoId;
            return this;
        }

        public String getRewardVideoId() {
            return rewardVideoId;
        }

        public AdUtilsData setRewardVideoId(String rewardVideoId) {
            this.rewardVideoId = rewardVideoId;
            return this;
        }

        public String getInteractionNewId() {
            return interactionNewId;
        }

        public AdUtilsData setInteractionNewId(String interactionNewId) {
            this.interactionNewId = interactionNewId;
            return this;
        }

        /**
         * Creates a new AdParam from this object on every call; adConfigInit calls it once and
         * stores the result in adData.
         */
        public AdParam builder() {
            return new AdParam(this);
        }

        public int getRewardVideoNum() {
            return rewardVideoNum;
        }

        public AdUtilsData setRewardVideoNum(int rewardVideoNum) {
            this.rewardVideoNum = rewardVideoNum;
            return this;
        }

        public Boolean getRewardVideoNorm() {
            return rewardVideoNorm;
        }

        public AdUtilsData setRewardVideoNorm(Boolean rewardVideoNorm) {
            this.rewardVideoNorm = rewardVideoNorm;
            return this;
        }

        public String getInformationId() {
            return informationId;
        }

        public AdUtilsData setInformationId(String informationId) {
            this.informationId = informationId;
            return this;
        }

        public Boolean getFirstStartup() {
            return firstStartup;
        }

        public AdUtilsData setFirstStartup(Boolean firstStartup) {
            this.firstStartup = firstStartup;
            return this;
        }
    }
}
