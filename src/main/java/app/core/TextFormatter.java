package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats a string resource with arguments while keeping their styling: each "%s" or "%n$s"
 * placeholder is replaced by its argument, a {@link FormatArg} in its text style and any other
 * CharSequence with its own spans. "%%" is a percent sign.
 */
public final class TextFormatter {
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?s|%%");

    private TextFormatter() {
    }

    public static CharSequence format(Context context, int formatRes, Object... args) {
        String template = context.getString(formatRes);
        SpannableStringBuilder out = new SpannableStringBuilder();
        Matcher matcher = PLACEHOLDER.matcher(template);
        int last = 0;
        int next = 0;
        while (matcher.find()) {
            out.append(template, last, matcher.start());
            last = matcher.end();
            if (matcher.group().equals("%%")) {
                out.append('%');
                continue;
            }
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            appendArg(out, args[index]);
        }
        out.append(template, last, template.length());
        return out;
    }

    private static void appendArg(SpannableStringBuilder out, Object arg) {
        if (arg instanceof FormatArg) {
            FormatArg styled = (FormatArg) arg;
            int start = out.length();
            out.append(styled.text);
            out.setSpan(new StyleSpan(styled.style), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (arg instanceof CharSequence) {
            out.append((CharSequence) arg);
        } else {
            out.append(String.valueOf(arg));
        }
    }

    /** {@link #format} with styled arguments. */
    public static CharSequence formatStyled(Context context, int formatRes, FormatArg[] args) {
        return format(context, formatRes, (Object[]) args);
    }
}
