/*
 * Exposes the search row binding's single variable, a nullable Search held in mItem; the
 * subclass's setItem writes it and queues a rebind, and getItem returns it as stored.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norbetro.aisearch.data.bean.Search;

/** Base of the binding of layout fragment_search_item; FragmentSearchItemBindingImpl binds it. */
public abstract class FragmentSearchItemBinding extends ViewDataBinding {
    @Nullable
    protected Search mItem;

    /**
     * No child views are exposed; the row's text view stays private to the subclass.
     */
    protected FragmentSearchItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable Search item);

    @Nullable
    public Search getItem() {
        return mItem;
    }
}
