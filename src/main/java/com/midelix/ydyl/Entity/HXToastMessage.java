package com.midelix.ydyl.Entity;

/**
 * Element type of a message list that is never filled or read.
 */
public class HXToastMessage {
}
