/*
 * Drives pull-to-refresh and load-more for the liked-moments list in MyMomentActivity by changing
 * its page2 counter and calling getLikeData. Both actions are posted on a Handler with the
 * activity's delayMillis delay. Each ends the matching loading state of xRecyclerView2 as soon as
 * the getLikeData call returns.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Handler;

import com.zhouyou.recyclerview.XRecyclerView;

class MyLikeLoadingListener implements XRecyclerView.LoadingListener {
    final MyMomentActivity activity;

    MyLikeLoadingListener(MyMomentActivity myMomentActivity) {
        this.activity = myMomentActivity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(() -> {
            MyLikeLoadingListener.this.activity.page2 = 1;
            MyLikeLoadingListener.this.activity.getLikeData();
            if (MyLikeLoadingListener.this.activity.xRecyclerView2 != null) {
                MyLikeLoadingListener.this.activity.xRecyclerView2.refreshComplete();
            }
        }, MyLikeLoadingListener.this.activity.delayMillis);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(() -> {
            MyMomentActivity momentActivity = MyLikeLoadingListener.this.activity;
            // Load-more advances page2 by one before fetching, so after the first page the next
            // call asks for page 2, and the activity's success callback appends it.
            momentActivity.page2 = momentActivity.page2 + 1;
            MyLikeLoadingListener.this.activity.getLikeData();
            if (MyLikeLoadingListener.this.activity.xRecyclerView2 != null) {
                MyLikeLoadingListener.this.activity.xRecyclerView2.loadMoreComplete();
            }
        }, MyLikeLoadingListener.this.activity.delayMillis);
    }
}
