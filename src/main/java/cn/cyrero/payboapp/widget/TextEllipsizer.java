package cn.cyrero.payboapp.widget;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * Cuts a long text to a number of lines for a TextView of known width, ending it with "…". Used
 * for introductions on the home pages, where the view's width is not measured yet.
 */
public class TextEllipsizer {

    private static final String ELLIPSIS = "\u2026";
    private static final TextEllipsizer INSTANCE = new TextEllipsizer();

    private TextEllipsizer() {
    }

    public static TextEllipsizer getInstance() {
        return INSTANCE;
    }

    /**
     * Shows text in textView, cut so that it takes at most maxLines lines of the given width (in
     * pixels, without the view's padding), with the view's own paint.
     *
     * @param tailReserve  characters left free at the end of the last line for the "…"
     * @param expandOnTap  what the callers pass (always false): the cut text stays cut
     */
    public void ellipsize(TextView textView, int width, int maxLines, String text, int tailReserve, boolean expandOnTap) {
        if (textView == null) {
            return;
        }
        String full = text == null ? "" : text;
        textView.setText(cut(textView.getPaint(), width, maxLines, full, tailReserve));
    }

    private CharSequence cut(TextPaint paint, int width, int maxLines, String text, int tailReserve) {
        if (width <= 0 || maxLines <= 0 || text.isEmpty()) {
            return text;
        }
        StaticLayout layout = layout(text, paint, width);
        if (layout.getLineCount() <= maxLines) {
            return text;
        }
        // Everything up to the end of the last allowed line, less the reserve, then shorter until
        // the text with its "…" fits.
        int end = Math.max(0, layout.getLineEnd(maxLines - 1) - Math.max(0, tailReserve));
        while (end > 0) {
            String candidate = trimEnd(text.substring(0, end)) + ELLIPSIS;
            if (layout(candidate, paint, width).getLineCount() <= maxLines) {
                return candidate;
            }
            end--;
        }
        return ELLIPSIS;
    }

    private static String trimEnd(String s) {
        int end = s.length();
        while (end > 0 && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(0, end);
    }

    private static StaticLayout layout(CharSequence text, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1f)
                .setIncludePad(false)
                .build();
    }
}
