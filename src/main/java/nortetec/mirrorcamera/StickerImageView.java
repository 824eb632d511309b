package nortetec.mirrorcamera;

// TODO Editor: stickers
public class StickerImageView extends StickerView {
    public StickerImageView(android.content.Context context) { super(context); }
    public android.view.View getMainView() { return null; }
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) { }
    public void setControlsVisibility(boolean hidden) { }
    public void setClick(unnamed.OnStickerClickListener listener) { }
}
