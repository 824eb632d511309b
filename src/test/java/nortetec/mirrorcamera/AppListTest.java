/*
 * Runs Splash against a local HTTP server serving files from stubs/applist, and checks that the
 * fetched list fills the menu's six app buttons and the grid, is saved and reused offline, pads a
 * short list with empty labels, and leaves the three fixed buttons working when the answer is not
 * JSON.
 */
package nortetec.mirrorcamera;

import static nortetec.mirrorcamera.TestHelper.*;
import static org.junit.Assert.*;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import unnamed.AppInfo;
import unnamed.NetworkUtil;

/** Splash against the list server's stand-in, stubs/applist, served here with its host rewritten. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    HttpServer server;
    JSONArray data;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String host = "127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", x -> {
            // ISO-8859-1 maps each byte to one char and back, so binary icons pass through the
            // text replace unchanged.
            byte[] body = new String(Files.readAllBytes(Paths.get("stubs/applist" + x.getRequestURI().getPath())), "ISO-8859-1")
                    .replace("127.0.0.1:8000", host).getBytes("ISO-8859-1");
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        reset(true);
        NetworkUtil.appListUrl = "http://" + host + "/applist.json";
        data = new JSONObject(Files.readString(Paths.get("stubs/applist/applist.json"))).getJSONArray("data");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void fetchFillsListsAndRebuildsMenuKeptOnOfflineRelaunch() throws Exception {
        Splash s = start();
        ViewGroup menu = openMenu(s);
        // Three fixed buttons, then six app slots for entries 0 to 5.
        assertEquals(9, menu.getChildCount());
        for (int i = 0; i < 6; i++) {
            JSONObject e = data.getJSONObject(i);
            BoomButton b = (BoomButton) menu.getChildAt(3 + i);
            assertEquals(e.getString("app_name"), b.getText().toString());
            // Compares the pixel at (24, 24) of the local icon file with the button's top
            // drawable.
            assertEquals(BitmapFactory.decodeFile(e.getString("app_icon").replace("http://127.0.0.1:8000", "stubs/applist")).getPixel(24, 24),
                    ((BitmapDrawable) b.getCompoundDrawables()[1]).getBitmap().getPixel(24, 24));
        }
        // The grid gets every entry but ten.
        assertEquals(data.length() - 10, Splash.gridList.size());
        // Child 5 is the slot of entry 2, since app slots start at index 3.
        menu.getChildAt(5).performClick();
        idle(700);
        assertEquals(data.getJSONObject(2).getString("app_link"), next(s).getDataString());
        setOnline(false);
        var relaunched = labels(start());
        // Offline, the relaunch must still label the slots from the list saved by the first
        // launch.
        for (int i = 0; i < 6; i++) assertEquals(data.getJSONObject(i).getString("app_name"), relaunched.get(3 + i));
    }

    @Test
    public void fetchedListIsSavedAndReadBack() throws Exception {
        start();
        var saved = Splash.loadAppList(app(), Splash.appListPrefKey);
        assertEquals(6, saved.size());
        for (int i = 0; i < 6; i++) {
            AppInfo a = saved.get(i);
            // AppInfo has no title getter, so the title is read through its Gson tree.
            assertEquals(data.getJSONObject(i).getString("app_name"), new Gson().toJsonTree(a).getAsJsonObject().get("title").getAsString());
            assertEquals(data.getJSONObject(i).getString("app_link"), a.getLink());
        }
    }

    @Test
    public void shortListLeavesTheOtherAppSlotsEmpty() throws Exception {
        String two = "{\"data\":" + new JSONArray().put(data.get(0)).put(data.get(1)) + "}";
        server.createContext("/short.json", x -> {
            x.sendResponseHeaders(200, two.length());
            x.getResponseBody().write(two.getBytes());
            x.close();
        });
        // Turns the URL's applist.json into short.json, served above with only the first two
        // entries.
        NetworkUtil.appListUrl = NetworkUtil.appListUrl.replace("applist", "short");
        assertEquals(List.of("Start", "Rate", "Creation", data.getJSONObject(0).getString("app_name"),
                data.getJSONObject(1).getString("app_name"), "", "", "", ""), labels(start()));
    }

    @Test
    public void answerThatIsNotJsonKeepsFixedButtonsWorking() {
        // The answer becomes the bytes of 1.png, which are not JSON.
        NetworkUtil.appListUrl = NetworkUtil.appListUrl.replace("applist.json", "1.png");
        Splash s = start();
        assertEquals(9, openMenu(s).getChildCount());
        // Button 2 is Creation, as the short-list labels show.
        click(s, 2);
        started(MyCreationActivity.class, s);
    }
}
