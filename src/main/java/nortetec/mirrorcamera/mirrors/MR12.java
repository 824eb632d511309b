/*
 * Squeezes the whole picture into each half of the width.
 */
package nortetec.mirrorcamera.mirrors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/** Whole picture in the left half, mirrored to the right. */
public class MR12 extends PictureView {

    public MR12(Bitmap bitmap, Context context, int mirrorType, RelativeLayout container) {
        super(context, bitmap, container, null);
    }

    protected void drawPicture(Canvas canvas, int w, int h) {
        part(canvas, w, h, 0, 0, 1, 1, 0, 0, .5f, 1, false);
        // A dl of 1 with a dr of .5 reverses x, so the second copy is a mirror image meeting the
        // first at the centre line.
        part(canvas, w, h, 0, 0, 1, 1, 1, 0, .5f, 1, false);
    }
}
