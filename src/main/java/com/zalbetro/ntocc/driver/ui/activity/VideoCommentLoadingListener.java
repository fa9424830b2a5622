/*
 * Drives paging of the top-level comment list: each gesture waits one second, then updates the
 * activity's page and calls getData.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Handler;

import com.zhouyou.recyclerview.XRecyclerView;

class VideoCommentLoadingListener implements XRecyclerView.LoadingListener{
    private final VideoCommentActivity activity;

    VideoCommentLoadingListener(VideoCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh resets to page 1; the spinner stops right after the request is sent, not when
        // its result arrives.
        new Handler().postDelayed(() -> {
            activity.page = 1;
            activity.getData();

            if (activity.xRecyclerViewComment != null) {
                activity.xRecyclerViewComment.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(() -> {
            activity.page++;
            activity.getData();

            if (activity.xRecyclerViewComment != null) {
                activity.xRecyclerViewComment.loadMoreComplete();
            }
        }, 1000);

    }
}
