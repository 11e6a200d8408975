/*
 * Collects the image, video and shared-collection messages of one one-to-one conversation by
 * paging through its history. getHistoryPicAndVideoEntities requests up to count messages before
 * lastMsg. It processes them on a worker thread through addHistoryData, then calls itself again.
 * When a page comes back empty, it works out where the tapped image sits and hands both lists to
 * the TimHistoryValue listener. The isQuery flag keeps only one request in flight, and the
 * listener must be set by the time the empty page arrives, or the results are not delivered.
 */
package com.midelix.ydyl.txim.model;

import android.util.Log;

import com.midelix.ydyl.Entity.HistoryPicAndVideoEntity;
import com.midelix.ydyl.lookpic.StringUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.TIMVideo;
import com.tencent.TIMVideoElem;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录管理类
 */
public class TxImHistoryRecordManager {
    private static String TAG = TxImHistoryRecordManager.class.getSimpleName();
    /**
     * Page size passed to getMessage on each request.
     */
    private int count = 10000;
    //是否可以查询
    private boolean isQuery;
    // 0 当前图片为第一张时初始化
    private int currentPictureLocation = 0;
    //点击的图片
    private HistoryPicAndVideoEntity createPosentity = null;
    /**
     * Resolved once in the constructor for the peer uid and reused by every page request.
     */
    private TIMConversation timConversation;
    //点击的图片所在消息的id
    private long uniqueid;
    //消息图片视频统一集合
    private ArrayList<HistoryPicAndVideoEntity> historyPicAndVideoEntities;
    //资讯消息集合
    private ArrayList<HistoryPicAndVideoEntity> informationList;
    private String uid;
    /**
     * Receives the final lists or an error; when null, results are still gathered but not
     * delivered.
     */
    private TimHistoryValue timHistoryValue;

