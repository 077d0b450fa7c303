/*
 * Holds every setting a consent screen reads: ARGB color ints and gradient arrays for header,
 * content and footer, drawable resource ids, display strings, detail-page URLs and a few on/off
 * flags. A constructor first applies one theme routine, which writes only colors (and, for the
 * material family, the material flag). Strings and drawables come from field initializers that
 * resolve resources before any constructor body runs. The JSON constructor then lays each present,
 * non-empty key over the chosen theme, and the chained setters can change single values
 * afterwards. Two settings interlock: turning on the push row can swap the default terms text, and
 * the EU flag, accepted only once, also turns on age certification.
 */
package io.lorrerel.common;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are plain mutable holders. Nearly every setter returns this so calls can be chained,
 * but setContentBottomColor and setMaterial return void and end a chain.
 */
public class LorreRelAgreeBuilder {

    /**
     * Each constant maps to one theme routine in both constructors. BLUE selects setDefaultTheme
     * and GREEN selects setGreenTheme; every MATERIAL_ constant goes through
     * setMaterialDefaultTheme and differs from the others only in the header gradient.
     */
    public enum THEME {BLUE, GREEN, MATERIAL_RED, MATERIAL_BLUE, MATERIAL_CYAN, MATERIAL_ORANGE, MATERIAL_PURPLE, MATERIAL_DARKBLUE, MATERIAL_YELLOW, MATERIAL_GRAPE, MATERIAL_GRAY, MATERIAL_GREEN, MATERIAL_PEACH};

    /**
     * Gradient fields hold ARGB ints in the order given. The theme routines here supply two
     * entries, while a JSON value supplies as many entries as it has comma-separated parts, so
     * three listed colors give an array of length three.
     */
    int[] headerBackGradient;
    /**
     * BLUE leaves this at the int default 0, which is fully transparent in ARGB, because
     * setDefaultTheme never writes it. Every material theme forces it to 0, and only GREEN sets a
     * visible value.
     */
    int headerBottomColor;
    /**
     * Drawable fields hold resource ids. The initializers point at bundled icons, and the JSON
     * constructor replaces them with an id looked up by name in the application package.
     */
    int headerIconDrawable = R.drawable.ic_stat_lorrerel_agree;
    /**
     * String fields with initializers are read from string resources while the object is being
     * built, before the constructor body runs. A theme call therefore never touches them, and a
     * JSON or setter value simply overwrites the resolved text.
     */
    String headerTitle = LorreRelUtils.getStringByRes(R.string.agreeui_title);
    int headerTitleColor;

    int[] contentBackGradient;
    int contentIconDrawable = R.drawable.ic_stat_lorrerel_small;
    int contentIconColor;
    int contentCheckColor;
    int contentTitleColor;
    int contentShowColor;
    int contentBottomColor;

    int[] footerBackGradient;
    int[] footerButtonGradient;
    int footerButtonOutlineColor;
    String footerTitle = LorreRelUtils.getStringByRes(R.string.agreeui_start);
    int footerTitleColor;
    int footerOtherTitleColor;
    /**
     * The second footer button has its own gradient, outline and title color. Material themes give
     * it a white fill and dark text, the reverse of the main button's dark fill and white text.
     */
    int[] footerOtherButtonGradient;
    int footerOtherButtonOutlineColor;

    /**
     * Both email icons are resource ids, like the header icon, and can be replaced by name through
     * the JSON keys of the same names.
     */
    int emailConfirmIconDrawable = R.drawable.ic_stat_lorrerel_email_confirm;
    int emailCancelIconDrawable = R.drawable.ic_stat_lorrerel_email_cancel;


    /**
     * These two colors are set by every theme routine and are also accepted as single-color JSON
     * keys.
     */
    int checkIconColor;
    int backIconColor;

    boolean showToastPushStatus = false; //default value is false
    /**
     * The four age texts are resource defaults. Each is replaced verbatim by a non-empty JSON key
     * of the same name or by its setter.
     */
    String ageTitle = LorreRelUtils.getStringByRes(R.string.agree_age_title);
    String ageDescription = LorreRelUtils.getStringByRes(R.string.agree_age_msg);
    String ageOverMessage = LorreRelUtils.getStringByRes(R.string.agree_age_over_msg);
    String ageUnderMessage = LorreRelUtils.getStringByRes(R.string.agree_age_under_msg);

    /**
     * The email texts follow the same rule as the age texts: resource default first, then a
     * non-empty JSON value or setter call wins.
     */
    String emailBack = LorreRelUtils.getStringByRes(R.string.agree_email_back);
    String emailTitle = LorreRelUtils.getStringByRes(R.string.agree_email_title);
    String emailSend = LorreRelUtils.getStringByRes(R.string.agree_email_send);
    String emailConfirm = LorreRelUtils.getStringByRes(R.string.agree_email_confirm);
    String emailDescription = LorreRelUtils.getStringByRes(R.string.agree_email_description);
    String emailSubDescription = LorreRelUtils.getStringByRes(R.string.agree_email_subdescription);
    String emailPlaceHolder = LorreRelUtils.getStringByRes(R.string.agree_email_placeholder);
    String emailValidateFormatError = LorreRelUtils.getStringByRes(R.string.agree_email_format_validate_error);
    String emailSendSuccess = LorreRelUtils.getStringByRes(R.string.agree_email_send_success);
    String emailSendFail = LorreRelUtils.getStringByRes(R.string.agree_email_send_fail);
    String emailValidateFail = LorreRelUtils.getStringByRes(R.string.agree_email_validate_fail);
    String emailAuthFail = LorreRelUtils.getStringByRes(R.string.agree_email_auth_fail);

    /**
     * Unlike the other texts, these two have no resource default and stay null unless JSON or a
     * setter supplies them.
     */
    String pushToastMsg;
    String nightPushToastMsg;

    /**
     * Tri-state: -1 means not yet decided, 0 means not EU, 1 means EU. Starting at -1 lets
     * setEUCountry tell a first call from a repeat. isEUCountry() reports false for both -1 and 0.
     */
    int isEUCountry = -1;
    /**
     * Besides its own setter and JSON key, this flag can be switched on indirectly: the first
     * setEUCountry(true) sets it to true.
     */
    boolean ageCertificationShow = false;
    /**
     * Free text with no default. Within this class it is used only in the log line that
     * setEUCountry writes on a repeat call.
     */
    String currentCountry;
    /**
     * Only showPush has a side effect on text (it may swap termMessage); showNightPush is a plain
     * flag.
     */
    boolean showPush = false;
    boolean showNightPush = false;
    /**
     * Set to true by every MATERIAL_ theme through setMaterialDefaultTheme. BLUE and GREEN never
     * write it, so on a fresh object it keeps the false initializer.
     */
    boolean material = false;

