package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Fold: a standing card, its top half upright and its bottom half lying towards the viewer. */
public class Shapes_M3 extends ShapeView {
    public Shapes_M3(Bitmap bitmap, Context context, RelativeLayout container, LinearLayout.LayoutParams params) {
        super(context, bitmap, container, params,
                new int[]{0, 0, 100, 50, 15, 5, 85, 5, 85, 50, 15, 50},
                new int[]{0, 50, 100, 100, 15, 50, 85, 50, 100, 95, 0, 95, 75});
    }
}
