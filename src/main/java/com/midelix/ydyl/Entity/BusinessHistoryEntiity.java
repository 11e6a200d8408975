package com.midelix.ydyl.Entity;

/**
 * A past project search keyword. Kept locally, never parsed from a reply.
 */
public class BusinessHistoryEntiity {
    /**
     * The keyword itself; the setter exists because entries are built locally.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
