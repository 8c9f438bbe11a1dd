package util;

/** String helpers of the app. */
public final class StringHelper {

    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }
}
