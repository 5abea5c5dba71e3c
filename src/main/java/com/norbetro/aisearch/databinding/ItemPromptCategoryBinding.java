package com.norbetro.aisearch.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norbetro.aisearch.data.bean.extra.PromptCategory;

/** Base of the binding of layout item_prompt_category; ItemPromptCategoryBindingImpl binds it. */
public abstract class ItemPromptCategoryBinding extends ViewDataBinding {
    @Nullable
    protected PromptCategory mItem;

    protected ItemPromptCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable PromptCategory item);

    @Nullable
    public PromptCategory getItem() {
        return mItem;
    }
}
