package dialog2;

/** Stand-in: Google Mobile Ads' display flags under a made-up name (which kind is set, else a range). */
public class DisplaySettings {
    public boolean threeKind;
    public boolean twoKind;
    public boolean emptyKind;
    public int rangeStart;
    public int rangeEnd;
}
