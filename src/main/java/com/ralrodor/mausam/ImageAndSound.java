/*
 * Maps weather to media. A static lookup turns numeric condition ids into drawable resources and
 * is used by both ForecastList and CustomAdapter. An instance plays a raw sound clip for a
 * condition name, using the Context it was built with. The instance keeps at most one MediaPlayer
 * and releases the old one before starting the next.
 */
package com.ralrodor.mausam;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class ImageAndSound {
    Context context;
    MediaPlayer mediaPlayer;

    ImageAndSound(Context context, View view){
        this(context);
    }

    ImageAndSound(Context context){
        this.context = context;

    }

    public void setSoundForWeather(String weather_desc){
        switch (weather_desc){
            case "Rain":
            // Releasing first stops the previous player and frees its resources before a new one
            // starts; names matching no case leave any current playback running.
            if(mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(context, R.raw.rain);
                mediaPlayer.start();
                break;

            case "Clouds":
                if(mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = MediaPlayer.create(context, R.raw.rain);
                mediaPlayer.start();
                break;

        }
    }

    /**
     * Checks the ranges in order, e.g. 211 gives thunderstorms, 741 gives fog and 803 gives
     * cloud_icon.
     */
    public static int setImageForWeather(int id){
        if(id >= 0 && id < 300){
            return R.drawable.thunderstorms;
        } else if(id >= 300 && id < 500) {
            return R.drawable.rain;
        }
        else if(id >= 500 && id < 600) {
            return R.drawable.rain1;
        }
        else if(id >= 600 && id < 700) {
            return R.drawable.snow;
        }
        else if(id == 701) {
            return R.drawable.mist;
        }
        else if(id == 711) {
            return R.drawable.smoke;
        }
        else if(id == 721) {
            return R.drawable.smoke;
        }
        else if(id == 731) {
            return R.drawable.dust;
        }
        else if(id == 741) {
            return R.drawable.fog;
        }
        else if(id >= 751 && id < 800) {
            return R.drawable.dust;
        }
        else if(id == 800) {
            return R.drawable.sunny;
        }
        else if(id >= 801 && id <= 804) {
            return R.drawable.cloud_icon;
        }
        return id;
    }
}
