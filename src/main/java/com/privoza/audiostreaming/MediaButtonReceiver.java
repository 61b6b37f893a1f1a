/*
 * Maps hardware media-button broadcasts to app broadcasts: "HEADSET_PLAY", "NEXT", "PREVIOUS" and
 * "stop". Headset-hook presses are counted in static state and resolved after a 500 ms delay,
 * where one press plays and two presses skip. The other media keys are debounced through a shared
 * last-press time.
 */
package com.privoza.audiostreaming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

public class MediaButtonReceiver extends BroadcastReceiver {
  /**
   * This is static so the count carries over between onReceive calls. The delayed runnable sets it
   * back to 0.
   */
  static int pressCount = 0;
  static long lastPressTime = 0;

  @Override
  public void onReceive(final Context context, Intent intent) {
    String intentAction = intent.getAction();

    if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
      return;  //Not the intent we care about
    }
    KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

    if (event == null) return;
    int action = event.getAction();
    if (event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK && action == KeyEvent.ACTION_DOWN) {
      pressCount += 1;
      final Handler handler = new Handler();
      final Runnable runnable = new Runnable(){
        @Override
        public void run(){
          if (pressCount == 1) {
            Intent playIntent = new Intent("HEADSET_PLAY");
            context.sendBroadcast(playIntent);
          }

          if (pressCount == 2) {
            Intent nextIntent = new Intent("NEXT");
            context.sendBroadcast(nextIntent);
          }
          pressCount = 0;
        }
      };
      // Only the first press schedules the check, and later presses within 500 ms just raise the
      // count. For example, two presses make the runnable see 2 and send NEXT, while three or more
      // send nothing.
      if (pressCount == 1) {
        handler.postDelayed(runnable, 500);
      }


    }

    Intent broadcastIntent = null;
    long currentTime = System.currentTimeMillis();
    // Releases, and presses within 500 ms of the last accepted one, are dropped. Headset-hook
    // presses also reach here and update lastPressTime before the default case returns.
    if (action != KeyEvent.ACTION_DOWN || currentTime - lastPressTime < 500) return;
    lastPressTime = currentTime;

    switch (event.getKeyCode()) {
      case KeyEvent.KEYCODE_MEDIA_PLAY:
        broadcastIntent = new Intent("HEADSET_PLAY");
        break;
      case KeyEvent.KEYCODE_MEDIA_PAUSE:
        broadcastIntent = new Intent("stop");
        break;
      case KeyEvent.KEYCODE_MEDIA_NEXT:
        broadcastIntent = new Intent("NEXT");
        break;
      case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
        broadcastIntent = new Intent("PREVIOUS");
        break;
     default: return;
    }

    context.sendBroadcast(broadcastIntent);
  }
}
