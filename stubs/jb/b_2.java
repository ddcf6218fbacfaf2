package jb;

import jp.wasabeef.glide.transformations.BlurTransformation;

/** Stand-in: glide-transformations' BlurTransformation under an obfuscated name (extends the real one). */
public class b_2 extends BlurTransformation {
    public b_2(int radius, int sampling) {
        super(radius, sampling);
    }
}
