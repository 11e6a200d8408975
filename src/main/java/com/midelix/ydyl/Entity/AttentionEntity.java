package com.midelix.ydyl.Entity;

public class AttentionEntity {
}
