package com.norbetro.aisearch;

/** The variable ids of the app's binding layouts. */
public class BR {
    public static final int _all = 0;
    public static final int view = 1;
    public static final int item = 9;
    public static final int onClickListener = 13;
    public static final int page = 19;
    public static final int viewModel = 25;
}
