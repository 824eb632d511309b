package nortetec.mirrorcamera.threeD_mirror;

// TODO Editor: the eleven 3D views
public class Shapes_M3 extends nortetec.mirrorcamera.mirrors.PictureView {
    public Shapes_M3(android.graphics.Bitmap bitmap, android.content.Context context, android.widget.RelativeLayout container, android.widget.LinearLayout.LayoutParams params) { super(context, bitmap, container, params); }
    protected void drawPicture(android.graphics.Canvas canvas, int w, int h) { canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, w, h), paint); }
}
