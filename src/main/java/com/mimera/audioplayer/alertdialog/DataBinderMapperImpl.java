/*
 * Maps layout resources to generated data-binding classes for one layout, parent_dialog_layout,
 * whose binding is SortDialogBindingImpl. A lookup turns the layout id into an index through
 * layoutIds, checks the root view's tag and builds the binding; layouts not in the table return
 * null and are left to the mappers from collectDependencies.
 */
package com.mimera.audioplayer.alertdialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.SortDialogBindingImpl;

import com.mimera.audioplayer.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * get returns 0 for a missing key, so indices start at 1 and 0 means the layout is not handled
   * here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);
  static {
    layoutIds.put(R.layout.parent_dialog_layout, 1);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(id) {
        case  1: {
          // The tag must match this exact string, or an IllegalArgumentException names the tag it
          // got.
          if("layout/parent_dialog_layout_0".equals(tag)) {
            return new SortDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for parent_dialog_layout is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; for a known layout only the first view's tag is checked,
    // and null is still returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
