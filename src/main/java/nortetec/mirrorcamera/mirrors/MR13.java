/*
 * Squeezes the whole picture into each half of the height.
 */
package nortetec.mirrorcamera.mirrors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/** Whole picture in the top half, mirrored below. */
public class MR13 extends PictureView {

    public MR13(Bitmap bitmap, Context context, int mirrorType, RelativeLayout container) {
        super(context, bitmap, container, null);
    }

    protected void drawPicture(Canvas canvas, int w, int h) {
        part(canvas, w, h, 0, 0, 1, 1, 0, 0, 1, .5f, false);
        // A dt of 1 with a db of .5 reverses y, so the lower copy is upside down and meets the
        // upper one at the middle.
        part(canvas, w, h, 0, 0, 1, 1, 0, 1, 1, .5f, false);
    }
}
