/*
 * Sends a plain-text share with the app name as subject and a body built from msg_share_app, the
 * app name and a store link made from the package name, wrapped in a chooser. It finishes at once
 * so that no empty screen remains.
 */
package com.drarozo.android.fw.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drarozo.timelapse.R;


/**
 * Opens the system's share sheet with a text recommending this app, then closes.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appName = getString(R.string.app_name);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, appName);
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.msg_share_app, appName,
                "https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(Intent.createChooser(share, getString(R.string.title_share_app)));
        finish();
    }
}
