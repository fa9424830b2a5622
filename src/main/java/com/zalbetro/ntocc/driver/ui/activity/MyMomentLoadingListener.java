/*
 * Drives pull-to-refresh and load-more for the user's own moments in MyMomentActivity through its
 * page counter and getData. Each action is posted on a Handler after the activity's delayMillis.
 * Refresh returns to page 1, and load-more moves on one page. The xRecyclerView loading indicator
 * is closed as soon as the getData call returns.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Handler;

import com.zhouyou.recyclerview.XRecyclerView;

class MyMomentLoadingListener implements XRecyclerView.LoadingListener {
    final MyMomentActivity activity;

    MyMomentLoadingListener(MyMomentActivity myMomentActivity) {
        this.activity = myMomentActivity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(() -> {
            MyMomentLoadingListener.this.activity.page = 1;
            MyMomentLoadingListener.this.activity.getData();
            if (MyMomentLoadingListener.this.activity.xRecyclerView != null) {
                MyMomentLoadingListener.this.activity.xRecyclerView.refreshComplete();
            }
        }, MyMomentLoadingListener.this.activity.delayMillis);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(() -> {
            MyMomentActivity momentActivity = MyMomentLoadingListener.this.activity;
            // page grows even when the previous page came back empty, so repeated pulls keep
            // asking for later pages.
            momentActivity.page = momentActivity.page + 1;
            MyMomentLoadingListener.this.activity.getData();
            if (MyMomentLoadingListener.this.activity.xRecyclerView != null) {
                MyMomentLoadingListener.this.activity.xRecyclerView.loadMoreComplete();
            }
        }, MyMomentLoadingListener.this.activity.delayMillis);
    }
}
