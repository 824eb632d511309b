package nortetec.mirrorcamera.util;

// TODO Editor: text
public class AutoResizeTextView extends android.widget.TextView {
    public AutoResizeTextView(android.content.Context context) { super(context); }
}
