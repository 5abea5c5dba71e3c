/*
 * Declares the binding of a prompt category tab item, whose only variable is the tab's name as a
 * nullable String kept in mItem, written by the subclass's setItem and returned unchanged by
 * getItem.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of the binding of layout item_prompt_category_tab; ItemPromptCategoryTabBindingImpl binds it. */
public abstract class ItemPromptCategoryTabBinding extends ViewDataBinding {
    @Nullable
    protected String mItem;

    protected ItemPromptCategoryTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return mItem;
    }
}
