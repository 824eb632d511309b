/*
 * Holds one analytics hit: a set of HitData objects keyed by their exact class, a list of
 * transports and timing settings. A Tracker builds a committed default hit as a template and hands
 * out copies. Callers fill a copy through getOrCreateData or merge, prepare stamps its timestamps,
 * and dispatch passes it to the tracker's dispatcher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Hit {
    private final Tracker tracker;
    private final Clock clock;

    private long sessionTimestamp;

    private long overrideTimestamp;

    private long lastTime;

    private long sessionTimeoutMs;

    private long dataTtlMs;

    private final List<Transport> transports;

    private boolean prepared;

    private final Map<Class<? extends HitData>, HitData> dataByType;

    private boolean committed;

    /**
     * Builds an independent copy. The transport list is copied into a new list, and each data
     * entry becomes a new instance of its class that the source entry is merged into, so later
     * edits to either hit's data do not reach the other.
     */
    Hit(Hit other) {
        this.tracker = other.tracker;
        this.clock = other.clock;
        this.sessionTimestamp = other.sessionTimestamp;
        this.overrideTimestamp = other.overrideTimestamp;
        this.lastTime = other.lastTime;
        this.sessionTimeoutMs = other.sessionTimeoutMs;
        this.dataTtlMs = other.dataTtlMs;
        this.transports = new ArrayList(other.transports);
        this.dataByType = new HashMap(other.dataByType.size());

        // Copy every data entry into a fresh instance of the same type
        for (Map.Entry<Class<? extends HitData>, HitData> entry : other.dataByType.entrySet()) {
            HitData data = newData(entry.getKey());
            entry.getValue().merge(data);
            this.dataByType.put(entry.getKey(), data);
        }

    }

    Hit(Tracker tracker, Clock clock) {
        Checks.checkNotNull(tracker);
        Checks.checkNotNull(clock);
        this.tracker = tracker;
        this.clock = clock;
        // Defaults: 1800000 ms is a 30 minute session timeout and 3024000000 ms is a 35 day data
        // lifetime.
        this.sessionTimeoutMs = 1800000L;
        this.dataTtlMs = 3024000000L;
        this.dataByType = new HashMap();
        this.transports = new ArrayList();
    }

    /**
     * Uses Class.newInstance, so each stored HitData type needs an accessible no-argument
     * constructor; if it lacks one, the reflective failure is rethrown as
     * IllegalArgumentException.
     */
    private static <T extends HitData> T newData(Class<T> dataType) {
        try {
            return dataType.newInstance();
        } catch (java.lang.InstantiationException e) {
            throw new IllegalArgumentException("dataType doesn't have default constructor", e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("dataType default constructor is not accessible", e);
        }
    }

    public long getSessionTimestamp() {
        return this.sessionTimestamp;
    }

    public Hit copy() {
        return new Hit(this);
    }

    public <T extends HitData> T getData(Class<T> dataType) {
        return (T) this.dataByType.get(dataType);
    }

    Tracker getTracker() {
        return this.tracker;
    }

    Dispatcher getDispatcher() {
        return this.tracker.getDispatcher();
    }

    /**
     * This is the map's live values view, not a snapshot.
     */
    public Collection<HitData> getDataValues() {
        return this.dataByType.values();
    }

    /**
     * Returns the live list, so on a tracker's default hit an added transport reaches only hits
     * copied afterwards.
     */
    public List<Transport> getTransports() {
        return this.transports;
    }

    public void dispatch() {
        this.getDispatcher().dispatch(this);
    }

    public void setOverrideTimestamp(long timestamp) {
        this.overrideTimestamp = timestamp;
    }

    /**
     * Accepts only classes whose direct superclass is HitData. The argument's values go into this
     * hit's entry of that class, which is created first if absent.
     */
    public void merge(HitData data) {
        Checks.checkNotNull(data);
        Class dataType = data.getClass();
        if (dataType.getSuperclass() != HitData.class) {
            throw new IllegalArgumentException();
        } else {
            data.merge(this.getOrCreateData(dataType));
        }
    }

    public boolean isPrepared() {
        return this.prepared;
    }

    public <T extends HitData> T getOrCreateData(Class<T> dataType) {
        HitData data = this.dataByType.get(dataType);
        if (data == null) {
            data = newData(dataType);
            this.dataByType.put(dataType, data);
        }

        return (T) data;
    }

    /**
     * Sets lastTime from the clock's elapsed time. A nonzero override becomes the session
     * timestamp; 0 means no override, and the clock's current time is used instead.
     */
    void prepare() {
        this.lastTime = this.clock.elapsedTime();
        if (this.overrideTimestamp != 0L) {
            this.sessionTimestamp = this.overrideTimestamp;
        } else {
            this.sessionTimestamp = this.clock.currentTime();
        }

        this.prepared = true;
    }

    boolean isCommitted() {
        return this.committed;
    }

    void commit() {
        this.committed = true;
    }
}
