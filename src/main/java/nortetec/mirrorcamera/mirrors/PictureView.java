package nortetec.mirrorcamera.mirrors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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
        container.addView(this, params != null ? params : new ViewGroup.LayoutParams(-1, -1));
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

    /** Draws this view's layout of the picture into a w x h canvas. */
    protected abstract void drawPicture(Canvas canvas, int w, int h);
}
