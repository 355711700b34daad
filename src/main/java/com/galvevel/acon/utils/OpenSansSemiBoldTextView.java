/*
 * A TextView that takes its typeface from the OpenSansSemiBold holder in every constructor. It
 * shares the one cached Typeface with the other semi-bold widgets.
 */
package com.galvevel.acon.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/*
   *TextView which is implemented with OpenSansSemiBold font
   */
public class OpenSansSemiBoldTextView extends TextView {

    public OpenSansSemiBoldTextView(Context context) {
        super(context);
        // Applied after super, so this font overrides any typeface set from XML attributes or
        // style.
        setTypeface(OpenSansSemiBold.getInstance(context).getTypeFace());
    }

    public OpenSansSemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(OpenSansSemiBold.getInstance(context).getTypeFace());
    }

    public OpenSansSemiBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(OpenSansSemiBold.getInstance(context).getTypeFace());
    }
}
