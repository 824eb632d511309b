/*
 * Draws the whole picture four times, once in each quarter of the canvas.
 */
package nortetec.mirrorcamera.mirrors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/** Whole picture in four, mirrored about the centre. */
public class MR15 extends PictureView {

    public MR15(Bitmap bitmap, Context context, int mirrorType, RelativeLayout container) {
        super(context, bitmap, container, null);
    }

    protected void drawPicture(Canvas canvas, int w, int h) {
        // The destination runs from (i % 2, i / 2) to (.5, .5). i 0 is upright at the top left, 1
        // flips x at the top right, 2 flips y at the bottom left, and 3 flips both at the bottom
        // right.
        for (int i = 0; i < 4; i++) part(canvas, w, h, 0, 0, 1, 1, i % 2, i / 2, .5f, .5f, false);
    }
}
