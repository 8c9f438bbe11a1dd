// Stand-in for Google Play services' Preconditions.checkState (message first).
package common;

public final class Preconditions {
    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
