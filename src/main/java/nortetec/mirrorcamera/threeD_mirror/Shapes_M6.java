package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Corner: the inside of a room corner, the picture's halves on the walls and all of it on the floor. */
public class Shapes_M6 extends ShapeView {
    public Shapes_M6(Bitmap bitmap, Context context, RelativeLayout container, LinearLayout.LayoutParams params) {
        super(context, bitmap, container, params,
                new int[]{0, 0, 50, 100, 0, 0, 50, 10, 50, 60, 0, 75, 85},
                new int[]{50, 0, 100, 100, 50, 10, 100, 0, 100, 75, 50, 60},
                new int[]{0, 0, 100, 100, 50, 60, 100, 75, 50, 100, 0, 75, 60});
    }
}
