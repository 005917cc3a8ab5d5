/*
 * Base activity that sets a drawer layout with a toolbar, fills its content frame with a fragment
 * or with the subclass layout, builds the navigation drawer from a single static ActionsManager
 * and requests permissions at the end of onCreate. The options menu wires optional wallet and
 * notification action views. A selected menu item goes first to the drawer toggle, then to an
 * intent from the ad config started through handleAdEvent, and finally to the superclass. onStart
 * and onStop pair up ad strategy resume and pause, observer registration on the wallet and
 * notification singletons, analytics reporting and the content background observer. onStart also
 * applies the keep-screen-on preference.
 */
package com.drarozo.android.fw;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.drarozo.timelapse.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.drarozo.android.fw.ad.AdSupportFragmentActivity;
import com.drarozo.android.fw.notification.NotificationStatusActionView;
import com.drarozo.android.fw.rewards.WalletStatusActionView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import unnamed.ActionsManager;
import unnamed.AppInfo;
import unnamed.BannerAdController;
import unnamed.GotItHelper;
import unnamed.NavDrawerAdapter;
import unnamed.NavDrawerItem;
import unnamed.NotificationHelper;
import unnamed.PermissionHelper;
import unnamed.ScreenBackground;
import unnamed.Wallet;

/**
 * Activity base class with a toolbar, a navigation drawer and a content frame.
 */
