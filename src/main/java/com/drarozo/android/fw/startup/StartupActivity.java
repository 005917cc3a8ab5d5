/*
 * Base activity for a startup screen that throws a RuntimeException before super.onCreate when
 * sandbox mode is off and the package is debuggable or a debugger is attached. It then calls
 * showTerms and finishes if the terms have not been accepted, and checks Play Services on every
 * resume.
 */
package com.drarozo.android.fw.startup;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.drarozo.android.fw.ToolbarFragmentActivity;
import com.drarozo.android.fw.help.TermsActivity;

import java.util.List;

import unnamed.ActionsManager;
import unnamed.AppConfig;
import unnamed.DebugUtils;
import unnamed.ListItem;
import unnamed.PlayServicesChecker;

public abstract class StartupActivity extends ToolbarFragmentActivity {
    private static final boolean DEBUG = AppConfig.sandbox;

    public abstract void showTerms();

    private void checkDebugEnvironment() {
        if (!AppConfig.sandbox) {
            if (DebugUtils.isDebuggable(this)) {
                // Debug package
                throw new RuntimeException("X2");
            }
            if (DebugUtils.isDebuggerAttached()) {
                // Debugger attached
                throw new RuntimeException("X4");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so when it throws, the activity is never set up.
        checkDebugEnvironment();
        super.onCreate(savedInstanceState);
        checkTerms();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayServicesChecker.checkPlayServices(this);
    }

    protected void checkTerms() {
        if (!TermsActivity.hasAcceptedTerms(this)) {
            showTerms();
            // Finishing after showTerms keeps this screen from staying behind the terms screen.
            finish();
        }
    }

    protected void openMainScreen(@NonNull ActionsManager source) {
        source.openMainScreen();
    }

    protected List<ListItem> loadStartupItems(boolean leafNodesOnly) {
        // Asks the activity's ActionsManager for visible items, limited to leaf nodes when
        // requested.
        return getActionsManager().getVisibleItems(leafNodesOnly);
    }

    public abstract boolean hasFavourites();
}
