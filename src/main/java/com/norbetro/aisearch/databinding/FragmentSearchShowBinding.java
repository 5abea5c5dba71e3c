/*
 * Declares the search show layout's two nullable variables, the hosting fragment in mPage and its
 * view model in mViewModel, with abstract setters that the subclass implements to mark dirty bits
 * and getters that return the stored references.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norbetro.aisearch.module.home_page.show.SearchShowFragment;
import com.norbetro.aisearch.module.home_page.show.SearchShowViewModel;

/** Base of the binding of layout fragment_search_show; FragmentSearchShowBindingImpl binds it. */
public abstract class FragmentSearchShowBinding extends ViewDataBinding {
    @Nullable
    protected SearchShowFragment mPage;

    @Nullable
    protected SearchShowViewModel mViewModel;

    /**
     * No child views are public; every bound text view is private to the subclass.
     */
    protected FragmentSearchShowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPage(@Nullable SearchShowFragment page);

    @Nullable
    public SearchShowFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable SearchShowViewModel viewModel);

    @Nullable
    public SearchShowViewModel getViewModel() {
        return mViewModel;
    }
}
