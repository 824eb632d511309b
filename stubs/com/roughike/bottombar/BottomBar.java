package com.roughike.bottombar;

// TODO Editor: option list, tabs, and the twelve mirror views
public class BottomBar extends android.widget.LinearLayout {
    public BottomBar(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void setOnTabSelectListener(unnamed.OnTabSelectListener listener) { }
}
