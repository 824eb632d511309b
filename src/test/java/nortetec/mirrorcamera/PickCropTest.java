/*
 * Drives the Start path from the Splash menu through the gallery pick and the crop screen into the
 * editor. It also checks how a pick with no Uri, and a crop Uri that holds no picture, are
 * handled. Each test goes through pick, which resets Splash offline, presses menu button 0 and
 * answers the ACTION_PICK intent. The Splash kept in s then gives the next started intents and
 * serves as the Context for FileUtil and the content resolver.
 */
package nortetec.mirrorcamera;

import static android.provider.MediaStore.Images.Media.*;
import static nortetec.mirrorcamera.TestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CropActivity;
import unnamed.FileUtil;
import unnamed.NetworkUtil;

@RunWith(RobolectricTestRunner.class)
public class PickCropTest {
    /**
     * Set by pick and read afterwards for the intents Splash starts next; it is null until pick
     * runs.
     */
    Splash s;

    /** Presses Start in the menu, offline, and answers the pick. */
    void pick(Intent result) {
        reset(false);
        // click opens the menu, taps button 0 and idles the main looper 1000 ms, so the pick
        // intent is already queued when next reads it.
        click(s = start(), 0);
        Intent pick = next(s);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result goes back on the same intent Splash sent, so Splash takes it as the answer to
        // its own request.
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, result);
    }

    @Test
    public void startPicksCropsAndOpensTheSquareInTheEditor() throws Exception {
        // A 300 x 200 quartered picture saved behind a file Uri; the crop below must turn it into
        // a 200 x 200 square.
        pick(new Intent().setData(savePng(picture(300, 200), "pick.png")));
        Intent crop = next(s);
        // The crop intent from Splash is replayed into a real CropActivity, and button1 confirms
        // the crop; its result code and intent are then handed back to Splash as the system would
        // deliver them.
        CropActivity c = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        c.findViewById(android.R.id.button1).performClick();
        shadowOf(s).receiveResult(crop, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        // The editor is built from the intent Splash started, and originalBitmap is the picture it
        // received.
        Bitmap b = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class, s)).setup().get().originalBitmap;
        assertEquals(200, b.getWidth());
        assertEquals(200, b.getHeight());
        // The quarters meet in the middle of the square only when the square is centred.
        assertEquals(Color.RED, b.getPixel(99, 0));
        // Worked numbers: a centred 200-wide square cut from 300 starts at x = 50, so source
        // column 149 (red, since x < 150) lands at 99 and column 150 (green) at 100; the bottom
        // row y = 199 gives blue and yellow the same way.
        assertEquals(Color.GREEN, b.getPixel(100, 0));
        assertEquals(Color.BLUE, b.getPixel(99, 199));
        assertEquals(Color.YELLOW, b.getPixel(100, 199));
    }

    @Test
    public void pickWithoutUriToastsAndPathsResolveByScheme() throws Exception {
        // An empty result intent carries no data Uri, so the pick cannot be resolved and the app
        // only toasts.
        pick(new Intent());
        assertEquals("Impossible to find image.", toast());
        // The path of a media store picture is the file written behind its Uri.
        ContentResolver r = s.getContentResolver();
        // Writing one byte through the resolver and reading it back from the returned path shows
        // getPath points at the file behind the Uri.
        ContentValues v = new ContentValues();
        v.put(DISPLAY_NAME, "p.png");
        Uri u = r.insert(EXTERNAL_CONTENT_URI, v);
        try (OutputStream o = r.openOutputStream(u)) {
            o.write(7);
        }
        assertEquals(7, new FileInputStream(FileUtil.getPath(s, u)).read());
        // Row 99 was never inserted, so there is no file to point at and getPath gives null.
        assertNull(FileUtil.getPath(s, Uri.withAppendedPath(EXTERNAL_CONTENT_URI, "99")));
        // A crop that isn't a picture ends the editor.
        NetworkUtil.croppedImageUri = u;
        // Built with no intent, the editor takes its picture from NetworkUtil.croppedImageUri, as
        // startEditor in TestHelper also relies on; here that holds the one-byte file, which does
        // not decode.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        assertEquals("Impossible to find image.", toast());
    }
}
