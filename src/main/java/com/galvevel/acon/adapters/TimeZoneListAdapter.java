/*
 * Lists time zones by their text, reports the one the user taps through TimeZoneSearchInterface,
 * and narrows the list by a search query. The caller's list is displayed and edited in place,
 * while a copy taken at construction stays as the full set that filter picks from.
 */
package com.galvevel.acon.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.tracker_settings.Timezones;
import com.galvevel.acon.interfaces.TimeZoneSearchInterface;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneListAdapter extends RecyclerView.Adapter<TimeZoneListAdapter.ViewHolder> {

    private List<Timezones> timeZoneList;
    /**
     * Despite its name, this holds all the time zones, and filter reads from it.
     */
    private List<Timezones> filteredTimeZoneList;

    private TimeZoneSearchInterface timeZoneSearchInterface;

    private Context context;

    public TimeZoneListAdapter(List<Timezones> timeZoneList, TimeZoneSearchInterface timeZoneSearchInterface) {
        this.timeZoneList = timeZoneList;
        this.timeZoneSearchInterface = timeZoneSearchInterface;
        // The copy is made once, so later changes to the caller's list do not reach it.
        this.filteredTimeZoneList = new ArrayList<>(timeZoneList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_zone_item, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Rows read from timeZoneList, which is the list that filter rewrites.
        holder.timeZoneTV.setText(timeZoneList.get(position).getText());

        holder.timeZoneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null interface makes taps do nothing.
                if(timeZoneSearchInterface!=null) {

                    // The position is captured at bind time, and the entry is looked up when the
                    // user taps. Because filter redraws every row, the captured position matches
                    // the current list.
                    timeZoneSearchInterface.getTimeZone(timeZoneList.get(position));

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return timeZoneList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView timeZoneTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The context is taken from the inflated row's view.
            context = itemView.getContext();

            timeZoneTV = itemView.findViewById(R.id.text_tv);

        }

    }

    // Shows the time zones whose text contains the query; an empty query restores all.
    public void filter(String text) {
        Log.e("text",text);
        timeZoneList.clear();
        // The empty check comes before lowercasing, so an empty query restores the full list
        // without scanning it.
        if(text.isEmpty()){
            timeZoneList.addAll(filteredTimeZoneList);
        } else{
            text = text.toLowerCase();
            for(Timezones item: filteredTimeZoneList){
                // The query and each time zone's text are both lowercased, so the query "gmt"
                // matches an entry whose text contains "GMT".
                if(item.getText().toLowerCase().contains(text)) {
                    timeZoneList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

}
