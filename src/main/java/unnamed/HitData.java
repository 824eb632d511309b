/*
 * Base type for the data carried by a hit, plus helpers that turn nested values into text.
 * Formatting recurses through lists and maps. It treats null, empty, zero and false values as
 * empty text, and lists and maps use that empty text to leave such values out.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class HitData<T extends  HitData> {


    /**
     * Converts a data object into a printable string.
     *
     * @return A displayable string.
     */
    public static String toDisplayString(Object value) {
        return format(value, 0);
    }

    private static String format(Object value, int depth) {
        String result;
        // Values nested deeper than 10 levels yield an error string, so a list or map that
        // contains itself ends instead of recursing until the stack overflows.
        if (depth > 10) {
            result = "ERROR: Recursive toString calls";
        } else if (value == null) {
            result = "";
        } else if (value instanceof String) {
            if (TextUtils.isEmpty((String)value)) {
                result = "";
            } else {
                result = value.toString();
            }
        } else if (value instanceof Integer) {
            if ((Integer)value == 0) {
                result = "";
            } else {
                result = value.toString();
            }
        } else if (value instanceof Long) {
            if ((Long)value == 0L) {
                result = "";
            } else {
                result = value.toString();
            }
        } else if (value instanceof Double) {
            if ((Double)value == 0.0) {
                result = "";
            } else {
                result = value.toString();
            }
        } else if (value instanceof Boolean) {
            if (!(Boolean)value) {
                result = "";
            } else {
                result = value.toString();
            }
        } else {
            Iterator iterator;
            if (value instanceof List) {
                StringBuffer buffer = new StringBuffer();
                // Brackets are added only for nested lists, so a top-level list prints bare.
                if (depth > 0) {
                    buffer.append("[");
                }

                int startLength = buffer.length();
                boolean first = true;

                for(iterator = ((List)value).iterator(); iterator.hasNext(); buffer.append(format(iterator.next(), depth + 1))) {
                    if (!first) {
                        // A separator is written only once the buffer has grown, so leading empty
                        // elements leave no trace: ["", "b"] gives "b" at depth 0 and "[b]" when
                        // nested.
                        if (buffer.length() > startLength) {
                            buffer.append(", ");
                        }
                    } else {
                        first = false;
                    }
                }

                if (depth > 0) {
                    buffer.append("]");
                }

                result = buffer.toString();
            } else if (value instanceof Map) {
                StringBuffer buffer = new StringBuffer();
                boolean opened = false;
                boolean braced = false;
                int startLength = 0;
                // The TreeMap sorts the keys, so keys must be mutually comparable; they are later
                // cast to String when appended.
                TreeMap sorted = new TreeMap((Map)value);
                iterator = sorted.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String valueText = format(entry.getValue(), depth + 1);
                    // Entries whose value formats as empty are dropped, and a nested map opens its
                    // brace only at its first kept entry. So {b=1, a=0} gives "b=1" at depth 0,
                    // and an all-empty nested map gives "" rather than "{}".
                    if (!TextUtils.isEmpty(valueText)) {
                        if (depth > 0 && !opened) {
                            braced = true;
                            buffer.append("{");
                            opened = true;
                            startLength = buffer.length();
                        }

                        if (buffer.length() > startLength) {
                            buffer.append(", ");
                        }

                        buffer.append((String)entry.getKey());
                        buffer.append('=');
                        buffer.append(valueText);
                    }
                }

                if (braced) {
                    buffer.append("}");
                }

                result = buffer.toString();
            } else {
                result = value.toString();
            }
        }

        return result;
    }

    /**
     * Starting at depth 1 wraps the outer map itself in braces, so {b=1, a=x} becomes "{a=x,
     * b=1}".
     */
    public static String formatMap(Map map) {
    return format(map, 1);
}

    /**
     * Copies this object's values into target; Hit passes either a new or an already stored
     * instance of the same class.
     */
    public abstract void merge(T target);
}
