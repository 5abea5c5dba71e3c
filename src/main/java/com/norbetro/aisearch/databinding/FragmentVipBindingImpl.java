/*
 * Connects the VIP page's buy text to the fragment. Setting the page marks 0x1 and requests a
 * rebind; executeBindings then installs a click listener that calls buy on that page, or removes
 * it when the page is null. The view model is stored and marks 0x2, but no binding reads it, so
 * that bit alone changes no view.
 */
package com.norbetro.aisearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.norbetro.aisearch.BR;
import com.norbetro.aisearch.R;
import com.norbetro.aisearch.module.mine.vip.VipFragment;
import com.norbetro.aisearch.module.mine.vip.VipViewModel;

/**
 * Binds fragment_vip: the buy button calls page.buy(). Dirty bits: 0x1 page, 0x2 view model,
 * 0x4 everything.
 */
public class FragmentVipBindingImpl extends FragmentVipBinding {
    /**
     * Slots 2 to 4 hold the views exposed as public fields; slots 0 and 1, the root and the buy
     * text, are found without ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.priceRecyclerView, 2);
        sViewsWithIds.put(R.id.protocol, 3);
        sViewsWithIds.put(R.id.reCheckVip, 4);
    }

    @NonNull private final LinearLayout mboundView0;
    @NonNull private final TextView mboundView1;
    @Nullable private OnClickListenerImpl mPageBuyListener;
    private long mDirtyFlags = -1;

    public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: root, buy text, price list, protocol and re-check view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setPage((VipFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VipViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable VipFragment page) {
        mPage = page;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VipViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        VipFragment page = mPage;
        // 0x5 is page or everything; 0x2 for the view model is left out because the listener
        // depends on the page alone.
        if ((dirtyFlags & 0x5L) != 0) {
            OnClickListenerImpl buyListener = null;
            if (page != null) {
                // One listener object is created lazily and reused across passes, retargeted to
                // the latest page.
                if (mPageBuyListener == null) {
                    mPageBuyListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself for a non-null page; when page is null this
                // line is skipped and the view gets a null listener, clearing any earlier one.
                buyListener = mPageBuyListener.setValue(page);
            }
            mboundView1.setOnClickListener(buyListener);
        }
    }

    /** Buys the selected price through the page. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The page the next click is sent to; replaced on each rebind rather than captured once.
         */
        private VipFragment value;

        /**
         * Returns this only for a non-null page, so callers can pass the result straight to
         * setOnClickListener and get no listener for a null page.
         */
        public OnClickListenerImpl setValue(VipFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.buy();
        }
    }
}
