/*
 * Draws the picture's top-left quarter four times, once in each canvas quarter.
 */
package nortetec.mirrorcamera.mirrors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/** Top-left quarter in four, its outer corner at the centre. */
public class MR16 extends PictureView {

    public MR16(Bitmap bitmap, Context context, int mirrorType, RelativeLayout container) {
        super(context, bitmap, container, null);
    }

    protected void drawPicture(Canvas canvas, int w, int h) {
        // Every destination starts at the centre, so source corner (0, 0) lands there each time. i
        // 0 reaches (0, 0) with both axes reversed, and i 3 reaches (1, 1) upright.
        for (int i = 0; i < 4; i++) part(canvas, w, h, 0, 0, .5f, .5f, .5f, .5f, i % 2, i / 2, false);
    }
}
