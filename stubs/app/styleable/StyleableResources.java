package app.styleable;

import com.mimera.audioplayer.R;

/** Stand-in: the generated styleable table of Material's check box under a made-up name (0 buttonTint, 1 useMaterialThemeColors). */
public class StyleableResources {
    public static final int[] checkBox = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
