/*
 * Declares a typed key-value store with getters that take defaults, and put and remove methods
 * that return the store so calls can chain. It also has void set variants and a commit method.
 */
package app.api;

import androidx.annotation.Nullable;

public interface KeyValueStore {
  /**
   * Only putString marks its value as nullable; the set variants carry no annotation.
   */
  public KeyValueStore putString(String key, @Nullable String value);
  public void setString( String key, String value);

  public KeyValueStore putLong(String key, long value);
  public void setLongObject( String key, Long value);

  public KeyValueStore putBoolean(String key, boolean value);
  public void setBoolean( String key, boolean value);
  public boolean getBoolean( String key, boolean defaultValue);
  public String getString( String key, String defaultValue);
  public long getLong( String key, long defaultValue);
  public int getInt( String key, int defaultValue);

  public KeyValueStore remove(String key);
  public boolean contains(String key);
  public void setInt( String key, int value);

  public void commit();
}
