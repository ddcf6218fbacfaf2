/*
 * Holds direct references to a title row's views (two text views, an image view and a constraint
 * layout) for data-binding subclasses; the constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and keeps each view as a final field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemTitleBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView subtitleView;

    public final ConstraintLayout rootView;

    public AbstractItemTitleBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatImageView iconView, AppCompatTextView subtitleView, ConstraintLayout rootView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.rootView = rootView;
    }

}
