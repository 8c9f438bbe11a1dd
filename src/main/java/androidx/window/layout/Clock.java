package androidx.window.layout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The app's clock helpers: the current time as a stored TIMESTAMP, hour and minute. */
public final class Clock {

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String nowTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The current hour of the day. */
    public static int currentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /** The current minute. */
    public static int currentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
