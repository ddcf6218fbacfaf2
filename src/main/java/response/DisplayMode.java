package response;

import dialog2.DisplaySettings;

/**
 * Represents a display mode that can be either empty, range display, or specialized mode.
 */
public final class DisplayMode {

    public int kind;
    public int first;
    public final int second;

    /**
     * Creates a DisplayMode instance; with variant 1 the two values are stored swapped.
     */
    public DisplayMode(int kind, int first, int second, int variant) {
        if (variant == 1) {
            this.kind = kind;
            this.second = first;
            this.first = second;
        } else {
            this.kind = kind;
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Creates an empty display mode.
     */
    public static DisplayMode empty() {
        return new DisplayMode(0, 0, 0, 1);
    }

    /**
     * Creates a display mode from the provided flags.
     */
    public static DisplayMode fromFlags(DisplaySettings settings) {
        // Flags are checked in priority order: threeKind beats twoKind, which beats emptyKind; the
        // range is used only when none is set.
        if (settings.threeKind) {
            return new DisplayMode(3, 0, 0, 1);
        } else if (settings.twoKind) {
            return new DisplayMode(2, 0, 0, 1);
        } else if (settings.emptyKind) {
            return empty();
        } else {
            return fromRange(settings.rangeStart, settings.rangeEnd);
        }
    }

    /**
     * Creates a display mode from a range of values.
     */
    public static DisplayMode fromRange(int start, int end) {
        // Because variant 1 swaps, first holds end and second holds start: fromRange(2, 9) gives
        // first 9, second 2.
        return new DisplayMode(1, start, end, 1);
    }

    /**
     * Checks if the kind of display mode is three.
     */
    public boolean isThreeKind() {
        return kind == 3;
    }

}
