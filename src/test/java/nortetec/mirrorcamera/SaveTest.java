/*
 * Checks saving the editor's picture into the creations folder and listing saved files in
 * MyCreationActivity, newest first. folder is the external storage directory named by
 * NetworkUtil.folderName, and the tests block it, fill it and read files back from it. Files are
 * written by save, which gives each a fixed last-modified time so the order of the list can be
 * predicted.
 */
package nortetec.mirrorcamera;

import static nortetec.mirrorcamera.TestHelper.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.NetworkUtil;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    /**
     * The first test reads listFiles()[0] as its saved file, so it expects the folder to hold that
     * one file only.
     */
    File folder = new File(Environment.getExternalStorageDirectory(), NetworkUtil.folderName);

    @Test
    public void saveWritesTheScreenThenCreationsListsItAndBackGoesHome() throws Exception {
        setOnline(false);
        MainActivity e = startEditor(picture(400, 400));
        folder.createNewFile(); // a file in the folder's place fails the write
        e.findViewById(R.id.save).performClick();
        assertEquals("Save failed", toast());
        // A failed save starts no activity.
        assertNull(next(e));
        folder.delete();
        e.findViewById(R.id.save).performClick();
        assertEquals("Save Successfully", toast());
        // Only one save succeeded, so the first entry is that file.
        File saved = folder.listFiles()[0];
        Bitmap file = BitmapFactory.decodeFile(saved.getPath());
        View v = e.findViewById(R.id.rlImageViewUpperForActivityMain);
        // The file must match, pixel for pixel, a fresh drawing of the upper image layout at its
        // own size; the save captures what that layout shows.
        assertTrue(file.sameAs(draw(v, v.getWidth(), v.getHeight())));
        // A non-zero centre pixel rules out a match between two fully transparent drawings.
        assertNotEquals("the photo is drawn", 0, file.getPixel(file.getWidth() / 2, file.getHeight() / 2));
        // The intent the successful save started opens the creations screen, whose first grid item
        // is the file just written.
        assertEquals(saved, grid(Robolectric.buildActivity(MyCreationActivity.class, next(e)).setup().get()).getItem(0));
        // back1 starts Splash; onBackPressed afterwards finishes the editor.
        e.findViewById(R.id.back1).performClick();
        started(Splash.class, e);
        e.onBackPressed();
        assertTrue(e.isFinishing());
    }

    @Test
    public void creationsFromSplashListNewestFirstAndReloadWhenShown() throws Exception {
        reset(false);
        Splash s = start();
        // Menu button 2 opens the creations screen; its intent is kept and replayed below once
        // files exist.
        click(s, 2);
        var creations = started(MyCreationActivity.class, s);
        // The folder already exists after this menu press, before any file is saved.
        assertTrue(folder.isDirectory());
        save("b.png", Color.RED, 1);
        // b.png is older than a.png, and c.png below is newest but last by name, so getItem(0)
        // returning c proves ordering by time rather than name.
        File newer = save("a.png", Color.BLUE, 2);
        var c = Robolectric.buildActivity(MyCreationActivity.class, creations).setup();
        Adapter g = grid(c.get());
        assertEquals(newer, g.getItem(0));
        // The grid cell shows a 250-pixel-wide thumbnail of the 1000 x 1000 blue file.
        Bitmap t = ((BitmapDrawable) ((ImageView) g.getView(0, null, null)).getDrawable()).getBitmap();
        assertEquals(250, t.getWidth());
        assertEquals(Color.BLUE, t.getPixel(0, 0));
        File newest = save("c.png", Color.GREEN, 3);
        // Pause and resume reload the list into the same adapter g, which is why g is not fetched
        // again.
        c.pause().resume();
        assertEquals(newest, g.getItem(0));
    }

    /**
     * Adapter of the creations grid; its items are the saved Files.
     */
    static Adapter grid(MyCreationActivity a) {
        return ((GridView) a.findViewById(R.id.gridCreations)).getAdapter();
    }

    File save(String name, int colour, long time) throws Exception {
        Bitmap b = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        File f = png(b, new File(folder, name));
        // time is scaled by 10^12 ms; for example 3 gives 3,000,000,000,000 ms, so a larger time
        // means a newer file.
        f.setLastModified(time * 1_000_000_000_000L);
        return f;
    }
}
