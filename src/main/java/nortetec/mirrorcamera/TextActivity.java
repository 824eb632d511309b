package nortetec.mirrorcamera;

// TODO Editor: text
public class TextActivity extends android.app.Activity {
    public interface OnTextImageListener { void onTextImage(android.widget.ImageView view); }
    public static void setOnTextImageListener(OnTextImageListener listener) { }
}
