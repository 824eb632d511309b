package com.example.effects;

// TODO Editor: the fifteen effects
public class Effects {
    public static android.graphics.Bitmap getApplySaturatedBmp(android.graphics.Bitmap b) { return b; }
    public static android.graphics.Bitmap getSepiaBmp(android.graphics.Bitmap b) { return b; }
    public static android.graphics.Bitmap getGammaFilter(android.graphics.Bitmap b) { return b; }
    public static android.graphics.Bitmap getFirstBlendedBmp(android.graphics.Bitmap b) { return b; }
    public static android.graphics.Bitmap getSecBlendedBmp(android.graphics.Bitmap b) { return b; }
    public static android.graphics.Bitmap getThirdBlendedBmp(android.graphics.Bitmap b) { return b; }
    public static android.graphics.Bitmap getFourthBlendedBmp(android.graphics.Bitmap b) { return b; }
    public static android.graphics.Bitmap getFifthBlendedBmp(android.graphics.Bitmap b) { return b; }
    public static android.graphics.Bitmap getSixthBlendedBmp(android.graphics.Bitmap b) { return b; }
    public static android.graphics.Bitmap getTintBmp(android.graphics.Bitmap b, float degree) { return b; }
    public static android.graphics.Bitmap getBooostBmp(android.graphics.Bitmap b, float r, float g, float bl) { return b; }
}
