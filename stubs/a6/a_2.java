/*
 * Fields other than e are fixed at false or 0.
 */
package a6;

/** Stand-in: Google Mobile Ads native ad options under an obfuscated name (the defaults of adoptions.NativeOptions; {@code e} the video options). */
public final class a_2 {
    public final boolean a = false;
    public final int b = 0;
    public final boolean c = false;
    public final int d = 0;
    public final p5.s_2 e;
    public final boolean f = false;

    a_2(p5.s_2 videoOptions) {
        e = videoOptions;
    }

    /** The builder: {@code d} is the video options, {@code a()} builds. */
    public static final class a_3 {
        public p5.s_2 d;

        public a_2 a() {
            return new a_2(d);
        }
    }
}
