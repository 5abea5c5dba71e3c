/*
 * Binds the prompt category tab layout, whose root linear layout holds the tab list and the pager
 * but no expressions. The constructor resolves the views into an array, gives the list a
 * horizontal layout manager when the layout set none, and calls invalidateAll. setViewModel and
 * invalidateAll only set dirty bits and request a rebind, and executeBindings just clears them, so
 * the view model is stored for getViewModel but never read here.
 */
package com.norbetro.aisearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.norbetro.aisearch.BR;
import com.norbetro.aisearch.R;
import com.norbetro.aisearch.module.main.category.tab.PromptCategoryTabViewModel;

/**
 * Binds fragment_prompt_category_tab: a horizontal tab list above a pager. The layout has no
 * binding expressions. Dirty bits: 0x1 view model, 0x2 everything.
 */
public class FragmentPromptCategoryTabBindingImpl extends FragmentPromptCategoryTabBinding {
    /**
     * Maps the two id'd views to their slots in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabRecyclerView, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    @NonNull private final LinearLayout mboundView0;
    /**
     * Starts with every bit set so hasPendingBindings is true from construction; invalidateAll in
     * the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentPromptCategoryTabBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentPromptCategoryTabBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (ViewPager) bindings[2]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // A layout manager declared in the layout wins; the horizontal one is only a fallback,
        // since a RecyclerView without a layout manager lays out no items.
        if (tabRecyclerView.getLayoutManager() == null) {
            tabRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(),
                    RecyclerView.HORIZONTAL, false));
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((PromptCategoryTabViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PromptCategoryTabViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
            // There is nothing to push to views, so a pass only clears the flags that
            // hasPendingBindings tests.
            mDirtyFlags = 0;
        }
    }
}
