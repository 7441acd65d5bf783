/*
 * Feeds forecast rows to a RecyclerView. Each Data item is bound into a view inflated from
 * forecast_item, showing its date, time, temperature, min/max range and description, plus a
 * weather icon chosen from the item's condition id. The adapter reads the list it holds by
 * position, so the list must not change without a notification. setDataChange swaps the whole list
 * and redraws every row. CustomHolder looks up the six child views once per inflated row, so
 * binding only sets values.
 */
package com.ralrodor.mausam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomHolder> {

    /**
     * Held by reference as passed in; getItemCount and onBindViewHolder read whatever list is
     * stored here at call time.
     */
    ArrayList<Data> dataArrayList;


    public CustomAdapter(ArrayList<Data> dataArrayList) {
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public CustomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.forecast_item,parent,false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomHolder holder, int position) {
        Data data = dataArrayList.get(position);
        holder.text_view_date.setText(data.getDate());
        holder.text_view_time.setText(data.getTime());
        holder.text_view_temp.setText(data.getTemp());
        holder.text_view_min_max.setText(data.getMinMax());
        // Maps the numeric condition id to a drawable resource, e.g. 500 falls in 500–599 and
        // shows rain1.
        holder.image_view_weather.setImageResource(ImageAndSound.setImageForWeather(data.getId()));
        holder.text_view_description.setText(data.getDescription());

    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    public void setDataChange(ArrayList<Data> dataArrayList){
        this.dataArrayList = dataArrayList;
        // Rebinds every row, since any row may differ in the new list.
        notifyDataSetChanged();
    }


   public class CustomHolder extends RecyclerView.ViewHolder {
        TextView text_view_date;
        TextView text_view_time;
        TextView text_view_temp;
        TextView text_view_min_max;
        ImageView image_view_weather;
       TextView text_view_description;


       public CustomHolder(@NonNull View itemView) {
            super(itemView);
            text_view_date = itemView.findViewById(R.id.text_view_date);
            text_view_time = itemView.findViewById(R.id.text_view_time);
            text_view_temp = itemView.findViewById(R.id.text_view_temp);
            text_view_min_max = itemView.findViewById(R.id.text_view_min_max);
            text_view_description = itemView.findViewById(R.id.text_view_description);
            image_view_weather = itemView.findViewById(R.id.image_view_weather);
        }
    }
}
