// Stand-in for Compose's IntOffset.y of a packed offset (low 32 bits).
package unit;

public final class PackedOffset {
    public static int y(long offset) {
        return (int) offset;
    }
}
