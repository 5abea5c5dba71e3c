/*
 * Declares the search list layout's binding: the recycler view is a public final field for the
 * fragment to set up. The hosting fragment and its view model are nullable variables with abstract
 * setters left to a subclass and getters that return what was stored.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norbetro.aisearch.module.home_page.list.SearchListFragment;
import com.norbetro.aisearch.module.home_page.list.SearchListViewModel;

/** Base of the binding of layout search_fragment_list; SearchFragmentListBindingImpl binds it. */
public abstract class SearchFragmentListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected SearchListFragment mPage;

    @Nullable
    protected SearchListViewModel mViewModel;

    /**
     * Receives the recycler view already resolved by the subclass, after the base has taken the
     * root and the observed-field count.
     */
    protected SearchFragmentListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setPage(@Nullable SearchListFragment page);

    @Nullable
    public SearchListFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable SearchListViewModel viewModel);

    @Nullable
    public SearchListViewModel getViewModel() {
        return mViewModel;
    }
}
