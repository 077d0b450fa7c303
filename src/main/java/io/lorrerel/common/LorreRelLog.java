/*
 * Thin wrapper over Timber that puts "LORREREL: " in front of every message. initialize plants the
 * shared internal tree, and setExternal replaces all planted trees with a new external tree.
 * onDestroy logs one last message and then removes every tree, so later calls log nothing until a
 * tree is planted again.
 */
package io.lorrerel.common;

import timber.log.Timber;

public class LorreRelLog
{
    private static final String PREFIX = "LORREREL: ";
    private static LorreRelInternalTree internalTree = new LorreRelInternalTree();

    public static void initialize()
    {
        Timber.plant(internalTree);
    }

    public static void setExternal()
    {
        // uprootAll removes every planted tree, including any the host app planted itself.
        Timber.uprootAll();
        Timber.plant(new LorreRelExternalTree());
    }

    public static void onDestroy()
    {
        d("onDestroy");
        Timber.uprootAll();
    }

    public static void v(String msg)
    {
        Timber.v(PREFIX + msg);
    }
    public static void d(String msg)
    {
        Timber.d(PREFIX + msg);
    }
    public static void i(String msg)
    {
        Timber.i(PREFIX + msg);
    }
    public static void w(String msg)
    {
        Timber.w(PREFIX + msg);
    }
    public static void e(String msg)
    {
        Timber.e(PREFIX + msg);
    }
    public static void e(String msg, Throwable t)
    {
        Timber.e(t, PREFIX + msg);
    }

    public static void log(int priority, String msg)
    {
        Timber.log(priority, PREFIX + msg);
    }
}
