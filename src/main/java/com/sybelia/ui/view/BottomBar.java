/*
 * Lays out tabs in one horizontal row of equal widths and tracks which one is selected. A tap or
 * setCurrentItem moves the selection and reports it to the single listener.
 */
package com.sybelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of BottomBarTabs, the first selected at start.
 */
public class BottomBar extends LinearLayout {

    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // The position is fixed when the tab is added, as the child count before it, so the third
        // tab added gets 2.
        final int position = getChildCount();
        // Only the tab at the starting position, 0, begins selected.
        tab.setSelected(position == mCurrentPosition);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        // A width of 0 with weight 1 splits the row equally among all the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    /**
     * Selects the tab as a tap on it does: the current tab is reselected, any other replaces it.
     */
    public void setCurrentItem(int position) {
        if (position == mCurrentPosition) {
            // A listener must be set before any tap, because it is called with no null check.
            mListener.onTabReselected(position);
            return;
        }
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        getChildAt(prePosition).setSelected(false);
        getChildAt(position).setSelected(true);
        // Selection is reported before unselection, and both are reported after the two views have
        // changed state.
        mListener.onTabSelected(position, prePosition);
        mListener.onTabUnselected(prePosition);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
