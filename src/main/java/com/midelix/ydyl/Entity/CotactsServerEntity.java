package com.midelix.ydyl.Entity;

/**
 * Reply to uploading the address book. No caller reads a field of it.
 */
public class CotactsServerEntity {
}
