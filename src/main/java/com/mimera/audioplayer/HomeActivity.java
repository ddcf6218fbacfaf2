/*
 * Shows the home screen, requests one native ad while the screen is created, and loads a rewarded
 * ad once the shared ads initialization reports completion. onCreate builds the native loader
 * through a builder service, attaching a loaded-ad handler, start-muted video options and an ad
 * listener before building it and loading. Remote steps that throw RemoteException are logged, and
 * the method carries on. Initialization goes through the object from oh.e(), whose lock and flags
 * decide whether the listener is queued, called at once, or starts the init sequence. goHome moves
 * to MainActivity and shows rewardedAd if one is set. onDestroy releases nativeAd.
 */
package com.mimera.audioplayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.oh;
import com.mimera.audioplayer.ui.activities.MainActivity;

import adcallbacks.HomeAdListener;
import adcallbacks.NativeAdLoadedHandler;
import adcallbacks.RewardedAdLoadHandler;

import adsapi.AdFailure;
import adsapi.NativeAdLoader;
import adsapi.RewardListener;
import adsapi.ScreenContentCallback;
import adsapi.VideoSettings;

import adsinit.InitCallbackRunnable;

import dialog.ActionHandler;

import dialog2.AdClientFactory;
import dialog2.AdFlags;
import dialog2.AdListenerAdapter;
import dialog2.AdLoaderBuilderService;
import dialog2.AdLoaderBuilderTask;
import dialog2.AdRequestConverter;
import dialog2.AdRequestInfo;
import dialog2.AdServiceRegistry;
import dialog2.Flag;
import dialog2.MainThread;
import dialog2.MediationAdapterFactory;
import dialog2.NativeAdDelegate;
import dialog2.NativeAdListenerAdapter;
import dialog2.NativeOptionsParcel;
import dialog2.RequestOptions;
import dialog2.RewardedLoadCallbackAdapter;
import dialog2.RuntimeInitializer;
import dialog2.SettingsInitTask;
import dialog2.SettingsService;
import dialog2.UnavailableInitStatus;
import dialog2.VideoOptionsParcel;

import logging.AdLog;

import nativead.LoadedNativeAd;