    //获取单聊会话中的图片，视频消息和资讯消息
    public TxImHistoryRecordManager(String uid, long uniqueid) {
        this.uid = uid;
        this.uniqueid = uniqueid;
        historyPicAndVideoEntities = new ArrayList<>();
        informationList = new ArrayList<>();
        timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, uid);//获取此会话
        // Lets the first call to getHistoryPicAndVideoEntities start a query.
        isQuery=true;
    }

    //上次查询到的最后一条消息
    private TIMMessage lastMsg;

    /**
     * 获取历史的消息记录
     */
    public void getHistoryPicAndVideoEntities() {
        // Cleared before each request and set again only on error or after a non-empty page is
        // processed, so a call made while loading does nothing. After the final empty page, it
        // stays false and later calls on this instance do nothing.
        if (isQuery) {
            isQuery = false;
            // lastMsg is null on the first call, so paging starts from the latest messages; each
            // later page continues from the last message of the previous page.
            timConversation.getMessage(count, lastMsg, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int i, String s) {
                    isQuery=true;
                    if (timHistoryValue != null) {
                        timHistoryValue.onError(i,s);
                    }
                }

                @Override
                public void onSuccess(final List<TIMMessage> timMessages) {
                    if (timMessages == null || timMessages.size() == 0) {
                        if (timHistoryValue != null) {
                            // indexOf relies on the entity's equals; if the tapped message was
                            // never matched, createPosentity is null and the location becomes -1.
                            currentPictureLocation = historyPicAndVideoEntities.indexOf(createPosentity);
                            Log.i(TAG, "当前位置= " + currentPictureLocation);
                            timHistoryValue.onSuccess(historyPicAndVideoEntities, informationList);
                        }
                        return;
                    }
                    // Each page is processed on a new thread, and that thread issues the next
                    // request, so the lists and lastMsg are written from these threads before the
                    // listener reads them.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (TIMMessage msg : timMessages) {
                                //记录最后的位置，为下次查询准备数据
                                lastMsg = msg;
                                addHistoryData(msg);
                            }
                            //表示继续查询
                            isQuery = true;
                            getHistoryPicAndVideoEntities();
                        }
                    }).start();

                }
            });
        }
    }

    /**
     * MessageFactory decides the kind. Images become type 1 and videos type 2, and both go into
     * both lists. COLLECTION custom messages become type 3 and go only into informationList. Any
     * other message is ignored.
     */
    private void addHistoryData(TIMMessage msg) {
        Message message = MessageFactory.getMessage(msg);
        HistoryPicAndVideoEntity informationEntity = null;
        if (message instanceof ImageMessage) {
            HistoryPicAndVideoEntity entity = new HistoryPicAndVideoEntity();
            entity.setType(1);
            // Reads only element 0, treating it as the image element.
            TIMImageElem timImageElem = (TIMImageElem) msg.getElement(0);
            List<TIMImage> list = timImageElem.getImageList();
            // Each non-empty URL overwrites the previous one, so the entity keeps the last
            // non-empty URL in the image list.
            for (TIMImage timImage : list) {
                String key = timImage.getUrl();
                if (StringUtils.isNotEmptyString(key)) {
                    entity.setPic(key);
                }
            }
            entity.setTimImage(message.getMessage());
            addPicAndVideo(entity, msg.getMsgUniqueId());
            informationEntity = entity;
        } else if (message instanceof VideoMessage) {
            HistoryPicAndVideoEntity entity = new HistoryPicAndVideoEntity();
            entity.setType(2);
            TIMVideoElem timVideo = (TIMVideoElem) msg.getElement(0);
            TIMVideo timVideoInfo = timVideo.getVideoInfo();
            entity.setDuration((int) timVideoInfo.getDuaration());
            String dataSize = StringUtils.getDataSize(timVideoInfo.getSize());
            //接收的视频的大小
            entity.setSize_rece(dataSize);
            //接收的视频的名称，缓存使用的key
            entity.setVideo_path(timVideoInfo.getUuid());
            //传递过来的简单对象，用于操作
            entity.setMessage(timVideo);
            addPicAndVideo(entity, msg.getMsgUniqueId());
            informationEntity = entity;
        } else if (message instanceof CustomMessage) {
            CustomMessage customMessage = (CustomMessage) message;
            if (customMessage.getType() == CustomMessage.Type.COLLECTION) {
                HistoryPicAndVideoEntity entity = new HistoryPicAndVideoEntity();
                entity.setType(3);
                entity.setTitile(customMessage.title);
                entity.setPic_share(customMessage.img);
                entity.setShareLink(customMessage.url);
                if (StringUtils.isNotEmptyString(customMessage.itemType)) {
                    // A non-empty itemType must be numeric, or parseInt throws and aborts
                    // processing of the page.
                    entity.setTypeShare(Integer.parseInt(customMessage.itemType));
                }
                informationEntity = entity;
            }
        }
        //增加到消息列表
        if (informationEntity != null) {
            // Inserting at index 0 reverses processing order, so the last processed message ends
            // up first in the list.
            informationList.add(0, informationEntity);
        }
    }

    private void logTest(int type, HistoryPicAndVideoEntity entity) {
        // Picks the first non-empty of picture URL, title and video path for the log line.
        String url = entity.getPic();
        if (StringUtils.isEmptyString(url)) {
            url = entity.getTitile();
            if (StringUtils.isEmptyString(url)) {
                url = entity.getVideo_path();
            }
        }
        Log.i(TAG, "类型= " + type + " url= " + url);
    }

    private void addPicAndVideo(HistoryPicAndVideoEntity entity, long timeStamp) {
        // timeStamp carries the message unique id; the first entity whose id equals the tapped
        // uniqueid becomes createPosentity.
        historyPicAndVideoEntities.add(0, entity);
        if (createPosentity == null && uniqueid == timeStamp) {
            createPosentity = entity;
        }
    }

    public interface TimHistoryValue {
        void onError(int i, String s);

        void onSuccess(ArrayList<HistoryPicAndVideoEntity> historyPicAndVideoEntities,ArrayList<HistoryPicAndVideoEntity> informationList);
    }

    public void setTimHistoryValue(TimHistoryValue timHistoryValue) {
        this.timHistoryValue = timHistoryValue;
    }

    /**
     * Set only when the empty final page arrives: 0 until then, and -1 if the tapped message was
     * not found.
     */
    public int getCurrentPictureLocation() {
        return currentPictureLocation;
    }
}
