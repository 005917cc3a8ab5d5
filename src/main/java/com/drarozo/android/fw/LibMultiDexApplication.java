/*
 * Application with multidex support that, after the base setup in super.onCreate, passes
 * AdsInitializer an ErrorReporter whose ad settings have debug turned off.
 */
package com.drarozo.android.fw;

import android.support.multidex.MultiDexApplication;

import unnamed.AdSettings;
import unnamed.AdsInitializer;
import unnamed.ErrorReporter;

public class LibMultiDexApplication
        extends MultiDexApplication
{
    //region Lifecycle
    @Override
    public void onCreate()
    {
        super.onCreate();

        AdsInitializer.initialize(this, new ErrorReporter.Builder().setSettings(new AdSettings.AdSettingsBuilder().setDebug(false).build()).build());
    }
    //endregion
}
