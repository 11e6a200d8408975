package com.midelix.ydyl.Entity;

/**
 * One element of BussinessEntity's content list. No caller reads a field of it.
 */
public class BussinessDataEntity {
}
