package com.midelix.ydyl.Entity;

/**
 * One recommended item of FindRecommentEntity. No caller reads a field of it.
 */
public class FindRecommentArrayEntity {
}
