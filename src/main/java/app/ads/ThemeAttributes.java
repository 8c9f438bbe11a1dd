/*
 * Exposes one public static array holding three integer attribute values.
 */
package app.ads;

public abstract class ThemeAttributes {
    public static final int[] attributes = {
            2130903082,
            2130903083,
            2130903084,
    };
}
