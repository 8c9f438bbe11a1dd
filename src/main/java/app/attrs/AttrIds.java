/*
 * Shared static int arrays, named as attribute ID lists, whose order is fixed by their
 * initializers.
 */
package app.attrs;

public abstract class AttrIds {

    public static final int[] chartAttrs = {2130903688, 2130904118};
    public static final int[] themeAttrs = {
            16842931,
            2130903700,
            2130903701,
            2130903702,
            2130903751,
            2130903761,
            2130903762
    };

}
