/*
 * Declares the VIP page binding: the price list, the protocol text and the re-check text are
 * public final views for the fragment to wire itself, and the page and view model variables are
 * nullable fields written by the subclass's setters and returned as stored.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norbetro.aisearch.module.mine.vip.VipFragment;
import com.norbetro.aisearch.module.mine.vip.VipViewModel;

/** Base of the binding of layout fragment_vip; FragmentVipBindingImpl binds it. */
public abstract class FragmentVipBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView priceRecyclerView;

    @NonNull
    public final TextView protocol;

    @NonNull
    public final TextView reCheckVip;

    @Nullable
    protected VipFragment mPage;

    @Nullable
    protected VipViewModel mViewModel;

    /**
     * Receives the three id'd views from the subclass, which reads them from slots 2, 3 and 4 of
     * its bindings array.
     */
    protected FragmentVipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView priceRecyclerView, TextView protocol, TextView reCheckVip) {
        super(bindingComponent, root, localFieldCount);
        this.priceRecyclerView = priceRecyclerView;
        this.protocol = protocol;
        this.reCheckVip = reCheckVip;
    }

    public abstract void setPage(@Nullable VipFragment page);

    @Nullable
    public VipFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable VipViewModel viewModel);

    @Nullable
    public VipViewModel getViewModel() {
        return mViewModel;
    }
}
