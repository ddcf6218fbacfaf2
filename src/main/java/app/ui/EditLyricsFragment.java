/*
 * Screen for editing one song's lyrics. onCreateView inflates the editor layout and stores its
 * binding in an AutoClearBinding keyed by the single property reference in delegatedProperties.
 * onActivityCreated then looks the song up by the id in its arguments, wires the save, cancel and
 * back buttons, launches EditLyricsCoroutine for that song and binds the song into the layout.
 * getBinding works only after onCreateView has stored a binding. findViewById caches lookups in
 * viewById, which onDestroyView empties.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.LyricsEditorBase;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.utils.AutoClearBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.music.model.Song;
import kotlin.jvm.internal.PropertyReference1Impl;
import ub.Reflection;
import app.calnoro.BaseFragment;
import app.calnoro.FragmentCoroutines;
import kotlin.reflect.KProperty;
import util.SupportUtils;
import app.viewmodel.coroutines.SongViewModel;

import java.util.HashMap;
import java.util.Objects;

public final class EditLyricsFragment extends BaseFragment {
   public static final KProperty[] delegatedProperties;
   public HashMap viewById;
   public final AutoClearBinding binding = new AutoClearBinding<LyricsEditorBase>(this);
   /**
    * Created on the first getValue, through SongViewModelProvider scoped to this fragment.
    */
   public final Lazy viewModel = SupportUtils.lazy(new SongViewModelProvider(this, null, null));

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewById;
      if (cache != null) {
         cache.clear();
      }
   }

   @Override
   public View findViewById(int id) {
      if (this.viewById == null) {
         this.viewById = new HashMap();
      }

      // A miss, including a cached null, searches the current view again. With no view yet the
      // result is null and nothing is cached.
      View cached = (View)this.viewById.get(id);
      View result = cached;
      if (cached == null) {
         cached = getView();
         if (cached == null) {
            result = null;
         } else {
            cached = cached.findViewById(id);
            result = cached;
            this.viewById.put(id, cached);
         }
      }

      return result;
   }

   public final LyricsEditorBase getBinding() {
      return (LyricsEditorBase)this.binding.getValue(this, delegatedProperties[0]);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.setupViewModel();
      // requireArguments throws when the fragment has no arguments; a missing song_key reads as 0.
      long songId = this.requireArguments().getLong("song_key");
      Song song = ((SongViewModel)this.viewModel.getValue()).getSong(songId);
      LyricsEditorBase editorBinding = this.getBinding();
      editorBinding.saveButton.setOnClickListener(new LyricsEditClickListener(this));
      editorBinding.cancelButton.setOnClickListener(new LyricsCancelClickListener(editorBinding, this));
      editorBinding.backButton.setOnClickListener(new BackClickListener(this));
      // The coroutine receives the same Song instance that is bound into the layout below.
      FragmentCoroutines.launch$default(this, null, null, new EditLyricsCoroutine(this, song, null), 3, null);
      editorBinding = this.getBinding();
      editorBinding.setSong(song);
      // Applies the song to the views at once instead of waiting for the next frame.
      editorBinding.executePendingBindings();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      LyricsEditorBase editorBinding = (LyricsEditorBase) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_lyrics, viewGroup, false);
      this.binding.setValue(this, delegatedProperties[0], editorBinding);
      View root = this.getBinding().mRoot;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops cached views so none outlive the destroyed view.
      this.clearViewCache();
   }

   static {
      // Holds one property reference, for binding, which is passed to every getValue and setValue
      // call on the AutoClearBinding.
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl reference = new PropertyReference1Impl(EditLyricsFragment.class, "binding", "getBinding()Lcom/mimera/audioplayer/databinding/FragmentEditLyricsBinding;", 0);
      Objects.requireNonNull(Reflection.factory);
      properties[0] = reference;
      delegatedProperties = properties;
   }
}
