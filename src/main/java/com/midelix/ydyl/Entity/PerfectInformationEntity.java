package com.midelix.ydyl.Entity;

/**
 * Reply to storing the base profile. Callers only check it is not null.
 */
public class PerfectInformationEntity {
}
