/*
 * Binds the views of the forecast_item layout to typed final fields: one ImageView, five TextViews
 * and the root RelativeLayout. inflate inflates the layout detached, adds it to a parent only when
 * asked, and hands the root to bind. bind looks up the six child views by ID in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The root is exposed both
 * through getRoot and as the parentRelative field; both refer to one object.
 */
package com.ralrodor.mausam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrodor.mausam.R;

/**
 * Instances come only from bind, so each field points at a view that was present when the item was
 * bound.
 */
public final class ForecastItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageViewWeather;

    /**
     * This is the same object as rootView. bind takes it from the root itself rather than by ID
     * lookup, so it is the one field that can never be reported missing.
     */
    @NonNull
    public final RelativeLayout parentRelative;

    @NonNull
    public final TextView textViewDate;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewMinMax;

    @NonNull
    public final TextView textViewTemp;

    @NonNull
    public final TextView textViewTime;

    /**
     * Private, so only bind, after all its checks pass, can create an instance.
     */
    private ForecastItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageViewWeather, @NonNull RelativeLayout parentRelative,
            @NonNull TextView textViewDate, @NonNull TextView textViewDescription,
            @NonNull TextView textViewMinMax, @NonNull TextView textViewTemp,
            @NonNull TextView textViewTime) {
        this.rootView = rootView;
        this.imageViewWeather = imageViewWeather;
        this.parentRelative = parentRelative;
        this.textViewDate = textViewDate;
        this.textViewDescription = textViewDescription;
        this.textViewMinMax = textViewMinMax;
        this.textViewTemp = textViewTemp;
        this.textViewTime = textViewTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent lends the root its layout params even though the layout is not attached
        // here. Containers that add children themselves can therefore pass a parent with
        // attachToParent false and get a correctly sized, detached row.
        View root = inflater.inflate(R.layout.forecast_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForecastItemBinding bind(@NonNull View rootView) {
        // id is declared outside the block so the throw below can name whichever lookup failed
        // last.
        int id;
        missingId: {
            // Lookups run in this order, and the first null ends the search. If text_view_date and
            // text_view_time are both absent, the message names only text_view_date.
            id = R.id.image_view_weather;
            ImageView imageViewWeather = rootView.findViewById(id);
            if (imageViewWeather == null) {
                break missingId;
            }

            // This step does no lookup: the root is itself this view. A root that is not a
            // RelativeLayout fails here with a ClassCastException, before the remaining lookups
            // run.
            RelativeLayout parentRelative = (RelativeLayout) rootView;

            id = R.id.text_view_date;
            TextView textViewDate = rootView.findViewById(id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.text_view_description;
            TextView textViewDescription = rootView.findViewById(id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.text_view_min_max;
            TextView textViewMinMax = rootView.findViewById(id);
            if (textViewMinMax == null) {
                break missingId;
            }

            id = R.id.text_view_temp;
            TextView textViewTemp = rootView.findViewById(id);
            if (textViewTemp == null) {
                break missingId;
            }

            id = R.id.text_view_time;
            TextView textViewTime = rootView.findViewById(id);
            if (textViewTime == null) {
                break missingId;
            }

            // This cast repeats the one already made for parentRelative, so it cannot fail once
            // execution reaches this line.
            return new ForecastItemBinding((RelativeLayout) rootView, imageViewWeather,
                    parentRelative, textViewDate, textViewDescription, textViewMinMax, textViewTemp,
                    textViewTime);
        }
        // Reached only through a break above. For example, a missing time view gives "Missing
        // required view with ID: com.ralrodor.mausam:id/text_view_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
