package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Row: three copies of the picture hung along a wall that runs away to the right. */
public class Shapes_M2 extends ShapeView {
    public Shapes_M2(Bitmap bitmap, Context context, RelativeLayout container, LinearLayout.LayoutParams params) {
        super(context, bitmap, container, params,
                new int[]{0, 0, 100, 100, 2, 10, 32, 16, 32, 84, 2, 90},
                new int[]{0, 0, 100, 100, 38, 18, 60, 22, 60, 78, 38, 82, 85},
                new int[]{0, 0, 100, 100, 65, 24, 80, 27, 80, 73, 65, 76, 70});
    }
}
