// Stand-in for Kotlin's coerceIn(Int, Int, Int).
package ranges;

public final class IntRanges {
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : (value > max ? max : value);
    }
}
