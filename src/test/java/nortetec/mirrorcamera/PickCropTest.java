package nortetec.mirrorcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.CropActivity;
import unnamed.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class PickCropTest {

    Splash splash;

    /** Presses Start (menu button 0, called directly: the menu is left out) and answers the pick. */
    private void pick(Intent result) {
        TestHelper.setOnline(false);
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        ReflectionHelpers.callInstanceMethod(splash, "onBoomButtonClicked", ClassParameter.from(int.class, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent pick = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(splash).receiveResult(pick, Activity.RESULT_OK, result);
    }

    @Test
    public void startPicksCropsAndOpensTheSquareInTheEditor() throws Exception {
        pick(new Intent().setData(TestHelper.savePng(TestHelper.picture(300, 200), "pick.png")));
        Intent crop = shadowOf(splash).getNextStartedActivity();
        CropActivity cropScreen = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        cropScreen.findViewById(android.R.id.button1).performClick();
        shadowOf(splash).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        Intent editor = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        Bitmap shown = Robolectric.buildActivity(MainActivity.class, editor).setup().get().originalBitmap;
        assertEquals(200, shown.getWidth());
        assertEquals(200, shown.getHeight());
        // The quarters meet in the middle of the square only when the square is centred.
        assertEquals(Color.RED, shown.getPixel(99, 0));
        assertEquals(Color.GREEN, shown.getPixel(100, 0));
        assertEquals(Color.BLUE, shown.getPixel(99, 199));
        assertEquals(Color.YELLOW, shown.getPixel(100, 199));
    }

    @Test
    public void pickWithoutUriToastsAndPathsResolveByScheme() throws Exception {
        pick(new Intent());
        assertEquals("Impossible to find image.", ShadowToast.getTextOfLatestToast());

        // The path of a media store picture is the file written behind its Uri.
        ContentResolver resolver = splash.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "p.png");
        Uri stored = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(stored)) {
            out.write(7);
        }
        assertEquals(7, new FileInputStream(FileUtil.getPath(splash, stored)).read());
        assertNull(FileUtil.getPath(splash, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "99")));
    }
}
