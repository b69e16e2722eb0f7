/*
 * Declares an empty class in the audio package; it has no members.
 */
package com.pelviren.measure_master.util.audio;

public class AudioUtils{}
