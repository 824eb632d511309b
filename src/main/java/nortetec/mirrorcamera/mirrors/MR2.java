/*
 * Draws the picture's right half twice: in place, and reversed across the left half.
 */
package nortetec.mirrorcamera.mirrors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/** Right half, mirrored to the left. */
public class MR2 extends PictureView {

    public MR2(Bitmap bitmap, Context context, int mirrorType, RelativeLayout container) {
        super(context, bitmap, container, null);
    }

    protected void drawPicture(Canvas canvas, int w, int h) {
        part(canvas, w, h, .5f, 0, 1, 1, .5f, 0, 1, 1, false);
        // A dl of .5 with a dr of 0 sends source x .5 to the centre and source x 1 to the left
        // edge.
        part(canvas, w, h, .5f, 0, 1, 1, .5f, 0, 0, 1, false);
    }
}
