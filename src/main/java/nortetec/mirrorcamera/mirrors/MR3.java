/*
 * Draws the picture's top half twice: in place above and upside down below.
 */
package nortetec.mirrorcamera.mirrors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/** Top half, mirrored below. */
public class MR3 extends PictureView {

    public MR3(Bitmap bitmap, Context context, int mirrorType, RelativeLayout container) {
        super(context, bitmap, container, null);
    }

    protected void drawPicture(Canvas canvas, int w, int h) {
        part(canvas, w, h, 0, 0, 1, .5f, 0, 0, 1, .5f, false);
        // A dt of 1 with a db of .5 reverses y, so source y 0 lands on the bottom edge and .5
        // meets the upper copy at the middle.
        part(canvas, w, h, 0, 0, 1, .5f, 0, 1, 1, .5f, false);
    }
}
