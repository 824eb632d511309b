package nortetec.mirrorcamera;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/** A sticker showing a drawable. */
public class StickerImageView extends StickerView {
    private ImageView iv_main;

    public StickerImageView(Context context) {
        super(context);
    }

    @Override
    public View getMainView() {
        // StickerView's constructor asks for it first, before this class's fields are set.
        if (iv_main == null) iv_main = new ImageView(getContext());
        return iv_main;
    }

    public void setImageDrawable(Drawable drawable) {
        iv_main.setImageDrawable(drawable);
    }
}
