package nortetec.mirrorcamera;

// TODO Editor: stickers
public abstract class StickerView extends android.widget.FrameLayout {
    public StickerView(android.content.Context context) { super(context); }
    public StickerView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public StickerView(android.content.Context context, android.util.AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
    public abstract android.view.View getMainView();
    protected android.view.View getImageViewFlip() { return null; }
    protected void onScaling(boolean scaleUp) { }
}
