// Stand-in for com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout), written from the app's callers.
package com.flyco.tablayout.listener;

/**
 * Hears taps on the tabs of a CommonTabLayout.
 */
public interface OnTabSelectListener {
    /** A tab other than the current one was tapped; it is current now. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
