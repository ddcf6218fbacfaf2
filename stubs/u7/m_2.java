package u7;

import com.google.android.material.shape.Shapeable;

/** Stand-in: Material's Shapeable under an obfuscated name (extends it). */
public interface m_2 extends Shapeable {
}
