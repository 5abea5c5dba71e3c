/*
 * Stand-in for ShapeView's ShapeLinearLayout (com.hjq:shapeview, not served by the registries used
 * here): a LinearLayout with a rounded (8dp) solid background taken from android:background when
 * that is a colour, else light grey #F2F2F2.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = 0xFFF2F2F2;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.background}, defStyleAttr, 0);
        try {
            TypedValue v = a.peekValue(0);
            if (v != null && v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                color = v.data;
            }
        } finally {
            a.recycle();
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics()));
        bg.setColor(color);
        setBackground(bg);
    }
}
