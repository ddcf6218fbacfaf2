/*
 * Base data binding class for a dialog with a title, a message, a list area, a separator and OK
 * and cancel buttons. The constructor fills final references to the inflated views once. Four
 * bindable values sit beside them: a DialogConfig and three Boolean visibility flags. Subclasses
 * implement the abstract setters, which store a value and schedule a rebind that pushes it into
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dialog3.DialogConfig;

public abstract class SortDialogBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final Button cancelButton;
    public final LinearLayout headerLayout;
    public final LinearLayout itemContainer;
    public final ScrollView itemScrollView;
    public final Button okButton;
    public final RecyclerView recyclerView;
    /**
     * Current dialog config, written by setOption; its title and message are read at the next
     * rebind and may be null.
     */
    public DialogConfig option;
    public final View separatorView;
    public final View midSeparatorView;
    /**
     * The Boolean flags here and below may be null; the binding then reads them as false.
     */
    public Boolean separatorVisible;
    public final TextView titleText;
    public Boolean itemVisible;
    public final TextView subtitleText;
    public final LinearLayout detailLayout;
    public Boolean listVisible;

    /**
     * Takes views already found in the inflated root and keeps them in final fields. The caller
     * decides which view goes to which parameter, so the argument order must match.
     */
    public SortDialogBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               LinearLayout containerLayout,
                               Button cancelButton,
                               LinearLayout headerLayout,
                               LinearLayout itemContainer,
                               ScrollView itemScrollView,
                               LinearLayout listContainer,
                               Button okButton,
                               RecyclerView recyclerView,
                               View separatorView,
                               View midSeparatorView,
                               TextView titleText,
                               TextView subtitleText,
                               LinearLayout detailLayout) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.cancelButton = cancelButton;
        this.headerLayout = headerLayout;
        this.itemContainer = itemContainer;
        this.itemScrollView = itemScrollView;
        this.okButton = okButton;
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
        this.midSeparatorView = midSeparatorView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailLayout = detailLayout;
    }

    /**
     * Each setter stores its value and marks it dirty; the views change only when the bindings
     * next run, not inside the setter.
     */
    public abstract void setOption(dialog3.DialogConfig option);

    /**
     * Drives containerLayout visibility in the implementation.
     */
    public abstract void setListVisible(Boolean listVisible);

    /**
     * Drives detailLayout visibility in the implementation.
     */
    public abstract void setItemVisible(Boolean itemVisible);

    /**
     * Drives separatorView visibility in the implementation.
     */
    public abstract void setSeparatorVisible(Boolean separatorVisible);
}
