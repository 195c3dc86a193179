// Stand-in for the unserved santalu MaskEditText library: the same masked field as the
// MaskedEditText stand-in (setMask(String), getRawText()), under the name this library uses.
package com.santalu.maskedittext;

import android.content.Context;
import android.util.AttributeSet;

import com.vicmikhailau.maskededittext.MaskedEditText;

public class MaskEditText extends MaskedEditText {

    public MaskEditText(Context context) {
        super(context);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
