// Stand-in for the androidx.databinding runtime (not served by any registry): the base of the
// app's bindings. It maps the tagged views of a layout, observes LiveData with the binding's
// lifecycle owner and re-binds on the main thread when an observed value changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final LiveDataListener[] mLocalFieldObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mRebindWhenStarted;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (!isStarted()) {
            mRebindWhenStarted = true;
            return;
        }
        executePendingBindings();
    };
    private final LifecycleObserver mStartObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            if (mRebindWhenStarted) {
                mRebindWhenStarted = false;
                executePendingBindings();
            }
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(mStartObserver);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(owner);
            }
        }
    }

    private boolean isStarted() {
        return mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** Schedules executeBindings on the main thread; before the owner starts, it waits for it. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    /** Nothing to tell: this runtime takes no property-change callbacks, and no caller adds one. */
    protected void notifyPropertyChanged(int fieldId) {
    }

    /** Observes data in slot localFieldId, replacing what that slot observed before. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.data == data) {
            return false;
        }
        if (listener != null) {
            listener.unregister();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (data == null) {
            return false;
        }
        listener = new LiveDataListener(localFieldId, data);
        mLocalFieldObservers[localFieldId] = listener;
        listener.setLifecycleOwner(mLifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object) {
        if (onFieldChange(localFieldId, object, 0)) {
            requestRebind();
        }
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** The binding that was set on a bound layout's root view, or null. */
    static ViewDataBinding getBinding(View root) {
        Object tag = root == null ? null : root.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * Collects the views of a layout: the root (tag "layout/NAME_0") at index 0, each view tagged
     * "binding_N" at index N and each view whose id viewsWithIds maps to an index at that index.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        boolean mapped = false;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            if (bindings[0] == null) {
                bindings[0] = view;
            }
            mapped = true;
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            int index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            mapped = true;
        }
        if (!mapped && view.getId() != View.NO_ID && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The layouts a layout includes; the built bindings include none and pass null. */
    protected static class IncludedLayouts {
    }

    /** Observes one LiveData, with the lifecycle owner when there is one. */
    private class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> data;
        private LifecycleOwner owner;
        private boolean observing;

        LiveDataListener(int localFieldId, LiveData<?> data) {
            this.localFieldId = localFieldId;
            this.data = data;
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner newOwner) {
            if (observing) {
                data.removeObserver(this);
                observing = false;
            }
            owner = newOwner;
            if (owner != null) {
                ((LiveData<Object>) data).observe(owner, this);
                observing = true;
            }
        }

        void unregister() {
            if (observing) {
                data.removeObserver(this);
                observing = false;
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, data);
        }
    }
}
