/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.midelix.ydyl.Entity;

public class RZEntity {
}
