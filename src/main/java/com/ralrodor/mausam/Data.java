/*
 * Holds one weather reading as plain fields. Temperatures and the min/max range are kept as
 * ready-to-show strings, while wind, humidity and the condition id stay numeric. ForecastList
 * builds each entry with the no-argument constructor and setters, and CustomAdapter reads it back
 * through the getters.
 */
package com.ralrodor.mausam;

public class Data {
    private String time;
    private String date;
    private String temp;
    private String minMax;
    private String main;
    private String description;
    private double wind;
    private int humidity;
    /**
     * Numeric weather condition code that ImageAndSound.setImageForWeather turns into an icon
     * resource.
     */
    private int id;


    public Data(){

    }

    /**
     * Sets every field except minMax, which stays null until setMinMax is called.
     */
    public Data(String time, String date, String main, String description, String temp, double wind, int humidity, int id){
        this.time = time;
        this.date = date;
        this.temp = temp;
        this.main = main;
        this.description = description;
        this.wind = wind;
        this.humidity = humidity;
        this.id = id;
    }



    public void setTime(String time){
            this.time = time;
    }

    public void setDate(String date){
        this.date = date;
    }

    public void setWind(double wind){
        this.wind = wind;
    }


    public void setMain(String main){
        this.main = main;
    }


    public void setDescription(String description){
        this.description = description;
    }

    public void setTemp(String temp){
        this.temp = temp;
    }

    public void setMinMax(String minMax){
        this.minMax = minMax;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public String getTime(){
       return time;
    }

    public String getDate(){
        return date;
    }

    public String getMain(){
        return main;
    }

    public String getDescription(){
        return description;
    }

    public String getTemp(){
        return temp;
    }

    public String getMinMax(){
        return minMax;
    }

    public double getWind() {
        return wind;
    }

    public int getHumidity(){
        return humidity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
