/*
 * Binds the games-list layout: a LinearLayout root holding a button and a RecyclerView, found by
 * id and kept in final fields. inflate creates the view tree and delegates to bind, which fails at
 * once when a required child is missing.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class ActivityGamesListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityGamesListBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull RecyclerView recyclerView) {
        super();
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityGamesListBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child so the single throw below can name it. button is
        // checked before recycler_view, so if both are absent only button is reported.
        int id;
        Button button = ViewBindings.findChildViewById(rootView, R.id.button);
        if(button != null) {
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if(recyclerView != null) {
                return new ActivityGamesListBinding(((LinearLayout)rootView), button, recyclerView);
            }

            id = R.id.recycler_view;
        }
        else {
            id = R.id.button;
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ActivityGamesListBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityGamesListBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGamesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params.
        // Attaching is done afterwards by addView, so attachToParent true with a null parent
        // throws NullPointerException.
        View view = inflater.inflate(R.layout.activity_games_list, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return ActivityGamesListBinding.bind(view);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
