/*
 * Binds the views of the activity_main layout, whose root is a ScrollView, to typed final fields.
 * Inflation goes through inflate, which inflates the layout detached, adds the root to a parent
 * only when asked, and passes the root to bind. bind looks up fourteen child views by ID in a
 * fixed order, covering buttons, a text input, an image, a LinearLayout and text views. It returns
 * a fully populated instance, or throws a NullPointerException naming the first ID it could not
 * resolve. The binding keeps no state beyond these references.
 */
package com.ralrodor.mausam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrodor.mausam.R;

/**
 * The class is final and its constructor is private, so only bind creates instances, and each
 * field is assigned once and never replaced.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * This is the object passed to bind, narrowed to ScrollView. It is not looked up by ID, so it
     * can never be reported as missing.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button buttonCurrentMain;

    @NonNull
    public final Button buttonMap;

    @NonNull
    public final Button buttonSearch;

    @NonNull
    public final EditText editTextCityName;

    @NonNull
    public final ImageView imageViewWeatherMain;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final TextView textViewCityNameMain;

    @NonNull
    public final TextView textViewDateMain;

    @NonNull
    public final TextView textViewDescMain;

    @NonNull
    public final TextView textViewHumidityMain;

    @NonNull
    public final TextView textViewMinMaxMain;

    @NonNull
    public final TextView textViewTempMain;

    @NonNull
    public final TextView textViewTimeMain;

    @NonNull
    public final TextView textViewWindMain;

    /**
     * Private, so every argument has already been checked as non-null by bind before it is stored.
     */
    private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull Button buttonCurrentMain,
            @NonNull Button buttonMap, @NonNull Button buttonSearch,
            @NonNull EditText editTextCityName, @NonNull ImageView imageViewWeatherMain,
            @NonNull LinearLayout layoutMain, @NonNull TextView textViewCityNameMain,
            @NonNull TextView textViewDateMain, @NonNull TextView textViewDescMain,
            @NonNull TextView textViewHumidityMain, @NonNull TextView textViewMinMaxMain,
            @NonNull TextView textViewTempMain, @NonNull TextView textViewTimeMain,
            @NonNull TextView textViewWindMain) {
        this.rootView = rootView;
        this.buttonCurrentMain = buttonCurrentMain;
        this.buttonMap = buttonMap;
        this.buttonSearch = buttonSearch;
        this.editTextCityName = editTextCityName;
        this.imageViewWeatherMain = imageViewWeatherMain;
        this.layoutMain = layoutMain;
        this.textViewCityNameMain = textViewCityNameMain;
        this.textViewDateMain = textViewDateMain;
        this.textViewDescMain = textViewDescMain;
        this.textViewHumidityMain = textViewHumidityMain;
        this.textViewMinMaxMain = textViewMinMaxMain;
        this.textViewTempMain = textViewTempMain;
        this.textViewTimeMain = textViewTimeMain;
        this.textViewWindMain = textViewWindMain;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * This overload uses no parent and never attaches, so the caller gets a detached root and must
     * add getRoot() to a window or container itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, even with a parent. That way root stays the layout's own
        // root for bind to cast, whereas an attaching inflate would return the parent instead. The
        // parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching needs a non-null parent. The single-argument overload passes false, so its
        // null parent never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id lives outside the labelled block so that, after any break, it still holds the failing
        // ID for the resource-name lookup below.
        int id;
        // Each failed lookup breaks out of this labelled block, so all fourteen checks share the
        // one throw that follows it.
        missingId: {
            // Lookups run in this order, and the first missing view ends the search. For example,
            // if button_map and text_view_wind_main are both absent, only button_map is reported.
            id = R.id.button_current_main;
            Button buttonCurrentMain = rootView.findViewById(id);
            if (buttonCurrentMain == null) {
                break missingId;
            }

            id = R.id.button_map;
            Button buttonMap = rootView.findViewById(id);
            if (buttonMap == null) {
                break missingId;
            }

            id = R.id.button_search;
            Button buttonSearch = rootView.findViewById(id);
            if (buttonSearch == null) {
                break missingId;
            }

            id = R.id.edit_text_city_name;
            EditText editTextCityName = rootView.findViewById(id);
            if (editTextCityName == null) {
                break missingId;
            }

            id = R.id.image_view_weather_main;
            ImageView imageViewWeatherMain = rootView.findViewById(id);
            if (imageViewWeatherMain == null) {
                break missingId;
            }

            // This ID is spelled layoutMain, unlike the underscore-style IDs around it. The layout
            // must declare a LinearLayout under exactly that name, or bind fails at this step.
            id = R.id.layoutMain;
            LinearLayout layoutMain = rootView.findViewById(id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.text_view_city_name_main;
            TextView textViewCityNameMain = rootView.findViewById(id);
            if (textViewCityNameMain == null) {
                break missingId;
            }

            id = R.id.text_view_date_main;
            TextView textViewDateMain = rootView.findViewById(id);
            if (textViewDateMain == null) {
                break missingId;
            }

            id = R.id.text_view_desc_main;
            TextView textViewDescMain = rootView.findViewById(id);
            if (textViewDescMain == null) {
                break missingId;
            }

            id = R.id.text_view_humidity_main;
            TextView textViewHumidityMain = rootView.findViewById(id);
            if (textViewHumidityMain == null) {
                break missingId;
            }

            id = R.id.text_view_min_max_main;
            TextView textViewMinMaxMain = rootView.findViewById(id);
            if (textViewMinMaxMain == null) {
                break missingId;
            }

            id = R.id.text_view_temp_main;
            TextView textViewTempMain = rootView.findViewById(id);
            if (textViewTempMain == null) {
                break missingId;
            }

            id = R.id.text_view_time_main;
            TextView textViewTimeMain = rootView.findViewById(id);
            if (textViewTimeMain == null) {
                break missingId;
            }

            id = R.id.text_view_wind_main;
            TextView textViewWindMain = rootView.findViewById(id);
            if (textViewWindMain == null) {
                break missingId;
            }

            // The cast requires the root to be a ScrollView. A layout whose root has another type
            // passes every lookup above and then fails here with a ClassCastException.
            return new ActivityMainBinding((ScrollView) rootView, buttonCurrentMain, buttonMap,
                    buttonSearch, editTextCityName, imageViewWeatherMain, layoutMain,
                    textViewCityNameMain, textViewDateMain, textViewDescMain, textViewHumidityMain,
                    textViewMinMaxMain, textViewTempMain, textViewTimeMain, textViewWindMain);
        }
        // Reached only through a break above. For example, a missing map button gives "Missing
        // required view with ID: com.ralrodor.mausam:id/button_map".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
