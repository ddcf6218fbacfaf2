package ac;

import java.util.regex.Pattern;

/** Stand-in: kotlin.text.Regex under an obfuscated name; {@code o} is its compiled pattern. */
public final class b_2 {
    public final kotlin.text.Regex regex;
    public final Pattern o;

    public b_2(String pattern) {
        regex = new kotlin.text.Regex(pattern);
        o = regex.toPattern();
    }
}
