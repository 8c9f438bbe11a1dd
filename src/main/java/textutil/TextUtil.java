package textutil;

/** Starts a StringBuilder from a text; the one implementation is util.TextUtil. */
public final class TextUtil {

    public static StringBuilder newBuilder(String text) {
        return util.TextUtil.toBuilder(text);
    }
}
