/*
 * Each encode commits synchronously and returns whether the write succeeded. Each decode falls
 * back to its default when the key is absent.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent's MMKV, whose AAR holds only Android native code that can't load on the JVM.
 * It keeps the members the app calls and stores them for real, in the app's SharedPreferences file "mmkv".
 */
public class MMKV {
  private static MMKV defaultInstance;
  private final SharedPreferences prefs;

  private MMKV(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static String initialize(Context context) {
    defaultInstance = new MMKV(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
    // The returned folder is where MMKV keeps its files, but this stub writes nothing there.
    return context.getFilesDir().getAbsolutePath() + "/mmkv";
  }

  public static MMKV defaultMMKV() {
    if (defaultInstance == null) {
      throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }
    return defaultInstance;
  }

  public boolean encode(String key, String value) {
    return prefs.edit().putString(key, value).commit();
  }

  public boolean encode(String key, int value) {
    return prefs.edit().putInt(key, value).commit();
  }

  public boolean encode(String key, long value) {
    return prefs.edit().putLong(key, value).commit();
  }

  public boolean encode(String key, boolean value) {
    return prefs.edit().putBoolean(key, value).commit();
  }

  public boolean encode(String key, float value) {
    return prefs.edit().putFloat(key, value).commit();
  }

  public String decodeString(String key) {
    return decodeString(key, null);
  }

  public String decodeString(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }

  public int decodeInt(String key, int defaultValue) {
    return prefs.getInt(key, defaultValue);
  }

  public long decodeLong(String key, long defaultValue) {
    return prefs.getLong(key, defaultValue);
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  public float decodeFloat(String key, float defaultValue) {
    return prefs.getFloat(key, defaultValue);
  }

  public void removeValueForKey(String key) {
    prefs.edit().remove(key).commit();
  }
}
