/*
 * Holds the stretching layout's root and its two views. It is made either by inflating the layout
 * or from an already inflated root, and both paths end in bind.
 */
package com.syrotec.calitracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotec.calitracker.R;

/**
 * View binding of layout fragment_stretching (the stretching and advanced exercises screens).
 */
public final class FragmentStretchingBinding {
    private final LinearLayout rootView;
    public final Button exit;
    public final RecyclerView stretchingRecycler;

    private FragmentStretchingBinding(LinearLayout rootView, Button exit, RecyclerView stretchingRecycler) {
        this.rootView = rootView;
        this.exit = exit;
        this.stretchingRecycler = stretchingRecycler;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStretchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that parent's layout parameters apply, then added by hand
        // only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.fragment_stretching, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStretchingBinding bind(@NonNull View root) {
        // The root must be the LinearLayout of fragment_stretching, or the cast fails. An id that
        // is missing from the layout leaves a null field.
        return new FragmentStretchingBinding((LinearLayout) root, root.findViewById(R.id.exit), root.findViewById(R.id.stretching_recycler));
    }
}
