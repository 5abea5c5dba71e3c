/*
 * Abstract binding for fragment_home_page. It exposes homeIcVip, tips and viewPager as public
 * fields and holds the page and view model variables. FragmentHomePageBindingImpl fills these
 * fields from mapBindings indices 3 to 5 and implements the setters. Its tab click listeners set
 * viewPager.currentItem through the page's binding.
 */
package com.norbetro.aisearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.norbetro.aisearch.module.home_page.HomePageFragment;
import com.norbetro.aisearch.module.home_page.HomePageViewModel;

/** Base of the binding of layout fragment_home_page; FragmentHomePageBindingImpl binds it. */
public abstract class FragmentHomePageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView homeIcVip;

    @NonNull
    public final TextView tips;

    @NonNull
    public final ViewPager viewPager;

    @Nullable
    protected HomePageFragment mPage;

    @Nullable
    protected HomePageViewModel mViewModel;

    /**
     * The three views are stored once here and never reassigned.
     */
    protected FragmentHomePageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView homeIcVip, TextView tips, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.homeIcVip = homeIcVip;
        this.tips = tips;
        this.viewPager = viewPager;
    }

    public abstract void setPage(@Nullable HomePageFragment page);

    @Nullable
    public HomePageFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

    @Nullable
    public HomePageViewModel getViewModel() {
        return mViewModel;
    }
}
