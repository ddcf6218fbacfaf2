/*
 * Builds one Regex at class load that allows surrounding characters \x00-\x20.
 */
package ac;

/**
 * Stand-in: Kotlin's ScreenFloatValueRegEx under an obfuscated name: {@code a} matches the strings that
 * {@code Float.parseFloat} takes (the grammar of {@link Double#valueOf(String)}), as older kotlin-stdlib had it.
 */
public final class c_2 {
    public static final kotlin.text.Regex a;

    static {
        String digits = "(\\p{Digit}+)";
        String hexDigits = "(\\p{XDigit}+)";
        String exp = "[eE][+-]?" + digits;
        String hexString = "(0[xX]" + hexDigits + "(\\.)?)|(0[xX]" + hexDigits + "?(\\.)" + hexDigits + ")";
        String number = "(" + digits + "(\\.)?(" + digits + "?)(" + exp + ")?)|(\\.(" + digits + ")(" + exp + ")?)|"
                + "((" + hexString + ")[pP][+-]?" + digits + ")";
        a = new kotlin.text.Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|((" + number + ")[fFdD]?))[\\x00-\\x20]*");
    }

    private c_2() {
    }
}
