/*
 * Plain holder for a video's duration, size, filePath, ID and title, exposed as public fields with
 * no accessors.
 */
package com.midelix.ydyl.Entity;

public class VideoEntity {
    public int duration, size;
    public String filePath;
    public int ID;
    public String title;
}
