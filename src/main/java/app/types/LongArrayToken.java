/*
 * Captures long[] as a Gson type token, and type holds it for Gson calls that need a Type.
 */
package app.types;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;

/** Gson's type token for a long array; {@code type} is its type. */
public final class LongArrayToken extends TypeToken<long[]> {
    public final Type type = getType();
}
