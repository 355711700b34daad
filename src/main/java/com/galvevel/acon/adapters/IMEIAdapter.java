/*
 * Shows a searchable, single-choice list of IMEI entries, each row holding a radio button and
 * text. The list passed in is the shown list and is changed in place, while a copy taken at
 * construction is the source that filter rebuilds it from. Selection state lives in two places:
 * each Data item's checked flag, which bind uses to restore the radio button, and
 * selectedRadioButton, the view that was checked last and that a new click unchecks. A click on
 * the radio button or on the whole row marks that item and hands it to the listener with 0 as the
 * second argument.
 */
package com.galvevel.acon.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.imei.Data;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class IMEIAdapter extends RecyclerView.Adapter<IMEIAdapter.FilterViewHolder> {


    /**
     * The same list object the caller passed; filter clears it and refills it.
     */
    private List<Data> suggestedCategoryList;
    private RadioButton selectedRadioButton;
    /**
     * A snapshot of all entries taken at construction, and filter only reads it. It holds the same
     * Data objects as the shown list, so checked flags are shared between the two lists.
     */
    List<Data> filteredSuggestedCategoryList = new ArrayList<>();
    IMEISelectionInterface listener;
    Context context;

    public IMEIAdapter(List<Data> suggestedCategoryList, IMEISelectionInterface listener) {
        this.suggestedCategoryList = suggestedCategoryList;
        filteredSuggestedCategoryList.addAll(suggestedCategoryList);
        this.listener = listener;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.imei_item, parent, false);
        return new FilterViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, final int position) {

        holder.mTextView.setText(suggestedCategoryList.get(position).getImi());
        RadioButton radioButton = holder.radioButton;

        // Set from the item on every bind, because a recycled holder would otherwise keep another
        // row's check.
        radioButton.setChecked(suggestedCategoryList.get(position).getChecked());
        if (suggestedCategoryList.get(position).getChecked()) {
            selectedRadioButton = radioButton;
        }

        // position is captured at bind time and is used to find the clicked item.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items in the shown list are cleared, so entries hidden by a filter keep any
                // checked flag they had.
                for (Data dat : suggestedCategoryList) {
                    dat.setChecked(false);
                }
                suggestedCategoryList.get(position).setChecked(true);
                // The old radio view is unchecked directly because the flags change without
                // notifying the adapter, so no row is rebound.
                if (selectedRadioButton != null && !v.equals(selectedRadioButton)) {
                    selectedRadioButton.setChecked(false);
                }

                selectedRadioButton = (RadioButton) v;
                selectedRadioButton.setChecked(true);
                Data imeiData = suggestedCategoryList.get(position);
                Log.e("Filter List Adapter", "Category: " + new Gson().toJson(imeiData));
                if (listener != null) {
                    listener.getTheSelectedIMEI(imeiData, 0);
                }
            }
        });

        // Row clicks repeat the radio logic but use this row's radioButton, since v here is the
        // LinearLayout.
        holder.holderLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Data dat : suggestedCategoryList) {
                    dat.setChecked(false);
                }
                suggestedCategoryList.get(position).setChecked(true);
                if (selectedRadioButton != null && !radioButton.equals(selectedRadioButton)) {
                    selectedRadioButton.setChecked(false);
                }

                selectedRadioButton = radioButton;
                selectedRadioButton.setChecked(true);
                Data imeiData = suggestedCategoryList.get(position);
                Log.e("Filter List Adapter", "Category: " + new Gson().toJson(imeiData));
                if (listener != null) {
                    listener.getTheSelectedIMEI(imeiData, 0);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown, possibly filtered, list rather than the snapshot.
        return suggestedCategoryList.size();
    }

    public interface IMEISelectionInterface {
        void getTheSelectedIMEI(Data imeiDataNew, int directlyCallStatusList);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        LinearLayout holderLL;
        RadioButton radioButton;

        public FilterViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            holderLL = (LinearLayout) itemView.findViewById(R.id.holder_ll);
            mTextView = (TextView) itemView.findViewById(R.id.category_tv);
            radioButton = itemView.findViewById(R.id.radio_btn);
            // The first holder becomes the current selectedRadioButton until a click or the bind
            // of the checked row replaces it.
            if (selectedRadioButton == null) {
                selectedRadioButton = radioButton;
            }
        }


    }

    /**
     * Empty text restores every entry. Otherwise the match is a case-insensitive substring test on
     * getImi, so "AB" becomes "ab" and keeps an entry whose IMEI contains "Ab". A null charText or
     * a null getImi throws.
     */
    public void filter(String charText) {

        suggestedCategoryList.clear();
        if (charText.isEmpty()) {
            suggestedCategoryList.addAll(filteredSuggestedCategoryList);
        } else {
            charText = charText.toLowerCase();
            for (Data imeiDataList : filteredSuggestedCategoryList) {
                if (imeiDataList.getImi().toLowerCase().contains(charText)) {
                    suggestedCategoryList.add(imeiDataList);
                }
            }
        }
        // Rebinding resets every visible radio button from the checked flags.
        notifyDataSetChanged();
    }

}
