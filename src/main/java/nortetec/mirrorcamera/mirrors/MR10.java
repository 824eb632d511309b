package nortetec.mirrorcamera.mirrors;

// TODO Editor: option list, tabs, and the twelve mirror views
public class MR10 extends android.view.View {
    public MR10(android.graphics.Bitmap bitmap, android.content.Context context, int mirrorType, android.widget.RelativeLayout container) { super(context); }
    public static void Update(android.graphics.Bitmap bitmap) { }
}
