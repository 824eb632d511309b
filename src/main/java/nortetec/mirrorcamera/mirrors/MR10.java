/*
 * Draws the whole picture, then redraws its lower-left triangle with the axes swapped.
 */
package nortetec.mirrorcamera.mirrors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/** Upper-right triangle mirrored across the diagonal. */
public class MR10 extends PictureView {

    public MR10(Bitmap bitmap, Context context, int mirrorType, RelativeLayout container) {
        super(context, bitmap, container, null);
    }

    protected void drawPicture(Canvas canvas, int w, int h) {
        part(canvas, w, h, 0, 0, 1, 1, 0, 0, 1, 1, false);
        // fold sends source (x, y) to canvas (y, x), scaled to fit, and clips below the diagonal,
        // so the upper-right triangle keeps the first drawing.
        part(canvas, w, h, 0, 0, 1, 1, 0, 0, 1, 1, true);
    }
}
