package unnamed;

import android.os.SystemClock;

/**
 * Times of a hit in milliseconds: elapsed since boot, and the wall clock.
 */
public class Clock {

    public long elapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }
}
