/*
 * Holds the request URL pieces, joined as base + encoded city + key suffix, and formats the
 * current local time.
 */
package com.ralrodor.mausam;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class Weather {


    public static final String API = "&appid=YOUR_API_KEY";
    public static final String CURR_WEATHER = "https://api.openweathermap.org/data/2.5/weather?q=";
    public static final String FORECAST =  "https://api.openweathermap.org/data/2.5/forecast?q=";


    public static StringBuilder getDateTime(){
        // Colons separate the date parts as well as the time.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm");
        LocalDateTime now = LocalDateTime.now();
        return new StringBuilder(dtf.format(now));
    }
}
