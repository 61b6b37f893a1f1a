/*
 * Registers one broadcast receiver as soon as the module is built, so playback broadcasts reach an
 * AudioEventReceiver holding this module from then on. The filter lists the playback actions to
 * listen for. The module keeps its React context and exposes it together with sendEvent, which
 * emits a named event and its map to JS through the device event emitter.
 */
package com.privoza.audiostreaming;

import static com.privoza.audiostreaming.PlaybackConstants.*;

import android.content.IntentFilter;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class AudioStreamingModule extends ReactContextBaseJavaModule {

  private ReactApplicationContext reactContext;

  public AudioStreamingModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
    // Every playback action that the app's player broadcasts is forwarded to JS.
    IntentFilter filter = new IntentFilter();
    for (String action : new String[] {stateCreated, stateConnecting, stateStartPreparing,
        statePrepared, stateStarted, statePlaying, stateStopped, stateCompleted, stateError,
        bufferingStart, bufferingEnd, metadataUpdated, albumUpdated, stateDestroyed, stateRetrying,
        trackChanged}) {
      filter.addAction(action);
    }
    // The receiver is registered on the React context in the constructor, so it is live once the
    // package has created this module.
    reactContext.registerReceiver(new AudioEventReceiver(this), filter);
  }

  @Override
  public String getName() {
    // JS looks the module up under this name.
    return "AudioStreaming";
  }

  public ReactApplicationContext getReactApplicationContextModule() {
    return this.reactContext;
  }

  /**
   * Emits on the context passed in, not on the stored field, so a caller must supply one.
   */
  public void sendEvent(ReactApplicationContext reactContext, String eventName, WritableMap params) {
    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
  }
}
