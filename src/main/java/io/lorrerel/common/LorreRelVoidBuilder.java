/*
 * Holds the colors and texts for a screen made of a header, a description, a list with its own
 * header row, and a footer with a button. Each part gets a gradient array of color stops and a
 * single ARGB text color, plus title and description strings. Every constructor first applies a
 * theme, whose method resets the shared default colors and then sets only the header gradient from
 * that theme's palette entry. The JSON constructor then overrides each field whose key is present
 * and non-empty, so its values take precedence over the theme. Afterwards, chainable setters
 * change single fields and getters return the stored values.
 */
package io.lorrerel.common;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelVoidBuilder {

    /**
     * Theme names accepted by the enum constructor, and also, case-insensitively, as the JSON
     * "theme" value; each maps to one set...Theme method.
     */
    public static enum THEME {
        MATERIAL_RED,
        MATERIAL_BLUE,
        MATERIAL_CYAN,
        MATERIAL_ORANGE,
        MATERIAL_PURPLE,
        MATERIAL_DARKBLUE,
        MATERIAL_YELLOW,
        MATERIAL_GRAPE,
        MATERIAL_GRAY,
        MATERIAL_GREEN,
        MATERIAL_PEACH;
    }

    // 헤더 배경색상
    int[] headerBackGradient;
    // 헤더 타이틀 색상
    int headerTitleColor;
    // 본문 배경색상
    int[] contentBackGradient;
    /**
     * Gradient fields hold color stops in order. Theme defaults always give two equal stops, while
     * JSON input may give any count, including one.
     */
    int[] listHeaderBackGradient;

    int listHeaderTitleColor;

    int[] listContentBackGradient;
    int listContentTitleColor;

    int[] footerBackGradient;
    int[] footerButtonGradient;
    int footerTitleColor;


    /**
     * Field initializers run before any constructor body, so these resource texts are the defaults
     * that the JSON constructor may later replace.
     */
    String headerTitle = LorreRelUtils.getStringByRes(R.string.voided_purchase_title);
    String descHTML = LorreRelUtils.getStringByRes(R.string.voided_purchase_desc);
    int descColor;

    String listHeaderTitle = LorreRelUtils.getStringByRes(R.string.voided_purchase_list_title);
    String footerTitle = LorreRelUtils.getStringByRes(R.string.voided_purchase_footer_cs);

    /**
     * Gives the same result as passing MATERIAL_BLUE.
     */
    public LorreRelVoidBuilder() {
        setMaterialBlueTheme();
    }

    /**
     * A null theme makes the switch throw NullPointerException; the default branch falls back to
     * blue for any constant without its own case.
     */
    public LorreRelVoidBuilder(THEME material) {
        switch (material) {
            case MATERIAL_RED: setMaterialRedTheme(); break;
            case MATERIAL_BLUE: setMaterialBlueTheme(); break;
            case MATERIAL_CYAN: setMaterialCyanTheme(); break;
            case MATERIAL_ORANGE: setMaterialOrangeTheme(); break;
            case MATERIAL_PURPLE: setMaterialPurpleTheme(); break;
            case MATERIAL_DARKBLUE: setMaterialDarkblueTheme(); break;
            case MATERIAL_YELLOW: setMaterialYellowTheme(); break;
            case MATERIAL_GRAPE: setMaterialGrapeTheme(); break;
            case MATERIAL_GRAY: setMaterialGrayTheme(); break;
            case MATERIAL_GREEN: setMaterialGreenTheme(); break;
            case MATERIAL_PEACH: setMaterialPeachTheme(); break;
            default: setMaterialBlueTheme();
        }
    }

    /**
     * Throws JSONException if the text is not a valid JSON object.
     */
    public LorreRelVoidBuilder(String json) throws JSONException, NumberFormatException{
        JSONObject object = new JSONObject(json);
        // optString gives "" for a missing key, and valueOf("") or an unknown name throws
        // IllegalArgumentException, so "theme" must be present and valid. A value such as
        // "material_red" is upper-cased with Locale.ROOT to MATERIAL_RED, which avoids locale case
        // rules such as the Turkish dotless i.
        switch (THEME.valueOf(object.optString("theme").toUpperCase(Locale.ROOT))) {
            case MATERIAL_RED: setMaterialRedTheme(); break;
            case MATERIAL_CYAN: setMaterialCyanTheme(); break;
            case MATERIAL_ORANGE: setMaterialOrangeTheme(); break;
            case MATERIAL_PURPLE: setMaterialPurpleTheme(); break;
            case MATERIAL_DARKBLUE: setMaterialDarkblueTheme(); break;
            case MATERIAL_YELLOW: setMaterialYellowTheme(); break;
            case MATERIAL_GRAPE: setMaterialGrapeTheme(); break;
            case MATERIAL_GRAY: setMaterialGrayTheme(); break;
            case MATERIAL_GREEN: setMaterialGreenTheme(); break;
            case MATERIAL_PEACH: setMaterialPeachTheme(); break;
            // MATERIAL_BLUE shares the default branch and falls through to setMaterialBlueTheme.
            case MATERIAL_BLUE:
            default: setMaterialBlueTheme();
        }

        // Each gradient key holds comma-separated colors. For "0xFF2196F3,0xFF1976D2", split gives
        // two strings, replaceFirst turns them into "#FF2196F3" and "#FF1976D2", and parseColor
        // yields a two-element array. Entries are not trimmed, so "0xFF2196F3, 0xFF1976D2" makes
        // parseColor throw IllegalArgumentException on the second entry.
        if (!TextUtils.isEmpty(object.optString("headerBackGradient"))) {
            String[] s = object.optString("headerBackGradient").split(",");
            int[] c = new int[s.length];
            for (int i = 0; i < s.length; i++) {
                // Only the first "0x" is rewritten, so an entry already written as "#RRGGBB" or
                // "#AARRGGBB" passes through unchanged.
                c[i] = Color.parseColor(s[i].replaceFirst("0x", "#"));
            }
            // The parsed array replaces the theme's array whole, with as many stops as the string
            // had entries.
            headerBackGradient = c;
        }

        if (!TextUtils.isEmpty(object.optString("contentBackGradient"))) {
            String[] s = object.optString("contentBackGradient").split(",");
            int[] c = new int[s.length];
            for (int i = 0; i < s.length; i++) {
                c[i] = Color.parseColor(s[i].replaceFirst("0x", "#"));
            }
            contentBackGradient = c;
        }

        if (!TextUtils.isEmpty(object.optString("listHeaderBackGradient"))) {
            String[] s = object.optString("listHeaderBackGradient").split(",");
            int[] c = new int[s.length];
            for (int i = 0; i < s.length; i++) {
                c[i] = Color.parseColor(s[i].replaceFirst("0x", "#"));
            }
            listHeaderBackGradient = c;
        }

        if (!TextUtils.isEmpty(object.optString("listContentBackGradient"))) {
            String[] s = object.optString("listContentBackGradient").split(",");
            int[] c = new int[s.length];
            for (int i = 0; i < s.length; i++) {
                c[i] = Color.parseColor(s[i].replaceFirst("0x", "#"));
            }
            listContentBackGradient = c;
        }

        if (!TextUtils.isEmpty(object.optString("footerBackGradient"))) {
            String[] s = object.optString("footerBackGradient").split(",");
            int[] c = new int[s.length];
            for (int i = 0; i < s.length; i++) {
                c[i] = Color.parseColor(s[i].replaceFirst("0x", "#"));
            }
            footerBackGradient = c;
        }

        if (!TextUtils.isEmpty(object.optString("footerButtonGradient"))) {
            String[] s = object.optString("footerButtonGradient").split(",");
            int[] c = new int[s.length];
            for (int i = 0; i < s.length; i++) {
                c[i] = Color.parseColor(s[i].replaceFirst("0x", "#"));
            }
            footerButtonGradient = c;
        }

        // An empty string counts as absent, so JSON cannot blank a title; the field keeps its
        // resource text.
        if (!TextUtils.isEmpty(object.optString("headerTitle"))) {
            headerTitle = object.optString("headerTitle");
        }

        // Single colors use the same "0x" to "#" rewrite. A six-digit value such as "0x222222"
        // becomes "#222222", which parseColor treats as fully opaque.
        if (!TextUtils.isEmpty(object.optString("headerTitleColor"))) {
            headerTitleColor = Color.parseColor(object.optString("headerTitleColor").replaceFirst("0x", "#"));
        }

        if (!TextUtils.isEmpty(object.optString("descHTML"))) {
            descHTML = object.optString("descHTML");
        }

        if (!TextUtils.isEmpty(object.optString("descColor"))) {
            descColor = Color.parseColor(object.optString("descColor").replaceFirst("0x", "#"));
        }

        if (!TextUtils.isEmpty(object.optString("listHeaderTitle"))) {
            listHeaderTitle = object.optString("listHeaderTitle");
        }

        if (!TextUtils.isEmpty(object.optString("listHeaderTitleColor"))) {
            listHeaderTitleColor = Color.parseColor(object.optString("listHeaderTitleColor").replaceFirst("0x", "#"));
        }

        if (!TextUtils.isEmpty(object.optString("listContentTitleColor"))) {
            listContentTitleColor = Color.parseColor(object.optString("listContentTitleColor").replaceFirst("0x", "#"));
        }

        // The footer title follows the same rule: an empty or missing value keeps the resource
        // text.
        if (!TextUtils.isEmpty(object.optString("footerTitle"))) {
            footerTitle = object.optString("footerTitle");
        }

        if (!TextUtils.isEmpty(object.optString("footerTitleColor"))) {
            footerTitleColor = Color.parseColor(object.optString("footerTitleColor").replaceFirst("0x", "#"));
        }


    }

    /**
     * Builds a flat header gradient by repeating the palette's first color as both stops, after
     * the shared defaults have set every other color. The theme methods below follow the same
     * pattern with their own palette entry.
     */
    protected void setMaterialRedTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[] {
                LorreRelPalette.MATERIAL_RED.get()[0],
                LorreRelPalette.MATERIAL_RED.get()[0]
        };
    }

    protected void setMaterialBlueTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[] {
                LorreRelPalette.MATERIAL_BLUE.get()[0],
                LorreRelPalette.MATERIAL_BLUE.get()[0]
        };
    }

    protected void setMaterialCyanTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[] {
                LorreRelPalette.MATERIAL_CYAN.get()[0],
                LorreRelPalette.MATERIAL_CYAN.get()[0]
        };
    }

    protected void setMaterialOrangeTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[] {
                LorreRelPalette.MATERIAL_ORANGE.get()[0],
                LorreRelPalette.MATERIAL_ORANGE.get()[0]
        };
    }

    protected void setMaterialPurpleTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[] {
                LorreRelPalette.MATERIAL_PURPLE.get()[0],
                LorreRelPalette.MATERIAL_PURPLE.get()[0]
        };
    }

    protected void setMaterialDarkblueTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[] {
                LorreRelPalette.MATERIAL_DARKBLUE.get()[0],
                LorreRelPalette.MATERIAL_DARKBLUE.get()[0]
        };
    }

    protected void setMaterialYellowTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[] {
                LorreRelPalette.MATERIAL_YELLOW.get()[0],
                LorreRelPalette.MATERIAL_YELLOW.get()[0]
        };
    }
    protected void setMaterialGrapeTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[] {
                LorreRelPalette.MATERIAL_GRAPE.get()[0],
                LorreRelPalette.MATERIAL_GRAPE.get()[0]
        };
    }

    protected void setMaterialGrayTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[] {
                LorreRelPalette.MATERIAL_GRAY.get()[0],
                LorreRelPalette.MATERIAL_GRAY.get()[0]
        };
    }
    protected void setMaterialGreenTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[] {
                LorreRelPalette.MATERIAL_GREEN.get()[0],
                LorreRelPalette.MATERIAL_GREEN.get()[0]
        };
    }

    protected void setMaterialPeachTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[] {
                LorreRelPalette.MATERIAL_PEACH.get()[0],
                LorreRelPalette.MATERIAL_PEACH.get()[0]
        };
    }

    /**
     * Sets every color field except headerBackGradient, which each theme method fills in
     * afterwards. All values are ARGB ints with alpha 0xFF, so they are opaque; for example,
     * 0xFF222222 is a dark gray.
     */
    private void setMaterialDefaultTheme() {
        headerTitleColor = 0xFFFFFFFF;
        listHeaderTitleColor = 0xFF222222;
        // Two equal stops draw as a flat fill.
        listHeaderBackGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        listContentBackGradient = new int[]{0xFFF0F0F0, 0xFFF0F0F0};
        contentBackGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        listContentTitleColor = 0xFF222222;
        descColor = 0xFF222222;
        footerBackGradient = new int[] {0xFFFFFFFF, 0xFFFFFFFF};
        footerButtonGradient = new int[] {0xFF222222, 0xFF222222};
        footerTitleColor = 0xFFFFFFFF;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements also changes this
     * builder's value.
     */
    public int[] getHeaderBackGradient() {
        return headerBackGradient;
    }

    /**
     * Setters keep the caller's array without copying it and return this, so calls can be chained.
     */
    public LorreRelVoidBuilder setHeaderBackGradient(int[] headerBackGradient) {
        this.headerBackGradient = headerBackGradient;
        return this;
    }

    public int[] getContentBackGradient() {
        return contentBackGradient;
    }

    public LorreRelVoidBuilder setContentBackGradient(int[] contentBackGradient) {
        this.contentBackGradient = contentBackGradient;
        return this;
    }

    public int[] getListContentBackGradient() {
        return listContentBackGradient;
    }

    public LorreRelVoidBuilder setListContentBackGradient(int[] listContentBackGradient) {
        this.listContentBackGradient = listContentBackGradient;
        return this;
    }

    public int getListContentTitleColor() {
        return listContentTitleColor;
    }

    public LorreRelVoidBuilder setListContentTitleColor(int listContentTitleColor) {
        this.listContentTitleColor = listContentTitleColor;
        return this;
    }

    public int[] getFooterBackGradient() {
        return footerBackGradient;
    }

    public LorreRelVoidBuilder setFooterBackGradient(int[] footerBackGradient) {
        this.footerBackGradient = footerBackGradient;
        return this;
    }

    public int[] getFooterButtonGradient() {
        return footerButtonGradient;
    }

    public LorreRelVoidBuilder setFooterButtonGradient(int[] footerButtonGradient) {
        this.footerButtonGradient = footerButtonGradient;
        return this;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    /**
     * Text setters accept any value, including null or empty, because no emptiness check is made
     * here, unlike on the JSON path.
     */
    public LorreRelVoidBuilder setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
        return this;
    }

    public String getDescHTML() {
        return descHTML;
    }

    public LorreRelVoidBuilder setDescHTML(String descHTML) {
        this.descHTML = descHTML;
        return this;
    }

    public int getDescColor() {
        return descColor;
    }

    public LorreRelVoidBuilder setDescColor(int descColor) {
        this.descColor = descColor;
        return this;
    }

    public String getListHeaderTitle() {
        return listHeaderTitle;
    }

    public LorreRelVoidBuilder setListHeaderTitle(String listHeaderTitle) {
        this.listHeaderTitle = listHeaderTitle;
        return this;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public LorreRelVoidBuilder setFooterTitle(String footerTitle) {
        this.footerTitle = footerTitle;
        return this;
    }

    public int getHeaderTitleColor() {
        return headerTitleColor;
    }

    public LorreRelVoidBuilder setHeaderTitleColor(int headerTitleColor) {
        this.headerTitleColor = headerTitleColor;
        return this;
    }

    public int[] getListHeaderBackGradient() {
        return listHeaderBackGradient;
    }

    public LorreRelVoidBuilder setListHeaderBackGradient(int[] listHeaderBackGradient) {
        this.listHeaderBackGradient = listHeaderBackGradient;
        return this;
    }

    public int getListHeaderTitleColor() {
        return listHeaderTitleColor;
    }

    public LorreRelVoidBuilder setListHeaderTitleColor(int listHeaderTitleColor) {
        this.listHeaderTitleColor = listHeaderTitleColor;
        return this;
    }

    public int getFooterTitleColor() {
        return footerTitleColor;
    }

    public LorreRelVoidBuilder setFooterTitleColor(int footerTitleColor) {
        this.footerTitleColor = footerTitleColor;
        return this;
    }

    /**
     * Arrays.toString prints the elements instead of identity hashes. Colors print as signed
     * decimal ints, so 0xFFFFFFFF shows as -1.
     */
    @Override
    public String toString() {
        return "LorreRelVoidBuilder{" +
                "headerBackGradient=" + Arrays.toString(headerBackGradient) +
                ", headerTitleColor=" + headerTitleColor +
                ", contentBackGradient=" + Arrays.toString(contentBackGradient) +
                ", listHeaderBackGradient=" + Arrays.toString(listHeaderBackGradient) +
                ", listHeaderTitleColor=" + listHeaderTitleColor +
                ", footerBackGradient=" + Arrays.toString(footerBackGradient) +
                ", footerButtonGradient=" + Arrays.toString(footerButtonGradient) +
                ", footerTitleColor=" + footerTitleColor +
                ", headerTitle='" + headerTitle + '\'' +
                ", descHTML='" + descHTML + '\'' +
                ", descColor=" + descColor +
                ", listHeaderTitle='" + listHeaderTitle + '\'' +
                ", footerTitle='" + footerTitle + '\'' +
                '}';
    }
}
