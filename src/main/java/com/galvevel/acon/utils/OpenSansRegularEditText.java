/*
 * An EditText that sets the shared OpenSans regular typeface in each of its three constructors.
 * This covers creation from code and inflation from layout XML, with or without a default style.
 */
package com.galvevel.acon.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/*
 *EditTextView which is implemented with OpenSansRegular font
 */
public class OpenSansRegularEditText extends EditText{
    public OpenSansRegularEditText(Context context) {
        super(context);

        // Called after super, so this font replaces any typeface the superclass applied from
        // attributes or style.
        setTypeface(OpenSansRegular.getInstance(context).getTypeFace());
    }

    public OpenSansRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(OpenSansRegular.getInstance(context).getTypeFace());

    }

    public OpenSansRegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(OpenSansRegular.getInstance(context).getTypeFace());

    }
}
