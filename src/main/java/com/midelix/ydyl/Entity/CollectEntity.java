/*
 * Declares an empty class with no fields or methods.
 */
package com.midelix.ydyl.Entity;

public class CollectEntity {
}
