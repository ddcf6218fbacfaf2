package t6;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: a Play services measurement expression-engine object value under an obfuscated name. */
public class j_2 extends n_2 {
    private final Map<String, n_2> members = new HashMap<>();

    public j_2() {
        super("[object Object]");
    }

    public boolean i(String name) {
        return members.containsKey(name);
    }

    public n_2 h(String name) {
        return members.get(name);
    }
}
