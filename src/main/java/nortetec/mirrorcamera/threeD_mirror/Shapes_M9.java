package nortetec.mirrorcamera.threeD_mirror;

// TODO Editor: the eleven 3D views
public class Shapes_M9 extends android.view.View {
    public Shapes_M9(android.content.Context context, android.widget.RelativeLayout container, android.graphics.Bitmap bitmap) { super(context); }
    public static void Update(android.graphics.Bitmap bitmap) { }
}
