/*
 * Shows an array of drawable ids as 56 dp square image tiles; getItem returns the boxed id and
 * getItemId the position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The editor's sticker gallery: one tile per drawable id.
 */
public class StickerAdapter extends BaseAdapter {
    private final Context context;
    private final int[] resIds;

    public StickerAdapter(Context context, int[] resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    public int getCount() {
        return resIds.length;
    }

    public Object getItem(int position) {
        return resIds[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled ImageView and sets its image again, so it never shows the old
        // position's drawable.
        ImageView tile = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        tile.setImageResource(resIds[position]);
        // Gallery.LayoutParams is the params type a Gallery parent expects of its children.
        tile.setLayoutParams(new Gallery.LayoutParams(DensityUtil.dpToPx(56), DensityUtil.dpToPx(56)));
        return tile;
    }
}
