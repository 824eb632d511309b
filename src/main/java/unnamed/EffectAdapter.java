package unnamed;

import android.content.Context;

/** The fifteen effect options, in the order of MainActivity's switch. */
public class EffectAdapter extends OptionAdapter {

    public EffectAdapter(Context context) {
        super(context, 0xFFEF6C00, "None", "Saturate", "Sepia", "Gamma", "Tint 27", "Tint 164", "Tint 193",
                "Blue", "Dusk", "Multiply", "Screen", "Overlay", "Darken", "Lighten", "Add");
    }
}
