package nortetec.mirrorcamera.mirrors;

// TODO Editor: option list, tabs, and the twelve mirror views
public class MR13 extends PictureView {
    public MR13(android.graphics.Bitmap bitmap, android.content.Context context, int mirrorType, android.widget.RelativeLayout container) { super(context, bitmap, container, null); }
    protected void drawPicture(android.graphics.Canvas canvas, int w, int h) { canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, w, h), paint); }
}
