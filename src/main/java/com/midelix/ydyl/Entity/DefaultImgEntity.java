package com.midelix.ydyl.Entity;

/**
 * Default pictures for publishing an article. No caller reads a field of it.
 */
public class DefaultImgEntity {
}
