// Stand-in for the unserved MaskedEditText library (com.vicmikhailau.maskededittext): an EditText
// that formats what is typed or set with a mask such as "#####-#######-#" (CNIC). In the mask
// '#' takes a digit, '?' a letter, '*' any character; every other mask character is a literal
// inserted by the field. The mask comes from an XML attribute named "mask" (when the app declares
// it) or from setMask(); with no mask the field is a plain EditText.
package com.vicmikhailau.maskededittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import android.widget.EditText;

public class MaskedEditText extends EditText {

    private String mask;
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mask == null || formatting) return;
                String formatted = format(mask, s);
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    setSelection(s.length());
                }
            }
        });
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("mask".equals(attrs.getAttributeName(i))) setMask(attrs.getAttributeValue(i));
            }
        }
    }

    public void setMask(String mask) {
        this.mask = mask == null || mask.isEmpty() ? null : mask;
        if (this.mask != null && getText() != null) setText(getText().toString());
    }

    public String getMask() {
        return mask;
    }

    /** The text without the mask's literals (e.g. "1234512345671" for "12345-1234567-1"). */
    public String getRawText() {
        String text = getText() == null ? "" : getText().toString();
        if (mask == null) return text;
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length() && i < mask.length(); i++) {
            if (isSlot(mask.charAt(i))) raw.append(text.charAt(i));
        }
        return raw.toString();
    }

    static boolean isSlot(char m) {
        return m == '#' || m == '?' || m == '*';
    }

    static boolean fits(char m, char c) {
        return m == '*' || (m == '#' ? Character.isDigit(c) : Character.isLetter(c));
    }

    /** Lays the input over the mask: skips characters a slot can't take, inserts literals. */
    static String format(String mask, CharSequence in) {
        StringBuilder out = new StringBuilder();
        int j = 0;
        for (int i = 0; i < mask.length() && j < in.length(); i++) {
            char m = mask.charAt(i);
            if (isSlot(m)) {
                while (j < in.length() && !fits(m, in.charAt(j))) j++;
                if (j < in.length()) out.append(in.charAt(j++));
            } else {
                out.append(m);
                if (in.charAt(j) == m) j++;
            }
        }
        return out.toString();
    }
}
