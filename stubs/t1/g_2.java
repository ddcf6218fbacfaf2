package t1;

import t6.n_2;

/** Stand-in: a Play services measurement expression-engine scope under an obfuscated name; a value evaluates to itself. */
public class g_2 {
    public n_2 m(n_2 value) {
        return value;
    }
}
