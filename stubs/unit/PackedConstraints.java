// Stand-in for Compose's Constraints readers over support.InlineFunctions.constraints.
package unit;

/**
 * Reads fixed 16-bit fields, unlike Compose's Constraints, whose field widths vary.
 */
public final class PackedConstraints {
    public static int minWidth(long c) {
        return (int) ((c >>> 48) & 0xFFFF);
    }

    public static int maxWidth(long c) {
        return unpackMax((int) ((c >>> 32) & 0xFFFF));
    }

    public static int minHeight(long c) {
        return (int) ((c >>> 16) & 0xFFFF);
    }

    public static int maxHeight(long c) {
        return unpackMax((int) (c & 0xFFFF));
    }

    static int unpackMax(int stored) {
        return stored == 0 ? Integer.MAX_VALUE : stored - 1;
    }
}
