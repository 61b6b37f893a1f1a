/*
 * Turns broadcast intents into "AudioBridgeEvent" events that the audio module sends to React
 * Native JavaScript. Each intent's action becomes the "status" field. Metadata updates also add
 * station id, key and value, and track changes also add a bitrate.
 */
package com.privoza.audiostreaming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class AudioEventReceiver extends BroadcastReceiver {

  private AudioStreamingModule audioModule;

  public AudioEventReceiver(AudioStreamingModule module) {
    this.audioModule = module;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    WritableMap params = Arguments.createMap();
    params.putString("status", intent.getAction());

    if (intent.getAction().equals(PlaybackConstants.metadataUpdated)) {
      String stationId = intent.getStringExtra("stationId");
      String key = intent.getStringExtra("key");
      String value = intent.getStringExtra("value");

      params.putString("stationId", stationId);
      params.putString("key", key);
      params.putString("value", value);
    } else if (intent.getAction().equals(PlaybackConstants.trackChanged)) {
      // If the intent has no bitrate extra, 128000 is used instead.
      int bitrate = intent.getIntExtra("bitrate", 128000);
      params.putInt("bitrate", bitrate);
    }

    this.audioModule.sendEvent(this.audioModule.getReactApplicationContextModule(), "AudioBridgeEvent", params);
  }
}
