package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.OnTabSelectListener;

/** Stand-in for the tab bar library: its tabs are its child views, and a tap on one reports that tab's id. */
public class BottomBar extends LinearLayout {

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectListener(final OnTabSelectListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new View.OnClickListener() {
                public void onClick(View tab) {
                    listener.onTabSelected(tab.getId());
                }
            });
        }
    }
}
