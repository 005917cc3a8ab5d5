// Stand-in for ColorGenerator of the TextDrawable library (com.amulyakhare:com.amulyakhare.textdrawable),
// which the package registry does not serve. Only the members this project calls.
package com.amulyakhare.textdrawable.util;

/**
 * Picks a tile colour from a fixed palette by the key's hash, so one key always gets one colour.
 */
public class ColorGenerator {

    public static final ColorGenerator DEFAULT = new ColorGenerator(new int[] {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF7986CB, 0xFF4FC3F7,
            0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE});

    private final int[] colors;

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        return colors[Math.abs(key.hashCode() % colors.length)];
    }
}
