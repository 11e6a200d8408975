package com.midelix.ydyl.Entity;

/**
 * Reply to a feedback or report submission. No caller reads a field of it.
 */
public class FeedBackSubmitEntity {
}
