package nortetec.mirrorcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.NetworkUtil;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    File folder = new File(Environment.getExternalStorageDirectory(), NetworkUtil.folderName);

    @Test
    public void saveWritesTheScreenThenCreationsListsItAndBackGoesHome() throws Exception {
        TestHelper.setOnline(false);
        MainActivity editor = TestHelper.startEditor(TestHelper.picture(400, 400));
        editor.findViewById(R.id.save).performClick();
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        File saved = folder.listFiles()[0];
        Bitmap file = BitmapFactory.decodeFile(saved.getPath());
        View upper = editor.findViewById(R.id.rlImageViewUpperForActivityMain);
        Bitmap screen = Bitmap.createBitmap(upper.getWidth(), upper.getHeight(), Bitmap.Config.ARGB_8888);
        upper.draw(new Canvas(screen));
        assertTrue(file.sameAs(screen));
        assertNotEquals("the photo is drawn", 0, file.getPixel(file.getWidth() / 2, file.getHeight() / 2));

        Intent creations = shadowOf(editor).getNextStartedActivity();
        assertEquals(saved, grid(Robolectric.buildActivity(MyCreationActivity.class, creations).setup().get()).getItem(0));
        editor.findViewById(R.id.back1).performClick();
        assertEquals(Splash.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void creationsFromSplashListNewestFirstAndReloadWhenShown() throws Exception {
        TestHelper.setOnline(false);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ReflectionHelpers.callInstanceMethod(splash, "onBoomButtonClicked", ClassParameter.from(int.class, 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent creations = shadowOf(splash).getNextStartedActivity();
        assertTrue(folder.isDirectory());

        save("b.png", Color.RED, 1_000_000_000_000L);
        File newer = save("a.png", Color.BLUE, 2_000_000_000_000L);
        ActivityController<MyCreationActivity> screen = Robolectric.buildActivity(MyCreationActivity.class, creations).setup();
        Adapter grid = grid(screen.get());
        assertEquals(newer, grid.getItem(0));
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) grid.getView(0, null, null)).getDrawable()).getBitmap();
        assertEquals(250, thumbnail.getWidth());
        assertEquals(Color.BLUE, thumbnail.getPixel(0, 0));

        File newest = save("c.png", Color.GREEN, 3_000_000_000_000L);
        screen.pause().resume();
        assertEquals(newest, grid.getItem(0));
    }

    private static Adapter grid(MyCreationActivity screen) {
        return ((GridView) screen.findViewById(R.id.gridCreations)).getAdapter();
    }

    private File save(String name, int colour, long time) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
        return file;
    }
}
