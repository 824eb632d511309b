package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;

import nortetec.mirrorcamera.mirrors.PictureView;

/**
 * Base of the 3D views: draws parts of the picture onto faces seen in perspective. A face is
 * {left, top, right, bottom} of the picture, then the view points that its top-left, top-right,
 * bottom-right and bottom-left corners land on, all in percent, and an optional brightness in percent.
 */
public abstract class ShapeView extends PictureView {
    private final int[][] faces;

    protected ShapeView(Context context, Bitmap bitmap, ViewGroup container, ViewGroup.LayoutParams params, int[]... faces) {
        super(context, bitmap, container, params);
        this.faces = faces;
    }

    @Override
    protected void drawPicture(Canvas canvas, int w, int h) {
        for (int[] face : faces) drawFace(canvas, face, w, h);
        paint.setColorFilter(null);
    }

    /** Maps the face's picture rect onto its quadrilateral with a perspective matrix. */
    private void drawFace(Canvas canvas, int[] f, int w, int h) {
        float bw = bitmap.getWidth() / 100f, bh = bitmap.getHeight() / 100f;
        Rect src = new Rect(Math.round(f[0] * bw), Math.round(f[1] * bh), Math.round(f[2] * bw), Math.round(f[3] * bh));
        float[] from = {src.left, src.top, src.right, src.top, src.right, src.bottom, src.left, src.bottom};
        float[] to = new float[8];
        for (int i = 0; i < 8; i++) to[i] = f[4 + i] * (i % 2 == 0 ? w : h) / 100f;
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(from, 0, to, 0, 4);
        int light = f.length > 12 ? f[12] * 255 / 100 : 255;
        paint.setColorFilter(new LightingColorFilter(Color.rgb(light, light, light), 0));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, src, new RectF(src), paint);
        canvas.restore();
    }
}
