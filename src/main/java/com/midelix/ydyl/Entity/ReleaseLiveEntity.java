package com.midelix.ydyl.Entity;

/**
 * Reply to starting a live broadcast. No caller reads a field of it.
 */
public class ReleaseLiveEntity {
}
