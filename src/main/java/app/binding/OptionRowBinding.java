/*
 * Binds a PlaybackProgress option to a row: iconRes goes to the icon, titleRes to the text view,
 * and the divider flag to the divider's visibility. setOption sets bit 0x1 and the constructor
 * sets bit 0x2. b() clears both under the lock and rebinds all three views when either is set. No
 * LiveData is observed, so h() always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import app.music.model.PlaybackProgress;

import com.mimera.audioplayer.R;

import kotlin.jvm.internal.Intrinsics;
import ui.binding.ViewBindingAdapters;

public class OptionRowBinding extends OptionItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final TextView mboundView2;

  static {
    // Slots 4 and 5 hold the option container and linearLayout5 views, passed straight to the
    // superclass constructor.
    sViewsWithIds.put(R.id.option_container, 4);
    sViewsWithIds.put(R.id.linearLayout5, 5);
  }

  public OptionRowBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 6, sViewsWithIds));
  }

  private OptionRowBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (View) bindings[3]
        );
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.divider.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x2 lies inside b()'s 0x3 mask, so the row is bound on the first pass even before
      // setOption.
      mDirtyFlags = 0x2L;
    }
    k();
  }

  @Override
  public void b() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PlaybackProgress option = mOption;
    long optionFlags = dirtyFlags & 0x3L;
    boolean optionFinished;
    int optionPosition;
    int optionDuration;

    // With a null option, 0 is passed as both the image and the text resource id, and the divider
    // flag is false.
    if (optionFlags != 0L && option != null) {
      optionFinished = option.divider;
      optionPosition = option.titleRes;
      optionDuration = option.iconRes;
    } else {
      optionFinished = false;
      optionPosition = 0;
      optionDuration = 0;
    }
    if (optionFlags != 0L) {
      ImageView icon = this.icon;
      Intrinsics.checkNotNullParameter(icon, "view");
      icon.setImageResource(optionDuration);
      this.mboundView2.setText(optionPosition);
      ViewBindingAdapters.setViewVisibility(this.divider, optionFinished, false);
    }
  }

  @Override
  public boolean d() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean h(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setOption(PlaybackProgress option) {
    this.mOption = option;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    a(10);
    k();
  }
}
