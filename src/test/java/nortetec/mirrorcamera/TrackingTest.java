/*
 * Checks the analytics hit sent on launch and the Hit and HitData behaviour behind it. launch
 * builds Splash and waits for its AsyncTasks with finishTasks. The shared preference gm and the
 * log lines under the GA/LogCatTransport tag then show whether a hit was sent.
 */
package nortetec.mirrorcamera;

import static nortetec.mirrorcamera.TestHelper.*;
import static org.junit.Assert.*;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Test
    public void firstOnlineLaunchSendsOneHitNamingTheApp() throws Exception {
        // Offline, a launch leaves gm at 0 and logs nothing; the first online launch sets it to 1
        // and logs one INFO line with the app name, and the launch after that logs nothing more.
        setOnline(false);
        launch();
        assertEquals("0", gm());
        assertTrue(logs().isEmpty());
        setOnline(true);
        launch();
        assertEquals("1", gm());
        assertEquals(1, logs().size());
        assertEquals(Log.INFO, logs().get(0).type);
        assertEquals("{appName=" + app().getString(R.string.app_name) + "}", logs().get(0).msg);
        launch();
        assertEquals(1, logs().size());
    }

    @Test
    public void mergeTakesOnlyDirectSubclassesAndCopiesShareNoData() {
        long before = System.currentTimeMillis();
        // An empty anonymous Tracker subclass is enough to get a Hit from newHit.
        Hit hit = new Tracker(new Dispatcher(), new Clock()) {}.newHit();
        hit.merge(appData("a"));
        try {
            // Plain AppData is accepted, but an anonymous subclass of it is rejected with
            // IllegalArgumentException.
            hit.merge(new TrackingTask.AppData() {});
            fail();
        } catch (IllegalArgumentException expected) {
        }
        Hit copy = hit.copy();
        // The copy holds its own AppData, so merging b into hit later leaves the copy at a.
        assertNotSame(hit.getData(TrackingTask.AppData.class), copy.getData(TrackingTask.AppData.class));
        hit.merge(appData("b"));
        assertEquals("{appName=a}", copy.getData(TrackingTask.AppData.class).toString());
        hit.dispatch();
        // dispatch prepares the hit and stamps a session time no earlier than the start of the
        // test.
        assertTrue(hit.isPrepared() && hit.getSessionTimestamp() >= before);
    }

    @Test
    public void displayDropsEmptyValuesAndNests() {
        Map<String, Object> values = new HashMap<>();
        values.put("n", null);
        values.put("s", "");
        values.put("i", 0);
        values.put("b", false);
        values.put("e", Collections.singletonMap("z", 0L));
        values.put("m", Collections.singletonMap("k", "v"));
        values.put("l", Arrays.asList(1, Arrays.asList("x", true)));
        // null, the empty string, 0, false and a map holding only 0L are dropped; the non-empty
        // map and the nested lists are kept, and the result lists l before m.
        assertEquals("{l=[1, [x, true]], m={k=v}}", HitData.formatMap(values));
        // toDisplayString joins list items with a comma and a space, without brackets.
        assertEquals("1, 2", HitData.toDisplayString(Arrays.asList(1, 2)));
    }

    private static TrackingTask.AppData appData(String name) {
        TrackingTask.AppData data = new TrackingTask.AppData();
        data.appName = name;
        return data;
    }

    private void launch() throws Exception {
        Robolectric.buildActivity(Splash.class).setup();
        finishTasks();
    }

    private String gm() {
        // A missing key reads as the empty string.
        return app().getSharedPreferences(NetworkUtil.prefsName, 0).getString("gm", "");
    }

    private List<ShadowLog.LogItem> logs() {
        return ShadowLog.getLogsForTag("GA/LogCatTransport");
    }
}
