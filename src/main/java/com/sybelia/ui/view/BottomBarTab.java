package com.sybelia.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.sybelia.R;

/**
 * A tab of BottomBar: an icon above its title, coloured differently while selected.
 */
public class BottomBarTab extends TextView {

    public BottomBarTab(Context context, int icon, String title) {
        super(context);
        setText(title);
        setGravity(Gravity.CENTER);
        setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text));
    }
}
