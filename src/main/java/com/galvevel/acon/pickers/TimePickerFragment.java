package com.galvevel.acon.pickers;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Time picker dialog. The caller puts the starting time into the arguments under "hour" (0 to 23)
 * and "minute", and the listener from setCallBack receives the picked time. The dialog shows a
 * 12-hour clock, as the time fields show an AM/PM marker.
 */
public class TimePickerFragment extends DialogFragment {

    private TimePickerDialog.OnTimeSetListener onTimeSet;

    public void setCallBack(TimePickerDialog.OnTimeSetListener ontime) {
        onTimeSet = ontime;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int hour = args.getInt("hour");
        int minute = args.getInt("minute");
        return new TimePickerDialog(getActivity(), onTimeSet, hour, minute, false);
    }
}
