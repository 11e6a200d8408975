package com.midelix.ydyl.txlive.model;

import com.midelix.ydyl.Entity.LiveCusEntity;

/**
 * One row of the live message list: sender name, the command type, the text shown after the name
 * and the custom message it came from.
 */
public class LiveScreen {

    /**
     * A plain holder: fields stay null and type 0 until their setters run.
     */
    private String name;
    private String content;
    private int type;
    private LiveCusEntity liveCusEntity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The custom message kept with the row, beside the name and text taken from it.
     */
    public LiveCusEntity getLiveCusEntity() {
        return liveCusEntity;
    }

    public void setLiveCusEntity(LiveCusEntity liveCusEntity) {
        this.liveCusEntity = liveCusEntity;
    }
}
