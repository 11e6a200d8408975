package com.midelix.ydyl.Entity;

/**
 * The content of H5DataEntity. All values are text; any of them may be null.
 */
public class H5DataContentEntity {
    /**
     * Ids and flags are kept as text too, so check for null and compare as strings.
     */
    private String status;
    private String pro_id;
    private String aid;
    private String collection_status;

    public String getStatus() {
        return status;
    }

    public String getPro_id() {
        return pro_id;
    }

    public String getAid() {
        return aid;
    }

    public String getCollection_status() {
        return collection_status;
    }
}
