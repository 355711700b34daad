package com.galvevel.acon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.HomeActivity;
import com.galvevel.acon.entities.NavigationData;
import com.galvevel.acon.interfaces.INavigation;

import java.util.ArrayList;

/**
 * Rows of the navigation drawer. A tap on a row goes to INavigation.onViewClick and a tap on its
 * icon to onIconClick, both with the row's position.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {

    private Context context;
    private INavigation iNavigation;
    private ArrayList<NavigationData> navigationDataList = new ArrayList<>();

    /**
     * The home screen is both the context and the receiver of the row clicks.
     */
    public NavigationAdapter(HomeActivity activity) {
        this.context = activity;
        this.iNavigation = activity;
    }

    /**
     * Replaces the rows with the given list and redraws them.
     */
    public void refreshAdapter(ArrayList<NavigationData> navigationDataList) {
        this.navigationDataList = navigationDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.navigation_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NavigationData navigationData = navigationDataList.get(position);
        holder.name.setText(navigationData.getName());
        holder.icon.setImageResource(navigationData.getDrawableId());
    }

    @Override
    public int getItemCount() {
        return navigationDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.nav_row_icon);
            name = itemView.findViewById(R.id.nav_row_name);

            // The position is read at click time, so it is the row's current one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iNavigation.onViewClick(getAdapterPosition());
                }
            });
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iNavigation.onIconClick(getAdapterPosition());
                }
            });
        }
    }
}
