package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in: the data-binding runtime's ViewDataBinding (not served here), under its real and its
 * obfuscated member names. A rebind runs on the next frame, posted to the root view; each
 * subclass overrides one name of the pairs executeBindings/b, hasPendingBindings/d and
 * onFieldChange/h.
 */
public abstract class ViewDataBinding {
    /** The layout's root; e is the same view under the obfuscated name. */
    public final View mRoot;
    public final View e;

    /** One observed LiveData a local field slot, and its observer. */
    private final LiveData<?>[] liveData;
    private final Observer<Object>[] observers;

    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    /** A LiveData sends its value as soon as it is observed; the pass that registers it reads that value anyway. */
    private boolean registering;

    private final Runnable rebind = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        e = root;
        liveData = new LiveData<?>[localFieldCount];
        observers = new Observer[localFieldCount];
        for (int i = 0; i < localFieldCount; i++) {
            int slot = i;
            observers[i] = value -> {
                if (!registering && onFieldChange(slot, liveData[slot], 0)) {
                    requestRebind();
                }
            };
        }
    }

    /**
     * The views of a layout by slot: the root by its "layout/<name>_<i>" tag, the others by their
     * "binding_<i>" tag or else by their id in viewsWithIds. No layout here includes another, so
     * includes is always null.
     */
    protected static Object[] mapBindings(e_2 bindingComponent, View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    /** The same for a layout whose root is a merge: each of its root views by its "layout/<name>_<i>" tag. */
    protected static Object[] mapBindings(e_2 bindingComponent, View[] roots, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapViews(root, bindings, viewsWithIds);
        }
        return bindings;
    }

    protected static Object[] g(e_2 bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, null, viewsWithIds);
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        // Unlike androidx, which reads a "layout" tag only on the root it was given and skips one
        // with no number after its last underscore, this stub reads it on every view and throws
        // NumberFormatException when no number follows.
        if (tag instanceof String && ((String) tag).startsWith("layout")) {
            index = Integer.parseInt(((String) tag).substring(((String) tag).lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (view.getId() > 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    public View getRoot() {
        return mRoot;
    }

    protected void executeBindings() {
        b();
    }

    protected void b() {
        executeBindings();
    }

    public boolean hasPendingBindings() {
        return d();
    }

    public boolean d() {
        return hasPendingBindings();
    }

    /** A LiveData in slot localFieldId changed (fieldId 0: all of it); true means rebind. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return h(localFieldId, object, fieldId);
    }

    protected boolean h(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    /** Schedules one executePendingBindings for the next frame; the constructors call it before any variable is set. */
    protected void requestRebind() {
        // androidx returns here without scheduling while the lifecycle owner is below STARTED,
        // then rebinds when it starts; this stub schedules whatever the owner's state.
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // androidx schedules the rebind with a Choreographer frame callback rather than View.post.
        mRoot.post(rebind);
    }

    protected void k() {
        requestRebind();
    }

    public void executePendingBindings() {
        // Called again from inside executeBindings, this stub runs the bindings again at once,
        // where androidx requests a rebind instead.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Nobody can add a property callback to a binding here, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** Observes data in slot localFieldId with the lifecycle owner, in place of what was there; null stops observing. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        if (liveData[localFieldId] == data) {
            return false;
        }
        if (liveData[localFieldId] != null) {
            liveData[localFieldId].removeObserver(observers[localFieldId]);
        }
        liveData[localFieldId] = data;
        if (data != null) {
            registering = true;
            observe(localFieldId);
            registering = false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(int localFieldId) {
        if (lifecycleOwner != null) {
            ((LiveData<Object>) liveData[localFieldId]).observe(lifecycleOwner, observers[localFieldId]);
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** The observed LiveData move to the new owner. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        lifecycleOwner = owner;
        for (int i = 0; i < liveData.length; i++) {
            if (liveData[i] != null) {
                liveData[i].removeObserver(observers[i]);
                observe(i);
            }
        }
    }

    /** Null counts as false. */
    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    /** Null counts as 0. */
    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }
}
