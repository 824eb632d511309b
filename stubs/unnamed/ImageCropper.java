package unnamed;

// TODO Start: pick a photo, crop it, open it in the editor
public class ImageCropper {
    public static ImageCropper of(android.net.Uri source, android.net.Uri output) { return new ImageCropper(); }
    public ImageCropper withAspectRatio(float x, float y) { return this; }
    public void start(android.app.Activity activity) { }
    public static android.net.Uri getOutput(android.content.Intent result) { return null; }
}