public abstract class ToolbarFragmentActivity
        extends AdSupportFragmentActivity
{
    //region Constants
    protected final static String[] EMPTY_STRINGS = {};

    protected final int baseFlags = 0;

    //endregion

    //region Fields
    /**
     * The navigation drawer view
     */
    protected DrawerLayout drawerLayout;

    /**
     * The list inside the drawer (R.id.left_drawer), which is also the view closed after a click.
     */
    protected ListView drawerList;
    /**
     * Built in setupDrawer. Item clicks are forwarded to it.
     */
    protected NavDrawerAdapter drawerAdapter;

    /**
     * The helper managing and controlling the internal state of the drawer
     */
    protected ActionBarDrawerToggle drawerToggle;

    /**
     * Configured in onCreate only when getSupportActionBar returns one.
     */
    @Nullable
    protected ActionBar actionBar;
    protected Toolbar toolbar;

    /**
     * Static, so one manager, created lazily by getActionsManager, is shared by every instance of
     * every subclass in the process.
     */
    @Nullable
    protected static ActionsManager sharedActionsManager = null;
    /**
     * Exists only between onStart and onStop.
     */
    @Nullable
    protected ScreenBackground.ScreenBackgroundObserver contentBackgroundObserver;

    /**
     * Taken from the menu's action view in onCreateOptionsMenu. It is null until the menu is built
     * or when the menu lacks the wallet item.
     */
    private WalletStatusActionView walletStatusView;
    /**
     * Taken from the menu's action view in onCreateOptionsMenu. It is null until the menu is built
     * or when the menu lacks the notifications item.
     */
    private NotificationStatusActionView notificationStatusView;

    /**
     * Created first in onCreate from getRequiredPermissions. onRequestPermissionsResult relies on
     * it.
     */
    @NonNull
    protected PermissionHelper permissionHelper;
    //endregion

    @NonNull
    private WalletObserver walletObserver = new WalletObserver();

    /**
     * The observers are kept as fields so that onStop removes the same instances that onStart
     * added.
     */
    @NonNull
    private NotificationObserver notificationObserver = new NotificationObserver();

    @NonNull
    private AdapterView.OnItemClickListener drawerItemClickListener = new ListView.OnItemClickListener()
    {
        @Override
        public void onItemClick(@NonNull final AdapterView parent, @NonNull final View view, final int position, final long id)
        {
            // The adapter acts on the item first, then the row is marked checked and the drawer is
            // closed if a drawer layout exists.
            ToolbarFragmentActivity.this.drawerAdapter.onItemClicked(view, position);
            ToolbarFragmentActivity.this.drawerList.setItemChecked(position, true);

            final DrawerLayout drawerLayout = ToolbarFragmentActivity.this.drawerLayout;
            if(drawerLayout != null)
                drawerLayout.closeDrawer(ToolbarFragmentActivity.this.drawerList);
        }
    };

    //region Drawer
    //region Drawer SETUP
    protected void setupDrawer(@NonNull final DrawerLayout drawerLayout)
    {
        // The open and close overrides only call super, so the toggle keeps its default indicator
        // handling.
        this.drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.msg_drawer_open, R.string.msg_drawer_close)
        {
            /**
             * Called when a drawer has settled in a completely closed state.
             */
            @Override
            public void onDrawerClosed(View view)
            {
                super.onDrawerClosed(view);
            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            @Override
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
            }
        };

        // Set the drawer toggle as the DrawerListener
        drawerLayout.setDrawerListener(this.drawerToggle);

        //Setup list view
        this.drawerList = findViewById(R.id.left_drawer);
        // Items and actions both come from the shared ActionsManager, and each of the two
        // getActionsManager calls re-attaches this activity. The adapter also gets the icon, both
        // app-name strings and the favourite callback.
        this.drawerAdapter = new NavDrawerAdapter(this, getDrawerItems(), getDrawerIconRes(), R.string.app_name, getAppNameRes(), getActionsManager().getActions(), createDrawerCallback());
        this.drawerList.setAdapter(this.drawerAdapter);
        // Clicks go to drawerItemClickListener.
        this.drawerList.setOnItemClickListener(this.drawerItemClickListener);
    }

    //endregion

    protected void configureActionBar(@NonNull final ActionBar actionBar)
    {
        //Show the up arrow
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Hook called when permissionHelper claims a permission result. The default does nothing.
     */
    protected void onPermissionsResult(@NonNull final String[] permissions, @NonNull final int[] grantResults)
    {
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * With false, onCreate inflates getLayoutId into the frame. With true, it hosts a fragment
     * tagged "content".
     */
    protected boolean usesContentFragment()
    {
        return false;
    }

    @Nullable
    protected Fragment createSupportContentFragment()
    {
        return null;
    }

    @Nullable
    protected android.app.Fragment createContentFragment()
    {
        return null;
    }

    @DrawableRes
    protected int getDrawerIconRes()
    {
        // The default icon comes from AppInfo.
        return AppInfo.getInstance().getIconRes();
    }

    @StringRes
    protected abstract int getAppNameRes();

    @IdRes
    protected int getContentFrameId()
    {
        // Container for the content fragment. The default is the same frame that onCreate looks
        // up.
        return R.id.content_frame;
    }

    //endregion


    @MenuRes
    protected abstract int getMenuRes();

    protected void requestAppPermissions()
    {
        // Called at the end of onCreate. It passes the message resource and an empty extra array
        // to permissionHelper.
        this.permissionHelper.requestPermissions(this, getPermissionsMessageRes(), new String[]{});
    }

    @StringRes
    protected int getPermissionsMessageRes()
    {
        return R.string.msg_permissions_request_default;
    }

    //Permissions
    @NonNull
    protected String[] getRequiredPermissions()
    {
        // The default returns the shared empty array.
        return EMPTY_STRINGS;
    }

    public NavDrawerAdapter.FavouriteListener createDrawerCallback()
    {
        return new NavDrawerAdapter.FavouriteListener()
        {
            @Override
            public void onFavouriteToggled(final int slotIndex)
            {
                // Each favourite toggle saves the action flags. Any exception is logged as a
                // warning and not rethrown, so the drawer keeps working.
                try
                {
                    //Persist
                    getActionsManager().saveFlags(ToolbarFragmentActivity.this);
                }
                catch(final Exception e)
                {
                    Log.w("ToolbarFragmentActivity", "Can't persist actions flags.");
                }
            }
        };
    }

    //endregion

    //region Lifecycle
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        // Set after super.onBackPressed so that it applies to the transition that leaves this
        // screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.fadeout);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        //Pass any configuration change to the drawer toggle
        if(this.drawerToggle != null)
            this.drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState)
    {
        // Created before anything else in onCreate, from the subclass's getRequiredPermissions.
        this.permissionHelper = new PermissionHelper(getRequiredPermissions());

        //Use this class's loader for the saved state
        if(savedInstanceState != null)
            savedInstanceState.setClassLoader(getClass().getClassLoader());

        super.onCreate(savedInstanceState);

        //Animate start
        overridePendingTransition(R.anim.slide_in_right, R.anim.fadeout);
        // The drawer layout is the base content view. Subclass content goes into its
        // R.id.content_frame.
        setContentView(R.layout.drawer_main);

        //Toolbar
        this.toolbar = findViewById(R.id.toolbar);
        if(this.toolbar != null)
            setSupportActionBar(this.toolbar);

        //Navigate up
        this.actionBar = getSupportActionBar();
        if(this.actionBar != null)
            configureActionBar(this.actionBar);

        final FrameLayout frame = findViewById(R.id.content_frame);
        if(frame != null)
        {
            //region Fill frame with a fragment
            if(usesContentFragment())
            {
                //Custom view?
                final int contentLayout = getLayoutId();
                // A non-zero layout is attached to the frame before the fragment is placed. 0
                // skips this step.
                if (contentLayout != 0)
                    LayoutInflater.from(this).inflate(contentLayout, frame, true);

                final int contentFrame = getContentFrameId();
                // An existing "content" fragment is reused, for example one the manager restored
                // on recreation, and a new one is created only when none is found.
                android.support.v4.app.Fragment suppFragment = getSupportFragmentManager().findFragmentByTag("content");
                if (suppFragment == null)
                {
                    suppFragment = createSupportContentFragment();
                }
                // The support fragment takes precedence. The framework fragment from
                // createContentFragment is tried only when there is none.
                if (suppFragment != null)
                    getSupportFragmentManager().beginTransaction().replace(contentFrame, suppFragment, "content").commit();
                else
                {
                    android.app.Fragment coreFragment = getFragmentManager().findFragmentByTag("content");
                    if (coreFragment == null)
                        coreFragment = createContentFragment();
                    if (coreFragment != null)
                        getFragmentManager().beginTransaction().replace(contentFrame, coreFragment, "content").commit();
                    else
                        Log.e("ToolbarFragmentActivity", "Should have fragment, but no fragment defined!");
                }
            }
            //endregion
            //region Fill frame with a layout resource
            else
            {
                final int contentLayout = getLayoutId();
                if(contentLayout != 0)
                {
                    // Inflated with the frame as parent, for layout parameters, but not attached,
                    // then added explicitly below.
                    final View contentLayoutView = LayoutInflater.from(this).inflate(contentLayout, frame, false); //Don't attach to root
                    if(contentLayoutView != null)
                        frame.addView(contentLayoutView);
                }
            }
            //endregion
        }

        this.drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer is set up only when the layout has R.id.drawer_layout.
        if(this.drawerLayout != null)
            setupDrawer(this.drawerLayout);

        // Permissions are requested last, after the views and the drawer exist.
        requestAppPermissions();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull final Menu menu)
    {
        //Menu
        final MenuInflater menuInflater = getMenuInflater();
        // The menu comes from the subclass's getMenuRes before the ad config's item ids are looked
        // up in it.
        menuInflater.inflate(getMenuRes(), menu);

        //Items
        final MenuItem walletMenuItem = menu.findItem(getAdConfig().getWalletMenuItemId());
        // The item id comes from getAdConfig().getWalletMenuItemId(). Its action view must be a
        // WalletStatusActionView.
        if(walletMenuItem != null)
            this.walletStatusView = (WalletStatusActionView)walletMenuItem.getActionView();

        //Wallet status
        if(this.walletStatusView != null)
        {
            // Refreshed each time the menu is built so that the status view is current.
            this.walletStatusView.refresh();
            this.walletStatusView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    // The wallet screen opens only after handleAdEvent reports onFinished.
                    handleAdEvent(new BannerAdController.Listener()
                    {
                        @Override public void onFinished()
                        {
                            final Intent intent = getAdConfig().getWalletIntent(ToolbarFragmentActivity.this);
                            startActivity(intent);
                        }
                    });
                }
            });
        }

        //Items
        final MenuItem notificationsMenuItem = menu.findItem(getAdConfig().getNotificationsMenuItemId());
        // The item id comes from getAdConfig().getNotificationsMenuItemId(). Its action view must
        // be a NotificationStatusActionView.
        if(notificationsMenuItem != null)
            this.notificationStatusView = (NotificationStatusActionView)notificationsMenuItem.getActionView();

        //Notifications status
        if(this.notificationStatusView != null)
        {
            // The new-notification flag is read from NotificationHelper when the menu is built.
            this.notificationStatusView.setHasNewNotification(NotificationHelper.getInstance().hasNewNotifications());
            this.notificationStatusView.setOnClickListener(new View.OnClickListener()
            {
                // The notifications screen opens only after the GotIt dialog calls onGotIt.
                @Override
                public void onClick(final View v)
                {
                    //Confirm link
                    GotItHelper.showGotIt(ToolbarFragmentActivity.this, GotItHelper.GOTIT_NOTIFICATIONS, R.string.msg_gotit_notification_title, R.string.msg_gotit_notification_descr, R.drawable.icon_notificationNoneButtonToolbar, "help.htm#notifications", new GotItHelper.Callback()
                    {
                        @Override
                        public void onGotIt()
                        {
                            //Launch settings
                            final Intent intent = getAdConfig().getNotificationsIntent(ToolbarFragmentActivity.this);
                            startActivity(intent);
                        }
                    });
                }
            });
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item)
    {
        // The drawer toggle gets the item first, for example the home button. Next, the ad config
        // may map the item id to an intent. Otherwise the superclass handles it.
        if(this.drawerToggle != null && this.drawerToggle.onOptionsItemSelected(item))
            return true;
        else
        {
            final int sourceId = item.getItemId();

            final Intent intent = getAdConfig().getIntentForMenuItem(this, sourceId);
            if (intent != null)
            {
                handleAdEvent(new BannerAdController.Listener()
                {
                    @Override
                    public void onFinished()
                    {
                        startActivity(intent);
                    }
                });
                // Returns true at once. The activity starts only later, when onFinished runs.
                return true;
            }

            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        // Runs after any onRestoreInstanceState, so the toggle indicator matches the drawer's
        // restored state.
        if(this.drawerToggle != null)
            this.drawerToggle.syncState();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults)
    {
        // When the helper claims the request, the subclass hook gets the result. Otherwise the
        // superclass handles it.
        if(this.permissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults))
        {
            onPermissionsResult(permissions, grantResults);
        }
        else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart()
    {
        // onStart and onStop are symmetric: ad resume/pause, observer add/delete, analytics
        // start/stop, and background observer create/destroy.
        super.onStart();

        //Unpause ad
        AppInfo.getInstance().getAdStrategy().resume();

        // Start listening
        if(this.walletStatusView != null)
            this.walletStatusView.refresh();
        // No observer is added when Wallet.getInstance returns null.
        @Nullable final Wallet wallet = Wallet.getInstance();
        if(wallet != null)
            wallet.addObserver(this.walletObserver);

        if(this.notificationStatusView != null)
            this.notificationStatusView.setHasNewNotification(NotificationHelper.getInstance().hasNewNotifications());
        // The flag is refreshed before the observer is added, so the view is current when
        // listening starts.
        NotificationHelper.getInstance().addObserver(this.notificationObserver);

        //GA
        GoogleAnalytics.getInstance(this).reportActivityStart(this);

        // A new background observer is made on each start. onStop destroys it and clears the field.
        this.contentBackgroundObserver = new ScreenBackground.ScreenBackgroundObserver(this.findViewById(R.id.content_frame));

        // The app settings' "keep the screen on" applies to every screen
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_key_screen_keep_on", false))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop()
    {
        // Each registration made in onStart is undone here in the same order.
        super.onStop();

        //Pause ad
        AppInfo.getInstance().getAdStrategy().pause();

        //Stop listening
        @Nullable final Wallet wallet = Wallet.getInstance();
        if(wallet != null)
            wallet.deleteObserver(this.walletObserver);

        NotificationHelper.getInstance().deleteObserver(this.notificationObserver);

        //GA
        GoogleAnalytics.getInstance(this).reportActivityStop(this);

        //Kill observer
        if (this.contentBackgroundObserver != null)
        {
            // Destroyed and cleared, so the next onStart makes a new one.
            this.contentBackgroundObserver.destroy();
            this.contentBackgroundObserver = null;
        }
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Up navigation behaves like Back, including the exit animation.
        onBackPressed();
        return true;
    }

    //endregion

    //region Middleware
    @NonNull
    protected ActionsManager getActionsManager()
    {
        // Created by the first caller and reused by later activities.
        if(sharedActionsManager == null)
            sharedActionsManager = createActionsManager();
        // Each call attaches the calling activity, so the manager works with the most recent
        // caller.
        sharedActionsManager.attachActivity(this);
        return sharedActionsManager;
    }

    @NonNull
    protected abstract ActionsManager createActionsManager();

    protected List<NavDrawerItem> getDrawerItems()
    {
        // The drawer lists the shared ActionsManager's items.
        return getActionsManager().getItems();
    }

    //endregion

    //region State
    class NotificationObserver
            implements Observer
    {
        @Override
        public void update(final Observable observable, final Object data)
        {
            // The null check runs on the notifying thread, and the view is updated in the posted
            // Runnable.
            if (ToolbarFragmentActivity.this.notificationStatusView != null)
            {
                //Refresh the notification flag on the UI thread
                ToolbarFragmentActivity.this.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ToolbarFragmentActivity.this.notificationStatusView.setHasNewNotification(NotificationHelper.getInstance().hasNewNotifications());
                    }
                });
            }
        }
    }

    //region Wallet
    class WalletObserver
            implements Observer
    {
        @Override
        public void update(final Observable observable, final Object data)
        {
            // Each wallet change refreshes the status view if the menu has one.
            if(ToolbarFragmentActivity.this.walletStatusView != null)
            {
                //Update balance when it changes
                ToolbarFragmentActivity.this.walletStatusView.refresh();
            }
        }
    }
    //endregion

    //endregion
}
