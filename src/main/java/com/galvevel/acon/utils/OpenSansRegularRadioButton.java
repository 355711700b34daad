/*
 * A RadioButton that applies the shared OpenSans regular typeface in every constructor. This way
 * it shows the same font whether it is built in code or inflated from XML with attributes and a
 * style.
 */
package com.galvevel.acon.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/*
 *Radio Button which is implemented with OpenSansRegular font
 */
public class OpenSansRegularRadioButton extends RadioButton{
    public OpenSansRegularRadioButton(Context context) {
        super(context);

        // Set after the superclass constructor has finished, so it overrides any typeface from XML
        // attributes or the theme.
        setTypeface(OpenSansRegular.getInstance(context).getTypeFace());
    }

    public OpenSansRegularRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(OpenSansRegular.getInstance(context).getTypeFace());

    }

    public OpenSansRegularRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(OpenSansRegular.getInstance(context).getTypeFace());

    }
}
