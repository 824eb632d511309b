package nortetec.mirrorcamera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nightonke.boommenu.BoomButtons.BoomButton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import unnamed.NetworkUtil;

/** What the tests share: network state, pictures, the editor on one, Splash with its AsyncTasks queued. */
final class TestHelper {
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    static final List<Runnable> tasks = new ArrayList<>();

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ShadowApplication shadowApp() {
        return shadowOf(app());
    }

    static void setOnline(boolean online) {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    /** A w x h picture whose four quarters are red, green, blue and yellow, so each mirror shows. */
    static Bitmap picture(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                b.setPixel(x, y, y < h / 2 ? (x < w / 2 ? Color.RED : Color.GREEN) : (x < w / 2 ? Color.BLUE : Color.YELLOW));
        return b;
    }

    static File png(Bitmap b, File f) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static Uri savePng(Bitmap b, String name) throws Exception {
        return Uri.fromFile(png(b, new File(app().getCacheDir(), name)));
    }

    /** Starts the editor on the picture, as Splash hands over a crop. */
    static MainActivity startEditor(Bitmap picture) throws Exception {
        NetworkUtil.croppedImageUri = savePng(picture, "crop.png");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lays v out at w x h and returns its drawing. */
    static Bitmap draw(View v, int w, int h) {
        v.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void drag(View v, float x, float y, float toX, float toY) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, toX, toY);
        touch(v, MotionEvent.ACTION_UP, toX, toY);
        idle(0);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Before Splash starts: permissions granted, list fetches from a closed port, AsyncTasks queued for start(). */
    static void reset(boolean online) {
        setOnline(online);
        NetworkUtil.appListUrl = "http://127.0.0.1:1/applist.json";
        Splash.appList.clear();
        tasks.clear();
        shadowApp().grantPermissions(PERMISSIONS);
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
    }

    static Splash start() {
        Splash s = Robolectric.buildActivity(Splash.class).setup().get();
        while (!tasks.isEmpty()) tasks.remove(0).run();
        idle(0);
        return s;
    }

    /** Waits for the AsyncTasks that a launch queued on their own thread, then for their results. */
    static void finishTasks() throws Exception {
        FutureTask<Object> done = new FutureTask<>(() -> null); // runs after every task queued before it
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(60, TimeUnit.SECONDS);
        idle(0);
    }

    static List<String> labels(Splash s) {
        List<String> labels = new ArrayList<>();
        ViewGroup menu = openMenu(s);
        for (int i = 0; i < menu.getChildCount(); i++) labels.add(((BoomButton) menu.getChildAt(i)).getText().toString());
        return labels;
    }

    /** Taps the menu button and returns the open menu's grid of buttons. */
    static ViewGroup openMenu(Splash s) {
        s.findViewById(R.id.bmb).performClick();
        ViewGroup content = s.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    static void click(Splash s, int button) {
        openMenu(s).getChildAt(button).performClick();
        idle(1000);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static Intent started(Class<?> c, Activity a) {
        Intent i = next(a);
        org.junit.Assert.assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
