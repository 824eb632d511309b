package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Floor: the picture standing on a floor that shows it upside down, darker. */
public class Shapes_M5 extends ShapeView {
    public Shapes_M5(Bitmap bitmap, Context context, RelativeLayout container, LinearLayout.LayoutParams params) {
        super(context, bitmap, container, params,
                new int[]{0, 0, 100, 100, 22, 5, 78, 5, 80, 55, 20, 55},
                new int[]{0, 0, 100, 100, 0, 98, 100, 98, 80, 55, 20, 55, 45});
    }
}