    String allMessage = LorreRelUtils.getStringByRes(R.string.agreeui_all);
    /**
     * Its resource default matters. When push is switched on and this still equals the
     * agreeui_agree text, it is replaced by the agreeui_agree_1 text; any custom value is left
     * alone.
     */
    String termMessage = LorreRelUtils.getStringByRes(R.string.agreeui_agree);
    String privacyMessage = LorreRelUtils.getStringByRes(R.string.agreeui_privacy);
    String pushMessage = LorreRelUtils.getStringByRes(R.string.agreeui_push);
    String nightPushMessage = LorreRelUtils.getStringByRes(R.string.agreeui_night);

    /**
     * All detail URLs start null, and their getters return null until a setter or a non-empty JSON
     * key supplies one. In this class parentsURL can be filled only through its setter.
     */
    String termDetailUrl = null;
    String privacyDetailUrl = null;
    String pushDetailURL = null;
    String nightPushDetailURL = null;
    String parentsURL = null;
    String GDPRDetailURL = null;
    String adCustomDetailURL = null;
    String adNoCustomDetailURL = null;

    /**
     * Without arguments the builder starts from the MATERIAL_BLUE look. material is therefore
     * true, and the header takes a solid color from the blue palette.
     */
    public LorreRelAgreeBuilder() {
        setMaterialBlueTheme();
    }

    /**
     * Every THEME constant has a case, so each call applies exactly one theme routine on top of
     * the field initializers. Passing a null theme makes the switch throw NullPointerException.
     */
    public LorreRelAgreeBuilder(THEME theme) {
        switch (theme) {
            case BLUE:
                setDefaultTheme();
                break;
            case GREEN:
                setGreenTheme();
                break;
            case MATERIAL_RED:
                setMaterialRedTheme();
                break;
            case MATERIAL_BLUE:
                setMaterialBlueTheme();
                break;
            case MATERIAL_CYAN:
                setMaterialCyanTheme();
                break;
            case MATERIAL_ORANGE:
                setMaterialOrangeTheme();
                break;
            case MATERIAL_PURPLE:
                setMaterialPurpleTheme();
                break;
            case MATERIAL_DARKBLUE:
                setMaterialDarkblueTheme();
                break;
            case MATERIAL_YELLOW:
                setMaterialYellowTheme();
                break;
            case MATERIAL_GRAPE:
                setMaterialGrapeTheme();
                break;
            case MATERIAL_GRAY:
                setMaterialGrayTheme();
                break;
            case MATERIAL_GREEN:
                setMaterialGreenTheme();
                break;
            case MATERIAL_PEACH:
                setMaterialPeachTheme();
                break;
        }
    }

