/*
 * A text view that sets a font from the DINPro-Medium.ttf asset on every instance, whichever of
 * the three constructors runs. The Typeface sits in the static AppConstants.dinTypeface, so only
 * an instance that finds it null reads the asset and later instances reuse it.
 */
package cn.cyrero.payboapp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.cyrero.payboapp.app.AppConstants;

public class PbTextView extends AppCompatTextView {
    /**
     * Kept so applyFont can reach the asset manager.
     */
    private Context context = null;

    public PbTextView(Context con, AttributeSet attrs) {
        super(con, attrs);
        // Must be assigned before applyFont, which reads it.
        this.context = con;
        applyFont();
    }


    public PbTextView(Context cont) {
        super(cont);
        this.context = cont;
        applyFont();
    }

    public PbTextView(Context con, AttributeSet attrs, int defStyle) {
        super(con, attrs, defStyle);
        this.context = con;
        applyFont();
    }

    /** Loads the shared typeface once and caches it for all instances. */
    private void applyFont() {
        Typeface castDown = AppConstants.dinTypeface;
        if (castDown == null) {
            castDown = Typeface.createFromAsset(context.getAssets(),
                    "DINPro-Medium.ttf");
            AppConstants.dinTypeface = castDown;
        }
        setTypeface(castDown);
    }

}
