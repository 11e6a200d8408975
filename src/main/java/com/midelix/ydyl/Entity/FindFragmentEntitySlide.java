package com.midelix.ydyl.Entity;

/**
 * One slide of FindRecommentEntity. No caller reads a field of it.
 */
public class FindFragmentEntitySlide {
}
