/*
 * Fills each canvas quarter with the picture's top-left quarter, placed as in MR9, then redraws a
 * triangle of it transposed.
 */
package nortetec.mirrorcamera.mirrors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/** Top-left quarter folded on its diagonal, in four mirrored about the centre. */
public class MR17 extends PictureView {

    public MR17(Bitmap bitmap, Context context, int mirrorType, RelativeLayout container) {
        super(context, bitmap, container, null);
    }

    protected void drawPicture(Canvas canvas, int w, int h) {
        for (int i = 0; i < 4; i++) {
            part(canvas, w, h, 0, 0, .5f, .5f, i % 2, i / 2, .5f, .5f, false);
            // The fold clips to the triangle (dl, dt), (dr, db), (dl, db). So i 0 keeps its
            // upper-right half and shows the lower-left half with the axes swapped.
            part(canvas, w, h, 0, 0, .5f, .5f, i % 2, i / 2, .5f, .5f, true);
        }
    }
}
