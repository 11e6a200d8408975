package com.midelix.ydyl.Entity;

/**
 * One element of HXContentNntity's content list. No caller reads a field of it.
 */
public class HXContentDataNntity {
}
