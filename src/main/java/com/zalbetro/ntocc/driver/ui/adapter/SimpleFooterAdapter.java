/*
 * Supplies the footer view for a pull-to-refresh list and plays a frame animation in it while the
 * user pulls or releases. getFooterView inflates the view and keeps its ImageView in a field, so
 * it must run before the pull callbacks, which use that field.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.sak.ultilviewlib.adapter.BaseFooterAdapter;
import com.zalbetro.ntocc.driver.R;

public class SimpleFooterAdapter extends BaseFooterAdapter {

    private ImageView loading;

    public SimpleFooterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getFooterView() {
        View view = mInflater.inflate(R.layout.simple_header_refresh_layout, null,false);
        loading = (ImageView)view.findViewById(R.id.loading);
        return view;
    }

    @Override
    public void footerRefreshComplete() {

    }

    @Override
    public void footerRefreshing() {
    }

    @Override
    public void pullViewToRefresh(int deltaY) {
        // The drawable is set again before each start; the cast needs simple_loading to be an
        // AnimationDrawable. deltaY is not used.
        loading.setImageResource(R.drawable.simple_loading);
        ((AnimationDrawable)loading.getDrawable()).start();

    }

    @Override
    public void releaseViewToRefresh(int deltaY) {

        loading.setImageResource(R.drawable.simple_loading);
        ((AnimationDrawable)loading.getDrawable()).start();
    }
}
