// Stand-in for WorkManager's Logger.tagWithPrefix: "WM-" plus at most 20 chars of the tag.
package androidx.work;

public final class Logger {
    public static String tagWithPrefix(String tag) {
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        sb.append(tag.length() >= 20 ? tag.substring(0, 20) : tag);
        return sb.toString();
    }
}
