// A stand-in for React Native.
package com.facebook.react.bridge;

import java.util.TreeMap;

/**
 * A sorted TreeMap here; React Native's WritableMap is an interface.
 */
public class WritableMap extends TreeMap<String, Object> {
  public void putString(String key, String value) {
    put(key, value);
  }

  public void putInt(String key, int value) {
    put(key, value);
  }
}
