/*
 * Cleans up a decimal number as it is typed: after each edit, afterTextChanged runs the whole text
 * through fix and writes the result back into the same Editable only when it differs. fix puts a 0
 * before a leading point, drops leading zeros and any extra points, and cuts both parts to their
 * limits.
 */
package cn.cyrero.payboapp.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a decimal number field to at most {@code maxIntegerDigits} digits before the point and
 * {@code decimals} digits after it; a leading point becomes "0.".
 */
public class DecimalInputWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxIntegerDigits;
    private final int decimals;

    public DecimalInputWatcher(EditText editText, int maxIntegerDigits, int decimals) {
        this.editText = editText;
        this.maxIntegerDigits = maxIntegerDigits;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            // Detached while rewriting, so the replace below does not re-enter afterTextChanged on
            // this same watcher.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), fixed);
            editText.addTextChangedListener(this);
        }
    }

    private String fix(String text) {
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        // Every point after the first is removed, so "1.2.3" gives the fraction "23". A null
        // fraction means no point was typed at all.
        String fraction = dot < 0 ? null : text.substring(dot + 1).replace(".", "");
        // no leading zeros such as "007"
        while (integer.length() > 1 && integer.startsWith("0")) {
            integer = integer.substring(1);
        }
        // A limit of 0 or less means no limit. With a limit of 3, "0012345" first loses its zeros
        // to become "12345", then is cut to "123".
        if (maxIntegerDigits > 0 && integer.length() > maxIntegerDigits) {
            integer = integer.substring(0, maxIntegerDigits);
        }
        if (fraction == null) {
            return integer;
        }
        // When no decimals are allowed, the point itself is dropped, so "5." becomes "5".
        if (decimals <= 0) {
            return integer;
        }
        if (fraction.length() > decimals) {
            fraction = fraction.substring(0, decimals);
        }
        return integer + "." + fraction;
    }
}
