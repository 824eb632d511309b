package nortetec.mirrorcamera.threeD_mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

/** Screen: the picture's four strips on a folding screen that zigzags in and out. */
public class Shapes_M10 extends ShapeView {
    public Shapes_M10(Context context, RelativeLayout container, Bitmap bitmap) {
        super(context, bitmap, container, null,
                new int[]{0, 0, 25, 100, 5, 10, 28, 0, 28, 100, 5, 90},
                new int[]{25, 0, 50, 100, 28, 0, 50, 10, 50, 90, 28, 100, 75},
                new int[]{50, 0, 75, 100, 50, 10, 72, 0, 72, 100, 50, 90},
                new int[]{75, 0, 100, 100, 72, 0, 95, 10, 95, 90, 72, 100, 75});
    }
}
