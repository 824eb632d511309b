/*
 * Formats a hit for logcat by sorting its data objects by canonical class name and joining their
 * non-empty toString results with ", ". getUri returns a fixed URI with scheme "uri" and authority
 * "local", built once in the static initializer.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.LogPrinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Writes each hit to logcat as one line at Log.INFO, tagged "GA/LogCatTransport".
 */
public final class LogCatTransport implements Transport {
    private static final Uri localUri;
    private final LogPrinter logPrinter = new LogPrinter(Log.INFO, "GA/LogCatTransport");



    public final Uri getUri() {
        return localUri;
    }

    public final void send(Hit hit) {
        List sortedData = new ArrayList(hit.getDataValues());
        // Order the entries by class name so the log output is stable
        Collections.sort(sortedData, new Comparator() {
            int compareClassNames(HitData first, HitData second) {
                String firstName = first.getClass().getCanonicalName();
                String secondName = second.getClass().getCanonicalName();
                return firstName.compareTo(secondName);
            }

            public int compare(Object first, Object second) {
                return this.compareClassNames((HitData) first, (HitData) second);
            }
        });
        StringBuilder builder = new StringBuilder();
        // Stays 1 until the first non-empty text is written; after that, each further text is
        // preceded by ", ".
        int first = 1;
        Iterator iterator = sortedData.iterator();

        while(true) {
            while(true) {
                HitData data;
                String text;
                boolean empty;
                // Empty toString results are skipped without a separator. When the iterator runs
                // out, the line is printed, even if nothing was added to it.
                do {
                    if (!iterator.hasNext()) {
                        this.logPrinter.println(builder.toString());
                        return;
                    }

                    data = (HitData)iterator.next();
                    text = data.toString();
                    empty = TextUtils.isEmpty(text);
                } while(empty);

                if (first == 0) {
                    builder.append(", ");
                }

                builder.append(text);
                first = 0;
            }
        }
    }

    static {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("uri");
        builder.authority("local");
        localUri = builder.build();
    }
}
