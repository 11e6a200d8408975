package com.midelix.ydyl.Entity;

/**
 * Reply to publishing an article or a project. No caller reads a field of it; only its arrival
 * counts as success.
 */
public class ReleaseEntity {
}
