/*
 * Checks the launcher screen Splash: the banner, the boom menu and its blurred backdrop, what
 * several menu buttons do, the permission request and the delayed fetch after a connectivity
 * change. Every test starts from reset(true), so the device is online, all permissions are granted
 * and Splash's AsyncTasks collect in TestHelper.tasks until start runs them. start, click and
 * openMenu from TestHelper build the screen, tap menu buttons and idle the looper between steps.
 */
package nortetec.mirrorcamera;

import static nortetec.mirrorcamera.TestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.nightonke.boommenu.BoomButtons.BoomButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        reset(true);
    }

    @Test
    public void bannerOnlyWhenOnline() {
        // Online, the adView container holds an AdView that was asked to load a request; offline
        // the container stays empty.
        assertNotNull(((AdView) ((ViewGroup) start().findViewById(R.id.adView)).getChildAt(0)).getRequest());
        setOnline(false);
        assertEquals(0, ((ViewGroup) start().findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void menuShowsButtonsAndHandsClickOnLater() {
        Splash s = start();
        ViewGroup menu = openMenu(s);
        // Nine buttons open; index 2 is labelled Creation and carries the icon at the same index
        // of Splash.buttonIcons as its top compound drawable.
        assertEquals(9, menu.getChildCount());
        BoomButton b = (BoomButton) menu.getChildAt(2);
        assertEquals("Creation", b.getText().toString());
        assertSame(Splash.buttonIcons.get(2), b.getCompoundDrawables()[1]);
        b.performClick();
        // Nothing has started 699 ms after the tap, while by 1199 ms the creations screen has, so
        // the start is held back by some time in between.
        idle(699);
        assertNull(next(s));
        idle(500);
        started(MyCreationActivity.class, s);
    }

    @Test
    public void blurredCopyOverLayoutWhileMenuOpen() {
        Splash s = start();
        ViewGroup main = s.findViewById(R.id.RL_Main);
        View bmb = s.findViewById(R.id.bmb);
        ViewGroup menu = openMenu(s);
        // The blur view is the last child added to RL_Main when the menu opens.
        View blur = main.getChildAt(main.getChildCount() - 1);
        Bitmap copy = ((BitmapDrawable) blur.getBackground()).getBitmap();
        int bg = s.getColor(R.color.colorPrimary);
        assertEquals(main.getWidth(), copy.getWidth());
        // The copy spans RL_Main's width; a corner pixel is the plain primary colour while the
        // centre of the menu button differs, so the button is drawn into the copy.
        assertEquals(bg, copy.getPixel(1, 1));
        assertNotEquals(bg, copy.getPixel(bmb.getLeft() + bmb.getWidth() / 2, bmb.getTop() + bmb.getHeight() / 2));
        ((View) menu.getParent()).performClick();
        // Tapping the menu's parent closes it and removes the blur again.
        assertEquals(-1, main.indexOfChild(blur));
    }

    @Test
    public void rateOpensStorePageOrSaysWhyNot() {
        Splash s = start();
        // Online, with a store app resolvable, button 1 starts a market intent for this package.
        click(s, 1);
        assertEquals("market://details?id=" + s.getPackageName(), next(s).getDataString());
        // Only that one activity was started.
        assertNull(next(s));
        // checkActivities(true) makes starting an unresolvable intent fail, so the second press
        // finds no store app.
        shadowApp().checkActivities(true);
        click(s, 1);
        assertEquals(" unable to find market app", toast());
        setOnline(false);
        click(s, 1);
        assertEquals("No Internet Conection Available", toast());
    }

    @Test
    public void appButtonOfflineAsksForConnection() {
        Splash s = start();
        setOnline(false);
        // Offline, button 8 only toasts.
        click(s, 8);
        assertEquals("Start Internet Connection", toast());
    }

    @Test
    public void asksForMissingPermissionsAndToastsAnswer() {
        // reset granted all three permissions, so no request is made.
        assertNull(shadowOf(start()).getLastRequestedPermission());
        // Denying one of the three makes Splash request all three together.
        shadowApp().denyPermissions(PERMISSIONS[2]);
        Splash s = start();
        assertArrayEquals(PERMISSIONS, shadowOf(s).getLastRequestedPermission().requestedPermissions);
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED; all three granted toast one text, a
        // single denial the other.
        s.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0});
        assertEquals("Permission Granted", toast());
        s.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, -1, 0});
        assertEquals("Permission Denied", toast());
    }

    @Test
    public void connectivityChangeWhileOnlineFetchesAfterFourSeconds() {
        start();
        // start emptied tasks, so the broadcast queues nothing at once; an AsyncTask lands in
        // tasks only once the looper passes four seconds, between 3900 and 4100 ms in total.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(3900);
        assertTrue(tasks.isEmpty());
        idle(200);
        assertEquals(1, tasks.size());
    }
}
