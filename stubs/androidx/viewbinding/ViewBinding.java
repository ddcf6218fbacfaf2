package androidx.viewbinding;

import android.view.View;

/** Stand-in: view binding's ViewBinding interface (not served here), which PowerMenu's bindings implement. */
public interface ViewBinding {
    View getRoot();
}
