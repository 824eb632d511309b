package unnamed;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

/** Blocking HTTP GET of a JSON object. */
public class JsonFetcher {

    /** Returns null on any failure: no connection, an error status, an empty body or one that is not JSON. */
    public JSONObject fetch(String url) {
        try (Scanner body = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return new JSONObject(body.useDelimiter("\\A").next());
        } catch (Exception e) {
            return null;
        }
    }
}
