package t6;

import java.util.List;

/** Stand-in: a Play services measurement expression-engine function value under an obfuscated name. */
public abstract class h_2 extends n_2 {
    public h_2(String name) {
        super(name);
    }

    public abstract n_2 a(t1.g_2 scope, List<n_2> args);
}
