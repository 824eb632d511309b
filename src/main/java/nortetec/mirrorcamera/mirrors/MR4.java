/*
 * Draws the picture's bottom half twice: in place below and upside down above.
 */
package nortetec.mirrorcamera.mirrors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/** Bottom half, mirrored above. */
public class MR4 extends PictureView {

    public MR4(Bitmap bitmap, Context context, int mirrorType, RelativeLayout container) {
        super(context, bitmap, container, null);
    }

    protected void drawPicture(Canvas canvas, int w, int h) {
        part(canvas, w, h, 0, .5f, 1, 1, 0, .5f, 1, 1, false);
        // A dt of .5 with a db of 0 sends source y .5 to the middle and source y 1 to the top
        // edge.
        part(canvas, w, h, 0, .5f, 1, 1, 0, .5f, 1, 0, false);
    }
}
