package unnamed;

import android.content.Context;

/** The eleven 3D options, in the order of MainActivity's switch. */
public class ThreeDAdapter extends OptionAdapter {

    public ThreeDAdapter(Context context) {
        super(context, 0xFF558B2F, "Tilt", "Row", "Fold", "Book", "Floor", "Corner", "Cube",
                "Tunnel", "Steps", "Screen", "Pages");
    }
}
