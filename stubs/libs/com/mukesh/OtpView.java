// Stand-in for the unserved OtpView library (com.mukesh): a code field that takes at most as many
// characters as it has boxes (4, the library's default, or an XML attribute named "itemCount"
// when the app declares it).
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import android.widget.EditText;

public class OtpView extends EditText {

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int items = 4;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("itemCount".equals(attrs.getAttributeName(i))) items = Integer.parseInt(attrs.getAttributeValue(i));
            }
        }
        // Only the length is limited and the field draws as plain text; the library also draws one
        // box per character.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(items)});
    }
}
