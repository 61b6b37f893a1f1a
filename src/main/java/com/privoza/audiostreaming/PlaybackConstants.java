/*
 * Holds the string names of playback states and events. AudioEventReceiver checks an incoming
 * intent action against metadataUpdated and trackChanged to decide which extras to add to the
 * event it forwards. Every action string is passed through as that event's status.
 */
package com.privoza.audiostreaming;

public class PlaybackConstants {
  public static String stateCreated = "CREATED";
  public static String stateConnecting = "CONNECTING";
  public static String stateStartPreparing = "START_PREPARING";
  public static String statePrepared = "PREPARED";
  public static String stateStarted = "STARTED";
  public static String statePlaying = "PLAYING";
  public static String stateStopped = "STOPPED";
  public static String stateCompleted = "COMPLETED";
  public static String stateError = "ERROR";
  public static String bufferingStart = "BUFFERING_START";
  public static String bufferingEnd = "BUFFERING_END";
  public static String metadataUpdated = "METADATA_UPDATED";
  public static String albumUpdated = "ALBUM_UPDATED";
  public static String stateDestroyed = "DESTROYED";
  public static String stateRetrying = "RETRYING";
  public static String trackChanged = "TRACK_CHANGED";
}
