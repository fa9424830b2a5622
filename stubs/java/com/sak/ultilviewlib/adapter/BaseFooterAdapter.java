// Stand-in for com.sak.ultilviewlib.adapter.BaseFooterAdapter (UltimateRefreshView), written from the app's callers.
package com.sak.ultilviewlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Footer of a pull-to-refresh view: gives its view and hears the pull, release, refreshing and
 * done states.
 */
public abstract class BaseFooterAdapter {

    protected LayoutInflater mInflater;

    public BaseFooterAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public abstract View getFooterView();

    public abstract void pullViewToRefresh(int deltaY);

    public abstract void releaseViewToRefresh(int deltaY);

    public abstract void footerRefreshing();

    public abstract void footerRefreshComplete();
}