public class HomeActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * This class never assigns the field. goHome shows an ad only when other code has stored one
     * here; otherwise it logs that the ad was not ready.
     */
    public ActionHandler rewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);


        String unit_ad_id = getResources().getString(R.string.native_ad_unit);
        Preconditions.checkNotNull(this, "context cannot be null");
        AdClientFactory clientFactory = AdServiceRegistry.instance.clientFactory;
        MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
        // The builder service is obtained synchronously from execute and cast. Every later
        // configuration call goes to this object and may throw RemoteException.
        AdLoaderBuilderService builderService = (AdLoaderBuilderService) new AdLoaderBuilderTask(clientFactory, this, unit_ad_id, adapterFactory, 1).execute(this, false);
        NativeAdLoadedHandler loadedHandler = new NativeAdLoadedHandler(this);
        // Each configuration call has its own try block, so a failure to set this listener still
        // lets the options and the ad listener be applied.
        try {
            builderService.setNativeAdListener(new NativeAdListenerAdapter(loadedHandler));
        } catch (RemoteException e) {
            AdLog.logWarning("Failed to add google native ad listener", e);
        }

        VideoSettings.Builder videoOptionsBuilder = new VideoSettings.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoSettings videoOptions = videoOptionsBuilder.build();

        // Then populate NativeAdOptions and build the adLoader.
        adoptions.NativeOptions.Builder nativeAdOptions = new adoptions.NativeOptions.Builder();
        nativeAdOptions.videoOptions = videoOptions;
        adoptions.NativeOptions adOptions = nativeAdOptions.build();
        try {
            VideoSettings adVideoOptions = adOptions.videoOptions;
            // Only the video settings need conversion: they are wrapped in a VideoOptionsParcel
            // when present and passed as null otherwise. The remaining fields are passed straight
            // from adOptions.
            NativeOptionsParcel optionsParcel = new NativeOptionsParcel(4, adOptions.returnUrlsForImageAssets, -1,
                    adOptions.requestMultipleImages, adOptions.adChoicesPlacement,
                    adVideoOptions != null ? new VideoOptionsParcel(adVideoOptions) : null,
                    adOptions.customMuteThisAd, adOptions.mediaAspectRatio);
            builderService.setNativeAdOptions(optionsParcel);
        } catch (RemoteException e) {
            AdLog.logWarning("Failed to specify native ad options", e);
        }
        HomeAdListener adListener = new HomeAdListener(this);
        try {
            builderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLog.logWarning("Failed to set AdListener.", e);
        }
        NativeAdLoader adLoader;
        try {
            adLoader = new NativeAdLoader(this, builderService.build());
        } catch (RemoteException e) {
            // A failed build is logged at error level, unlike the configuration steps above, which
            // log warnings. It leaves adLoader null.
            AdLog.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }

        // Load the Native ad.
        RequestOptions requestOptions = new RequestOptions();
        // loadRewardedAd adds the same test device id to the rewarded request, so both requests
        // carry it.
        requestOptions.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestInfo adRequest = new AdRequestInfo(requestOptions);
        try {
            // No ad is requested when the loader could not be built.
            if (adLoader != null) {
                adLoader.service.loadAd(AdRequestConverter.toParcel(adLoader.context, adRequest));
            }
        } catch (RemoteException e) {
            AdLog.logError("Failed to load ad.", e);
        }


        // Initialize the Google Mobile Ads SDK.
        initialization.InitializationListener initListener = new initialization.InitializationListener() {
            @Override
            public void onInitialized(initialization.InitializationState initializationStatus) {
                // Ties the rewarded load to initialization. It runs only when onInitialized fires,
                // whether that happens immediately, later from the queued list, or from the posted
                // runnable.
                HomeActivity.loadRewardedAd(HomeActivity.this);
            }
        };
        oh settingManager = oh.e();
        // All three branches run under the lock held on settingManager.b. The first caller sets d
        // to true before releasing the lock, so a second caller arriving while d is true only
        // queues its listener instead of starting the sequence again.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                oh.e().a.add(initListener);
            } else if (settingManager.e) {
                // When e is set, the listener is called synchronously, still inside the lock, with
                // the status from settingManager.a().
                initListener.onInitialized(settingManager.a());
            } else {
                settingManager.d = true;
                oh.e().a.add(initListener);
                try {
                    if (RuntimeInitializer.instance == null) {
                        RuntimeInitializer.instance = new RuntimeInitializer();
                    }
                    RuntimeInitializer.instance.start(this, null);
                    settingManager.d(this);
                    settingManager.c.setInitListener(settingManager.new a_2(null));
                    settingManager.c.setAdapterFactory(new MediationAdapterFactory());
                    settingManager.c.initialize();
                    SettingsService settingsService = settingManager.c;
                    SettingsInitTask initTask = new SettingsInitTask(settingManager, this);
                    settingsService.registerCallback(null, new wrapping.ObjectHolder<>(initTask));
                    AdFlags.init(this);
                    Flag<Boolean> initFlag = AdFlags.sdkInitializationEnabled;
                    // When the sdkInitializationEnabled flag is off and settingManager.b() does
                    // not end in "0", h gets an UnavailableInitStatus. The listener is then posted
                    // to the main-thread handler, so it runs after onCreate returns rather than
                    // inside the lock.
                    if (!AdServiceRegistry.instance.flags.get(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        AdLog.logInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new UnavailableInitStatus(settingManager);
                        MainThread.handler.post(new InitCallbackRunnable(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException anywhere in this sequence leaves d true with the listener
                    // already queued.
                    AdLog.logWarning("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }

    /**
     * This class never assigns the field. onDestroy casts it to NativeAdDelegate to reach its
     * engine.
     */
    public LoadedNativeAd nativeAd;

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            NativeAdDelegate delegate = (NativeAdDelegate) nativeAd;
            try {
                // A failed destroy is logged, and super.onDestroy still runs afterwards.
                delegate.engine.destroy();
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
        }
        super.onDestroy();
    }


    /**
     * Navigation to MainActivity and finish happen first, unconditionally. The rewarded ad is
     * shown only if one is held, with an empty RewardListener. Both dismissal and a failure to
     * show start a new rewarded load.
     */
    public void goHome(View view) {
        startActivity(new Intent(HomeActivity.this, MainActivity.class));
        finish();
        if (rewardedAd != null) {
            rewardedAd.showDialog(this, new RewardListener() {
            });
            rewardedAd.handleAction(new ScreenContentCallback(0) {
                @Override
                public void onDismissed() {
                    HomeActivity.loadRewardedAd(HomeActivity.this);
                }

                @Override
                public void onFailedToShow(AdFailure error) {
                    HomeActivity.loadRewardedAd(HomeActivity.this);

                }
            });

        }else {
            Log.d("ContentValues", "The rewarded ad wasn't ready yet.");
        }
    }



    /**
     * Reads the ad unit from the rewarded_ads string, builds a request with the test device id,
     * and sends it through rewardedLoader.a. The callback adapter wraps a RewardedAdLoadHandler
     * for this activity. A null activity fails at getResources, before the null checks run. A
     * RemoteException is only logged, and no retry is made.
     */
    public static void loadRewardedAd(HomeActivity activity) {
        RequestOptions request = new RequestOptions();
        request.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestInfo adRequest = new AdRequestInfo(request);


        String adUnitId = activity.getResources().getString(R.string.rewarded_ads);
        RewardedAdLoadHandler loadCallback = new RewardedAdLoadHandler(activity);
        Preconditions.checkNotNull(activity, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
        f0_2 rewardedLoader = new f0_2(activity, adUnitId);
        try {
            rewardedLoader.a.requestRewardedAd(AdRequestConverter.toParcel(rewardedLoader.b, adRequest),
                    new RewardedLoadCallbackAdapter(loadCallback, rewardedLoader));
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }
}
