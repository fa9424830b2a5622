// Stand-in for com.zhouyou.recyclerview.XRecyclerView (EasyXRecyclerView), written from the app's callers.
package com.zhouyou.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zhouyou.recyclerview.refresh.BaseRefreshHeader;

import java.util.List;

/**
 * RecyclerView with pull-to-refresh and load-more. The adapter given to setAdapter is wrapped
 * between a refresh header (row 0, only while pull-to-refresh is enabled and a listener is set)
 * and a load-more footer (last row).
 * <ul>
 * <li>Refresh: pulling down while the list is at its top grows the header; letting go once it
 * is taller than the trigger height calls {@link LoadingListener#onRefresh()} until
 * {@link #refreshComplete()}.</li>
 * <li>Load more: scrolling down until the last item shows, or coming to rest there, calls
 * {@link LoadingListener#onLoadMore()} and shows the footer until {@link #loadMoreComplete()}.</li>
 * </ul>
 * Both work only while enabled and a listener is set. Under Robolectric, lay the list out and
 * call scrollBy(0, dy) to reach the end; for a refresh, send ACTION_DOWN, ACTION_MOVEs going down
 * more than three times the trigger height (50 dp) and ACTION_UP through dispatchTouchEvent.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOADING_FOOTER = Integer.MIN_VALUE + 2;
    /** The header grows by a third of the finger's travel. */
    private static final float DRAG_RATE = 3f;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private float lastY = -1;
    private final int triggerHeight;

    private LoadingListener mLoadingListener;
    private BaseRefreshHeader mRefreshHeader;
    private final View mFootView;
    private WrapAdapter mWrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        triggerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        useHeader(new BaseRefreshHeader(context));
        mFootView = createFootView(context);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        boolean hadHeader = hasHeader();
        mLoadingListener = listener;
        headerChanged(hadHeader);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        boolean hadHeader = hasHeader();
        pullRefreshEnabled = enabled;
        headerChanged(hadHeader);
    }

    private boolean hasHeader() {
        return pullRefreshEnabled && mLoadingListener != null;
    }

    private void headerChanged(boolean hadHeader) {
        if (mWrapAdapter != null && hadHeader != hasHeader()) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
    }

    /** The stand-in draws one spinner for every style. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The stand-in draws one spinner for every style. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setRefreshHeader(BaseRefreshHeader refreshHeader) {
        useHeader(refreshHeader);
        if (mWrapAdapter != null) {
            setAdapter(mWrapAdapter.adapter);
        }
    }

    private void useHeader(BaseRefreshHeader header) {
        header.removeAllViews();
        header.addView(header.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mRefreshHeader = header;
    }

    private View createFootView(Context context) {
        LinearLayout foot = new LinearLayout(context);
        foot.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        foot.setPadding(0, padding, 0, padding);
        foot.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setPadding(padding, 0, 0, 0);
        foot.addView(text);
        foot.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        foot.setVisibility(GONE);
        return foot;
    }

    /** Ends a refresh: the header reports done and folds away. */
    public void refreshComplete() {
        refreshing = false;
        mRefreshHeader.setState(BaseRefreshHeader.STATE_DONE);
        mRefreshHeader.setVisibleHeight(0);
    }

    /** Ends a load-more: the footer hides and the next reach of the end loads again. */
    public void loadMoreComplete() {
        loadingData = false;
        mFootView.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        spanHeaderAndFooter();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanHeaderAndFooter();
    }

    /** In a grid the header and footer take a whole row. */
    private void spanHeaderAndFooter() {
        if (!(getLayoutManager() instanceof GridLayoutManager) || mWrapAdapter == null) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mWrapAdapter.isHeaderOrFooter(position) ? grid.getSpanCount() : 1;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (canPull() && isOnTop()
                        && (deltaY > 0 || mRefreshHeader.getVisibleHeight() > 0)) {
                    onPull(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (canPull() && mRefreshHeader.getVisibleHeight() > 0) {
                    onRelease();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean canPull() {
        return hasHeader() && mWrapAdapter != null && !refreshing;
    }

    /** The header row is laid out at the top, i.e. the list shows its beginning. */
    private boolean isOnTop() {
        return mRefreshHeader.getParent() == this && mRefreshHeader.getTop() >= 0;
    }

    private void onPull(float delta) {
        int height = (int) (mRefreshHeader.getVisibleHeight() + delta);
        mRefreshHeader.setVisibleHeight(height);
        int state = height > triggerHeight
                ? BaseRefreshHeader.STATE_RELEASE_TO_REFRESH : BaseRefreshHeader.STATE_NORMAL;
        if (state != mRefreshHeader.getState()) {
            mRefreshHeader.setState(state);
        }
    }

    private void onRelease() {
        if (mRefreshHeader.getVisibleHeight() > triggerHeight) {
            refreshing = true;
            mRefreshHeader.setState(BaseRefreshHeader.STATE_REFRESHING);
            mRefreshHeader.setVisibleHeight(triggerHeight);
            mLoadingListener.onRefresh();
        } else {
            mRefreshHeader.setVisibleHeight(0);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    /** Loads more once the last item of the wrapped adapter is on screen. */
    private void checkLoadMore() {
        if (!loadingMoreEnabled || mLoadingListener == null || mWrapAdapter == null
                || loadingData || refreshing) {
            return;
        }
        int itemCount = mWrapAdapter.adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int lastVisible = -1;
        for (int i = 0; i < getChildCount(); i++) {
            lastVisible = Math.max(lastVisible, getChildAdapterPosition(getChildAt(i)));
        }
        if (lastVisible >= mWrapAdapter.headerCount() + itemCount - 1) {
            loadingData = true;
            mFootView.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /** Puts the header before and the footer after the rows of the app's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            // The app names a changed row by its place in the whole list, header included (see
            // MyMessageFragment), so changes pass on as they come.
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            adapter.registerAdapterDataObserver(observer);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.unregisterAdapterDataObserver(observer);
        }

        int headerCount() {
            return hasHeader() ? 1 : 0;
        }

        boolean isHeaderOrFooter(int position) {
            return position < headerCount() || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOADING_FOOTER;
            }
            return adapter.getItemViewType(position - headerCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                detach(mRefreshHeader);
                return new FixedHolder(mRefreshHeader);
            }
            if (viewType == TYPE_LOADING_FOOTER) {
                detach(mFootView);
                return new FixedHolder(mFootView);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private void detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isHeaderOrFooter(position)) {
                adapter.onBindViewHolder(holder, position - headerCount());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isHeaderOrFooter(position)) {
                adapter.onBindViewHolder(holder, position - headerCount(), payloads);
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams
                    && holder instanceof FixedHolder) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
