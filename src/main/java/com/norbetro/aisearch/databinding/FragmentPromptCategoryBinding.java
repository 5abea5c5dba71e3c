/*
 * Abstract binding for fragment_prompt_category. It exposes the category RecyclerView and
 * contentLayout as public fields, with the page and view model as layout variables. In
 * FragmentPromptCategoryBindingImpl, contentLayout is the layout root itself and the RecyclerView
 * is found by id. That subclass implements the setters, while the getters here return the last
 * stored values or null.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norbetro.aisearch.module.main.category.PromptCategoryFragment;
import com.norbetro.aisearch.module.main.category.PromptCategoryViewModel;

/** Base of the binding of layout fragment_prompt_category; FragmentPromptCategoryBindingImpl binds it. */
public abstract class FragmentPromptCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoryRecyclerView;

    @NonNull
    public final LinearLayout contentLayout;

    @Nullable
    protected PromptCategoryFragment mPage;

    @Nullable
    protected PromptCategoryViewModel mViewModel;

    /**
     * Both views are final, assigned once from the subclass's mapBindings result.
     */
    protected FragmentPromptCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView categoryRecyclerView, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.categoryRecyclerView = categoryRecyclerView;
        this.contentLayout = contentLayout;
    }

    public abstract void setPage(@Nullable PromptCategoryFragment page);

    @Nullable
    public PromptCategoryFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable PromptCategoryViewModel viewModel);

    @Nullable
    public PromptCategoryViewModel getViewModel() {
        return mViewModel;
    }
}
