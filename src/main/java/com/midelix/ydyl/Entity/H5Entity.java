package com.midelix.ydyl.Entity;

/**
 * State a web page reports through the JS bridge, in the HTTP reply shape: code plus data.
 */
public class H5Entity {
    /**
     * Stays 0 when the page sends no code, and data then stays null.
     */
    private int code;
    private H5DataEntity data;

    public int getCode() {
        return code;
    }

    public H5DataEntity getData() {
        return data;
    }
}
