/*
 * Binds the temp layout, whose root RelativeLayout is also its only bound view. bind therefore
 * does no ID lookups; it checks the root for null, casts it once, and stores it as both rootView
 * and layoutMain.
 */
package com.ralrodor.mausam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrodor.mausam.R;

public final class TempBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView and getRoot(). It is taken directly from the root, so it
     * can never be missing.
     */
    @NonNull
    public final RelativeLayout layoutMain;

    private TempBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutMain) {
        this.rootView = rootView;
        this.layoutMain = layoutMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.temp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempBinding bind(@NonNull View rootView) {
        // A null root throws here with the message rootView. The only other way bind can fail is a
        // root that is not a RelativeLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a RelativeLayout. The
        // constructor call below reuses the same object for both fields.
        RelativeLayout layoutMain = (RelativeLayout) rootView;

        return new TempBinding((RelativeLayout) rootView, layoutMain);
    }
}
