package nortetec.mirrorcamera.mirrors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the mirror and 3D views: a view that fills the container it is given with its own
 * drawing of the picture. The last one built is the one on screen, which Update redraws.
 */
public abstract class PictureView extends View {
    private static PictureView onScreen;
    protected Bitmap bitmap;
    protected final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    protected PictureView(Context context, Bitmap bitmap, ViewGroup container, ViewGroup.LayoutParams params) {
        super(context);
        this.bitmap = bitmap;
        onScreen = this;
        container.addView(this, params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Redraws the view on screen from the new picture. */
    public static void Update(Bitmap bitmap) {
        if (onScreen != null) {
            onScreen.bitmap = bitmap;
            onScreen.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) drawPicture(canvas, getWidth(), getHeight());
    }

    /**
     * Draws the picture's part (sl, st)-(sr, sb) into the canvas part (dl, dt)-(dr, db), all as fractions of the
     * picture and of the w x h canvas; a side given right to left or bottom to top flips that axis.
     * fold swaps the axes, a reflection across the part's diagonal, and fills only the triangle (dl, dt),
     * (dr, db), (dl, db).
     */
    protected void part(Canvas canvas, int w, int h, float sl, float st, float sr, float sb,
            float dl, float dt, float dr, float db, boolean fold) {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setTranslate(-sl * bw, -st * bh);
        if (fold) {
            matrix.postRotate(90);
            matrix.postScale(-1, 1);
        }
        matrix.postScale((dr - dl) * w / (fold ? (sb - st) * bh : (sr - sl) * bw),
                (db - dt) * h / (fold ? (sr - sl) * bw : (sb - st) * bh));
        matrix.postTranslate(dl * w, dt * h);
        Path clip = new Path();
        clip.moveTo(dl * w, dt * h);
        if (!fold) clip.lineTo(dr * w, dt * h);
        clip.lineTo(dr * w, db * h);
        clip.lineTo(dl * w, db * h);
        canvas.save();
        canvas.clipPath(clip);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }

    /** Draws this view's layout of the picture into a w x h canvas. */
    protected abstract void drawPicture(Canvas canvas, int w, int h);
}
