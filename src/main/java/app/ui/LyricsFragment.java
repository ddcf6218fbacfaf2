/*
 * Shows the lyrics screen for the current song. onCreateView inflates the data-bound layout and
 * keeps the binding in an AutoClearBinding delegate. onActivityCreated then wires that binding to
 * the shared player view model, observes the shared songInfo with a LyricsObserver, and makes
 * backButton open the lyrics editor through SongDetailClickListener. findCachedView remembers
 * findViewById results by id in a map that onDestroyView empties.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimera.audioplayer.R;
import com.mimera.audioplayer.utils.AutoClearBinding;

import java.util.HashMap;

import androidx.databinding.DataBindingUtil;

import app.binding.PlayerControlsBindingBase2;
import app.calnoro.BaseFragment;
import dialog2.ri0;

public final class LyricsFragment extends BaseFragment {
    /**
     * Property metadata for the binding held in bindingDelegate; getBinding and onCreateView both
     * pass index 0.
     */
    public static final kotlin.reflect.KProperty[] propertyDelegates = {new kotlin.jvm.internal.PropertyReference1Impl(LyricsFragment.class, "binding", "getBinding()Lcom/mimera/audioplayer/databinding/FragmentLyricBinding;", 0)};
    /**
     * Created by the first findCachedView call; it stays null until then.
     */
    public HashMap viewCache;
    public final AutoClearBinding bindingDelegate = new AutoClearBinding(this);

    public final PlayerControlsBindingBase2 getBinding() {
        return (PlayerControlsBindingBase2) this.bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id with no matching view is searched again on each
        // call.
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before onCreateView or after the view is destroyed there is nothing to search, and
        // nothing is cached.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setupViews();
        getSharedViewModel().songInfo.observe(getViewLifecycleOwner(), new LyricsObserver<>(this));
        getBinding().backButton.setOnClickListener(new SongDetailClickListener(this));
        PlayerControlsBindingBase2 binding = getBinding();
        TextView textView = binding.titleText;
        ri0.e(textView, "it.title");
        // A TextView only runs a marquee while it is selected, which lets a long title scroll.
        textView.setSelected(true);
        binding.setPlayerViewModel(getSharedViewModel());
        // The view's lifecycle owner lets LiveData used in the layout update the views and stop
        // doing so once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Applies the pending bindings now rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ri0.f(layoutInflater, "inflater");
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        PlayerControlsBindingBase2 binding = (PlayerControlsBindingBase2) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_lyric, viewGroup, false);
        // The binding is stored in the delegate first, because getBinding reads it back from
        // there.
        this.bindingDelegate.setValue(this, propertyDelegates[0], binding);
        View view = getBinding().e;
        ri0.e(view, "binding.root");
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so a new view starts with fresh
        // lookups.
        clearViewCache();
    }
}
