/*
 * Fills fragment_ai_show's views from three LiveData strings of the view model. A setter or a
 * LiveData change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears the flags under the lock and rewrites only the views whose mask matches. It re-registers
 * each LiveData in its slot, so later changes come back through onFieldChange.
 */
package com.norbetro.aisearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.norbetro.aisearch.BR;
import com.norbetro.aisearch.R;
import com.norbetro.aisearch.module.home_page.show.AiShowFragment;
import com.norbetro.aisearch.module.home_page.show.AiShowViewModel;

/**
 * Binds fragment_ai_show: title, the input's hint and the action label from the view model.
 * Dirty bits: 0x1 title (slot 0), 0x2 inputHint (slot 1), 0x4 actionText (slot 2), 0x8 page,
 * 0x10 view model, 0x20 everything.
 */
public class FragmentAiShowBindingImpl extends FragmentAiShowBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // contenttest has an id but no binding expression, so mapBindings finds it by id and
        // stores it at index 4; indices 0 to 3 are the tagged views.
        sViewsWithIds.put(R.id.contenttest, 4);
    }

    @NonNull private final LinearLayout mboundView0;
    @NonNull private final TextView mboundView1;
    @NonNull private final TextView mboundView3;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1;

    public FragmentAiShowBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentAiShowBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 3 is the number of LiveData slots: title, inputHint and actionText.
        super(bindingComponent, root, 3, (TextView) bindings[4], (EditText) bindings[2]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        etImportText.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of each mask in executeBindings, so the next pass rewrites all three
            // texts.
            mDirtyFlags = 0x20L;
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
            setPage((AiShowFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AiShowViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable AiShowFragment page) {
        mPage = page;
        synchronized (this) {
            // No mask in executeBindings includes 0x8, so a new page triggers a pass that changes
            // no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AiShowViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is in all three masks, so a new view model rewrites every text and moves the
            // LiveData registrations to its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** Slot n (0 title, 1 inputHint, 2 actionText) marks bit 1 << n when its value changes. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. For inputHint, slot 1 sets 1 << 1 = 0x2,
        // which only mask 0x32 matches, so just the hint is redrawn.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 3) {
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
            // Clearing under the same lock lets changes that arrive during this pass set fresh
            // bits for the next one.
            mDirtyFlags = 0;
        }
        AiShowViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x31L) != 0) {
            MutableLiveData<String> title = viewModel == null ? null : viewModel.getTitle();
            // Registering in slot 0 observes this LiveData and drops the one held before, also
            // when null is passed.
            updateLiveDataRegistration(0, title);
            // Without a view model or a LiveData, the text is set to null.
            TextViewBindingAdapter.setText(mboundView1, title == null ? null : title.getValue());
        }
        if ((dirtyFlags & 0x32L) != 0) {
            MutableLiveData<String> hint = viewModel == null ? null : viewModel.getInputHint();
            updateLiveDataRegistration(1, hint);
            etImportText.setHint(hint == null ? null : hint.getValue());
        }
        if ((dirtyFlags & 0x34L) != 0) {
            MutableLiveData<String> action = viewModel == null ? null : viewModel.getActionText();
            updateLiveDataRegistration(2, action);
            TextViewBindingAdapter.setText(mboundView3, action == null ? null : action.getValue());
        }
    }
}
