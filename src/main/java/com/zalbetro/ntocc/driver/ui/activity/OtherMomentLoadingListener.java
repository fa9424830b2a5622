/*
 * Handles pull-to-refresh and load-more for OtherMomentActivity. After activity.delayMillis it
 * sets the activity's page, calls getData and ends the list's indicator.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Handler;

import com.zhouyou.recyclerview.XRecyclerView;

class OtherMomentLoadingListener implements XRecyclerView.LoadingListener {


    final OtherMomentActivity activity;

    OtherMomentLoadingListener(OtherMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The Handler is tied to the calling thread's looper. The indicator is cleared as soon as
        // the request is sent, not when its data arrives.
        new Handler().postDelayed(() -> {
            activity.page = 1;
            activity.getData();
            if (null != activity.xRecyclerView) {
                activity.xRecyclerView.refreshComplete();
            }
        }, activity.delayMillis);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(() -> {
            // The page is advanced before the request, so getData fetches the next page.
            activity.page++;
            activity.getData();
            if (null != activity.xRecyclerView) {
                activity.xRecyclerView.loadMoreComplete();
            }
        }, activity.delayMillis);
    }
}
