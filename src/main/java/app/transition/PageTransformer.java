/*
 * Single-method callback that transforms a page view for a float position.
 */
package app.transition;

import android.view.View;

public interface PageTransformer {
    void transformPage(View view, float position);
}
