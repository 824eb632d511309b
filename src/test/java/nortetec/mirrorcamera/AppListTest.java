package nortetec.mirrorcamera;

import static nortetec.mirrorcamera.TestHelper.setOnline;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import unnamed.AppInfo;
import unnamed.NetworkUtil;

/** Splash against the list server's stand-in, stubs/applist, served here with its host rewritten. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    private HttpServer server;
    private JSONArray data;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String host = "127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String file = new String(Files.readAllBytes(Paths.get("stubs/applist" + exchange.getRequestURI().getPath())), "ISO-8859-1");
                byte[] body = file.replace("127.0.0.1:8000", host).getBytes("ISO-8859-1");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        SplashTest.reset("http://" + host + "/applist.json");
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/applist/applist.json")), "UTF-8")).getJSONArray("data");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void fetchFillsListsAndRebuildsMenu() throws Exception {
        Splash s = SplashTest.start();
        ViewGroup menu = SplashTest.openMenu(s);
        assertEquals(9, menu.getChildCount());
        for (int i = 0; i < 6; i++) {
            JSONObject entry = data.getJSONObject(i);
            BoomButton button = (BoomButton) menu.getChildAt(3 + i);
            assertEquals(entry.getString("app_name"), button.getText().toString());
            Bitmap served = BitmapFactory.decodeFile(entry.getString("app_icon").replace("http://127.0.0.1:8000", "stubs/applist"));
            assertEquals(served.getPixel(24, 24), ((BitmapDrawable) button.getCompoundDrawables()[1]).getBitmap().getPixel(24, 24));
        }
        assertEquals(data.length() - 10, Splash.gridList.size());
        menu.getChildAt(5).performClick();
        SplashTest.idle(700);
        assertEquals(data.getJSONObject(2).getString("app_link"), shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineReadsSavedListBack() throws Exception {
        SplashTest.start();
        setOnline(false);
        ArrayList<AppInfo> saved = Splash.loadAppList(TestHelper.app(), Splash.appListPrefKey);
        assertEquals(6, saved.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(data.getJSONObject(i).getString("app_name"), new Gson().toJsonTree(saved.get(i)).getAsJsonObject().get("title").getAsString());
            assertEquals(data.getJSONObject(i).getString("app_link"), saved.get(i).getLink());
        }
    }

    @Test
    public void answerThatIsNotJsonKeepsFixedButtonsWorking() {
        NetworkUtil.appListUrl = NetworkUtil.appListUrl.replace("applist.json", "1.png");
        Splash s = SplashTest.start();
        assertEquals(9, SplashTest.openMenu(s).getChildCount());
        SplashTest.click(s, 2);
        assertEquals(MyCreationActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
