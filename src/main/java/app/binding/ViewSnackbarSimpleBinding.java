/*
 * Holds the snackbar's four views from a merge layout. Inflating it yields several roots, and
 * root[0] is the ConstraintLayout. The layout declares no variables, so executeBindings only
 * clears the first-bind bit and nothing is ever drawn from data.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mimera.audioplayer.R;

/**
 * The snackbar's views (view_snackbar_simple, a merge whose first root is the ConstraintLayout).
 * It declares no variables: SimpleCustomSnackbarView sets the texts, icon and background itself.
 */
public class ViewSnackbarSimpleBinding extends AbstractItemTitleBinding {

  /**
   * Dirty bits: 0x1 first bind.
   */
  public long mDirtyFlags = -1L;

  public ViewSnackbarSimpleBinding(DataBindingComponent bindingComponent, View[] root) {
    // Four slots: 0 is the ConstraintLayout, 1 the icon, 2 the subtitle and 3 the title, in the
    // order the parent call below takes them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ViewSnackbarSimpleBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // Drops the mapping tags once the views are held.
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.subtitleView.setTag(null);
    this.rootView.setTag(null);
    // Only the first root carries the binding tag, so a lookup must start from root[0].
    root[0].setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so a pass only resets the bits, and hasPendingBindings then
    // returns false.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
