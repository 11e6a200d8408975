/*
 * Holds one uv string; the getter returns "" instead of null.
 */
package com.midelix.ydyl.Entity;

public class UVcontentEntity {

    String uv;

    public String getUv() {
        return uv==null? "" : uv;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }
}
