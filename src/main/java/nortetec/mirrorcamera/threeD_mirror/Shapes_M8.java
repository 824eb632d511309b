/*
 * Hands ShapeView the picture, its container, the caller's layout params and five int arrays in
 * the form the other Shapes_M classes use; the first four end in a thirteenth value, and the last,
 * whose eight following values all lie between 35 and 65, has none.
 */
package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Tunnel: the picture's halves on four walls around the whole picture at the far end. */
public class Shapes_M8 extends ShapeView {
    public Shapes_M8(Bitmap bitmap, Context context, RelativeLayout container, LinearLayout.LayoutParams params) {
        super(context, bitmap, container, params,
                new int[]{0, 0, 100, 50, 0, 0, 100, 0, 65, 35, 35, 35, 70},
                new int[]{50, 0, 100, 100, 65, 35, 100, 0, 100, 100, 65, 65, 85},
                new int[]{0, 50, 100, 100, 35, 65, 65, 65, 100, 100, 0, 100, 60},
                new int[]{0, 0, 50, 100, 0, 0, 35, 35, 35, 65, 0, 100, 85},
                new int[]{0, 0, 100, 100, 35, 35, 65, 35, 65, 65, 35, 65});
    }
}
