package unnamed;

import android.content.Context;

/** The twelve mirror options, in the order of MainActivity's switch. */
public class MirrorAdapter extends OptionAdapter {

    public MirrorAdapter(Context context) {
        super(context, 0xFF00838F, "Left", "Right", "Top", "Bottom", "Quad", "Diagonal", "Anti-diag",
                "Pair", "Stack", "Tiles", "Inner", "Kaleido");
    }
}
