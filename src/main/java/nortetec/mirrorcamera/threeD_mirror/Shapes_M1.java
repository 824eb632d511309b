package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Tilt: the picture on one pane turned away on the right. */
public class Shapes_M1 extends ShapeView {
    public Shapes_M1(Bitmap bitmap, Context context, RelativeLayout container, LinearLayout.LayoutParams params) {
        super(context, bitmap, container, params,
                new int[]{0, 0, 100, 100, 5, 2, 95, 18, 95, 82, 5, 98});
    }
}
