/*
 * Holds the page and view model variables of a list page whose only captured views are its root
 * LinearLayout and a RecyclerView. Each setter stores its value, sets its dirty bit under the
 * instance lock and asks for a rebind. The rebind only clears the bits, since nothing in the
 * layout reads the variables.
 */
package com.norbetro.aisearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.norbetro.aisearch.BR;
import com.norbetro.aisearch.R;
import com.norbetro.aisearch.module.home_page.list.SearchListFragment;
import com.norbetro.aisearch.module.home_page.list.SearchListViewModel;

/**
 * Binds search_fragment_list. The layout has no binding expressions, so the variables are only
 * held. Dirty bits: 0x1 page, 0x2 view model, 0x4 everything.
 */
public class SearchFragmentListBindingImpl extends SearchFragmentListBinding {
    /**
     * Lists the one view with an id, recyclerView, and puts it at slot 1 of the bindings array;
     * slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public SearchFragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots, 0 for the root and 1 for recyclerView; there are no included layouts, so null
        // is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SearchFragmentListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means the binding observes nothing, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single 0x4 bit, so a rebind is pending from
        // construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than page and viewModel, so a caller setting another
        // variable, such as BR.item, learns that this layout lacks it.
        if (BR.page == variableId) {
            setPage((SearchListFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SearchListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable SearchListFragment page) {
        mPage = page;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SearchListViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
