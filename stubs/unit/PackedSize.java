// Stand-in for Compose's IntSize.height of a packed size (low 32 bits).
package unit;

public final class PackedSize {
    public static int height(long size) {
        return (int) size;
    }
}
