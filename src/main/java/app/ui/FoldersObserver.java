/*
 * On each emission, replaces the data in FolderFragment's adapter with lb.e_2.D applied to the new
 * list.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.FolderAdapter;

/** Puts each new folder list into the folder adapter and redraws it. */
public final class FoldersObserver implements androidx.lifecycle.Observer {
  public FoldersObserver(FolderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object t) {
    FolderAdapter folderAdapter = fragment.folderAdapter;
    folderAdapter.folders = lb.e_2.D((List) t);
    folderAdapter.notifyDataSetChanged();
  }

  public final FolderFragment fragment;
}
