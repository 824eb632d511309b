/*
 * Returns its argument, or throws a NullPointerException with no message when it is null.
 */
package unnamed;

public class Checks {

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
