package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/** Stand-in for the menu library's button in the open menu: its icon over its label. */
public class BoomButton extends TextView {

    public BoomButton(Context context, Drawable icon, String label) {
        super(context);
        setText(label);
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }
}
