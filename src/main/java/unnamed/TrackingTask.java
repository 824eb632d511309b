package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Collections;

/**
 * Sends one hit naming the app, run once on the first online launch. The hit is logged by
 * LogCatTransport.
 */
public class TrackingTask extends AsyncTask<String, Void, Void> {

    public TrackingTask(Context context) {
    }

    @Override
    protected Void doInBackground(String... names) {
        Tracker tracker = new Tracker(new Dispatcher(), new Clock()) {
        };
        tracker.getTransports().add(new LogCatTransport());
        Hit hit = tracker.newHit();
        AppData data = new AppData();
        data.appName = names[0];
        hit.merge(data);
        hit.dispatch();
        return null;
    }

    /**
     * The app's name as hit data; Hit creates it by its no-argument constructor.
     */
    public static class AppData extends HitData<AppData> {
        public String appName;

        @Override
        public void merge(AppData target) {
            target.appName = appName;
        }

        @Override
        public String toString() {
            return formatMap(Collections.singletonMap("appName", appName));
        }
    }
}
