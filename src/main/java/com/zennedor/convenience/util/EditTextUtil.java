/*
 * Installs an input filter on an EditText that strips every space and newline from typed or pasted
 * text.
 */
package com.zennedor.convenience.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextUtil {
    public static void setEditTextInhibitInputSpace(EditText editText){
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Every space and newline in the input chunk is dropped, whatever its length.
                String text = source.subSequence(start, end).toString();
                // For example, pasting "a b\nc" inserts "abc".
                String kept = text.replace(" ", "").replace("\n", "");
                // Unchanged input returns the original source, so styled spans are kept.
                if (!kept.equals(text)) return kept;
                return source;
            }
        };

        // setFilters replaces any filters already set on the view, such as a length limit from
        // XML.
        editText.setFilters(new InputFilter[]{filter});//禁止输入空格和回车

    }
}
