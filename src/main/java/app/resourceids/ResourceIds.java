/*
 * Exposes two public static int arrays for other code to read: chipAttrs with two values and
 * toolbarAttrs with seven.
 */
package app.resourceids;

public abstract class ResourceIds {
    public static final int[] chipAttrs = {
            2130969242, 2130969686
    };

    public static final int[] toolbarAttrs = {
            16842931, 2130969254, 2130969255, 2130969256, 2130969308,
            2130969319, 2130969320
    };
}
