package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Book: the two halves of the picture on pages that fall back from a spine near the viewer. */
public class Shapes_M4 extends ShapeView {
    public Shapes_M4(Bitmap bitmap, Context context, RelativeLayout container, LinearLayout.LayoutParams params) {
        super(context, bitmap, container, params,
                new int[]{0, 0, 50, 100, 0, 15, 50, 5, 50, 95, 0, 85, 80},
                new int[]{50, 0, 100, 100, 50, 5, 100, 15, 100, 85, 50, 95});
    }
}
