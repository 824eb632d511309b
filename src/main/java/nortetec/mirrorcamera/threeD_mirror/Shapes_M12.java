package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

/** Pages: three copies of the picture on pages fanned out from a hinge at the left. */
public class Shapes_M12 extends ShapeView {
    public Shapes_M12(Context context, RelativeLayout container, Bitmap bitmap) {
        super(context, bitmap, container, null,
                new int[]{0, 0, 100, 100, 10, 15, 85, 22, 85, 78, 10, 85, 70},
                new int[]{0, 0, 100, 100, 10, 15, 61, 5, 61, 95, 10, 85, 85},
                new int[]{0, 0, 100, 100, 10, 15, 24, 0, 24, 100, 10, 85});
    }
}
