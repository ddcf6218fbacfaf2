package ranges;

/** Stand-in: kotlin.ranges.IntRange under a made-up name (IntRange is final); prints as the real range does. */
public final class NumberRange {
    public final kotlin.ranges.IntRange range;

    public NumberRange(int first, int last) {
        range = new kotlin.ranges.IntRange(first, last);
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
