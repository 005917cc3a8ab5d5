/*
 * Sets up the app process when it starts. onCreate builds a fixed sequence of helpers, singletons
 * and services and keeps some of them in fields. It starts GCM registration only if a silent Play
 * Services check passes. Last, it registers tokenReceiver for local "registrationComplete"
 * broadcasts, and the receiver logs the saved token flag. onTerminate undoes part of this: it
 * disposes the billing manager and then unregisters the receiver.
 */
package com.drarozo.timelapse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.preference.PreferenceManager;
import android.util.Log;

import com.drarozo.android.fw.LibMultiDexApplication;
import com.drarozo.android.fw.PRNGFixes;
import com.drarozo.timelapse.gcm.RegistrationIntentService;

import unnamed.GcmSettings;
import unnamed.AdsInitializer;
import unnamed.TimelapseGotItHelper;
import unnamed.AppInfo;
import unnamed.AnalyticsTrackers;
import unnamed.AppRater;
import unnamed.BillingManager;
import unnamed.EncryptedLicenseKey;
import unnamed.ErrorReporter;
import unnamed.FpsStore;
import unnamed.GoogleAnalyticsConfig;
import unnamed.ImageCacheManager;
import unnamed.InAppProducts;
import unnamed.NotificationHelper;
import unnamed.PlayServicesChecker;
import unnamed.TimelapseInfoHelper;
import unnamed.ScreenBackground;
import unnamed.TimelapseConfig;
import unnamed.TimelapseModule;
import unnamed.TimelapseScenariosModel;
import unnamed.ApplicationInitializer;

public class TimelapseApplication extends LibMultiDexApplication {

    /**
     * Loaded from TimelapseConfig in onCreate and passed to AppRater.recordLaunch.
     */
    private AppInfo config;

    private NotificationHelper notificationHelper;
    private TimelapseScenariosModel scenariosModel;
    private AnalyticsTrackers analyticsTracker;
    private ScreenBackground screenBackground;
    /**
     * Created in onCreate; onTerminate is the only place that disposes it.
     */
    private BillingManager syncManager;
    private ImageCacheManager imageCacheManager;
    private FpsStore fpsStore;

    // logs whether the GCM token has been sent to the server
    @NonNull
    private BroadcastReceiver tokenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Reads the flag from the default shared preferences; if the "sentTokenToServer" key
            // is absent, the default false makes this log the error line.
            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(context);
            boolean sentToken = sharedPreferences
                    .getBoolean("sentTokenToServer", false);
            if (sentToken) {
                Log.i("TImelapseApplication", "GCM token sent");
            } else {
                Log.i("TImelapseApplication", "GCM token error");
            }
        }
    };

    /**
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {

        GcmSettings gcmSettings = new GcmSettings();
        if (gcmSettings.enabled) {
        }

        super.onCreate();

        // Start 3rd party providers
        AdsInitializer.initialize(this, new ErrorReporter());

        // Fix OpenSSLRandomSeeding
        PRNGFixes.apply();

        ApplicationInitializer.init(this);

        // Must be loaded before AppRater.recordLaunch, which takes this config as an argument.
        config = TimelapseConfig.getInstance(getApplicationContext());

        // The result is discarded, so this call matters only for whatever setup getInstance itself
        // performs. The same holds for the next two calls.
        TimelapseInfoHelper.getInstance();

        TimelapseModule.getInstance();

        TimelapseGotItHelper.getInstance();

        // start tracker
        analyticsTracker = new AnalyticsTrackers(this, new GoogleAnalyticsConfig());

        // record launch
        AppRater.recordLaunch(this, config);

        notificationHelper = NotificationHelper.getInstance(getApplicationContext());
        screenBackground = ScreenBackground.getInstance(getApplicationContext());
        imageCacheManager = ImageCacheManager.getInstance(getApplicationContext());

        // The billing manager gets a product list and a license key object. The result is kept so
        // it can be disposed on termination.
        syncManager = BillingManager.create(
                this,
                new InAppProducts(),
                new EncryptedLicenseKey());

        // Unlike the helpers above, this store and the scenarios model are given the base context
        // rather than the application context.
        fpsStore = FpsStore.initInstance(getBaseContext());

        scenariosModel = TimelapseScenariosModel.getInstance(getBaseContext());

        // GCM
        if (PlayServicesChecker.checkPlayServicesSilently(this)) {

            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            // Registration is left to the service. tokenReceiver, registered below, listens for
            // "registrationComplete" local broadcasts.
            startService(intent);

        } else {
            Log.i("TImelapseApplication", "GCM registration not started, no Google Play Serivce available");
        }

        // Registering BroadcastReceiver
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("registrationComplete"));
    }

    /**
     * @see android.app.Application#onTerminate()
     */
    @Override
    public void onTerminate() {
        // The null check lets termination continue even if onCreate never assigned the billing
        // manager.
        if (syncManager != null) {
            syncManager.dispose();
        }

        // Matches the registration at the end of onCreate, so the receiver is removed before the
        // base class terminates.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);

        super.onTerminate();
    }

}
