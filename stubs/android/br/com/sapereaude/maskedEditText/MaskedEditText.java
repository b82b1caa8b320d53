// Stand-in for the MaskedEditText widget library (not served by any registry): an EditText that
// applies the mask its layout gives in app:mask (e.g. "#####-###") as the user types. '#' takes a
// digit; any other character is a literal, inserted when a digit follows it. Digits beyond the mask
// are dropped, and getText() returns the masked text (e.g. "01310-100").
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaskedEditText extends EditText {

    private String mask;
    private boolean formatting = false;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The app declares <attr name="mask"> in its attrs.xml; it is looked up by name so this
        // class does not depend on the app's R.
        int attr = context.getResources().getIdentifier("mask", "attr", context.getPackageName());
        if (attr != 0 && attrs != null) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
            mask = values.getString(0);
            values.recycle();
        }
        if (mask != null) {
            MaskWatcher watcher = new MaskWatcher();
            addTextChangedListener(watcher);
            watcher.afterTextChanged(getText());
        }
    }

    private String applyMask(String digits) {
        StringBuilder result = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char c = mask.charAt(i);
            if (c == '#') {
                result.append(digits.charAt(next));
                next++;
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    private class MaskWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            // Keeps the digits, and counts those before the cursor to put it back after them.
            int cursor = Selection.getSelectionEnd(s);
            StringBuilder digits = new StringBuilder();
            int digitsBeforeCursor = 0;
            for (int i = 0; i < s.length(); i++) {
                if (Character.isDigit(s.charAt(i))) {
                    digits.append(s.charAt(i));
                    if (i < cursor) {
                        digitsBeforeCursor++;
                    }
                }
            }
            String masked = applyMask(digits.toString());
            if (masked.equals(s.toString())) {
                return;
            }
            // A numeric inputType filters out the literals, so the filters are set aside meanwhile.
            InputFilter[] filters = s.getFilters();
            formatting = true;
            s.setFilters(new InputFilter[0]);
            s.replace(0, s.length(), masked);
            s.setFilters(filters);
            formatting = false;
            if (cursor >= 0) {
                int position = 0;
                int seen = 0;
                while (position < masked.length() && seen < digitsBeforeCursor) {
                    if (Character.isDigit(masked.charAt(position))) {
                        seen++;
                    }
                    position++;
                }
                Selection.setSelection(s, position);
            }
        }
    }
}
