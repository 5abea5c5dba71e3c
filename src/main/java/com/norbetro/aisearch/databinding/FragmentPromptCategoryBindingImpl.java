/*
 * Shows the signed-in user's nickname from viewModel.user and gives the category list a default
 * layout manager. Only one LiveData is observed. Setters and changes to it OR bits into
 * mDirtyFlags under the lock and request a rebind, and executeBindings takes and clears the bits
 * before rewriting the name text.
 */
package com.norbetro.aisearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.norbetro.aisearch.BR;
import com.norbetro.aisearch.R;
import com.norbetro.aisearch.module.main.category.PromptCategoryFragment;
import com.norbetro.aisearch.module.main.category.PromptCategoryViewModel;
import com.welsalia.common.data.bean.User;

/**
 * Binds fragment_prompt_category: the user's nickname ("未登录" without a user) above the category
 * list. The root is contentLayout. Dirty bits: 0x1 viewModel.user (slot 0), 0x2 page, 0x4 view
 * model, 0x8 everything.
 */
public class FragmentPromptCategoryBindingImpl extends FragmentPromptCategoryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView has an id but no expression, so mapBindings stores it at index 2, after
        // the tagged root and name text.
        sViewsWithIds.put(R.id.categoryRecyclerView, 2);
    }

    @NonNull private final TextView mboundView1;
    /**
     * Every bit is marked dirty until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1;

    public FragmentPromptCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentPromptCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (LinearLayout) bindings[0]);
        contentLayout.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        // A layout manager already given by the layout is kept. Otherwise a vertical
        // LinearLayoutManager is added, since a RecyclerView without one lays out no items.
        if (categoryRecyclerView.getLayoutManager() == null) {
            categoryRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        }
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
        if (BR.page == variableId) {
            setPage((PromptCategoryFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PromptCategoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable PromptCategoryFragment page) {
        mPage = page;
        synchronized (this) {
            // executeBindings never tests 0x2, so a new page only triggers a pass that leaves the
            // text as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PromptCategoryViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // 0x4 falls in mask 0xd, so a new view model re-reads its user LiveData and redraws
            // the name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** Slot 0 is viewModel.user; a change of its value marks bit 0x1. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a LiveData change comes with BR._all and marks 0x1.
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
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock keeps changes made during the pass for the next one.
            mDirtyFlags = 0;
        }
        PromptCategoryViewModel viewModel = mViewModel;
        // 0xd is 0x1 | 0x4 | 0x8: a user change, a new view model or invalidateAll.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<User> userData = viewModel == null ? null : viewModel.getUser();
            updateLiveDataRegistration(0, userData);
            User user = userData == null ? null : userData.getValue();
            // With no view model, LiveData or user, the text is 未登录; with a user, getNickName() is
            // used as returned.
            TextViewBindingAdapter.setText(mboundView1, user == null ? "未登录" : user.getNickName());
        }
    }
}
