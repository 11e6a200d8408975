package com.midelix.ydyl.Entity;

/**
 * Industry classification reply. It is only handed on (and cached by SpUtils); no field of it is
 * read.
 */
public class ProjectClassifyEntity {
}
