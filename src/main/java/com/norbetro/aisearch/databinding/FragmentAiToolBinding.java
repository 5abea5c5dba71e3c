/*
 * Abstract binding for fragment_ai_tool. The five views with ids are public final fields, assigned
 * once in the constructor. Three layout variables, page, viewModel and view, are held in protected
 * fields. The generated subclass implements the setters, which store the value and schedule a
 * rebind. The getters here return the last stored value, or null before any set.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norbetro.aisearch.module.home_page.show.AiToolFragment;
import com.norbetro.aisearch.module.home_page.show.AiToolViewModel;

/** Base of the binding of layout fragment_ai_tool; FragmentAiToolBindingImpl binds it. */
public abstract class FragmentAiToolBinding extends ViewDataBinding {
    @NonNull
    public final TextView ResultLoadingTxt;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView contenttest;

    @NonNull
    public final EditText etImportText;

    @NonNull
    public final ScrollView scrollView;

    @Nullable
    protected AiToolFragment mPage;

    @Nullable
    protected AiToolViewModel mViewModel;

    @Nullable
    protected View mView;

    /**
     * The views arrive in the order the subclass found them with mapBindings; localFieldCount
     * tells ViewDataBinding how many observable slots the subclass tracks.
     */
    protected FragmentAiToolBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView ResultLoadingTxt, LinearLayout content, TextView contenttest, EditText etImportText, ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.ResultLoadingTxt = ResultLoadingTxt;
        this.content = content;
        this.contenttest = contenttest;
        this.etImportText = etImportText;
        this.scrollView = scrollView;
    }

    public abstract void setPage(@Nullable AiToolFragment page);

    @Nullable
    public AiToolFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable AiToolViewModel viewModel);

    @Nullable
    public AiToolViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * view is a layout variable set by the caller, separate from the binding's root.
     */
    public abstract void setView(@Nullable View view);

    @Nullable
    public View getView() {
        return mView;
    }
}
