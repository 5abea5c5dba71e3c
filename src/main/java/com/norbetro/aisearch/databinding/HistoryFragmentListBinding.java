/*
 * Declares the history list layout's binding, whose public views serve both a list row (the row,
 * its content area and delete icon) and a page (the recycler view). Three nullable variables are
 * kept: the History item, the hosting fragment and its view model. The subclass sets them, and a
 * null item is what makes it show the page form rather than the row.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norbetro.aisearch.data.bean.History;
import com.norbetro.aisearch.module.home_page.list.HistoryListFragment;
import com.norbetro.aisearch.module.home_page.list.HistoryListViewModel;

/** Base of the binding of layout history_fragment_list; HistoryFragmentListBindingImpl binds it. */
public abstract class HistoryFragmentListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemContent;

    @NonNull
    public final LinearLayout itemRow;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected History mItem;

    @Nullable
    protected HistoryListFragment mPage;

    @Nullable
    protected HistoryListViewModel mViewModel;

    /**
     * Takes the four views resolved by the subclass from slots 6, 2, 7 and 5 of its bindings
     * array, in that order.
     */
    protected HistoryFragmentListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout itemContent, LinearLayout itemRow, ImageView ivDelete, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.itemContent = itemContent;
        this.itemRow = itemRow;
        this.ivDelete = ivDelete;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable History item);

    @Nullable
    public History getItem() {
        return mItem;
    }

    public abstract void setPage(@Nullable HistoryListFragment page);

    @Nullable
    public HistoryListFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable HistoryListViewModel viewModel);

    @Nullable
    public HistoryListViewModel getViewModel() {
        return mViewModel;
    }
}
