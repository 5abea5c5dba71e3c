/*
 * Fills the search show page's three text views from its view model and keeps two of them current
 * as LiveData changes. Setters and onFieldChange only OR bits into mDirtyFlags and request a
 * rebind; executeBindings snapshots and clears them under the lock, then re-runs each group whose
 * mask meets the snapshot. Title and content are read once per view model change, while resultHint
 * and placeholder are registered in observer slots 0 and 1, so their updates re-run only their own
 * group. The page variable is stored but no view reads it.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.norbetro.aisearch.BR;
import com.norbetro.aisearch.module.home_page.show.SearchShowFragment;
import com.norbetro.aisearch.module.home_page.show.SearchShowViewModel;

/**
 * Binds fragment_search_show: title and content (plain strings of the view model), the small
 * result hint and the content's placeholder. Dirty bits: 0x1 resultHint (slot 0), 0x2 placeholder
 * (slot 1), 0x4 page, 0x8 view model, 0x10 everything.
 */
public class FragmentSearchShowBindingImpl extends FragmentSearchShowBinding {
    @NonNull private final LinearLayout mboundView0;
    @NonNull private final TextView mboundView1;
    @NonNull private final TextView mboundView2;
    @NonNull private final TextView mboundView3;
    private long mDirtyFlags = -1;

    public FragmentSearchShowBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentSearchShowBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observed fields, one per LiveData slot used by executeBindings.
        super(bindingComponent, root, 2);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every group mask, so it forces all three groups.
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
        if (BR.page == variableId) {
            setPage((SearchShowFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SearchShowViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable SearchShowFragment page) {
        mPage = page;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SearchShowViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** Slot n (0 resultHint, 1 placeholder) marks bit 1 << n when its value changes. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notifications count; a slot outside 0 and 1, or any other field id, is
        // ignored and reported as not handled.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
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
            mDirtyFlags = 0;
        }
        SearchShowViewModel viewModel = mViewModel;
        // 0x18 is view model or everything; a resultHint or placeholder change alone skips this
        // group, since title and content are not observed.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(mboundView1,
                    viewModel == null ? null : viewModel.getTitle());
            TextViewBindingAdapter.setText(mboundView3,
                    viewModel == null ? null : viewModel.getContent());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<String> resultHint =
                    viewModel == null ? null : viewModel.getResultHint();
            // Re-points slot 0 at the current view model's LiveData, dropping any earlier one, so
            // a later value change arrives in onFieldChange as slot 0 and sets 0x1.
            updateLiveDataRegistration(0, resultHint);
            TextViewBindingAdapter.setText(mboundView2,
                    resultHint == null ? null : resultHint.getValue());
        }
        // Worked case: a new placeholder value calls onFieldChange(1, ...), which sets 0x2; 0x2 &
        // 0x1a is nonzero while 0x2 & 0x18 and 0x2 & 0x19 are zero, so only the hint is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData<String> placeholder =
                    viewModel == null ? null : viewModel.getPlaceholder();
            updateLiveDataRegistration(1, placeholder);
            // The placeholder becomes the content view's hint, shown while the content text is
            // empty.
            mboundView3.setHint(placeholder == null ? null : placeholder.getValue());
        }
    }
}
