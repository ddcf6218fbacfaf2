package t6;

/** Stand-in: a Play services measurement expression-engine value under an obfuscated name. */
public class n_2 {
    public static final n_2 l = new n_2("true");
    public static final n_2 m = new n_2("false");

    private final String text;

    public n_2(String text) {
        this.text = text;
    }

    public String c() {
        return text;
    }
}
