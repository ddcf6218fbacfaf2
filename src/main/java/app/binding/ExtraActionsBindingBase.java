/*
 * Abstract binding base for a Folder action item: it keeps the container and button views as
 * actionContainer and actionButton, holds a public extraItem, and leaves setExtraAction to
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.music.model.Folder;

public abstract class ExtraActionsBindingBase extends ViewDataBinding {

    public Folder extraItem;
    public final LinearLayout actionContainer;
    public final ImageButton actionButton;

    public ExtraActionsBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout containerReason, ImageButton imageReason) {
        super(bindingComponent, root, localFieldCount);
        this.actionContainer = containerReason;
        this.actionButton = imageReason;
    }

    public abstract void setExtraAction(Folder extraItem);

}
