package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the crop library this build cannot have: the builder starts its crop screen,
 * CropActivity, for request 69, and getOutput reads the crop's Uri back from the result.
 */
public class ImageCropper {
    static final String EXTRA_INPUT = "input", EXTRA_OUTPUT = "output", EXTRA_ASPECT_X = "aspectX", EXTRA_ASPECT_Y = "aspectY";
    private final Intent intent = new Intent();

    public static ImageCropper of(Uri source, Uri output) {
        ImageCropper cropper = new ImageCropper();
        cropper.intent.putExtra(EXTRA_INPUT, source).putExtra(EXTRA_OUTPUT, output);
        return cropper;
    }

    public ImageCropper withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_X, x).putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, CropActivity.class), 69);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }
}
