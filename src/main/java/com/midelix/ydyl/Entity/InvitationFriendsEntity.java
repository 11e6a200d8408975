/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.midelix.ydyl.Entity;

public class InvitationFriendsEntity {
}