    /**
     * Builds in two passes. The "theme" key picks a theme routine, then each recognized key, when
     * present and non-empty, overwrites the themed or resource value; unknown keys are ignored.
     * Keys are handled in a fixed order, which matters where one step depends on another: showPush
     * comes before termMessage, and isEUCountry comes before ageCertificationShow. If any step
     * throws, the constructor throws and no object is returned.
     */
    public LorreRelAgreeBuilder(String info) throws JSONException, NumberFormatException {
        // Parsing the whole string first means malformed JSON fails here with JSONException,
        // before any theme or override is applied.
        JSONObject obj = new JSONObject(info);

        // optString returns an empty string for a missing key, and THEME.valueOf throws
        // IllegalArgumentException for a name matching no constant, including that empty one, so a
        // valid "theme" key is required. Upper-casing with Locale.ROOT keeps "material_gray"
        // mapping to MATERIAL_GRAY on a Turkish-locale device, where the default locale would turn
        // i into a dotted capital I.
        switch (THEME.valueOf(obj.optString("theme").toUpperCase(Locale.ROOT))) {
            case BLUE:
                setDefaultTheme();
                break;
            case GREEN:
                setGreenTheme();
                break;
            case MATERIAL_RED:
                setMaterialRedTheme();
                break;
            case MATERIAL_BLUE:
                setMaterialBlueTheme();
                break;
            case MATERIAL_CYAN:
                setMaterialCyanTheme();
                break;
            case MATERIAL_ORANGE:
                setMaterialOrangeTheme();
                break;
            case MATERIAL_PURPLE:
                setMaterialPurpleTheme();
                break;
            case MATERIAL_DARKBLUE:
                setMaterialDarkblueTheme();
                break;
            case MATERIAL_YELLOW:
                setMaterialYellowTheme();
                break;
            case MATERIAL_GRAPE:
                setMaterialGrapeTheme();
                break;
            case MATERIAL_GRAY:
                setMaterialGrayTheme();
                break;
            case MATERIAL_GREEN:
                setMaterialGreenTheme();
                break;
            case MATERIAL_PEACH:
                setMaterialPeachTheme();
                break;
            default:
                setDefaultTheme();
                break;
        }


        // Gradient keys take a comma-separated list such as "0xFF112432,0xFF57B2E2". Splitting
        // gives two parts, each "0x" becomes "#", and parseColor yields two ARGB ints in that
        // order. Parts are not trimmed, so a space after a comma reaches parseColor as a color
        // name and makes it throw.
        if (!TextUtils.isEmpty(obj.optString("headerBackGradient"))) {
            String[] tmps = obj.optString("headerBackGradient").split(",");
            int[] colors = new int[tmps.length];
            for (int i = 0; i < tmps.length; i++) {
                // Only the first "0x" is rewritten, so a value already written as "#FF112432"
                // passes unchanged. parseColor takes #AARRGGBB or #RRGGBB, treating the latter as
                // opaque: "0x112432" becomes 0xFF112432.
                colors[i] = Color.parseColor(tmps[i].replaceFirst("0x", "#"));
            }
            headerBackGradient = colors;
        }
        // Single-color keys use the same 0x-to-# conversion without splitting; "0xFF76C70D"
        // becomes the int 0xFF76C70D.
        if (!TextUtils.isEmpty(obj.optString("headerBottomColor"))) {
            headerBottomColor = Color.parseColor(obj.optString("headerBottomColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(obj.optString("headerIconDrawable"))) {
            // The name becomes a reference such as "@drawable/my_icon", resolved against the
            // application package through the context of LorreRel.getInstance(). This path
            // therefore relies on that call returning an instance with an application context when
            // the constructor runs.
            headerIconDrawable = LorreRelUtils.getResourceId(LorreRel.getInstance().getApplicationContext(), "@drawable/" + obj.optString("headerIconDrawable"), "drawable", LorreRel.getInstance().getApplicationContext().getPackageName());
        }
        // A missing or empty "headerTitle", like the literal "{none}", keeps the resource default.
        if (!TextUtils.isEmpty(obj.optString("headerTitle")) && !obj.optString("headerTitle").equals("{none}")) {
            headerTitle = obj.optString("headerTitle");
        }
        if (!TextUtils.isEmpty(obj.optString("headerTitleColor"))) {
            headerTitleColor = Color.parseColor(obj.optString("headerTitleColor").replaceFirst("0x", "#"));
        }
        // Same parsing as the header gradient. The parsed array replaces the theme's array as a
        // whole rather than merging entry by entry.
        if (!TextUtils.isEmpty(obj.optString("contentBackGradient"))) {
            String[] tmps = obj.optString("contentBackGradient").split(",");
            int[] colors = new int[tmps.length];
            for (int i = 0; i < tmps.length; i++) {
                colors[i] = Color.parseColor(tmps[i].replaceFirst("0x", "#"));
            }
            contentBackGradient = colors;
        }
        if (!TextUtils.isEmpty(obj.optString("contentIconDrawable"))) {
            contentIconDrawable = LorreRelUtils.getResourceId(LorreRel.getInstance().getApplicationContext(), "@drawable/" + obj.optString("contentIconDrawable"), "drawable", LorreRel.getInstance().getApplicationContext().getPackageName());
        }
        if (!TextUtils.isEmpty(obj.optString("contentIconColor"))) {
            contentIconColor = Color.parseColor(obj.optString("contentIconColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(obj.optString("contentCheckColor"))) {
            contentCheckColor = Color.parseColor(obj.optString("contentCheckColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(obj.optString("contentTitleColor"))) {
            contentTitleColor = Color.parseColor(obj.optString("contentTitleColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(obj.optString("contentShowColor"))) {
            contentShowColor = Color.parseColor(obj.optString("contentShowColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(obj.optString("contentBottomColor"))) {
            contentBottomColor = Color.parseColor(obj.optString("contentBottomColor").replaceFirst("0x", "#"));
        }

        if (!TextUtils.isEmpty(obj.optString("footerBackGradient"))) {
            String[] tmps = obj.optString("footerBackGradient").split(",");
            int[] colors = new int[tmps.length];
            for (int i = 0; i < tmps.length; i++) {
                colors[i] = Color.parseColor(tmps[i].replaceFirst("0x", "#"));
            }
            footerBackGradient = colors;
        }
        if (!TextUtils.isEmpty(obj.optString("footerButtonGradient"))) {
            String[] tmps = obj.optString("footerButtonGradient").split(",");
            int[] colors = new int[tmps.length];
            for (int i = 0; i < tmps.length; i++) {
                colors[i] = Color.parseColor(tmps[i].replaceFirst("0x", "#"));
            }
            footerButtonGradient = colors;
        }
        // Outline colors are single values and use the same conversion as the other color keys.
        if (!TextUtils.isEmpty(obj.optString("footerButtonOutlineColor"))) {
            footerButtonOutlineColor = Color.parseColor(obj.optString("footerButtonOutlineColor").replaceFirst("0x", "#"));

        }
        // Text keys replace the resource default only when non-empty. Only headerTitle has a
        // special marker value; here the literal "{none}" is taken as ordinary text.
        if (!TextUtils.isEmpty(obj.optString("footerTitle"))) {
            footerTitle = obj.optString("footerTitle");
        }
        if (!TextUtils.isEmpty(obj.optString("footerTitleColor"))) {
            footerTitleColor = Color.parseColor(obj.optString("footerTitleColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(obj.optString("footerOtherTitleColor"))) {
            footerOtherTitleColor = Color.parseColor(obj.optString("footerOtherTitleColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(obj.optString("footerOtherButtonGradient"))) {
            String[] tmps = obj.optString("footerOtherButtonGradient").split(",");
            int[] colors = new int[tmps.length];
            for (int i = 0; i < tmps.length; i++) {
                colors[i] = Color.parseColor(tmps[i].replaceFirst("0x", "#"));
            }
            footerOtherButtonGradient = colors;
        }
        if (!TextUtils.isEmpty(obj.optString("footerOtherButtonOutlineColor"))) {
            footerOtherButtonOutlineColor = Color.parseColor(obj.optString("footerOtherButtonOutlineColor").replaceFirst("0x", "#"));
        }

        if (!TextUtils.isEmpty(obj.optString("ageTitle"))) {
            ageTitle = obj.optString("ageTitle");
        }
        if (!TextUtils.isEmpty(obj.optString("ageDescription"))) {
            ageDescription = obj.optString("ageDescription");
        }
        if (!TextUtils.isEmpty(obj.optString("ageOverMessage"))) {
            ageOverMessage = obj.optString("ageOverMessage");
        }
        if (!TextUtils.isEmpty(obj.optString("ageUnderMessage"))) {
            ageUnderMessage = obj.optString("ageUnderMessage");
        }

        // Email icons are resolved by name exactly as the header icon is, so they share its
        // dependence on the LorreRel context.
        if (!TextUtils.isEmpty(obj.optString("emailConfirmIconDrawable"))) {
            emailConfirmIconDrawable = LorreRelUtils.getResourceId(LorreRel.getInstance().getApplicationContext(), "@drawable/" + obj.optString("emailConfirmIconDrawable"), "drawable", LorreRel.getInstance().getApplicationContext().getPackageName());
        }
        if (!TextUtils.isEmpty(obj.optString("emailCancelIconDrawable"))) {
            emailCancelIconDrawable = LorreRelUtils.getResourceId(LorreRel.getInstance().getApplicationContext(), "@drawable/" + obj.optString("emailCancelIconDrawable"), "drawable", LorreRel.getInstance().getApplicationContext().getPackageName());
        }
        if (!TextUtils.isEmpty(obj.optString("checkIconColor"))) {
            checkIconColor = Color.parseColor(obj.optString("checkIconColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(obj.optString("backIconColor"))) {
            backIconColor = Color.parseColor(obj.optString("backIconColor").replaceFirst("0x", "#"));
        }
        // Each email text key, from here through emailAuthFail, is copied verbatim with no
        // formatting or trimming.
        if (!TextUtils.isEmpty(obj.optString("emailBack"))) {
            emailBack = obj.optString("emailBack");
        }
        if (!TextUtils.isEmpty(obj.optString("emailTitle"))) {
            emailTitle = obj.optString("emailTitle");
        }
        if (!TextUtils.isEmpty(obj.optString("emailSend"))) {
            emailSend = obj.optString("emailSend");
        }
        if (!TextUtils.isEmpty(obj.optString("emailConfirm"))) {
            emailConfirm = obj.optString("emailConfirm");
        }
        if (!TextUtils.isEmpty(obj.optString("emailDescription"))) {
            emailDescription = obj.optString("emailDescription");
        }
        if (!TextUtils.isEmpty(obj.optString("emailSubDescription"))) {
            emailSubDescription = obj.optString("emailSubDescription");
        }
        if (!TextUtils.isEmpty(obj.optString("emailPlaceHolder"))) {
            emailPlaceHolder = obj.optString("emailPlaceHolder");
        }
        if (!TextUtils.isEmpty(obj.optString("emailValidateFormatError"))) {
            emailValidateFormatError = obj.optString("emailValidateFormatError");
        }
        if (!TextUtils.isEmpty(obj.optString("emailSendSuccess"))) {
            emailSendSuccess = obj.optString("emailSendSuccess");
        }
        if (!TextUtils.isEmpty(obj.optString("emailSendFail"))) {
            emailSendFail = obj.optString("emailSendFail");
        }
        if (!TextUtils.isEmpty(obj.optString("emailValidateFail"))) {
            emailValidateFail = obj.optString("emailValidateFail");
        }
        if (!TextUtils.isEmpty(obj.optString("emailAuthFail"))) {
            emailAuthFail = obj.optString("emailAuthFail");
        }

        // These two messages have no default other than null, so an absent or empty key leaves
        // them null.
        if (!TextUtils.isEmpty(obj.optString("pushToastMsg"))) {
            pushToastMsg = obj.optString("pushToastMsg");
        }
        if (!TextUtils.isEmpty(obj.optString("nightPushToastMsg"))) {
            nightPushToastMsg = obj.optString("nightPushToastMsg");
        }

        // Presence is checked through optString, which renders a JSON true as "true"; the value is
        // then read with optBoolean. optBoolean gives true only for true or the string "true" in
        // any case, so a present value like "yes" or 1 sets the flag to false rather than keeping
        // the default.
        if (!TextUtils.isEmpty(obj.optString("showToastPushStatus"))) {
            showToastPushStatus = obj.optBoolean("showToastPushStatus");
        }

        if (!TextUtils.isEmpty(obj.optString("showNightPush"))) {
            showNightPush = obj.optBoolean("showNightPush");
        }
        // This key is read before termMessage. When it is true, the swap to the agreeui_agree_1
        // text happens here first, and an explicit termMessage in the same JSON then replaces that
        // swapped text.
        if (!TextUtils.isEmpty(obj.optString("showPush"))) {
            showPush = obj.optBoolean("showPush");
            // The comparison uses a fresh resource lookup, so it holds only while termMessage
            // still has the initializer's text.
            if (showPush && termMessage.equals(LorreRelUtils.getStringByRes(R.string.agreeui_agree))) {
                termMessage = LorreRelUtils.getStringByRes(R.string.agreeui_agree_1);
            }
        }
        if (!TextUtils.isEmpty(obj.optString("allMessage"))) {
            allMessage = obj.optString("allMessage");
        }
        if (!TextUtils.isEmpty(obj.optString("termMessage"))) {
            termMessage = obj.optString("termMessage");
        }
        if (!TextUtils.isEmpty(obj.optString("privacyMessage"))) {
            privacyMessage = obj.optString("privacyMessage");
        }
        if (!TextUtils.isEmpty(obj.optString("nightPushMessage"))) {
            nightPushMessage = obj.optString("nightPushMessage");
        }

        if (!TextUtils.isEmpty(obj.optString("pushMessage"))) {
            pushMessage = obj.optString("pushMessage");
        }
        // URL keys are stored as given, without validation; an absent key keeps null.
        if (!TextUtils.isEmpty(obj.optString("termDetailUrl"))) {
            termDetailUrl = obj.optString("termDetailUrl");
        }
        if (!TextUtils.isEmpty(obj.optString("privacyDetailUrl"))) {
            privacyDetailUrl = obj.optString("privacyDetailUrl");
        }
        if (!TextUtils.isEmpty(obj.optString("pushDetailURL"))) {
            pushDetailURL = obj.optString("pushDetailURL");
        }
        if (!TextUtils.isEmpty(obj.optString("nightPushDetailURL"))) {
            nightPushDetailURL = obj.optString("nightPushDetailURL");
        }

        if (!TextUtils.isEmpty(obj.optString("GDPRDetailURL"))) {
            GDPRDetailURL = obj.optString("GDPRDetailURL");
        }
        if (!TextUtils.isEmpty(obj.optString("adCustomDetailURL"))) {
            adCustomDetailURL = obj.optString("adCustomDetailURL");
        }
        if (!TextUtils.isEmpty(obj.optString("adNoCustomDetailURL"))) {
            adNoCustomDetailURL = obj.optString("adNoCustomDetailURL");
        }


        // Goes through setEUCountry, so true also switches on ageCertificationShow. The
        // ageCertificationShow key is read afterwards and, when present, has the final say:
        // {"isEUCountry":true,"ageCertificationShow":false} ends with age certification off.
        if (!TextUtils.isEmpty(obj.optString("isEUCountry"))) {
            setEUCountry(obj.optBoolean("isEUCountry"));
        }

        // Stored only as text; nothing in this constructor derives the EU flag from it.
        if (!TextUtils.isEmpty(obj.optString("currentCountry"))) {
            currentCountry = obj.optString("currentCountry");
        }

        // Read last among the flags so that an explicit value overrides the true that an EU
        // country may have set a few steps earlier.
        if (!TextUtils.isEmpty(obj.optString("ageCertificationShow"))) {
            ageCertificationShow = obj.optBoolean("ageCertificationShow");
        }
    }

    /**
     * Dark palette used for BLUE. It does not write headerBottomColor or material, so on a fresh
     * object those stay 0 and false. A contentBottomColor of 0 is a fully transparent ARGB value.
     */
    protected void setDefaultTheme() {
        headerBackGradient = new int[]{0xFF00050B, 0xFF0F1B21};
        headerTitleColor = 0xFF98B3C6;

        contentBackGradient = new int[]{0xFF112432, 0xFF112432};
        contentIconColor = 0xFF042941;
        contentCheckColor = 0xFF91ADB5;
        contentTitleColor = 0xFF98B3C6;
        contentShowColor = 0xFF98B3C6;
        contentBottomColor = 0;

        footerBackGradient = new int[]{0xFF112432, 0xFF112432};
        footerButtonGradient = new int[]{0xFF1E3A57, 0xFF57B2E2};
        footerButtonOutlineColor = 0xFF0B171A;
        footerTitleColor = 0xFFFFFFD5;
        footerOtherButtonGradient = new int[]{0xFF1E3A57, 0xFF57B2E2};
        footerOtherButtonOutlineColor = 0xFF0B171A;
        footerOtherTitleColor = 0xFFFFFFD5;

        checkIconColor = 0xFFFFFFD5;
        backIconColor = 0xFFFFFFD5;
    }

    /**
     * headerBottomColor is assigned first because the content title, the content show color and
     * the first stop of the main button copy it; moving those lines above it would copy 0 instead.
     * Like setDefaultTheme, this routine does not touch material.
     */
    protected void setGreenTheme() {
        headerBackGradient = new int[]{0xFF0F0F0F, 0xFF0F0F0F};
        headerBottomColor = 0xFF76C70D;
        headerTitleColor = 0xFFFFFFFF;

        contentBackGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        contentIconColor = 0xFFEEEEEE;
        contentCheckColor = 0xFFBCBCBC;
        contentTitleColor = headerBottomColor;
        contentShowColor = headerBottomColor;
        contentBottomColor = 0;

        footerBackGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        footerButtonGradient = new int[]{headerBottomColor, 0xFF398D0C};
        footerButtonOutlineColor = 0xFF669D1B;
        footerTitleColor = 0xFFFFFFFF;
        footerOtherButtonGradient = new int[]{0xFF76C70D, 0xFF398D0C};
        footerOtherButtonOutlineColor = 0xFF669D1B;
        footerOtherTitleColor = 0xFFFFFFFF;

        checkIconColor = 0xFFFFFFFF;
        backIconColor = 0xFFFFFFFF;
    }

    /**
     * Each material variant first applies the shared material base, then overrides only the
     * header. Both gradient stops take the first entry of the matching palette array, which gives
     * a solid header color.
     */
    protected void setMaterialRedTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[]{LorreRelPalette.MATERIAL_RED.get()[0], LorreRelPalette.MATERIAL_RED.get()[0]};
    }

    /**
     * Also the routine behind the no-argument constructor.
     */
    protected void setMaterialBlueTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[]{LorreRelPalette.MATERIAL_BLUE.get()[0], LorreRelPalette.MATERIAL_BLUE.get()[0]};
    }

    protected void setMaterialCyanTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[]{LorreRelPalette.MATERIAL_CYAN.get()[0], LorreRelPalette.MATERIAL_CYAN.get()[0]};
    }

    protected void setMaterialOrangeTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[]{LorreRelPalette.MATERIAL_ORANGE.get()[0], LorreRelPalette.MATERIAL_ORANGE.get()[0]};
    }

    protected void setMaterialPurpleTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[]{LorreRelPalette.MATERIAL_PURPLE.get()[0], LorreRelPalette.MATERIAL_PURPLE.get()[0]};
    }

    protected void setMaterialDarkblueTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[]{LorreRelPalette.MATERIAL_DARKBLUE.get()[0], LorreRelPalette.MATERIAL_DARKBLUE.get()[0]};
    }

    protected void setMaterialYellowTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[]{LorreRelPalette.MATERIAL_YELLOW.get()[0], LorreRelPalette.MATERIAL_YELLOW.get()[0]};
    }

    protected void setMaterialGrapeTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[]{LorreRelPalette.MATERIAL_GRAPE.get()[0], LorreRelPalette.MATERIAL_GRAPE.get()[0]};
    }

    protected void setMaterialGrayTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[]{LorreRelPalette.MATERIAL_GRAY.get()[0], LorreRelPalette.MATERIAL_GRAY.get()[0]};
    }

    protected void setMaterialGreenTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[]{LorreRelPalette.MATERIAL_GREEN.get()[0], LorreRelPalette.MATERIAL_GREEN.get()[0]};
    }

    protected void setMaterialPeachTheme() {
        setMaterialDefaultTheme();
        headerBackGradient = new int[]{LorreRelPalette.MATERIAL_PEACH.get()[0], LorreRelPalette.MATERIAL_PEACH.get()[0]};
    }

    /**
     * Shared base for all eleven MATERIAL_ themes: white content and footer, 0xFF222222 for text
     * and the main button, and 0xFFE2E2E2 for the icon, show and bottom colors and the secondary
     * outline. It sets material to true and headerBottomColor to 0 but never writes
     * headerBackGradient, so each caller sets that itself.
     */
    private void setMaterialDefaultTheme() {
        material = true;
        headerBottomColor = 0;
        headerTitleColor = 0xFFFFFFFF;

        contentBackGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        contentIconColor = 0xFFE2E2E2;
        contentCheckColor = 0xFF222222;
        contentTitleColor = 0xFF222222;
        contentShowColor = 0xFFE2E2E2;
        contentBottomColor = 0xFFE2E2E2;

        footerBackGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        footerButtonGradient = new int[]{0xFF222222, 0xFF222222};
        footerButtonOutlineColor = 0xFF222222;
        footerTitleColor = 0xFFFFFFFF;
        footerOtherButtonGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        footerOtherButtonOutlineColor = 0xFFE2E2E2;
        footerOtherTitleColor = 0xFF222222;

        checkIconColor = 0xFFFFFFFF;
        backIconColor = 0xFF222222;
    }

    /**
     * Returns the stored array itself, so changing its entries changes this builder's gradient as
     * well.
     */
    public int[] getHeaderBackGradient() {
        return headerBackGradient;
    }

    /**
     * Stores the caller's array reference as is, null included; later edits the caller makes to
     * that array show up here.
     */
    public LorreRelAgreeBuilder setHeaderBackGradient(int[] headerBackGradient) {
        this.headerBackGradient = headerBackGradient;
        return this;
    }

    /**
     * Holds the bundled icon id unless a setter or the JSON key replaced it.
     */
    public int getHeaderIconDrawable() {
        return headerIconDrawable;
    }

    public int getHeaderBottomColor() {
        return headerBottomColor;
    }

    public LorreRelAgreeBuilder setHeaderBottomColor(int headerBottomColor) {
        this.headerBottomColor = headerBottomColor;
        return this;
    }

    public LorreRelAgreeBuilder setHeaderIconDrawable(int headerIconDrawable) {
        this.headerIconDrawable = headerIconDrawable;
        return this;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public LorreRelAgreeBuilder setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
        return this;
    }

    public int getHeaderTitleColor() {
        return headerTitleColor;
    }

    public LorreRelAgreeBuilder setHeaderTitleColor(int headerTitleColor) {
        this.headerTitleColor = headerTitleColor;
        return this;
    }

    public int[] getContentBackGradient() {
        return contentBackGradient;
    }

    public LorreRelAgreeBuilder setContentBackGradient(int[] contentBackGradient) {
        this.contentBackGradient = contentBackGradient;
        return this;
    }

    public int getContentIconDrawable() {
        return contentIconDrawable;
    }

    public LorreRelAgreeBuilder setContentIconDrawable(int contentIconDrawable) {
        this.contentIconDrawable = contentIconDrawable;
        return this;
    }

    public int getContentIconColor() {
        return contentIconColor;
    }

    public LorreRelAgreeBuilder setContentIconColor(int contentIconColor) {
        this.contentIconColor = contentIconColor;
        return this;
    }

    public int getContentCheckColor() {
        return contentCheckColor;
    }

    public LorreRelAgreeBuilder setContentCheckColor(int contentCheckColor) {
        this.contentCheckColor = contentCheckColor;
        return this;
    }

    public int getContentTitleColor() {
        return contentTitleColor;
    }

    public LorreRelAgreeBuilder setContentTitleColor(int contentTitleColor) {
        this.contentTitleColor = contentTitleColor;
        return this;
    }

    public int getContentShowColor() {
        return contentShowColor;
    }

    public LorreRelAgreeBuilder setContentShowColor(int contentShowColor) {
        this.contentShowColor = contentShowColor;
        return this;
    }

    public int getContentBottomColor() {
        return contentBottomColor;
    }

    /**
     * Returns void, so unlike its neighbours it cannot be chained.
     */
    public void setContentBottomColor(int contentBottomColor) {
        this.contentBottomColor = contentBottomColor;
    }

    public int[] getFooterBackGradient() {
        return footerBackGradient;
    }

    public LorreRelAgreeBuilder setFooterBackGradient(int[] footerBackGradient) {
        this.footerBackGradient = footerBackGradient;
        return this;
    }

    public int[] getFooterButtonGradient() {
        return footerButtonGradient;
    }

    public LorreRelAgreeBuilder setFooterButtonGradient(int[] footerButtonGradient) {
        this.footerButtonGradient = footerButtonGradient;
        return this;
    }

    public int[] getFooterOtherButtonGradient() {
        return footerOtherButtonGradient;
    }

    public LorreRelAgreeBuilder setFooterOtherButtonGradient(int[] footerOtherButtonGradient) {
        this.footerOtherButtonGradient = footerOtherButtonGradient;
        return this;
    }

    public int getFooterButtonOutlineColor() {
        return footerButtonOutlineColor;
    }

    public LorreRelAgreeBuilder setFooterButtonOutlineColor(int footerButtonOutlineColor) {
        this.footerButtonOutlineColor = footerButtonOutlineColor;
        return this;
    }

    public int getFooterOtherButtonOutlineColor() {
        return footerOtherButtonOutlineColor;
    }

    public LorreRelAgreeBuilder setFooterOtherButtonOutlineColor(int footerOtherButtonOutlineColor) {
        this.footerOtherButtonOutlineColor = footerOtherButtonOutlineColor;
        return this;
    }

    public int getEmailConfirmIconDrawable() {
        return emailConfirmIconDrawable;
    }

    public LorreRelAgreeBuilder setEmailConfirmIconDrawable(int emailConfirmIconDrawable) {
        this.emailConfirmIconDrawable = emailConfirmIconDrawable;
        return this;
    }

    public int getEmailCancelIconDrawable() {
        return emailCancelIconDrawable;
    }

    public LorreRelAgreeBuilder setEmailCancelIconDrawable(int emailCancelIconDrawable) {
        this.emailCancelIconDrawable = emailCancelIconDrawable;
        return this;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public LorreRelAgreeBuilder setFooterTitle(String footerTitle) {
        this.footerTitle = footerTitle;
        return this;
    }

    public int getFooterTitleColor() {
        return footerTitleColor;
    }

    public LorreRelAgreeBuilder setFooterTitleColor(int footerTitleColor) {
        this.footerTitleColor = footerTitleColor;
        return this;
    }

    public int getFooterOtherTitleColor() {
        return footerOtherTitleColor;
    }

    public LorreRelAgreeBuilder setFooterOtherTitleColor(int footerOtherTitleColor) {
        this.footerOtherTitleColor = footerOtherTitleColor;
        return this;
    }

    /**
     * Reflects only the flag; the effect on termMessage has already happened when the flag was
     * set.
     */
    public boolean isShowPush() {
        return showPush;
    }

    public boolean isShowNightPush() {
        return showNightPush;
    }

    public LorreRelAgreeBuilder setTermDetailUrl(String termDetailUrl) {
        this.termDetailUrl = termDetailUrl;
        return this;
    }

    public LorreRelAgreeBuilder setPrivacyDetailUrl(String privacyDetailUrl) {
        this.privacyDetailUrl = privacyDetailUrl;
        return this;
    }

    public LorreRelAgreeBuilder setPushDetailURL(String pushDetailURL) {
        this.pushDetailURL = pushDetailURL;
        return this;
    }

    public LorreRelAgreeBuilder setNightPushDetailURL(String nightPushDetailURL) {
        this.nightPushDetailURL = nightPushDetailURL;
        return this;
    }

    public LorreRelAgreeBuilder setParentsURL(String parentsURL) {
        this.parentsURL = parentsURL;
        return this;
    }

    public LorreRelAgreeBuilder setGDPRDetailURL(String GDPRDetailURL) {
        this.GDPRDetailURL = GDPRDetailURL;
        return this;
    }

    public LorreRelAgreeBuilder setAdCustomDetailURL(String adCustomDetailURL) {
        this.adCustomDetailURL = adCustomDetailURL;
        return this;
    }

    public LorreRelAgreeBuilder setAdNoCustomDetailURL(String adNoCustomDetailURL) {
        this.adNoCustomDetailURL = adNoCustomDetailURL;
        return this;
    }

    /**
     * Passing true swaps termMessage to the agreeui_agree_1 text only while it still equals the
     * agreeui_agree text. A later false does not swap it back, and a later setTermMessage call
     * overrides the swapped text.
     */
    public LorreRelAgreeBuilder setShowPush(boolean showPush) {
        this.showPush = showPush;
        if (showPush && termMessage.equals(LorreRelUtils.getStringByRes(R.string.agreeui_agree))) {
            termMessage = LorreRelUtils.getStringByRes(R.string.agreeui_agree_1);
        }
        return this;
    }

    public LorreRelAgreeBuilder setShowNightPush(boolean showNightPush) {
        this.showNightPush = showNightPush;
        return this;
    }

    public int getCheckIconColor() {
        return checkIconColor;
    }

    public LorreRelAgreeBuilder setCheckIconColor(int checkIconColor) {
        this.checkIconColor = checkIconColor;
        return this;
    }

    public int getBackIconColor() {
        return backIconColor;
    }

    public LorreRelAgreeBuilder setBackIconColor(int backIconColor) {
        this.backIconColor = backIconColor;
        return this;
    }

    public String getAllMessage() {
        return allMessage;
    }

    public LorreRelAgreeBuilder setAllMessage(String allMessage) {
        this.allMessage = allMessage;
        return this;
    }

    public String getTermMessage() {
        return termMessage;
    }

    /**
     * A custom text set before setShowPush(true) survives, because the swap replaces only the
     * untouched resource text.
     */
    public LorreRelAgreeBuilder setTermMessage(String termMessage) {
        this.termMessage = termMessage;
        return this;
    }

    public String getPrivacyMessage() {
        return privacyMessage;
    }

    public LorreRelAgreeBuilder setPrivacyMessage(String privacyMessage) {
        this.privacyMessage = privacyMessage;
        return this;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public String getNightPushMessage() {
        return nightPushMessage;
    }

    public LorreRelAgreeBuilder setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
        return this;
    }

    public LorreRelAgreeBuilder setNightPushMessage(String nightPushMessage) {
        this.nightPushMessage = nightPushMessage;
        return this;
    }

    public LorreRelAgreeBuilder setCurrentCountry(String currentCountry) {
        this.currentCountry = currentCountry;
        return this;
    }

    public String getTermDetailUrl() {
        return termDetailUrl;
    }

    public String getPrivacyDetailUrl() {
        return privacyDetailUrl;
    }

    public String getPushDetailURL() {
        return pushDetailURL;
    }

    public String getNightPushDetailURL() {
        return nightPushDetailURL;
    }

    public String getParentsURL() {
        return parentsURL;
    }

    public String getGDPRDetailURL() {
        return GDPRDetailURL;
    }

    public String getAdCustomDetailURL() {
        return adCustomDetailURL;
    }

    public String getAdNoCustomDetailURL() {
        return adNoCustomDetailURL;
    }

    /**
     * Null unless set through the setter or the JSON key.
     */
    public String getCurrentCountry() {
        return currentCountry;
    }


    public String getAgeTitle() {
        return ageTitle;
    }

    public LorreRelAgreeBuilder setAgeTitle(String ageTitle) {
        this.ageTitle = ageTitle;
        return this;
    }

    public String getAgeDescription() {
        return ageDescription;
    }

    public LorreRelAgreeBuilder setAgeDescription(String ageDescription) {
        this.ageDescription = ageDescription;
        return this;
    }

    public String getAgeOverMessage() {
        return ageOverMessage;
    }

    public LorreRelAgreeBuilder setAgeOverMessage(String ageOverMessage) {
        this.ageOverMessage = ageOverMessage;
        return this;
    }

    public String getAgeUnderMessage() {
        return ageUnderMessage;
    }

    public LorreRelAgreeBuilder setAgeUnderMessage(String ageUnderMessage) {
        this.ageUnderMessage = ageUnderMessage;
        return this;
    }

    public String getEmailBack() {
        return emailBack;
    }

    public LorreRelAgreeBuilder setEmailBack(String emailBack) {
        this.emailBack = emailBack;
        return this;
    }

    public String getEmailTitle() {
        return emailTitle;
    }

    public LorreRelAgreeBuilder setEmailTitle(String emailTitle) {
        this.emailTitle = emailTitle;
        return this;
    }

    public String getEmailSend() {
        return emailSend;
    }

    public LorreRelAgreeBuilder setEmailSend(String emailSend) {
        this.emailSend = emailSend;
        return this;
    }

    public String getEmailConfirm() {
        return emailConfirm;
    }

    public LorreRelAgreeBuilder setEmailConfirm(String emailConfirm) {
        this.emailConfirm = emailConfirm;
        return this;
    }

    public String getEmailDescription() {
        return emailDescription;
    }

    public LorreRelAgreeBuilder setEmailDescription(String emailDescription) {
        this.emailDescription = emailDescription;
        return this;
    }

    public String getEmailSubDescription() {
        return emailSubDescription;
    }

    public LorreRelAgreeBuilder setEmailSubDescription(String emailSubDescription) {
        this.emailSubDescription = emailSubDescription;
        return this;
    }

    public String getEmailPlaceHolder() {
        return emailPlaceHolder;
    }

    public LorreRelAgreeBuilder setEmailPlaceHolder(String emailPlaceHolder) {
        this.emailPlaceHolder = emailPlaceHolder;
        return this;
    }

    public String getEmailValidateFormatError() {
        return emailValidateFormatError;
    }

    public LorreRelAgreeBuilder setEmailValidateFormatError(String emailValidateFormatError) {
        this.emailValidateFormatError = emailValidateFormatError;
        return this;
    }

    public String getEmailSendSuccess() {
        return emailSendSuccess;
    }

    public LorreRelAgreeBuilder setEmailSendSuccess(String emailSendSuccess) {
        this.emailSendSuccess = emailSendSuccess;
        return this;
    }

    public String getEmailSendFail() {
        return emailSendFail;
    }

    public LorreRelAgreeBuilder setEmailSendFail(String emailSendFail) {
        this.emailSendFail = emailSendFail;
        return this;
    }

    public String getEmailAuthFail() {
        return emailAuthFail;
    }

    public LorreRelAgreeBuilder setEmailAuthFail(String emailAuthFail) {
        this.emailAuthFail = emailAuthFail;
        return this;
    }

    public String getEmailValidateFail() {
        return emailValidateFail;
    }

    public LorreRelAgreeBuilder setEmailValidateFail(String emailValidateFail) {
        this.emailValidateFail = emailValidateFail;
        return this;
    }

    /**
     * Set Age Certification
     * @param ageCertificationShow true to show age certification
     */
    public LorreRelAgreeBuilder setAgeCertificationShow(boolean ageCertificationShow) {
        // Writes the field directly, so it overrides in either direction whatever setEUCountry
        // set, depending on which call comes last.
        this.ageCertificationShow = ageCertificationShow;
        return this;
    }

    /**
     * Get Age Certification
     * @return true if age certification is shown
     */
    public boolean isAgeCertificationShow() {
        return ageCertificationShow;
    }

    /**
     * Get toast status
     * @return true if the push status toast is shown
     */
    public boolean isShowToastPushStatus() {
        return showToastPushStatus;
    }

    /**
     * Set toast status
     * @param showToastPushStatus true to show the push status toast
     */
    public LorreRelAgreeBuilder setShowToastPushStatus(boolean showToastPushStatus) {
        this.showToastPushStatus = showToastPushStatus;
        return this;
    }

    public boolean isMaterial() {
        return material;
    }

    /**
     * Changes only the flag; colors already applied by a theme stay as they are. Returns void, so
     * it cannot be chained.
     */
    public void setMaterial(boolean material) {
        this.material = material;
    }

    /**
     * Null until set, since this message has no resource default.
     */
    public String getPushToastMsg() {
        return pushToastMsg;
    }

    public LorreRelAgreeBuilder setPushToastMsg(String pushToastMsg) {
        this.pushToastMsg = pushToastMsg;
        return this;
    }

    public String getNightPushToastMsg() {
        return nightPushToastMsg;
    }

    public LorreRelAgreeBuilder setNightPushToastMsg(String nightPushToastMsg) {
        this.nightPushToastMsg = nightPushToastMsg;
        return this;
    }

    /**
     * The first call maps the flag to 1 or 0, and for 1 also sets ageCertificationShow to true.
     * Every later call only logs and keeps the first answer: setEUCountry(false) followed by
     * setEUCountry(true) stays not EU.
     */
    public LorreRelAgreeBuilder setEUCountry(boolean isEUCountry) {
        if (this.isEUCountry != -1){
            // the value can only be set once
            LorreRelLog.d("[LORREREL] EUCountry is already set - "+this.currentCountry);
        }else {
            this.isEUCountry = isEUCountry ? 1 : 0;
            if (this.isEUCountry == 1) {
                ageCertificationShow = true;
            }
        }
        return this;
    }

    /**
     * Returns false both when the flag was set to not EU and when it was never set, so callers
     * cannot tell those two cases apart through this method.
     */
    public boolean isEUCountry() {
        return isEUCountry == 1;
    }

    @Override
    public String toString() {
        // Arrays go through Arrays.toString, so gradients print their entries rather than an
        // identity hash. Colors print as signed decimal ints, so 0xFFFFFFFF shows as -1, and the
        // EU flag prints through isEUCountry(), showing false while unset.
        return "LorreRelAgreeBuilder{" +
                "headerBackGradient=" + Arrays.toString(headerBackGradient) +
                ", headerBottomColor=" + headerBottomColor +
                ", headerIconDrawable=" + headerIconDrawable +
                ", headerTitle='" + headerTitle + '\'' +
                ", headerTitleColor=" + headerTitleColor +
                ", contentBackGradient=" + Arrays.toString(contentBackGradient) +
                ", contentIconDrawable=" + contentIconDrawable +
                ", contentIconColor=" + contentIconColor +
                ", contentCheckColor=" + contentCheckColor +
                ", contentTitleColor=" + contentTitleColor +
                ", contentShowColor=" + contentShowColor +
                ", contentBottomColor=" + contentBottomColor +
                ", footerBackGradient=" + Arrays.toString(footerBackGradient) +
                ", footerButtonGradient=" + Arrays.toString(footerButtonGradient) +
                ", footerButtonOutlineColor=" + footerButtonOutlineColor +
                ", footerTitle='" + footerTitle + '\'' +
                ", footerTitleColor=" + footerTitleColor +
                ", footerOtherTitleColor=" + footerOtherTitleColor +
                ", footerOtherButtonGradient=" + Arrays.toString(footerOtherButtonGradient) +
                ", footerOtherButtonOutlineColor=" + footerOtherButtonOutlineColor +
                ", ageTitle='" + ageTitle + '\'' +
                ", ageDescription='" + ageDescription + '\'' +
                ", ageOverMessage='" + ageOverMessage + '\'' +
                ", ageUnderMessage='" + ageUnderMessage + '\'' +
                ", emailConfirmIconDrawable=" + emailConfirmIconDrawable +
                ", emailCancelIconDrawable=" + emailCancelIconDrawable +
                ", checkIconColor=" + checkIconColor +
                ", backIconColor=" + backIconColor +
                ", emailBack='" + emailBack + '\'' +
                ", emailTitle='" + emailTitle + '\'' +
                ", emailSend='" + emailSend + '\'' +
                ", emailConfirm='" + emailConfirm + '\'' +
                ", emailDescription='" + emailDescription + '\'' +
                ", emailSubDescription='" + emailSubDescription + '\'' +
                ", emailPlaceHolder='" + emailPlaceHolder + '\'' +
                ", emailValidateFormatError='" + emailValidateFormatError + '\'' +
                ", emailSendSuccess='" + emailSendSuccess + '\'' +
                ", emailSendFail='" + emailSendFail + '\'' +
                ", emailValidateFail='" + emailValidateFail + '\'' +
                ", emailAuthFail='" + emailAuthFail + '\'' +
                ", pushToastMsg='" + pushToastMsg + '\'' +
                ", nightPushToastMsg='" + nightPushToastMsg + '\'' +
                ", showToastPushStatus=" + showToastPushStatus +
                ", showPush=" + showPush +
                ", showNightPush=" + showNightPush +
                ", allMessage='" + allMessage + '\'' +
                ", termMessage='" + termMessage + '\'' +
                ", privacyMessage='" + privacyMessage + '\'' +
                ", pushMessage='" + pushMessage + '\'' +
                ", nightPushMessage='" + nightPushMessage + '\'' +
                ", termDetailUrl='" + termDetailUrl + '\'' +
                ", privacyDetailUrl='" + privacyDetailUrl + '\'' +
                ", pushDetailURL='" + pushDetailURL + '\'' +
                ", nightPushDetailURL='" + nightPushDetailURL + '\'' +
                ", GDPRDetailURL='" + GDPRDetailURL + '\'' +
                ", adCustomDetailURL='" + adCustomDetailURL + '\'' +
                ", adNoCustomDetailURL='" + adNoCustomDetailURL + '\'' +
                ", isEUCountry=" + isEUCountry() + '\'' +
                ", currentCountry='" + currentCountry + '\'' +
                ", ageCertificationShow='" + ageCertificationShow + '\'' +
                '}';
    }
}
