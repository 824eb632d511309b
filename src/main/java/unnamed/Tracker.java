/*
 * Abstract tracker that owns a dispatcher and a template hit. The constructor builds the default
 * hit against itself and marks it committed. newHit returns a copy of that template after passing
 * it through the overridable prepareHit hook. Transports added through getTransports go onto the
 * template's list, and each hit copied afterwards receives them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Tracker<T extends Tracker> {
    private final Dispatcher dispatcher;

    protected final Hit defaultHit;

    private final List<Object> extras;

    protected Tracker(Dispatcher dispatcher, Clock clock) {
        Checks.checkNotNull(dispatcher);
        this.dispatcher = dispatcher;
        this.extras = new ArrayList();
        Hit hit = new Hit(this, clock);
        hit.commit();
        this.defaultHit = hit;
    }

    public Hit newHit() {
        Hit hit = this.defaultHit.copy();
        this.prepareHit(hit);
        return hit;
    }

    protected Dispatcher getDispatcher() {
        return this.dispatcher;
    }

    public List<Transport> getTransports() {
        return this.defaultHit.getTransports();
    }

    protected void onHit(Hit hit) {
    }

    public Hit getDefaultHit() {
        return this.defaultHit;
    }

    protected void prepareHit(Hit hit) {
        Iterator iterator = this.extras.iterator();

        while(iterator.hasNext()) {
            Object extra = iterator.next();
        }
    }
}
