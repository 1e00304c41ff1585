// Stand-in for Toasty (es.dmoral.toasty, not served on Maven Central): the called error/info/success/warning
// toasts, each a plain android.widget.Toast that shows the text on a background tinted by its kind.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    private static final int ERROR = Color.parseColor("#D50000");
    private static final int INFO = Color.parseColor("#3F51B5");
    private static final int SUCCESS = Color.parseColor("#388E3C");
    private static final int WARNING = Color.parseColor("#FFA900");

    public static Toast error(Context context, CharSequence message) {
        return custom(context, message, Toast.LENGTH_SHORT, ERROR);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, ERROR);
    }

    public static Toast info(Context context, CharSequence message) {
        return custom(context, message, Toast.LENGTH_SHORT, INFO);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, INFO);
    }

    public static Toast success(Context context, CharSequence message) {
        return custom(context, message, Toast.LENGTH_SHORT, SUCCESS);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, SUCCESS);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, WARNING);
    }

    @SuppressWarnings("deprecation")
    private static Toast custom(Context context, CharSequence message, int duration, int tint) {
        // Only the text is shown, on a rounded tinted box; Toasty's error, info, success and
        // warning toasts show a matching icon by default.
        Toast toast = Toast.makeText(context, message, duration);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(2 * pad, pad, 2 * pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tint);
        background.setCornerRadius(3 * pad);
        text.setBackground(background);
        toast.setView(text);
        return toast;
    }
}
