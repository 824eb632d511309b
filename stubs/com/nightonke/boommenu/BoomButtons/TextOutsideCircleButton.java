package com.nightonke.boommenu.BoomButtons;

// TODO Launch screen: menu, banner, Rate, app links, permissions, network receiver
public class TextOutsideCircleButton extends BoomButton {
    public static class a {
        public a a(unnamed.OnItemClickListener l) { return this; }
        public a a(boolean v) { return this; }
        public a b(boolean v) { return this; }
        public a c(boolean v) { return this; }
        public a d(boolean v) { return this; }
        public a a(android.graphics.drawable.Drawable v) { return this; }
        public a a(String v) { return this; }
        public a a(android.graphics.Rect v) { return this; }
        public a b(android.graphics.Rect v) { return this; }
        public a b(int v) { return this; }
        public a c(int v) { return this; }
        public a d(int v) { return this; }
        public a e(int v) { return this; }
        public a f(int v) { return this; }
        public a g(int v) { return this; }
        public a a_5(int v) { return this; }
    }
}
