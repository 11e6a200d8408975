package com.midelix.ydyl.Entity;

/**
 * Reply to a payment request. No caller reads a field of it.
 */
public class PayAskEntity {
}
