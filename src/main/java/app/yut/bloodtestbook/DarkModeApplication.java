/*
 * Runs at process start to prepare the ad SDK, mute ads, create the app-open ad manager and apply
 * the saved night-mode setting. Initialization is guarded by the manager's lock, so only a call
 * that finds it neither running nor finished starts it, while other calls just register a
 * listener. The init task is then handed to an executor or run directly on the calling thread,
 * depending on runtime flags. Muting must come after this because it checks that the manager's
 * service exists. The night mode is read from default shared preferences under UI_MODE and mapped
 * to an AppCompat default night mode.
 */
package app.yut.bloodtestbook;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.pq;

import ads.RequestConfig;

import client.AdsFlags;
import client.InitCallback;
import client.InitTask;
import client.MobileAdsManager;

import common.Preconditions;

import logging.AdLog;

import memo.AppOpenManager;
import memo.InitListener;

public class DarkModeApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        // 広告SDKの初期化
        InitListener listener = new InitListener();
        MobileAdsManager manager = MobileAdsManager.getInstance();
        boolean startInit = false;
        // Decides under lock whether this call starts initialization. If one is already running,
        // the listener only joins the list. If none has started, the call marks the manager as
        // initializing and sets startInit. If initialization has already finished, it only queries
        // the status.
        synchronized (manager.lock) {
            if (manager.isInitializing) {
                manager.listeners.add(listener);
            } else if (!manager.isInitialized) {
                manager.isInitializing = true;
                manager.listeners.add(listener);
                startInit = true;
            } else {
                manager.getStatus();
            }
        }
        // Setup runs under managerLock, the same lock the mute step below takes, so muting cannot
        // interleave with service creation in another thread.
        if (startInit) {
            synchronized (manager.managerLock) {
                try {
                    manager.ensureManager(this);
                    manager.service.registerInitCallback(new InitCallback(manager));
                    manager.service.setAdapterProvider(new ok());
                    RequestConfig config = manager.requestConfiguration;
                    // The request configuration is pushed only when at least one of the two tags
                    // differs from -1. With both at -1 the call is skipped.
                    if (config.tagForChildDirectedTreatment != -1 || config.tagForUnderAgeOfConsent != -1) {
                        try {
                            manager.service.setRequestConfiguration(new zzff(config));
                        } catch (RemoteException e) {
                            AdLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                ee.a(this);
                // Both executor branches require the same AdsFlags value. When neither condition
                // holds, initialization runs synchronously on the calling thread, which during
                // Application.onCreate is the main thread.
                if ((Boolean) df.a.l() && (Boolean) AdsFlags.instance.flagReader.get(ee.w9)) {
                    AdLog.info("Initializing on bg thread");
                    pq.a.execute(new InitTask(manager, this, 0));
                } else if ((Boolean) df.b.l() && (Boolean) AdsFlags.instance.flagReader.get(ee.w9)) {
                    pq.b.execute(new InitTask(manager, this, 1));
                } else {
                    AdLog.info("Initializing on calling thread");
                    manager.initialize(this);
                }
            }
        }

        // 広告をミュートにする
        MobileAdsManager mutedManager = MobileAdsManager.getInstance();
        synchronized (mutedManager.managerLock) {
            // Muting depends on the service created during initialization. The check fails with
            // the given message when that service is still null.
            Preconditions.checkState("MobileAds.initialize() must be called prior to setting app muted state.",
                    mutedManager.service != null);
            try {
                mutedManager.service.setAppMuted(true);
            } catch (RemoteException e) {
                AdLog.warn("Unable to set app mute state.", e);
            }
        }

        new AppOpenManager(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // ダークモードの取得
        int uiMode = prefs.getInt("UI_MODE", Configuration.UI_MODE_NIGHT_NO);

        // Saved values are matched against the Configuration night constants, and 198 selects
        // follow-system. Any other value picks light or dark once from the device's current
        // configuration, and unlike follow-system that choice is fixed from then on.
        switch (uiMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            // ダークモード
            case Configuration.UI_MODE_NIGHT_YES:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            // 端末設定にあわせる
            case 198:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            // 端末の夜間モード設定を参照する
            default:
                // Masks uiMode down to its night bits. If they are UI_MODE_NIGHT_UNDEFINED,
                // neither case matches and the default night mode is left unchanged.
                switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                }
                break;
        }
    }
}
