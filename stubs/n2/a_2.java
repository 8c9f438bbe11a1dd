// Stand-in for AndroidX core's Preconditions.checkArgument (message first).
package n2;

public final class a_2 {
    public static void q(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
