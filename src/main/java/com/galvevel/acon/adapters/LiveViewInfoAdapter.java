/*
 * Shows live-tracked vehicles as a selectable, filterable list whose rows display asset number,
 * location, track time, a type icon and a status icon. The visible list is the caller's own list
 * and is changed in place, while a private copy keeps the full set so filter and selectAll can
 * rebuild the view from it. Ticking a row adds its asset number to a selection list, but only when
 * the vehicle has a usable latitude. getAllSelectedInfo then turns those asset numbers back into
 * the matching visible items.
 */
package com.galvevel.acon.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.LiveTrackingResponse;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener;
import com.galvevel.acon.utils.VehicleStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveViewInfoAdapter extends RecyclerView.Adapter<LiveViewInfoAdapter.TrackingListViewHolder> {

    /**
     * Visible rows; the constructor stores the caller's list itself, so filter, selectAll and
     * refreshView change that list in place.
     */
    private List<LiveTrackingResponse> listViewInfoItems;
    /**
     * Rebuilt by each getAllSelectedInfo call.
     */
    private List<LiveTrackingResponse> selectedVehicleList;
    private Context context;
    /**
     * Asset numbers of checked vehicles, with no duplicates when rows are ticked one at a time;
     * this is the source of truth for selection.
     */
    private ArrayList<String> selectedList;
    /**
     * Unfiltered snapshot of all items, refilled only by refreshView; filter and selectAll rebuild
     * the visible list from it.
     */
    private final ArrayList<LiveTrackingResponse> arraylist;
    private final ArrayList<LiveTrackingResponse> refreshList;
    private int lastPosition = -1;

    public LiveViewInfoAdapter(Context con, List<LiveTrackingResponse> listViewInfoItems) {
        this.context = con;
        this.listViewInfoItems = listViewInfoItems;
        this.arraylist = new ArrayList<LiveTrackingResponse>();
        this.refreshList = new ArrayList<LiveTrackingResponse>();
        // Copies the items so that later clears of the visible list do not lose the full set.
        this.arraylist.addAll(listViewInfoItems);
        selectedList = new ArrayList<>();
        selectedVehicleList = new ArrayList<>();
    }

    @Override
    public TrackingListViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fragment_tracking_liveview_items, parent, false);
        return new TrackingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrackingListViewHolder viewHolder, final int position) {
        final LiveTrackingResponse listViewInfo = listViewInfoItems.get(position);
        listViewInfo.getAssetNo();

        if (listViewInfoItems.size() > 0) {
            viewHolder.vehicleNumber.setText(listViewInfo.getAssetNo()+"");
            viewHolder.vehicleLocation.setText(listViewInfo.getLocation()+"");
            // Concatenating with an empty string shows "null" instead of throwing when a field is
            // missing.
            viewHolder.vehicleTrackDateTime.setText(listViewInfo.getTrackDateTime()+"");

            int vtype = VehicleStatus.getVehicleType(context, listViewInfo.getAssetType(), listViewInfo.getVehicleStatus());

            if (vtype != 0)
                viewHolder.vehicleType.setImageResource(vtype);
            else
                viewHolder.vehicleType.setImageResource(vtype);

            // A vehicle with no status gets the not-polled icon; otherwise the icon depends on
            // both status and speed.
            int stat = 0;
            if(listViewInfo.getVehicleStatus() != null) {
                stat = VehicleStatus.getVehicleStatus(context, listViewInfo.getVehicleStatus(), listViewInfo.getSpeed());
            } else {
                stat = R.drawable.ic_bottom_notpolled;
            }
            viewHolder.vehicleStatus.setImageResource(stat);

            // Rows are recycled, so the checkbox is reset from the item's flag on every bind to
            // avoid showing another row's state.
            viewHolder.chkSelected.setChecked(listViewInfoItems.get(position).isSelected());
        }

        // The listener captures the position and item from this bind, so a row that shifts without
        // being rebound still acts on the item it was bound to.
        viewHolder.chkSelected.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                listViewInfo.setSelected(cb.isChecked());
                listViewInfoItems.get(position).setSelected(cb.isChecked());
                if(listViewInfoItems.get(position).isSelected()) {
                    // A latitude of "0" or a single space counts as having no location; such a
                    // vehicle cannot be selected.
                    if (!listViewInfoItems.get(position).getLatitude().equalsIgnoreCase("0") && !listViewInfoItems.get(position).getLatitude().equalsIgnoreCase(" ")) {
                        // The contains check keeps an asset number from being listed twice when a
                        // row is ticked again.
                        if (!selectedList.contains(listViewInfoItems.get(position).getAssetNo())) selectedList.add(listViewInfoItems.get(position).getAssetNo());
                        Log.e("### ", " ADD " +position);
                        Log.e("### ", " ADD " +selectedList.size());
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) v.findViewById(R.id.toastcustom));
                        TextView plus = layout.findViewById(R.id.texttoast);
                        plus.setText(R.string.location_not_available);

                        Toast toast = new Toast(context);

                        toast.setView(layout);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                        // Unticks the box and clears both flags so the row and the model agree
                        // that the vehicle is not selected.
                        cb.setChecked(false);
                        listViewInfo.setSelected(false);
                        listViewInfoItems.get(position).setSelected(false);
                        Log.e("### ", " cb.isChecked() " +cb.isChecked());
                    }
                } else {
                    // Removes only the first matching asset number; if the number was never added,
                    // the list stays unchanged.
                    selectedList.remove(listViewInfoItems.get(position).getAssetNo());
                    Log.e("### ", " REMOVE " +position);
                    Log.e("### ", " REMOVE " +selectedList.size());
                }
            }
        });

        // The bounce plays on every bind, including rebinds while scrolling.
        setAnimation(viewHolder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return (listViewInfoItems != null) ? listViewInfoItems.size() : 0;
    }

    // Filter Class
    public void filter(String charText) {
        // Matching is case-insensitive by lowercasing both sides with the default locale; for
        // example, "ab" matches asset "KAB12".
        charText = charText.toLowerCase(Locale.getDefault());
        listViewInfoItems.clear();
        // Empty input restores every item from the snapshot. Any other text keeps only the items
        // whose asset number contains it.
        if (charText.length()==0 && charText.equalsIgnoreCase("")) {
            listViewInfoItems.addAll(arraylist);
        }
        else {
            for (LiveTrackingResponse items : arraylist) {
                if (items.getAssetNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listViewInfoItems.add(items);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Always starts from a cleared selection and the full snapshot, so any active filter is
     * dropped.
     */
    public void selectAll(boolean isSelected) {
        removeSelectedList();
        listViewInfoItems.clear();
        // Every item is flagged selected, but only items with a usable latitude are selected and
        // shown. Items without a location drop out of the visible list while keeping their
        // selected flag.
        if(isSelected) {
            for (LiveTrackingResponse items : arraylist) {
                items.setSelected(isSelected);
                if (!items.getLatitude().equalsIgnoreCase("0") && !items.getLatitude().equalsIgnoreCase(" ")) {
                    selectedList.add(items.getAssetNo());
                    listViewInfoItems.add(items);
                }
            }
        } else {
            // Clearing unflags and shows every item.
            for (LiveTrackingResponse items : arraylist) {
                items.setSelected(isSelected);
                selectedList.remove(items.getAssetNo());
                listViewInfoItems.add(items);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Walks the selected asset numbers in order and, for each, takes the first visible item whose
     * asset number matches case-insensitively. Asset numbers hidden by the current filter produce
     * nothing.
     */
    public List<LiveTrackingResponse> getAllSelectedInfo() {
        selectedVehicleList = new ArrayList<>();
        if (selectedList.size() > 0) {
            for (int i = 0; i < selectedList.size(); i++) {
                String vName = selectedList.get(i);
                for (int j = 0; j < listViewInfoItems.size(); j++) {
                    if (vName.equalsIgnoreCase(listViewInfoItems.get(j).getAssetNo())) {
                        listViewInfoItems.get(j).setSelected(true);
                        selectedVehicleList.add(listViewInfoItems.get(j));
                        break;
                    }
                }
            }
        }
        return selectedVehicleList;
    }

    /**
     * Replaces both the visible list and the snapshot. The selection list is left alone, so asset
     * numbers missing from the new data stay selected.
     */
    public void refreshView(List<LiveTrackingResponse> list) {
        listViewInfoItems.clear();
        listViewInfoItems.addAll(list);
        arraylist.clear();
        arraylist.addAll(list);
        notifyDataSetChanged();
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    /**
     * Swaps in a new list after clearing the old one, so a list obtained earlier from
     * getSelectedList stays empty and no longer tracks selection.
     */
    public void removeSelectedList() {
        if(selectedList != null) {
            selectedList.clear();
            selectedList = new ArrayList<>();
        }
    }

    public class TrackingListViewHolder extends RecyclerView.ViewHolder {
        public TextView vehicleNumber;
        public TextView vehicleLocation;
        public TextView vehicleTrackDateTime;
        public ImageView vehicleType;
        public ImageView vehicleStatus;
        public ImageView gpsStatus;
        public ImageView ignitionStatus;
        public TextView vehicleSpeed;
        public CheckBox chkSelected;
        public OnTrackButtonClickListener clickListener;
        private ImageView buttonTrack;

        public TrackingListViewHolder(View itemView, ImageView buttonTrack, TextView vehicleNumber, TextView vehicleLocation, TextView vehicleTrackDateTime, ImageView vehicleType, ImageView gpsStatus, ImageView ignitionStatus, TextView vehicleSpeed, CheckBox chkSelected) {
            super(itemView);
            this.buttonTrack = buttonTrack;
            this.vehicleNumber = vehicleNumber;
            this.vehicleLocation = vehicleLocation;
            this.vehicleTrackDateTime = vehicleTrackDateTime;
            this.gpsStatus = gpsStatus;
            this.ignitionStatus = ignitionStatus;
            this.vehicleSpeed = vehicleSpeed;
            this.chkSelected = chkSelected;
        }

        /**
         * onCreateViewHolder uses this constructor, which looks up every view by id in the
         * inflated row.
         */
        public TrackingListViewHolder(View itemView) {
            super(itemView);
            vehicleNumber = (TextView) itemView.findViewById(R.id.list_vehicleNumber);
            vehicleLocation = (TextView) itemView.findViewById(R.id.list_vehicleLocation);
            vehicleTrackDateTime = (TextView) itemView.findViewById(R.id.list_vehicleTrackDateTime);
            vehicleType = (ImageView) itemView.findViewById(R.id.detail_list_status);
            vehicleStatus = (ImageView) itemView.findViewById(R.id.list_vehicleStatus);
            gpsStatus = (ImageView) itemView.findViewById(R.id.gpsStatus);
            ignitionStatus = (ImageView) itemView.findViewById(R.id.ignitionStatus);
            vehicleSpeed = (TextView) itemView.findViewById(R.id.vehicleSpeed);
            chkSelected = (CheckBox) itemView.findViewById(R.id.chkSelected);
            buttonTrack = (ImageView) itemView.findViewById(R.id.buttonTrack);
        }
    }

    /**
     * Only the log output reads lastPosition.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Log.e("Position","  FIRST : "+position);
        Log.e("Position","  LAST : "+lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }

}
