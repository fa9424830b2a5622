/*
 * Refresh header whose displayed view is a CustomAnimView, which is started or stopped as refresh
 * states arrive.
 */
package com.zalbetro.ntocc.driver.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhouyou.recyclerview.refresh.BaseRefreshHeader;

public class CustomRefreshHeader extends BaseRefreshHeader {

    private CustomAnimView mCustomAnimView;

    public CustomRefreshHeader(Context context) {
        super(context);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        // Each call replaces the field, so setState drives only the view returned most recently.
        mCustomAnimView = new CustomAnimView(getContext());
        return mCustomAnimView;
    }

    @Override
    public void setState(int state) {
        // The field stays null until getView runs, so calling setState earlier would throw a
        // NullPointerException.
        super.setState(state);
        // only state 3 stops the animation; every other state keeps it running
        if (state == 2) {
            mCustomAnimView.startAnim();
        } else if (state == 3) {
            mCustomAnimView.stopAnim();
        } else {
            mCustomAnimView.startAnim();
        }
    }

}
