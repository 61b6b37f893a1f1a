/*
 * Checks both halves of the package under Robolectric. Broadcasts sent on the application are
 * delivered only when the main looper runs. The tests then compare either the events the React
 * context recorded for JS or the actions the receivers broadcast in reply.
 */
package com.privoza.audiostreaming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AudioStreamingTest {
  private final Application app = RuntimeEnvironment.getApplication();

  // Returns what is broadcast in reply within 500 ms.
  private String send(Intent... intents) {
    for (Intent intent : intents) app.sendBroadcast(intent);
    // Sent intents are recorded at once, before delivery, so clearing them here leaves only what
    // the receivers broadcast while the looper runs.
    shadowOf(app).clearBroadcastIntents();
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    List<String> actions = new ArrayList<>();
    for (Intent intent : shadowOf(app).getBroadcastIntents()) actions.add(intent.getAction());
    return actions.toString();
  }

  // A key press after the 500 ms guard has passed.
  private Intent key(int keyCode) {
    // lastPressTime is static and is reset when the intent is built, not when it is delivered. Two
    // keys built for one send therefore still fall within 500 ms of each other.
    MediaButtonReceiver.lastPressTime = 0;
    return new Intent(Intent.ACTION_MEDIA_BUTTON)
        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
  }

  @Test
  public void packageForwardsPlaybackBroadcastsToJs() {
    ReactApplicationContext context = new ReactApplicationContext(app);
    AudioStreamingPackage audioPackage = new AudioStreamingPackage();
    // The package gives exactly one native module and no view managers.
    assertEquals(1, audioPackage.createNativeModules(context).size());
    assertEquals(0, audioPackage.createViewManagers(context).size());

    send(new Intent("PLAYING"), new Intent("METADATA_UPDATED").putExtra("stationId", "s1")
        .putExtra("key", "k").putExtra("value", "v"), new Intent("TRACK_CHANGED")
        .putExtra("bitrate", 64000), new Intent("TRACK_CHANGED"));
    // Keys print sorted because WritableMap here extends TreeMap. A TRACK_CHANGED with no bitrate
    // extra reports 128000.
    assertEquals("[AudioBridgeEvent={status=PLAYING}, "
        + "AudioBridgeEvent={key=k, stationId=s1, status=METADATA_UPDATED, value=v}, "
        + "AudioBridgeEvent={bitrate=64000, status=TRACK_CHANGED}, "
        + "AudioBridgeEvent={bitrate=128000, status=TRACK_CHANGED}]", context.jsEvents.toString());
  }

  @Test
  public void mediaKeysBecomePlaybackBroadcasts() {
    // The pause comes within 500 ms of the play.
    assertEquals("[HEADSET_PLAY]", send(key(KeyEvent.KEYCODE_MEDIA_PLAY), key(KeyEvent.KEYCODE_MEDIA_PAUSE)));
    // A pause on its own, outside the 500 ms window, becomes stop.
    assertEquals("[stop]", send(key(KeyEvent.KEYCODE_MEDIA_PAUSE)));
    assertEquals("[NEXT]", send(key(KeyEvent.KEYCODE_MEDIA_NEXT)));
    // putExtra replaces the key's DOWN event with an UP event, which gives no broadcast.
    assertEquals("[]", send(key(KeyEvent.KEYCODE_MEDIA_NEXT).putExtra(Intent.EXTRA_KEY_EVENT,
        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT))));
    assertEquals("[PREVIOUS]", send(key(KeyEvent.KEYCODE_MEDIA_PREVIOUS)));
    // Neither a non-media key nor a media-button intent without a key event produces anything.
    assertEquals("[]", send(key(KeyEvent.KEYCODE_VOLUME_UP), new Intent(Intent.ACTION_MEDIA_BUTTON)));
  }

  @Test
  public void headsetHookTapsAreCounted() {
    // One intent object is reused, and lastPressTime is reset only here, not before each send.
    Intent tap = key(KeyEvent.KEYCODE_HEADSETHOOK);
    // Within one looper run, one tap gives HEADSET_PLAY, two give NEXT and three give nothing.
    assertEquals("[HEADSET_PLAY]", send(tap));
    assertEquals("[NEXT]", send(tap, tap));
    assertEquals("[]", send(tap, tap, tap));
  }
}
