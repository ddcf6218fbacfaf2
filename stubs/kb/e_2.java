package kb;

/** Stand-in: kotlin.Pair under an obfuscated name (kotlin.Pair is final); {@link #toPair()} gives the real Pair. */
public final class e_2<A, B> {
    public final A first;
    public final B second;

    public e_2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(first, second);
    }
}
