package nortetec.mirrorcamera;

import static nortetec.mirrorcamera.TestHelper.setOnline;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.nightonke.boommenu.BoomButtons.BoomButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.AppInfo;
import unnamed.NetworkUtil;

/** Splash's launch-screen jobs; AppListTest uses its helpers. AsyncTasks wait in a queue that start() runs. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    static final List<Runnable> tasks = new ArrayList<>();

    @Before
    public void setUp() {
        reset("http://127.0.0.1:1/applist.json");
    }

    @Test
    public void bannerOnlyWhenOnline() {
        assertNotNull(((AdView) ((ViewGroup) start().findViewById(R.id.adView)).getChildAt(0)).getRequest());
        setOnline(false);
        assertEquals(0, ((ViewGroup) start().findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void menuShowsButtonsAndHandsClickOnLater() {
        Splash s = start();
        ViewGroup menu = openMenu(s);
        assertEquals(9, menu.getChildCount());
        BoomButton creation = (BoomButton) menu.getChildAt(2);
        assertEquals("Creation", creation.getText().toString());
        assertSame(Splash.buttonIcons.get(2), creation.getCompoundDrawables()[1]);
        creation.performClick();
        idle(699);
        assertNull(shadowOf(s).getNextStartedActivity());
        idle(500);
        assertEquals(MyCreationActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blurredCopyOverLayoutWhileMenuOpen() {
        Splash s = start();
        ViewGroup main = s.findViewById(R.id.RL_Main);
        View bmb = s.findViewById(R.id.bmb);
        ViewGroup menu = openMenu(s);
        ImageView blur = (ImageView) main.getChildAt(main.getChildCount() - 1);
        Bitmap copy = ((BitmapDrawable) blur.getDrawable()).getBitmap();
        int background = s.getColor(R.color.colorPrimary);
        assertEquals(main.getWidth() / 2, copy.getWidth());
        assertEquals(background, copy.getPixel(1, 1));
        assertNotEquals(background, copy.getPixel(bmb.getLeft() / 2 - 4, (bmb.getTop() + bmb.getHeight() / 2) / 2));
        ((View) menu.getParent()).performClick();
        assertEquals(-1, main.indexOfChild(blur));
    }

    @Test
    public void rateOpensStorePageOrSaysWhyNot() {
        Splash s = start();
        click(s, 1);
        assertEquals("market://details?id=" + s.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());
        assertNull(shadowOf(s).getNextStartedActivity());
        shadowApp().checkActivities(true);
        click(s, 1);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        setOnline(false);
        click(s, 1);
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appButtonsOpenListLinksOnlyOnline() {
        Splash s = start();
        for (int i = 0; i < 6; i++) {
            Splash.appList.add(new AppInfo());
            Splash.appList.get(i).setLink("market://details?id=app" + i);
        }
        click(s, 5);
        assertEquals("market://details?id=app2", shadowOf(s).getNextStartedActivity().getDataString());
        setOnline(false);
        click(s, 8);
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksForMissingPermissionsAndToastsAnswer() {
        assertNull(shadowOf(start()).getLastRequestedPermission());
        shadowApp().denyPermissions(Manifest.permission.CAMERA);
        Splash s = start();
        assertArrayEquals(PERMISSIONS, shadowOf(s).getLastRequestedPermission().requestedPermissions);
        s.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        s.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, -1, 0});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectivityChangeWhileOnlineFetchesAfterFourSeconds() {
        start();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(3900);
        assertTrue(tasks.isEmpty());
        idle(200);
        assertEquals(1, tasks.size());
    }

    static void reset(String listUrl) {
        setOnline(true);
        NetworkUtil.appListUrl = listUrl;
        Splash.appList.clear();
        tasks.clear();
        shadowApp().grantPermissions(PERMISSIONS);
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable task) { tasks.add(task); }
        });
    }

    static ShadowApplication shadowApp() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    static Splash start() {
        Splash s = Robolectric.buildActivity(Splash.class).setup().get();
        while (!tasks.isEmpty()) tasks.remove(0).run();
        idle(0);
        return s;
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

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
