package com.nightonke.boommenu.BoomButtons;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import unnamed.OnItemClickListener;

/**
 * Stand-in for the menu library's round button with its label outside. Its builder keeps the
 * click listener, icon and label; it takes the other settings (colours, sizes, rects) and ignores them.
 */
public class TextOutsideCircleButton {

    public static class Builder {
        public OnItemClickListener listener;
        public Drawable icon;
        public String label;

        public Builder listener(OnItemClickListener v) { listener = v; return this; }
        public Builder normalImageDrawable(Drawable v) { icon = v; return this; }
        public Builder normalText(String v) { label = v; return this; }
        public Builder a(boolean v) { return this; }
        public Builder b(boolean v) { return this; }
        public Builder c(boolean v) { return this; }
        public Builder d(boolean v) { return this; }
        public Builder imageRect(Rect v) { return this; }
        public Builder imagePadding(Rect v) { return this; }
        public Builder b(int v) { return this; }
        public Builder c(int v) { return this; }
        public Builder d(int v) { return this; }
        public Builder e(int v) { return this; }
        public Builder maxLines(int v) { return this; }
        public Builder textSize(int v) { return this; }
        public Builder buttonRadius(int v) { return this; }
    }
}
