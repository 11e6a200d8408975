// Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity): one picked media file.
package com.luck.picture.lib.entity;

public class LocalMedia {
}
