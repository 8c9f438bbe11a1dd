package textutil;

/** Starts a StringBuilder from a text (also reached as util.TextUtil's createBuilder / toBuilder). */
public class TextUtil {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder createBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }
}
