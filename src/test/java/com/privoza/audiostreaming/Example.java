/*
 * Runs the whole flow once and prints it rather than asserting. Creating the modules registers the
 * receiver. Three playback broadcasts and one NEXT media key are queued and then delivered by
 * idling the looper. Finally it lists the events that reached JS and the actions sent back.
 */
package com.privoza.audiostreaming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void run() {
    Application app = RuntimeEnvironment.getApplication();
    ReactApplicationContext context = new ReactApplicationContext(app);
    new AudioStreamingPackage().createNativeModules(context); // as React Native does

    app.sendBroadcast(new Intent(PlaybackConstants.statePlaying));
    app.sendBroadcast(new Intent(PlaybackConstants.metadataUpdated)
        .putExtra("stationId", "r1").putExtra("key", "title").putExtra("value", "News"));
    // 320000 replaces the 128000 that a TRACK_CHANGED without a bitrate reports.
    app.sendBroadcast(new Intent(PlaybackConstants.trackChanged).putExtra("bitrate", 320000));
    app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
    shadowOf(app).clearBroadcastIntents(); // the input, not yet delivered
    // Idling delivers every queued broadcast; before this, jsEvents is still empty.
    shadowOf(Looper.getMainLooper()).idle();

    // Each entry prints as eventName=map.
    for (Object event : context.jsEvents) System.out.println("to JS: " + event);
    for (Intent sent : shadowOf(app).getBroadcastIntents()) System.out.println("sent: " + sent.getAction());
  }
}
