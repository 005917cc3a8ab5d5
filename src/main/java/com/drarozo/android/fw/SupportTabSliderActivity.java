/*
 * Shows support-library fragments in a ViewPager with a tab strip, one page for each
 * SupportTabInfo that a subclass returns from getTabs. setupTabs builds and keeps the adapter,
 * adds a page listener that records the selected index and passes each selection through
 * handleAdEvent, applies a depth transformer, binds the TabLayout and then hands it to the
 * configureTabLayout hook. It runs in onCreate and again after the layout is reset on each
 * configuration change. The start tab comes from the ITab intent extra, then from the stored
 * preference or getDefaultTab on a fresh start, or from the saved bundle on recreation. Saving
 * writes the selected index to both the bundle and default shared preferences under the subclass's
 * key.
 */
package com.drarozo.android.fw;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import java.util.Locale;

import com.drarozo.timelapse.R;

import unnamed.AppRater;
import unnamed.BannerAdController;

/**
 * Subclasses supply the tabs, the default index and the preference key. The toolbar, drawer and
 * content frame come from ToolbarFragmentActivity.
 */
public abstract class SupportTabSliderActivity
        extends ToolbarFragmentActivity
{
    //region SupportTabInfo
    public class SupportTabInfo
    {
        /**
         * Support Fragment class that the adapter instantiates by reflection. It needs an
         * accessible no-argument constructor.
         */
        @NonNull
        public final Class<? extends Fragment> fragmentClass;

        /**
         * String resource for the title. 0 gives an empty tab title.
         */
        @StringRes
        public final int titleRes;

        /**
         * Optional drawable resource for the tab. The two-argument constructor leaves it null.
         */
        @Nullable
        @DrawableRes
        public final Integer iconRes;


        public SupportTabInfo(@NonNull final Class<? extends Fragment> fragmentClass, @StringRes final int titleRes)
        {
            // Delegates with a null icon.
            this(fragmentClass, titleRes, null);
        }

        public SupportTabInfo(@NonNull final Class<? extends Fragment> fragmentClass, @StringRes final int titleRes, @Nullable @DrawableRes final Integer iconRes)
        {
            this.fragmentClass = fragmentClass;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }
    }
    //endregion

    //region SupportTabPagerAdapter
    public class SupportTabPagerAdapter
            extends FragmentPagerAdapter
    {


        /**
         * Takes the support FragmentManager, so the tab classes must be support Fragments.
         */
        public SupportTabPagerAdapter(@NonNull final FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        @Override
        public int getCount()
        {
            // The page count follows the tabs array, which setupTabs assigns before it creates
            // this adapter.
            return SupportTabSliderActivity.this.tabs.length;
        }

        //Load the view
        @Override
        @Nullable
        public Fragment getItem(final int position)
        {
            // Starts as null, so a reflection failure, logged below, makes the method return null.
            @Nullable Fragment fragment = null;
            try
            {
                // Creates a new instance for each page request through the no-argument
                // constructor.
                fragment = SupportTabSliderActivity.this.tabs[position].fragmentClass.newInstance();
            }
            catch(final InstantiationException e)
            {
                Log.e(SupportTabSliderActivity.this.logTag, "Can't instantiate fragment", e);
            }
            catch(final IllegalAccessException e)
            {
                Log.e(SupportTabSliderActivity.this.logTag, "Can't instantiate fragment", e);
            }

            return fragment;
        }

        @NonNull
        @Override
        public CharSequence getPageTitle(final int position)
        {
            final int titleRes = SupportTabSliderActivity.this.tabs[position].titleRes;
            // A titleRes of 0 gives ""; any other id is resolved and upper-cased with the default
            // locale, so "Help" shows as "HELP".
            return titleRes == 0 ? "" : getString(titleRes).toUpperCase(Locale.getDefault());
        }
    }
    //endregion

    //region SupportDepthPageTransformer
    static class SupportDepthPageTransformer
            implements ViewPager.PageTransformer
    {
        private SupportDepthPageTransformer()
        {
        }

        @Override
        public void transformPage(@NonNull final View view, final float position)
        {
            // position is the page's offset from the centre in page widths: 0 is fully shown, and
            // -1 or 1 is one page to either side.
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
                // Example with width 720, height 1280 and position -0.01: scaleFactor is 0.99,
                // vertMargin 6.4 and horzMargin 3.6, so translationX is 3.6 - 3.2 = 0.4 px and
                // alpha is 0.5 + 0.8 * 0.5 = 0.9. From |position| 0.05 on, the scale stays at 0.95
                // and alpha at 0.5.
                final float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                final float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // Pages to the left move right and pages to the right move left, which offsets the
                // gap left by shrinking. Half of vertMargin is taken off that shift.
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
    protected boolean keepStateEnabled = false;
    private final boolean tabModeFixed = false;

    /**
     * Null before setupTabs, when the layout lacks R.id.pager, and after onDestroy. setCurrentTab
     * and onSaveInstanceState then skip it.
     */
    @Nullable
    protected ViewPager pager = null;
    //endregion

    //region Fields
    private TabLayout tabLayout;
    /**
     * Adapter rebuilt on each setupTabs call.
     */
    private SupportTabPagerAdapter pagerAdapter;
    /**
     * Last index reported by onPageSelected, and -1 until one arrives. onSaveInstanceState stores
     * it.
     */
    private int currentTab = -1;
    /**
     * Protected so subclasses can read the tab descriptions. setupTabs replaces it from getTabs on
     * every call.
     */
    protected SupportTabInfo[] tabs;
    //endregion

    protected abstract String getTabPreferenceKey();

    /**
     * Moves the pager only. currentTab follows later, through onPageSelected.
     */
    public void setCurrentTab(final int currentTab)
    {
        if(this.pager != null)
            this.pager.setCurrentItem(currentTab);
    }

    /**
     * Called after the strip is bound to the pager. The default makes the tabs scrollable, and
     * subclasses can override it to change the mode or other strip settings.
     */
    protected void configureTabLayout(@NonNull final TabLayout tabLayout)
    {
        //Configure tab layout
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Hook for subclasses. The true argument asks ViewPager to draw the pages in reverse order.
     */
    protected void applyPageTransformer(@NonNull final ViewPager pager)
    {
        pager.setPageTransformer(true, new SupportDepthPageTransformer());
    }

    /**
     * Must run after a content view holding R.id.pager and R.id.sliding_tabs is set. The tabs are
     * read before the adapter is built because getCount reads them.
     */
    private void setupTabs()
    {
        this.tabs = getTabs();
        // The support FragmentManager matches the support Fragment classes in SupportTabInfo.
        this.pagerAdapter = new SupportTabPagerAdapter(getSupportFragmentManager());

        this.pager = findViewById(R.id.pager);
        if(this.pager != null)
        {
            this.pager.setAdapter(this.pagerAdapter);
            this.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageSelected(final int position)
                {
                    // The index is stored before the ad step, so a save that happens before the
                    // callback still sees the new tab.
                    SupportTabSliderActivity.this.currentTab = position;
                    // When handleAdEvent reports onFinished, the pager is set to the same position
                    // again.
                    handleAdEvent(new BannerAdController.Listener()
                    {
                        @Override public void onFinished()
                        {
                            SupportTabSliderActivity.this.pager.setCurrentItem(position);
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
        // Binding comes before configureTabLayout, so an override already sees the tabs built from
        // getPageTitle.
        this.tabLayout.setupWithViewPager(this.pager);
        configureTabLayout(this.tabLayout);
    }

    protected abstract int getDefaultTab();

    @NonNull
    protected abstract SupportTabInfo[] getTabs();

    //endregion

    //region Lifecycle
    @Override
    public int getLayoutId()
    {
        // ToolbarFragmentActivity.onCreate inflates this layout into the content frame when no
        // content fragment is used. onConfigurationChanged sets the same layout as the whole
        // content view.
        return R.layout.activity_actionbar;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        // The layout is reset before super so that setupTabs, run last, finds the pager and tab
        // strip in the new views. super passes the configuration on to the drawer toggle.
        setContentView(R.layout.activity_actionbar);
        super.onConfigurationChanged(newConfig);
        setupTabs();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState)
    {
        // super.onCreate builds the content view that setupTabs searches, so it must come first.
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
            // Example: with no ITab extra and a stored value of 1, tab 1 is selected. With nothing
            // stored, getDefaultTab() is used.
            tab = sharedPref.getInt(getTabPreferenceKey(), getDefaultTab());
        }
        // On recreation without an ITab extra, tab is still -1 here, and onRestoreInstanceState
        // then chooses the tab from the bundle.
        setCurrentTab(tab);

        // The rating prompt is offered only when the ad config does not skip it.
        if (!getAdConfig().skipsRatingPrompt())
            AppRater.showIfEligible(this, null, getAdConfig());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Cleared after super, so later setCurrentTab calls and saves skip the pager.
        this.pager = null;
    }

    @Override
    public void onRestoreInstanceState(@NonNull final Bundle inState)
    {
        // Android calls this only on recreation and after onStart, so its value replaces the tab
        // chosen in onCreate.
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
            // currentTab is set only by onPageSelected, so this is -1 if no selection event has
            // arrived since creation.
            final int currentTab = this.currentTab;
            // The bundle copy serves onRestoreInstanceState. The preference below serves the next
            // fresh start.
            outState.putInt("tabidx", currentTab);

            @NonNull final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            @NonNull final SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
            sharedPrefEditor.putInt(this.getTabPreferenceKey(), currentTab);
            // apply writes the preference in the background, so the save does not block.
            sharedPrefEditor.apply();
        }
    }
    //endregion
}
