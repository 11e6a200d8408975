package com.midelix.ydyl.Entity;

import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;
import java.io.Serializable;

/**
 * A picture (type 1), video (type 2) or shared link (type 3) found in a chat history. Built
 * locally, never parsed from a reply. The two SDK message objects are transient: they are not
 * serializable and stay in this process.
 */
public class HistoryPicAndVideoEntity implements Serializable {
    /**
     * 1 is a picture, 2 a video and 3 a shared link. Only the fields for that type are expected to
     * be set.
     */
    private int type;
    private String pic;
    private int duration;
    private String size_rece;
    /**
     * video_path is plain text, so it survives serialization, unlike the video element it came
     * from.
     */
    private String video_path;
    /**
     * Transient fields come back null after Java serialization. A copy read back, such as one
     * passed as an Intent extra, must not rely on message or timImage.
     */
    private transient TIMVideoElem message;
    private transient TIMMessage timImage;
    private String titile;
    private String pic_share;
    private String shareLink;
    /**
     * typeShare is separate from type, and callers choose its values.
     */
    private int typeShare;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSize_rece() {
        return size_rece;
    }

    public void setSize_rece(String size_rece) {
        this.size_rece = size_rece;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public TIMVideoElem getMessage() {
        return message;
    }

    public void setMessage(TIMVideoElem message) {
        this.message = message;
    }

    public TIMMessage getTimImage() {
        return timImage;
    }

    public void setTimImage(TIMMessage timImage) {
        this.timImage = timImage;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getPic_share() {
        return pic_share;
    }

    public void setPic_share(String pic_share) {
        this.pic_share = pic_share;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public int getTypeShare() {
        return typeShare;
    }

    public void setTypeShare(int typeShare) {
        this.typeShare = typeShare;
    }
}
