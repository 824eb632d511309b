package nortetec.mirrorcamera.threeD_mirror;

// TODO Editor: the eleven 3D views
public class Shapes_M1 extends android.view.View {
    public Shapes_M1(android.graphics.Bitmap bitmap, android.content.Context context, android.widget.RelativeLayout container, android.widget.LinearLayout.LayoutParams params) { super(context); }
    public static void Update(android.graphics.Bitmap bitmap) { }
}
