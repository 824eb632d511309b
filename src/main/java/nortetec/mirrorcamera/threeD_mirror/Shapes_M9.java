package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

/** Steps: the picture's four bands on the treads and risers of two steps. */
public class Shapes_M9 extends ShapeView {
    public Shapes_M9(Context context, RelativeLayout container, Bitmap bitmap) {
        super(context, bitmap, container, null,
                new int[]{0, 0, 100, 25, 30, 5, 70, 5, 75, 25, 25, 25, 75},
                new int[]{0, 25, 100, 50, 25, 25, 75, 25, 75, 50, 25, 50},
                new int[]{0, 50, 100, 75, 25, 50, 75, 50, 90, 70, 10, 70, 75},
                new int[]{0, 75, 100, 100, 10, 70, 90, 70, 90, 98, 10, 98});
    }
}
