// A stand-in for React Native.
// jsEvents keeps what is sent to JS, in order.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {
  public final List<Map.Entry<String, Object>> jsEvents = new ArrayList<>();

  public ReactApplicationContext(Context base) {
    super(base);
  }

  public RCTDeviceEventEmitter getJSModule(Class<RCTDeviceEventEmitter> jsModule) {
    return (eventName, data) -> jsEvents.add(new SimpleEntry<>(eventName, data));
  }
}
