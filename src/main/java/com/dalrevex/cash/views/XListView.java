package com.dalrevex.cash.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevex.cash.databinding.XlistviewFooterBinding;
import com.dalrevex.cash.databinding.XlistviewHeaderBinding;

/**
 * ListView with pull-down refresh (header xlistview_header) and pull-up or tap load-more (footer
 * xlistview_footer). The header is always the list's first row, so item positions are one higher
 * than adapter positions.
 */
public class XListView extends ListView {
    /**
     * Drag distance is divided by this, so the header follows the finger at a slower pace.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Pulling the footer up by more than this many pixels starts a load on release.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    private float mLastY = -1;
    private IXListViewListener mListViewListener;
    private XlistviewHeaderBinding mHeader;
    private XlistviewFooterBinding mFooter;
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;
    private boolean mIsFooterReady = false;

    public XListView(@NonNull Context context) {
        this(context, null);
    }

    public XListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mHeader = XlistviewHeaderBinding.inflate(LayoutInflater.from(context));
        // The header row starts collapsed; its content sits at the bottom and is uncovered by the
        // pull.
        mHeader.getRoot().setGravity(Gravity.BOTTOM);
        mHeader.getRoot().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeader.getRoot().measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderViewHeight = mHeader.getRoot().getMeasuredHeight();
        setHeaderState(false);
        addHeaderView(mHeader.getRoot(), null, false);

        mFooter = XlistviewFooterBinding.inflate(LayoutInflater.from(context));
        mFooter.xlistviewFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        setPullLoadEnable(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, the first time an adapter is set, so it stays the last row.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooter.getRoot(), null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        mHeader.xlistviewHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            mFooter.xlistviewFooterContent.setVisibility(View.GONE);
            mFooter.xlistviewFooterContent.setClickable(false);
        } else {
            mPullLoading = false;
            mFooter.xlistviewFooterContent.setVisibility(View.VISIBLE);
            mFooter.xlistviewFooterContent.setClickable(true);
            setFooterLoading(false);
        }
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderState(false);
            setHeaderVisibleHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            setFooterLoading(false);
        }
    }

    public void setRefreshTime(String time) {
        mHeader.xlistviewHeaderTime.setText(time);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    setHeaderVisibleHeight((int) (getHeaderVisibleHeight() + deltaY / OFFSET_RADIO));
                    setHeaderReady(getHeaderVisibleHeight() > mHeaderViewHeight);
                    setSelection(0);
                } else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    setFooterBottomMargin((int) (getFooterBottomMargin() - deltaY / OFFSET_RADIO));
                }
                break;
            default:
                // Finger lifted or gesture cancelled.
                mLastY = -1;
                if (getHeaderVisibleHeight() > 0) {
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderViewHeight) {
                        mPullRefreshing = true;
                        setHeaderState(true);
                        setHeaderVisibleHeight(mHeaderViewHeight);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else if (!mPullRefreshing) {
                        setHeaderVisibleHeight(0);
                    }
                }
                if (getFooterBottomMargin() > 0) {
                    if (getFooterBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    setFooterBottomMargin(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        setFooterLoading(true);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private int getHeaderVisibleHeight() {
        return mHeader.getRoot().getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeader.getRoot().getLayoutParams();
        lp.height = Math.max(height, 0);
        mHeader.getRoot().setLayoutParams(lp);
    }

    private void setHeaderReady(boolean ready) {
        mHeader.xlistviewHeaderArrow.setRotation(ready ? 180 : 0);
    }

    private void setHeaderState(boolean refreshing) {
        mHeader.xlistviewHeaderArrow.setRotation(0);
        mHeader.xlistviewHeaderArrow.setVisibility(refreshing ? View.INVISIBLE : View.VISIBLE);
        mHeader.xlistviewHeaderProgressbar.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);
    }

    private void setFooterLoading(boolean loading) {
        mFooter.xlistviewFooterHintTextview.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        mFooter.xlistviewFooterProgressbar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private int getFooterBottomMargin() {
        return ((MarginLayoutParams) mFooter.xlistviewFooterContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        MarginLayoutParams lp = (MarginLayoutParams) mFooter.xlistviewFooterContent.getLayoutParams();
        lp.bottomMargin = Math.max(margin, 0);
        mFooter.xlistviewFooterContent.setLayoutParams(lp);
    }

    /**
     * Implemented by the screens that own the list: onRefresh after a pull-down past the header
     * height, onLoadMore after a pull-up past the last row or a tap on the footer.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
