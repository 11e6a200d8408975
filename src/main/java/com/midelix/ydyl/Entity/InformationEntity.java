package com.midelix.ydyl.Entity;

/**
 * Reply of user_info for the two information requests. No caller reads a field of it.
 */
public class InformationEntity {
}
