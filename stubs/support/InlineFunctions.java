// Stand-in for Compose/Kotlin inline helpers: packing of sizes (x high, y low 32 bits) and of constraints, and the null-parameter check.
package support;

public final class InlineFunctions {
    /** Four 16-bit fields: minW, maxW, minH, maxH; a max is stored +1, with 0 meaning Integer.MAX_VALUE. */
    public static long constraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ((long) (minWidth & 0xFFFF) << 48) | ((long) packMax(maxWidth) << 32)
                | ((long) (minHeight & 0xFFFF) << 16) | packMax(maxHeight);
    }

    static long packMax(int max) {
        return max == Integer.MAX_VALUE ? 0 : (max + 1) & 0xFFFF;
    }

    public static long packSize(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
