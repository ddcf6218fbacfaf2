package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with a title, an icon, a subtitle and the root ConstraintLayout. It declares no
 * variables.
 */
public abstract class AbstractItemTitleBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView subtitleView;

    public final ConstraintLayout rootView;

    /**
     * The first argument is the binding component and _all the number of observed fields.
     */
    public AbstractItemTitleBinding(Object localFieldCount, View root, int _all, AppCompatTextView titleView, AppCompatImageView iconView, AppCompatTextView subtitleView, ConstraintLayout rootView) {
        super(localFieldCount, root, _all);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.rootView = rootView;
    }

}
