/*
 * Holds typed references to the views of the activity_forecast_list layout, so callers can reach
 * them without looking each one up by ID. Both inflate overloads inflate that layout without
 * attaching it, add the root to the parent only if asked, and then hand the root to bind. bind
 * looks up ten child views in a fixed order. It either builds an instance holding all of them or
 * throws, naming the first ID it could not find. Every field is final and set once in the private
 * constructor, so a binding never changes after bind returns it.
 */
package com.ralrodor.mausam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrodor.mausam.R;

/**
 * Instances can only be made by bind, so every public field is a view that was actually found
 * under the root.
 */
public final class ActivityForecastListBinding implements ViewBinding {
    /**
     * This is the same View object passed to bind, cast to LinearLayout. It is exposed only
     * through getRoot and is not found by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewErrorList;

    @NonNull
    public final ImageView imageViewWeatherList;

    @NonNull
    public final LinearLayout linearLayoutCurrentList;

    @NonNull
    public final RecyclerView recyclerViewForecastList;

    @NonNull
    public final TextView textViewCityNameList;

    @NonNull
    public final TextView textViewDescList;

    @NonNull
    public final TextView textViewHumidityList;

    @NonNull
    public final TextView textViewMinMaxList;

    @NonNull
    public final TextView textViewTempList;

    @NonNull
    public final TextView textViewWindList;

    /**
     * The constructor is private so that every instance passes through bind's checks; no argument
     * can be null when it runs.
     */
    private ActivityForecastListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageViewErrorList, @NonNull ImageView imageViewWeatherList,
            @NonNull LinearLayout linearLayoutCurrentList,
            @NonNull RecyclerView recyclerViewForecastList,
            @NonNull TextView textViewCityNameList, @NonNull TextView textViewDescList,
            @NonNull TextView textViewHumidityList, @NonNull TextView textViewMinMaxList,
            @NonNull TextView textViewTempList, @NonNull TextView textViewWindList) {
        this.rootView = rootView;
        this.imageViewErrorList = imageViewErrorList;
        this.imageViewWeatherList = imageViewWeatherList;
        this.linearLayoutCurrentList = linearLayoutCurrentList;
        this.recyclerViewForecastList = recyclerViewForecastList;
        this.textViewCityNameList = textViewCityNameList;
        this.textViewDescList = textViewDescList;
        this.textViewHumidityList = textViewHumidityList;
        this.textViewMinMaxList = textViewMinMaxList;
        this.textViewTempList = textViewTempList;
        this.textViewWindList = textViewWindList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload has no parent, so the root comes back detached and the caller must place
     * getRoot() into the view tree itself.
     */
    @NonNull
    public static ActivityForecastListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForecastListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false even when a parent is given. The parent
        // still supplies layout params for the root. Attaching is done separately below so that
        // root is always the inflated layout, not the parent that LayoutInflater.inflate returns
        // when it attaches.
        View root = inflater.inflate(R.layout.activity_forecast_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForecastListBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the ID
        // whose lookup failed, and the throw below can name it.
        int id;
        // Every failed lookup breaks out of this labelled block to one shared throw, instead of
        // throwing at each check.
        missingId: {
            // The lookups run in this order, and the first null stops the method. If both
            // image_view_error_list and text_view_wind_list are absent, the error names only
            // image_view_error_list.
            id = R.id.image_view_error_list;
            ImageView imageViewErrorList = rootView.findViewById(id);
            if (imageViewErrorList == null) {
                break missingId;
            }

            id = R.id.image_view_weather_list;
            ImageView imageViewWeatherList = rootView.findViewById(id);
            if (imageViewWeatherList == null) {
                break missingId;
            }

            id = R.id.linear_layout_current_list;
            LinearLayout linearLayoutCurrentList = rootView.findViewById(id);
            if (linearLayoutCurrentList == null) {
                break missingId;
            }

            id = R.id.recycler_view_forecast_list;
            RecyclerView recyclerViewForecastList = rootView.findViewById(id);
            if (recyclerViewForecastList == null) {
                break missingId;
            }

            id = R.id.text_view_city_name_list;
            TextView textViewCityNameList = rootView.findViewById(id);
            if (textViewCityNameList == null) {
                break missingId;
            }

            id = R.id.text_view_desc_list;
            TextView textViewDescList = rootView.findViewById(id);
            if (textViewDescList == null) {
                break missingId;
            }

            id = R.id.text_view_humidity_list;
            TextView textViewHumidityList = rootView.findViewById(id);
            if (textViewHumidityList == null) {
                break missingId;
            }

            id = R.id.text_view_min_max_list;
            TextView textViewMinMaxList = rootView.findViewById(id);
            if (textViewMinMaxList == null) {
                break missingId;
            }

            id = R.id.text_view_temp_list;
            TextView textViewTempList = rootView.findViewById(id);
            if (textViewTempList == null) {
                break missingId;
            }

            id = R.id.text_view_wind_list;
            TextView textViewWindList = rootView.findViewById(id);
            if (textViewWindList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Any other root type fails
            // here with a ClassCastException rather than the missing-view error.
            return new ActivityForecastListBinding((LinearLayout) rootView, imageViewErrorList,
                    imageViewWeatherList, linearLayoutCurrentList, recyclerViewForecastList,
                    textViewCityNameList, textViewDescList, textViewHumidityList, textViewMinMaxList,
                    textViewTempList, textViewWindList);
        }
        // Reached only through a break above. The message ends with the full resource name, for
        // example "Missing required view with ID: com.ralrodor.mausam:id/text_view_wind_list".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
