/*
 * Switches one layout between a history row and a list page according to whether an item is set.
 * setItem, setPage and setViewModel each store their value, mark a bit and request a rebind.
 * executeBindings clears the flags under the lock and, when the item or everything is dirty, sets
 * the visibilities of the list frame and the row and fills the title and time. Page and view model
 * are stored for callers but no binding reads them.
 */
package com.norbetro.aisearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.norbetro.aisearch.BR;
import com.norbetro.aisearch.R;
import com.norbetro.aisearch.data.bean.History;
import com.norbetro.aisearch.module.home_page.list.HistoryListFragment;
import com.norbetro.aisearch.module.home_page.list.HistoryListViewModel;

/**
 * Binds history_fragment_list in both of its roles: with an item set it is a list row (title and
 * time shown, list frame gone); without one it is the fragment's page (list frame shown, row gone).
 * Dirty bits: 0x1 item, 0x2 page, 0x4 view model, 0x8 everything.
 */
public class HistoryFragmentListBindingImpl extends HistoryFragmentListBinding {
    /**
     * Ids only for views that are exposed but carry no expression; the bound frame at slot 1, row
     * at 2 and text views at 3 and 4 are found without ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.itemContent, 6);
        sViewsWithIds.put(R.id.ivDelete, 7);
    }

    @NonNull private final LinearLayout mboundView0;
    @NonNull private final FrameLayout mboundView1;
    @NonNull private final TextView mboundView3;
    @NonNull private final TextView mboundView4;
    private long mDirtyFlags = -1;

    public HistoryFragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight slots: root, list frame, row, title, time, recycler view, content area and delete
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HistoryFragmentListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (LinearLayout) bindings[2],
                (ImageView) bindings[7], (RecyclerView) bindings[5]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (FrameLayout) bindings[1];
        mboundView1.setTag(null);
        // The row has a visibility binding, so its tag is cleared like those of the other bound
        // views.
        itemRow.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((History) variable);
        } else if (BR.page == variableId) {
            setPage((HistoryListFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((HistoryListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable History item) {
        // Setting null is how a caller selects the page form; the row is hidden on the next pass.
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPage(@Nullable HistoryListFragment page) {
        mPage = page;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HistoryListViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        History item = mItem;
        // 0x9 is item or everything; page (0x2) and view model (0x4) changes leave the views
        // alone.
        if ((dirtyFlags & 0x9L) != 0) {
            // Worked case: with an item set, the frame holding the recycler view is GONE and the
            // row is VISIBLE with the item's title and time. With a null item the frame is
            // VISIBLE, the row GONE and both texts are cleared to null.
            boolean isItem = item != null;
            mboundView1.setVisibility(isItem ? View.GONE : View.VISIBLE);
            itemRow.setVisibility(isItem ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(mboundView3, isItem ? item.getTitle() : null);
            TextViewBindingAdapter.setText(mboundView4, isItem ? item.getTime() : null);
            if (isItem) {
                // Only the row form calls wrapHeight on the root; the page form makes no such
                // call.
                BindingAdaptersKt.wrapHeight(getRoot());
            }
        }
    }
}
