package com.example.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * The editor's filters. Each gets a mutable ARGB_8888 picture and returns the filtered one: the
 * colour filters through a 4x5 colour matrix (or a lookup curve), the blends by drawing a colour
 * layer of their own over the picture with their own blend mode.
 */
public class Effects {

    public static Bitmap getApplySaturatedBmp(Bitmap b) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(1.8f);
        return matrix(b, m);
    }

    public static Bitmap getSepiaBmp(Bitmap b) {
        return matrix(b, new ColorMatrix(new float[] {
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Lifts the mid-tones by a gamma of 1.8; black and white stay. */
    public static Bitmap getGammaFilter(Bitmap b) {
        int[] curve = new int[256];
        for (int v = 0; v < 256; v++) curve[v] = (int) Math.round(255 * Math.pow(v / 255.0, 1 / 1.8));
        int w = b.getWidth(), h = b.getHeight();
        int[] p = new int[w * h];
        b.getPixels(p, 0, w, 0, 0, w, h);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            p[i] = Color.argb(Color.alpha(c), curve[Color.red(c)], curve[Color.green(c)], curve[Color.blue(c)]);
        }
        b.setPixels(p, 0, w, 0, 0, w, h);
        return b;
    }

    /** Turns the hue by degree: a rotation of the colour cube about its grey axis. */
    public static Bitmap getTintBmp(Bitmap b, float degree) {
        double a = Math.toRadians(degree);
        float c = (float) Math.cos(a), k = (1 - c) / 3, s = (float) (Math.sin(a) / Math.sqrt(3));
        return matrix(b, new ColorMatrix(new float[] {
                c + k, k - s, k + s, 0, 0,
                k + s, c + k, k - s, 0, 0,
                k - s, k + s, c + k, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Scales the red, green and blue channels by the given factors. */
    public static Bitmap getBooostBmp(Bitmap b, float r, float g, float bl) {
        ColorMatrix m = new ColorMatrix();
        m.setScale(r, g, bl, 1);
        return matrix(b, m);
    }

    public static Bitmap getFirstBlendedBmp(Bitmap b) {
        return blend(b, new LinearGradient(0, 0, 0, b.getHeight(), 0xFFFFB060, 0xFF8060C0, Shader.TileMode.CLAMP),
                PorterDuff.Mode.MULTIPLY);
    }

    public static Bitmap getSecBlendedBmp(Bitmap b) {
        return blend(b, 0xFF2040A0, PorterDuff.Mode.SCREEN);
    }

    public static Bitmap getThirdBlendedBmp(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        return blend(b, new RadialGradient(w / 2f, h / 2f, Math.max(w, h) * 0.75f, 0xFFFFF0D0, Color.BLACK,
                Shader.TileMode.CLAMP), PorterDuff.Mode.OVERLAY);
    }

    public static Bitmap getFourthBlendedBmp(Bitmap b) {
        return blend(b, 0xFF6080B0, PorterDuff.Mode.DARKEN);
    }

    public static Bitmap getFifthBlendedBmp(Bitmap b) {
        return blend(b, new LinearGradient(0, 0, b.getWidth(), b.getHeight(), 0xFFD04060, 0xFF4060D0,
                Shader.TileMode.CLAMP), PorterDuff.Mode.LIGHTEN);
    }

    public static Bitmap getSixthBlendedBmp(Bitmap b) {
        return blend(b, 0xFF302010, PorterDuff.Mode.ADD);
    }

    private static Bitmap matrix(Bitmap b, ColorMatrix m) {
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        Bitmap out = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(b, 0, 0, paint);
        return out;
    }

    private static Bitmap blend(Bitmap b, int color, PorterDuff.Mode mode) {
        new Canvas(b).drawColor(color, mode);
        return b;
    }

    private static Bitmap blend(Bitmap b, Shader layer, PorterDuff.Mode mode) {
        Paint paint = new Paint();
        paint.setShader(layer);
        paint.setXfermode(new PorterDuffXfermode(mode));
        new Canvas(b).drawPaint(paint);
        return b;
    }
}
