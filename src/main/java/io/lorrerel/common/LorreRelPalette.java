/*
 * Named colours, each wrapping a one-element ARGB array; get returns that same array, so changing
 * an element changes the colour every later caller sees.
 */
package io.lorrerel.common;

public enum LorreRelPalette {
    MATERIAL_RED(new int[]{0xFFF84800}),
    MATERIAL_BLUE(new int[]{0xFF117CE9}),
    MATERIAL_CYAN(new int[]{0xFF00C3C8}),
    MATERIAL_ORANGE(new int[]{0xFFFF8900}),
    MATERIAL_PURPLE(new int[]{0xFF8F37F9}),
    MATERIAL_DARKBLUE(new int[]{0xFF2E4BA2}),
    MATERIAL_YELLOW(new int[]{0xFFFFB819}),
    MATERIAL_GRAPE(new int[]{0xFFA8367B}),
    MATERIAL_GRAY(new int[]{0xFF464545}),
    MATERIAL_GREEN(new int[]{0xFF06A049}),
    MATERIAL_PEACH(new int[]{0xFFFF5757});

    int[] colors;

    LorreRelPalette(int[] colors) {
        this.colors = colors;
    }

    public int[] get(){
        return colors;
    }
}
