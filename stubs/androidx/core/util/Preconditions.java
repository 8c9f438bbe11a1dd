// Stand-in for AndroidX Core's Preconditions.checkArgument.
package androidx.core.util;

public final class Preconditions {
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
