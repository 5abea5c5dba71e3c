/*
 * Declares what callers of the prompt category tab layout's binding can reach: the horizontal tab
 * list and the pager as final public fields, and a nullable view model that only the subclass's
 * setViewModel writes and getViewModel reads back.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.norbetro.aisearch.module.main.category.tab.PromptCategoryTabViewModel;

/** Base of the binding of layout fragment_prompt_category_tab; FragmentPromptCategoryTabBindingImpl binds it. */
public abstract class FragmentPromptCategoryTabBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView tabRecyclerView;

    @NonNull
    public final ViewPager viewPager;

    @Nullable
    protected PromptCategoryTabViewModel mViewModel;

    /**
     * Takes the two child views already resolved by the subclass, after the base constructor has
     * been given the root and the count of observed fields.
     */
    protected FragmentPromptCategoryTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView tabRecyclerView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabRecyclerView = tabRecyclerView;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable PromptCategoryTabViewModel viewModel);

    @Nullable
    public PromptCategoryTabViewModel getViewModel() {
        return mViewModel;
    }
}
