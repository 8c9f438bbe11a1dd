package util;

/** Text helpers of the app. */
public final class TextUtil {

    public static StringBuilder toBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder createBuilder(String s) {
        return toBuilder(s);
    }
}
