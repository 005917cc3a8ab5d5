/*
 * Coordinator behavior that first applies the standard app-bar layout to the scrolling view, then
 * sets the view's bottom padding to the app bar's total scroll range plus its top. With a scroll
 * range of 168 px, an expanded bar at top 0 gives a padding of 168, and a fully collapsed bar at
 * top -168 gives 0, so the padding shrinks as the bar collapses.
 */
package com.drarozo.android.fw.ui;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/*
 * Keeps the bottom padding of the scrolling view in sync with the app bar so a footer stays visible.
 */
public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        if (appBarLayout == null) {
            // Caches the first dependency; the cast assumes each dependency is an AppBarLayout.
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean ret = super.onDependentViewChanged(parent, child, dependency);

        int paddingBottom = getAppBarBottom(appBarLayout);

        boolean paddingChanged = paddingBottom != child.getPaddingBottom();

        if (paddingChanged) {

            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), paddingBottom);
            child.requestLayout();
        }

        // Reports a change if either the padding or the base behavior changed the child.
        return paddingChanged || ret;
    }

    private int getAppBarBottom(AppBarLayout appBar) {
        return appBar.getTotalScrollRange() + appBar.getTop();
    }
}
