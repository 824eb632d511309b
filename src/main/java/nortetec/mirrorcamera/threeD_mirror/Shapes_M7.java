package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Cube: the picture on the top, left and right faces of a cube seen from above. */
public class Shapes_M7 extends ShapeView {
    public Shapes_M7(Bitmap bitmap, Context context, RelativeLayout container, LinearLayout.LayoutParams params) {
        super(context, bitmap, container, params,
                new int[]{0, 0, 100, 100, 10, 25, 50, 5, 90, 25, 50, 45},
                new int[]{0, 0, 100, 100, 10, 25, 50, 45, 50, 95, 10, 75, 85},
                new int[]{0, 0, 100, 100, 50, 45, 90, 25, 90, 75, 50, 95, 65});
    }
}
