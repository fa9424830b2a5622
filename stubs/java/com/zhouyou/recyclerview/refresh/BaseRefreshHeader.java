// Stand-in for com.zhouyou.recyclerview.refresh.BaseRefreshHeader (EasyXRecyclerView), written from the app's callers.
package com.zhouyou.recyclerview.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh header of XRecyclerView: a strip above the first row that grows as the list is
 * pulled down at its top. It holds the view from getView() and hears the pull state through
 * setState. Subclasses give their own view and react to the states.
 */
public class BaseRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private int mState = STATE_NORMAL;
    private TextView stateText;

    public BaseRefreshHeader(Context context) {
        super(context);
        init();
    }

    public BaseRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /** The view shown in the header; this one is a line of text naming the state. */
    public View getView() {
        stateText = new TextView(getContext());
        stateText.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        stateText.setPadding(0, padding, 0, padding);
        showState();
        return stateText;
    }

    public void setState(int state) {
        mState = state;
        showState();
    }

    public int getState() {
        return mState;
    }

    private void showState() {
        if (stateText == null) {
            return;
        }
        switch (mState) {
            case STATE_RELEASE_TO_REFRESH:
                stateText.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                stateText.setText("正在刷新...");
                break;
            case STATE_DONE:
                stateText.setText("刷新完成");
                break;
            default:
                stateText.setText("下拉刷新");
                break;
        }
    }

    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : Math.max(lp.height, 0);
    }

    public void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.height = Math.max(height, 0);
        setLayoutParams(lp);
    }
}
