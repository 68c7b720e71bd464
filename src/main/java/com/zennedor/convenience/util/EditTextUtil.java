package com.zennedor.convenience.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextUtil {
    public static void setEditTextInhibitInputSpace(EditText editText){
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an input chunk that is exactly one space or one newline is dropped. A
                // longer chunk containing spaces passes through.
                if (source.equals(" ") || source.equals("\n")) return "";
                return source;
            }
        };

        // setFilters replaces any filters already on the field, such as a length limit.
        editText.setFilters(new InputFilter[]{filter});//禁止输入空格和回车

    }
}
