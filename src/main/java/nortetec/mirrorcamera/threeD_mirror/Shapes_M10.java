package nortetec.mirrorcamera.threeD_mirror;

// TODO Editor: the eleven 3D views
public class Shapes_M10 extends nortetec.mirrorcamera.mirrors.PictureView {
    public Shapes_M10(android.content.Context context, android.widget.RelativeLayout container, android.graphics.Bitmap bitmap) { super(context, bitmap, container, null); }
    protected void drawPicture(android.graphics.Canvas canvas, int w, int h) { canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, w, h), paint); }
}
