/*
 * Abstract binding for fragment_mine. It exposes ivHead and xBanner as public fields and holds a
 * MineFragment and a MineViewModel as layout variables. The fragment is bound under the variable
 * onClickListener, so its setter and getter carry that name. The subclass implements both setters,
 * and the getters return what was last stored, or null before any set.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norbetro.aisearch.module.mine.MineFragment;
import com.norbetro.aisearch.module.mine.MineViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/** Base of the binding of layout fragment_mine; FragmentMineBindingImpl binds it. */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRadiusImageView ivHead;

    @NonNull
    public final TextView xBanner;

    @Nullable
    protected MineFragment mOnClickListener;

    @Nullable
    protected MineViewModel mViewModel;

    /**
     * localFieldCount is passed straight to ViewDataBinding for the subclass's observable slots.
     */
    protected FragmentMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, QMUIRadiusImageView ivHead, TextView xBanner) {
        super(bindingComponent, root, localFieldCount);
        this.ivHead = ivHead;
        this.xBanner = xBanner;
    }

    public abstract void setOnClickListener(@Nullable MineFragment onClickListener);

    @Nullable
    public MineFragment getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setViewModel(@Nullable MineViewModel viewModel);

    @Nullable
    public MineViewModel getViewModel() {
        return mViewModel;
    }
}
