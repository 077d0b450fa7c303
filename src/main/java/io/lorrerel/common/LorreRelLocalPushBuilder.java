/*
 * Collects the settings for one scheduled local notification through chained setters, then build()
 * checks and completes them. build() logs and returns null when there is no activity or message,
 * or when dateString does not strictly match yyyy-MM-dd HH:mm:ss. Otherwise it fills defaults and
 * returns this same instance: an empty title becomes the app title resource, an unset id becomes a
 * random value, and a missing receiver becomes LorreRelLocalReceiver. Callers read the completed
 * values back through the getters.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Random;

public class LorreRelLocalPushBuilder
{
    private Activity activity = null;
    /**
     * -1 means "not set", so build() replaces it with a random id; calling setId(-1) is treated
     * the same as never calling setId.
     */
    private int id = -1;
    private String title = "";
    private String message = "";
    private String dateString = "";
    private Class<?> receiverClass = null;

    public LorreRelLocalPushBuilder setId(int id)
    {
        this.id = id;
        return this;
    }

    public LorreRelLocalPushBuilder setTitle(String title)
    {
        this.title = title;
        return this;
    }

    public LorreRelLocalPushBuilder setMessage(String message)
    {
        this.message = message;
        return this;
    }

    public LorreRelLocalPushBuilder setDateString(String dateString)
    {
        this.dateString = dateString;
        return this;
    }

    public LorreRelLocalPushBuilder setReceiverClass(Class<?> receiverClass)
    {
        this.receiverClass = receiverClass;

        return this;
    }

    public Activity getActivity()
    {
        return activity;
    }

    public int getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public String getMessage()
    {
        return message;
    }

    public String getDateString()
    {
        return dateString;
    }

    public Class<?> getReceiverClass()
    {
        return receiverClass;
    }

    public LorreRelLocalPushBuilder(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Required fields are checked before any default is filled, so a rejected build leaves title,
     * id and receiverClass untouched. A second call on an already built instance changes nothing,
     * because every default is then already set.
     */
    public LorreRelLocalPushBuilder build()
    {
        if(activity == null)
        {
            LorreRelLog.e("activity is null");
            return null;
        }

        if(TextUtils.isEmpty(message))
        {
            LorreRelLog.e("message is null");
            return null;
        }

        if(TextUtils.isEmpty(dateString))
        {
            LorreRelLog.e("dateString is null");
            return null;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // With leniency off, out-of-range fields such as month 13 or hour 25 make parse fail
        // instead of rolling over into the next unit. The parsed value is thrown away, so
        // dateString is kept exactly as the caller gave it.
        formatter.setLenient(false);

        try
        {
            formatter.parse(dateString);
        }
        catch (ParseException e)
        {
            LorreRelLog.e("format of dateString was wrong! valid format is [yyyy-MM-dd HH:mm:ss]", e);
            return null;
        }

        if(TextUtils.isEmpty(title))
        {
            LorreRelLog.i("title is null. so use 'R.string.lorrerel_app_title'");
            // An empty title falls back to the app title resource, looked up through the LorreRel
            // application context rather than the activity.
            title = LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_app_title);
        }

        if(id == -1)
        {
            LorreRelLog.i("id is not set. so use random value");
            // nextInt(Integer.MAX_VALUE) returns a value from 0 to MAX_VALUE - 1, so the result is
            // never negative and can never be -1 again.
            id = new Random().nextInt(Integer.MAX_VALUE);
        }

        if(receiverClass == null)
        {
            LorreRelLog.i("receiverClass is not set. so use default receiver class(LorreRelLocalReceiver)");
            receiverClass = LorreRelLocalReceiver.class;
        }

        return this;
    }

    @Override
    public String toString()
    {
        return "LorreRelLocalPushBuilder{" +
                "activity=" + activity +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", dateString='" + dateString + '\'' +
                ", receiverClass=" + receiverClass +
                '}';
    }
}
