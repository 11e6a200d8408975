package com.midelix.ydyl.Entity;

/**
 * Payment content reply. No caller reads a field of it.
 */
public class PayContentEntity {
}
