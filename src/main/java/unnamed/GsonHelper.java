package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Hands JSON conversion on to Gson.
 */
public class GsonHelper {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
