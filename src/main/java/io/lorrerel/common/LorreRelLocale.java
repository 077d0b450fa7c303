/*
 * Stores a chosen app locale in the default SharedPreferences as "language" or "language-COUNTRY"
 * and applies it to a Context's resources. setLocale writes the string. getPersistedData reads it
 * back, falls back to the given default and parses it into a Locale. getResource and onAttach
 * apply the stored locale through updateResources on Android N and later, which returns a new
 * configuration context, or through updateResourcesLegacy, which changes the existing resources.
 * Both paths also change the process-wide default Locale. getServerLanguage separately maps the
 * current default locale to a language code.
 */
package io.lorrerel.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class LorreRelLocale
{
    private static final String TAG = LorreRelLocale.class.getSimpleName();

    private static final String SELECTED_LANGUAGE = "LorreRel.Locale.Helper.Selected.Language";
    /**
     * The same separator both joins the parts in setLocale and splits them in getPersistedData, so
     * the two must stay in step.
     */
    public static final String DELIMETER = "-";

    @Deprecated
    public static Context onAttach(Context context) {
        Log.d(TAG, "onAttach");
        Locale lang = getPersistedData(context, Locale.getDefault());
        setLocale(context, lang);
        return getResource(context);
    }

    @Deprecated
    public static Context onAttach(Context context, Locale defaultLanguage) {
        Log.d(TAG, "onAttach - " + defaultLanguage.getLanguage() + ", " + defaultLanguage.getCountry());
        Locale lang = getPersistedData(context, defaultLanguage);
        setLocale(context, lang);
        return getResource(context);
    }

    @Deprecated
    public static void setLocale(Context context, Locale locale)
    {
        Log.d(TAG, "setLocale - " + locale.getLanguage() + ", " + locale.getCountry());
        String stringlocale = locale.getLanguage();
        if (!TextUtils.isEmpty(locale.getCountry()))
            stringlocale = stringlocale + DELIMETER + locale.getCountry();

        persist(context, stringlocale);
    }

    /**
     * On Android N and later the caller must use the returned Context, because the context passed
     * in keeps its old configuration.
     */
    @Deprecated
    public static Context getResource(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return updateResources(context, getPersistedData(context, Locale.getDefault()));
        else
            return updateResourcesLegacy(context, getPersistedData(context, Locale.getDefault()));
    }

    /**
     * Reads only Locale.getDefault() and ignores context. After updateResources or
     * updateResourcesLegacy has run, the result therefore follows the stored app locale. Examples:
     * zh with TW gives "zh-Hant"; zh with CN or with no country gives "zh-Hans"; Java's legacy
     * "in" code gives "id"; an empty language gives "en".
     */
    public static String getServerLanguage(Context context)
    {
        //language code가 iso 639-1이 안되는 경우가 있음.
        String lang = Locale.getDefault().getLanguage();

        if (TextUtils.isEmpty(lang))
            return "en";
        else if ("zh".toLowerCase().equals(lang.toLowerCase()))
        {
            String country = Locale.getDefault().getCountry();
            if(TextUtils.isEmpty(country))
                return "zh-Hans";
            else if("CN".toLowerCase().equals(country.toLowerCase()))
                return "zh-Hans";
            else
                return "zh-Hant";
        }
        else if("in".toLowerCase().equals(lang.toLowerCase()))
            return "id";
        else
            return lang;
    }

    @Deprecated
    public static Locale getPersistedData(Context context, Locale defaultLanguage)
    {
        Log.d(TAG, "getPersistedData default locale - " + defaultLanguage.getLanguage() + ", " + defaultLanguage.getCountry());
        String stringlocale = defaultLanguage.getLanguage();
        if (!TextUtils.isEmpty(defaultLanguage.getCountry()))
            stringlocale = stringlocale + DELIMETER + defaultLanguage.getCountry();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A stored value takes precedence; the default built above is used only when nothing has
        // been persisted yet.
        stringlocale = preferences.getString(SELECTED_LANGUAGE, stringlocale);
        Log.d(TAG, "getPersistedData stringlocale - " + stringlocale);

        Locale lang;

        try
        {
            // "en-US" splits into two parts and gives Locale("en", "US"); "ko" gives one part and
            // Locale("ko"); a string such as "a-b-c" has three parts and falls back to the device
            // default.
            String data[] = stringlocale.split(DELIMETER);

            if (data != null)
            {
                if (data.length == 2)
                    lang = new Locale(data[0], data[1]);
                else if (data.length == 1)
                    lang = new Locale(data[0]);
                else
                    lang = Locale.getDefault();
            }
            else
            {
                lang = Locale.getDefault();
            }
        }
        catch (Exception ex)
        {
            lang = Locale.getDefault();
        }

        Log.d(TAG, "getPersistedData result - " + lang.getLanguage() + ", " + lang.getCountry());

        return lang;
    }

    @Deprecated
    private static void persist(Context context, String language)
    {
        Log.d(TAG, "persist - " + language);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_LANGUAGE, language);
        // apply() writes to disk asynchronously, but later getString calls in the same process
        // already see the new value.
        editor.apply();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, Locale locale)
    {
        Log.d(TAG, "updateResources - " + locale.getLanguage() + ", " + locale.getCountry());
        // Changing the JVM default locale affects every later Locale.getDefault() call in the
        // process, including getServerLanguage.
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        // createConfigurationContext returns a new Context built from the changed configuration.
        return context.createConfigurationContext(configuration);
    }

    private static Context updateResourcesLegacy(Context context, Locale locale)
    {
        Log.d(TAG, "updateResourcesLegacy - " + locale.getLanguage() + ", " + locale.getCountry());
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            configuration.setLayoutDirection(locale);

        // updateConfiguration changes the existing Resources in place, which is why the same
        // context is returned.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }
}
