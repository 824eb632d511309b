/*
 * Shows a fixed array of words as list tiles: the position indexes the array and is also the item
 * id, and each tile is a centred white label on the one background colour given at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The editor's option lists: each option is a plain tile with the word that tells it apart.
 */
public class OptionAdapter extends BaseAdapter {
    private final Context context;
    private final String[] words;
    private final int color;

    /**
     * Package-private, so only classes in this package can build one.
     */
    OptionAdapter(Context context, int color, String... words) {
        this.context = context;
        this.color = color;
        this.words = words;
    }

    public int getCount() {
        return words.length;
    }

    public Object getItem(int position) {
        return words[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile is reused only if it is a TextView; every property is set again below,
        // so nothing from its old position remains.
        TextView tile = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tile.setText(words[position]);
        tile.setGravity(Gravity.CENTER);
        tile.setTextColor(Color.WHITE);
        tile.setBackgroundColor(color);
        tile.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dpToPx(64), ViewGroup.LayoutParams.MATCH_PARENT));
        return tile;
    }
}
