/*
 * Declares the views and variables shared by the bindings of searchde_fragment_list: five views
 * with ids, set once by the constructor, and three variables (item, page, view model) that
 * subclasses store through the abstract setters and that the getters read back, null until set.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norbetro.aisearch.data.bean.SearchDe;
import com.norbetro.aisearch.module.home_page.list.SearchDeListFragment;
import com.norbetro.aisearch.module.home_page.list.SearchDeListViewModel;

/** Base of the binding of layout searchde_fragment_list; SearchdeFragmentListBindingImpl binds it. */
public abstract class SearchdeFragmentListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemContent;

    @NonNull
    public final LinearLayout itemRow;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText seachSubstance;

    /**
     * Null until setItem is called; SearchdeFragmentListBindingImpl treats a non-null item as the
     * row role of the layout and null as the page role.
     */
    @Nullable
    protected SearchDe mItem;

    @Nullable
    protected SearchDeListFragment mPage;

    @Nullable
    protected SearchDeListViewModel mViewModel;

    /**
     * The views arrive already resolved from the subclass's bindings array; localFieldCount is the
     * number of observable slots the subclass watches, 1 in SearchdeFragmentListBindingImpl.
     */
    protected SearchdeFragmentListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout itemContent, LinearLayout itemRow, ImageView ivDelete, RecyclerView recyclerView, EditText seachSubstance) {
        super(bindingComponent, root, localFieldCount);
        this.itemContent = itemContent;
        this.itemRow = itemRow;
        this.ivDelete = ivDelete;
        this.recyclerView = recyclerView;
        this.seachSubstance = seachSubstance;
    }

    public abstract void setItem(@Nullable SearchDe item);

    @Nullable
    public SearchDe getItem() {
        return mItem;
    }

    public abstract void setPage(@Nullable SearchDeListFragment page);

    @Nullable
    public SearchDeListFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable SearchDeListViewModel viewModel);

    @Nullable
    public SearchDeListViewModel getViewModel() {
        return mViewModel;
    }
}
