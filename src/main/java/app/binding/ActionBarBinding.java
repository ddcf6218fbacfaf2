/*
 * Holds the views of a bar layout as final fields (a RelativeLayout, three ImageButtons and a
 * label TextView) together with a public position value whose setter subclasses implement. The
 * constructor forwards the binding component, root view and observed-field count to
 * ViewDataBinding, then stores each view it receives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

    public final RelativeLayout root;

    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public final TextView label;

    public final ImageButton thirdButton;

    public Integer position;

    public ActionBarBinding(Object bindingComponent, View rootView, int localFieldCount
        , RelativeLayout root
        , ImageButton firstButton
        , ImageButton secondButton
        , TextView label
        , ImageButton thirdButton
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.label = label;
        this.thirdButton = thirdButton;
    }
    public abstract void setPosition(Integer position);

}
