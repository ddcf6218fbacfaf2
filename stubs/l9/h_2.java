package l9;

import com.google.gson.Gson;

/** Stand-in: Gson under an obfuscated name; hands on to com.google.code.gson. */
public final class h_2 {
    private final Gson gson = new Gson();

    public String f(Object value) {
        return gson.toJson(value);
    }

    public Object b(String json, java.lang.reflect.Type type) {
        return gson.fromJson(json, type);
    }
}
