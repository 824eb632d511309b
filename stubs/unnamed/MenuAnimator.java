package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the blur library: playOn lays over a layout a copy of it drawn at 1/step size,
 * box-blurred with radius count and faded in over duration; hide takes it away.
 */
public class MenuAnimator {
    private final Context context;
    private int count, step, duration;

    private MenuAnimator(Context context) {
        this.context = context;
    }

    public static MenuAnimator with(Context context) { return new MenuAnimator(context); }
    public MenuAnimator setCount(int count) { this.count = count; return this; }
    public MenuAnimator setStep(int step) { this.step = step; return this; }
    public MenuAnimator setDuration(int duration) { this.duration = duration; return this; }

    public void playOn(ViewGroup group) {
        int w = Math.max(1, group.getWidth() / step), h = Math.max(1, group.getHeight() / step);
        Bitmap copy = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(copy);
        canvas.scale(1f / step, 1f / step);
        group.draw(canvas);
        int[] pixels = new int[w * h];
        copy.getPixels(pixels, 0, w, 0, 0, w, h);
        copy.setPixels(blur(blur(pixels, w, w, 1), w, h, w), 0, w, 0, 0, w, h);
        ImageView view = new ImageView(context);
        view.setTag(MenuAnimator.class);
        view.setImageBitmap(copy);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setAlpha(0f);
        group.addView(view, -1, -1);
        view.animate().alpha(1f).setDuration(duration);
    }

    public static void hide(ViewGroup group) {
        group.removeView(group.findViewWithTag(MenuAnimator.class));
    }

    // A box-blur pass along rows (stride 1, lines of w) or columns (stride w, lines of h).
    private int[] blur(int[] in, int w, int length, int stride) {
        int[] out = new int[in.length];
        for (int i = 0; i < in.length; i++) {
            int pos = stride == 1 ? i % w : i / w, n = 0;
            int[] sum = new int[4];
            for (int k = Math.max(-count, -pos); k <= count && pos + k < length; k++, n++)
                for (int s = 0; s < 4; s++) sum[s] += (in[i + k * stride] >>> 8 * s) & 255;
            for (int s = 0; s < 4; s++) out[i] |= sum[s] / n << 8 * s;
        }
        return out;
    }
}
