/*
 * Turns the item, page and view model variables of searchde_fragment_list into view state. Setters
 * store the value, set a dirty bit under the lock and ask for a rebind; executeBindings then takes
 * and clears all bits at once and updates only the views whose bits are set. The view model's
 * tipText LiveData is watched in slot 0, so a new value returns through onFieldChange as bit 0x1.
 */
package com.norbetro.aisearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norbetro.aisearch.BR;
import com.norbetro.aisearch.R;
import com.norbetro.aisearch.data.bean.SearchDe;
import com.norbetro.aisearch.module.home_page.list.SearchDeListFragment;
import com.norbetro.aisearch.module.home_page.list.SearchDeListViewModel;

/**
 * Binds searchde_fragment_list in both of its roles: with an item set it is a list row (the word
 * shown, search area gone); without one it is the fragment's page (search box, tip and list shown,
 * row gone). Dirty bits: 0x1 viewModel.tipText (slot 0), 0x2 item, 0x4 page, 0x8 view model,
 * 0x10 everything.
 */
public class SearchdeFragmentListBindingImpl extends SearchdeFragmentListBinding {
    /**
     * Only the four views with ids are listed, at slots 5 to 8; slots 0 to 4 are found by their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.itemContent, 6);
        sViewsWithIds.put(R.id.ivDelete, 7);
        sViewsWithIds.put(R.id.seachSubstance, 8);
    }

    @NonNull private final LinearLayout mboundView0;
    @NonNull private final LinearLayout mboundView1;
    @NonNull private final TextView mboundView2;
    @NonNull private final TextView mboundView4;
    private long mDirtyFlags = -1;

    public SearchdeFragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SearchdeFragmentListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 3, itemRow, is kept by the base class though it is found by tag like slots 0 to 4;
        // the 1 passed up is the single observable slot, used for tipText.
        super(bindingComponent, root, 1, (LinearLayout) bindings[6], (LinearLayout) bindings[3],
                (ImageView) bindings[7], (RecyclerView) bindings[5], (EditText) bindings[8]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        itemRow.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x10, so the first executeBindings runs both of its blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
            setItem((SearchDe) variable);
        } else if (BR.page == variableId) {
            setPage((SearchDeListFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SearchDeListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable SearchDe item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPage(@Nullable SearchDeListFragment page) {
        mPage = page;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        // 0x4 is in neither mask of executeBindings, so a new page schedules a pass that changes
        // no view.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SearchDeListViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** Slot 0 is viewModel.tipText; a change of its value marks bit 0x1. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change arrives with field id BR._all; anything else returns false and asks
        // for no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchDe item = mItem;
        SearchDeListViewModel viewModel = mViewModel;
        // 0x19 is the everything, view model and tipText bits; setting only the item gives 0x2 &
        // 0x19 = 0 and leaves the tip as it was.
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<String> tipText = viewModel == null ? null : viewModel.getTipText();
            // Moving slot 0 to the current LiveData stops watching a previous view model's
            // tipText; a null view model clears the slot and empties the tip.
            updateLiveDataRegistration(0, tipText);
            TextViewBindingAdapter.setText(mboundView2, tipText == null ? null : tipText.getValue());
        }
        // 0x12 is the everything and item bits; a tipText change alone gives 0x1 & 0x12 = 0, so
        // the visibility of the two areas is not recomputed.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean isItem = item != null;
            mboundView1.setVisibility(isItem ? View.GONE : View.VISIBLE);
            itemRow.setVisibility(isItem ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(mboundView4, isItem ? item.getWord() : null);
            if (isItem) {
                BindingAdaptersKt.wrapHeight(getRoot());
            }
        }
    }
}
