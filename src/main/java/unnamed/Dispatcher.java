package unnamed;

/**
 * Sends a hit on: it is prepared (timed) and committed, then handed to each of its transports.
 */
public class Dispatcher {

    public void dispatch(Hit hit) {
        hit.prepare();
        hit.commit();
        for (Transport transport : hit.getTransports()) {
            transport.send(hit);
        }
    }
}
