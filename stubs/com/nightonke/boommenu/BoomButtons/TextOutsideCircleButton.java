package com.nightonke.boommenu.BoomButtons;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import unnamed.OnItemClickListener;

/**
 * Stand-in for the menu library's round button with its label outside. Its builder keeps the
 * click listener, icon and label; it takes the other settings (colours, sizes, rects) and ignores them.
 */
public class TextOutsideCircleButton {

    public static class a {
        public OnItemClickListener listener;
        public Drawable icon;
        public String label;

        public a a(OnItemClickListener v) { listener = v; return this; }
        public a a(Drawable v) { icon = v; return this; }
        public a a(String v) { label = v; return this; }
        public a a(boolean v) { return this; }
        public a b(boolean v) { return this; }
        public a c(boolean v) { return this; }
        public a d(boolean v) { return this; }
        public a a(Rect v) { return this; }
        public a b(Rect v) { return this; }
        public a b(int v) { return this; }
        public a c(int v) { return this; }
        public a d(int v) { return this; }
        public a e(int v) { return this; }
        public a f(int v) { return this; }
        public a g(int v) { return this; }
        public a a_5(int v) { return this; }
    }
}
