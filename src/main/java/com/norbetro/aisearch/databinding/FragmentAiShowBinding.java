/*
 * Abstract binding for fragment_ai_show. It exposes the two views that have ids, contenttest and
 * etImportText, as public fields, and it holds the page and view model layout variables. The
 * setters are abstract so the generated subclass can mark its dirty bits and request a rebind. The
 * getters here return the stored fields, which are null until set.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norbetro.aisearch.module.home_page.show.AiShowFragment;
import com.norbetro.aisearch.module.home_page.show.AiShowViewModel;

/** Base of the binding of layout fragment_ai_show; FragmentAiShowBindingImpl binds it. */
public abstract class FragmentAiShowBinding extends ViewDataBinding {
    @NonNull
    public final TextView contenttest;

    @NonNull
    public final EditText etImportText;

    @Nullable
    protected AiShowFragment mPage;

    @Nullable
    protected AiShowViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass tracks, passed up to
     * ViewDataBinding.
     */
    protected FragmentAiShowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView contenttest, EditText etImportText) {
        super(bindingComponent, root, localFieldCount);
        this.contenttest = contenttest;
        this.etImportText = etImportText;
    }

    public abstract void setPage(@Nullable AiShowFragment page);

    @Nullable
    public AiShowFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable AiShowViewModel viewModel);

    @Nullable
    public AiShowViewModel getViewModel() {
        return mViewModel;
    }
}
