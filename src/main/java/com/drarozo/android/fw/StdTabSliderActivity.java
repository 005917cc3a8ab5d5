/*
 * Shows framework fragments in a ViewPager with a tab strip, one page for each StdTabInfo that a
 * subclass returns from getTabs. setupTabs builds the adapter, adds a page listener that records
 * the selected index and passes each selection through handleAdEvent, applies a depth transformer
 * and binds the TabLayout. It runs in onCreate and again on every configuration change, after the
 * layout is reset. The start tab comes from the ITab intent extra, then from the saved preference
 * or getDefaultTab on a fresh start, or from the saved bundle on recreation. On save, the selected
 * index goes both into the bundle and into default shared preferences under the subclass's key.
 */
package com.drarozo.android.fw;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import java.util.Locale;

import com.drarozo.timelapse.R;

import unnamed.AppRater;
import unnamed.BannerAdController;

public abstract class StdTabSliderActivity
        extends ToolbarFragmentActivity
{
    //region StdTabPagerAdapter
    public class StdTabPagerAdapter
            extends FragmentPagerAdapter
    {
        /**
         * Takes the framework FragmentManager, so tab classes must extend android.app.Fragment,
         * matching StdTabInfo.fragmentClass.
         */
        public StdTabPagerAdapter(@NonNull final FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        @Override
        public int getCount()
        {
            // The page count follows the tabs array, which setupTabs assigns before it sets this
            // adapter on the pager.
            return StdTabSliderActivity.this.tabs.length;
        }

        //Load the view
        @Override
        @Nullable
        public android.app.Fragment getItem(final int position)
        {
            try
            {
                // Makes a new instance through the class's no-argument constructor each time the
                // pager asks for a page. Reflection failures are logged and the method returns
                // null.
                return StdTabSliderActivity.this.tabs[position].fragmentClass.newInstance();
            }
            catch(final InstantiationException e)
            {
                Log.e(StdTabSliderActivity.this.logTag, "Can't instantiate fragment", e);
            }
            catch(final IllegalAccessException e)
            {
                Log.e(StdTabSliderActivity.this.logTag, "Can't instantiate fragment", e);
            }

            return null;
        }

        @NonNull
        @Override
        public CharSequence getPageTitle(final int position)
        {
            final int titleRes = StdTabSliderActivity.this.tabs[position].titleRes;
            // A titleRes of 0 gives an empty title. Any other id is resolved and upper-cased with
            // the default locale, so a string "Settings" shows as "SETTINGS".
            return titleRes == 0 ? "" : getString(titleRes).toUpperCase(Locale.getDefault());
        }
    }
    //endregion

    //region StdTabInfo
    public class StdTabInfo
    {
        /**
         * Class the adapter instantiates by reflection for this tab. It needs an accessible
         * no-argument constructor.
         */
        Class<? extends android.app.Fragment> fragmentClass;
        /**
         * String resource for the tab title. 0 means no title.
         */
        int titleRes;

        public StdTabInfo(@NonNull final Class<? extends android.app.Fragment> fragmentClass, final int titleRes)
        {
            this.fragmentClass = fragmentClass;
            this.titleRes = titleRes;
        }
    }
    //endregion

    //region StdDepthPageTransformer
    static class StdDepthPageTransformer
            implements ViewPager.PageTransformer
    {
        private StdDepthPageTransformer()
        {
        }

        @Override
        public void transformPage(@NonNull final View view, final float position)
        {
            // position is the page's offset from the centre in page widths: 0 is fully shown, and
            // -1 or 1 is one page to the left or right.
            final int pageWidth = view.getWidth();
            final int pageHeight = view.getHeight();

            if(position < -1)
            {
                // [-Infinity,-1): This page is way off-screen to the left.
                view.setAlpha(0);
            }
            else if(position <= 1)
            {
                // [-1,1]
                // Modify the default slide transition to shrink the page as well
                final float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Example with width 1080, height 1920 and position 0.02: scaleFactor is 0.98,
                // vertMargin 19.2 and horzMargin 10.8, so translationX is -10.8 + 9.6 = -1.2 px
                // and alpha is 0.5 + 0.6 * 0.5 = 0.8. From |position| 0.05 on, the scale stays at
                // MIN_SCALE and alpha at 0.5.
                final float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                final float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // Pages left of centre move right and pages right of centre move left, which
                // offsets the gap left by shrinking. Half of vertMargin is taken off that shift.
                if(position < 0)
                    view.setTranslationX(horzMargin - vertMargin / 2);
                else
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                //Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // Fade the page relative to its size.
                view.setAlpha(0.5f + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * 0.5f);
            }
            else
            {
                // (1,+Infinity]: This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
    //endregion

    //region Constants
    private static final float MIN_SCALE = 0.95f;

    /**
     * Tag for the log entries written when a tab fragment can't be created.
     */
    private final String logTag = "TabSliderActivity";
    private final boolean keepStateEnabled = false;
    private final boolean tabModeFixed = false;

    /**
     * Null before setupTabs, when the layout has no R.id.pager, and after onDestroy. setCurrentTab
     * and onSaveInstanceState do nothing while it is null.
     */
    @Nullable
    protected ViewPager pager = null;

    /**
     * Tab strip found in setupTabs and bound to the pager there.
     */
    protected TabLayout tabLayout;
    //endregion

    //region Fields
    private int currentTab = -1;
    /**
     * Tab descriptions from getTabs. They are refreshed on every setupTabs call and the adapter
     * reads them by position.
     */
    private StdTabInfo[] tabs;
    //endregion

    protected abstract String getTabPreferenceKey();

    /**
     * Moves the pager to the given index. currentTab is not set here: it changes only when the
     * pager reports onPageSelected.
     */
    public void setCurrentTab(final int currentTab)
    {
        if(this.pager != null)
            this.pager.setCurrentItem(currentTab);
    }

    /**
     * Hook for subclasses. The default installs the depth transformer, and the true argument asks
     * ViewPager to draw the pages in reverse order.
     */
    protected void applyPageTransformer(@NonNull final ViewPager pager)
    {
        pager.setPageTransformer(true, new StdDepthPageTransformer());
    }

    /**
     * Must run after a content view that holds R.id.pager and R.id.sliding_tabs has been set. The
     * tabs are read first because the adapter's getCount reads them.
     */
    private void setupTabs()
    {
        this.tabs = getTabs();
        // A new adapter is made on each call, so after a configuration change the new pager view
        // gets its own adapter.
        @NonNull final StdTabSliderActivity.StdTabPagerAdapter tabsPagerAdapter = new StdTabSliderActivity.StdTabPagerAdapter(getFragmentManager());

        this.pager = findViewById(R.id.pager);
        if(this.pager != null)
        {
            this.pager.setAdapter(tabsPagerAdapter);
            this.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageSelected(final int position)
                {
                    // The index is stored before the ad step, so onSaveInstanceState sees it even
                    // if the callback comes later.
                    StdTabSliderActivity.this.currentTab = position;
                    // When handleAdEvent reports onFinished, the pager is set to the same position
                    // again.
                    handleAdEvent(new BannerAdController.Listener()
                    {
                        @Override public void onFinished()
                        {
                            StdTabSliderActivity.this.pager.setCurrentItem(position);
                        }
                    });
                }

                // Scroll progress and scroll state are not used.
                @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                @Override public void onPageScrollStateChanged(int state) {}
            });
            
            // The transformer is applied only when a pager was found.
            applyPageTransformer(this.pager);
        }
        
        //Configure tab layout
        this.tabLayout = findViewById(R.id.sliding_tabs);
        // Tabs are always scrollable here. SupportTabSliderActivity leaves this choice to an
        // overridable configureTabLayout.
        this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Binding after the adapter is set lets the TabLayout build its tabs from getPageTitle.
        this.tabLayout.setupWithViewPager(this.pager);
    }

    /**
     * Index used when neither the ITab extra nor a stored preference or bundle value gives one.
     */
    protected abstract int getDefaultTab();

    /**
     * Called on each setupTabs call. The array length becomes the page count.
     */
    @NonNull
    protected abstract StdTabInfo[] getTabs();

    //endregion

    //region Lifecycle
    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        // The layout is reset before super so that setupTabs, run last, finds the pager and tab
        // strip in the new view tree. super also passes the new configuration to the drawer
        // toggle.
        setContentView(R.layout.activity_actionbar);
        super.onConfigurationChanged(newConfig);
        setupTabs();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState)
    {
        // super.onCreate sets the content view that setupTabs searches, so it must come first.
        super.onCreate(savedInstanceState);
        setupTabs();

        //Internal restore
        Bundle extr = getIntent().getExtras();
        // -1 means that no tab has been chosen yet.
        int tab = -1;
        if (extr != null)
            tab = extr.getInt("ITab", -1);

        // Precedence: the ITab extra first. On a fresh start only, the saved preference is used,
        // falling back to getDefaultTab(). When recreated from saved state, onRestoreInstanceState
        // chooses the tab.
        if (tab == -1 && savedInstanceState == null)
        {
            final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            // Example: with no ITab extra and a stored value of 2, tab 2 is selected. With nothing
            // stored, getDefaultTab() is used.
            tab = sharedPref.getInt(getTabPreferenceKey(), getDefaultTab()); 
        }
        // On recreation without an ITab extra, tab is still -1 here, and onRestoreInstanceState
        // then sets the tab from the bundle.
        setCurrentTab(tab);

        // The rating prompt is offered only when the ad config does not skip it.
        if (!getAdConfig().skipsRatingPrompt())
            AppRater.showIfEligible(this, null, getAdConfig());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Cleared after super, so later calls to setCurrentTab and onSaveInstanceState skip the
        // pager.
        this.pager = null;
    }

    @Override
    public void onRestoreInstanceState(@NonNull final Bundle inState)
    {
        // Android calls this only on recreation and after onStart, so its choice replaces the one
        // made in onCreate.
        super.onRestoreInstanceState(inState);
        // Falls back to getDefaultTab() when the bundle holds no tabidx.
        setCurrentTab(inState.getInt("tabidx", getDefaultTab()));
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState)
    {
        super.onSaveInstanceState(outState);

        if(this.pager != null)
        {
            // currentTab changes only in onPageSelected, so it keeps its starting value of -1
            // until a selection event has arrived.
            final int currentTab = this.currentTab;
            // The bundle value feeds onRestoreInstanceState. The preference below feeds a later
            // fresh start.
            outState.putInt("tabidx", currentTab);

            @NonNull final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            @NonNull final SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
            sharedPrefEditor.putInt(this.getTabPreferenceKey(), currentTab);
            // apply writes the preference in the background without blocking the save.
            sharedPrefEditor.apply();
        }
    }
    //endregion
}
