/*
 * Bottom sheet dialog with a close icon and an unsubscribe button. Each click handler passes the
 * clicked control's resource ID to doEvent, which forwards it to an optional OnEventListener. The
 * caller decides what each ID means, and the sheet does not dismiss itself on either click.
 */
package com.galvevel.acon.fragmants;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.galvevel.acon.R;
import com.galvevel.acon.interfaces.OnEventListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set through setOnEventListener; it may stay null, and then clicks do nothing.
     */
    private OnEventListener mOnEventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_content_view, container, false);

        ImageView btnCloseBottomSheet = (ImageView) view.findViewById(R.id.btnCloseBottomSheet);
        Button btnUnSubscribe = (Button) view.findViewById(R.id.btnUnSubscribe);

        btnCloseBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEvent(R.id.btnCloseBottomSheet);
            }
        });
        btnUnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               doEvent(R.id.btnUnSubscribe);
            }
        });
        return view;
    }

    /**
     * The listener lives only in this field, not in saved state, so it has to be set again if the
     * framework recreates the fragment.
     */
    public void setOnEventListener(OnEventListener mOnEventListener) {
        this.mOnEventListener = mOnEventListener;
    }

    /**
     * Public, so callers can trigger the same dispatch with any ID, not only the two button IDs.
     */
    public void doEvent(int id) {
        if (mOnEventListener != null) {
            mOnEventListener.onEvent(id);
        }
    }
}
