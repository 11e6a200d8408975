/*
 * Renders a list of history entries of three kinds in one reusable row layout: type 1 shows a
 * single picture, type 2 shows a video thumbnail with its duration and size, and type 3 shows a
 * link card with a title and a tinted image. getView picks which of the three sections is visible
 * for each entry. For videos it also calls getVideo, which downloads the clip through the entry's
 * TIM video element into the cache unless a cached file named by the video's uuid already exists.
 * The viewHolder and fileName fields are shared by every row, so they hold whatever the latest
 * bind or download request set.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.HistoryPicAndVideoEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.txim.utils.FileUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMVideoElem;

public class HistoricalpictureActivityAdadpter extends BaseYDYLAdapter<HistoryPicAndVideoEntity> {
    /**
     * Holder of the row currently being bound; it is overwritten on each getView call.
     */
    ViewHolder viewHolder;
    /**
     * Uuid of the video most recently requested by getVideo; the download callback reads this
     * field when it fires, not at request time.
     */
    String fileName ="";
    public HistoricalpictureActivityAdadpter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row looks up its child views; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.historicalpictureactivityadadpter_item, null);
            viewHolder.imageview = (ImageView) convertView.findViewById(R.id.imageview_item);
            viewHolder.video_layout = (RelativeLayout) convertView.findViewById(R.id.video_layout);
            viewHolder.card_layout = (RelativeLayout) convertView.findViewById(R.id.card_layout);
            viewHolder.dura = (TextView) convertView.findViewById(R.id.dura);
            viewHolder.title_link = (TextView) convertView.findViewById(R.id.title_link);
            viewHolder.size = (TextView) convertView.findViewById(R.id.size);
            viewHolder.video_icon = (ImageView) convertView.findViewById(R.id.video_icon);
            viewHolder.share_card_image = (ImageView) convertView.findViewById(R.id.share_card_image);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each branch shows one section and hides the other two, because a recycled row may still
        // display the previous entry's section. Any type other than 1, 2 or 3 leaves the row as it
        // was recycled.
        if(mList.get(position).getType()==1){
            viewHolder.imageview.setVisibility(View.VISIBLE);

            viewHolder.video_layout.setVisibility(View.GONE);
            viewHolder.card_layout.setVisibility(View.GONE);
            AppUtils.loadBitmap(mList.get(position).getPic(), viewHolder.imageview);

        }else if(mList.get(position).getType()==2){
            viewHolder.imageview.setVisibility(View.GONE);
            viewHolder.card_layout.setVisibility(View.GONE);
            viewHolder.video_layout.setVisibility(View.VISIBLE);
            // The thumbnail is read from the cache path derived from the entry's video path, and
            // R.mipmap.failpic is passed alongside it.
            AppUtils.loadBitmap(mContext, R.mipmap.failpic, FileUtil.getCacheFilePath(mList.get(position).getVideo_path()), viewHolder.video_icon);
            String dur =  DateUtils.toTime(mList.get(position).getDuration());
            // Starts caching the video for this row; the entry's message must be a TIMVideoElem
            // for the cast in getVideo to succeed.
            getVideo(position);
            viewHolder.dura.setText(dur);
            viewHolder.size.setText(mList.get(position).getSize_rece());

        }else if(mList.get(position).getType()==3){

            viewHolder.card_layout.setVisibility(View.VISIBLE);
            viewHolder.imageview.setVisibility(View.GONE);

            viewHolder.video_layout.setVisibility(View.GONE);
            // The entry title is shown after a fixed bracketed label.
            viewHolder.title_link.setText("[链接分享]"+mList.get(position).getTitile());
            // The c_99000000 color resource is applied as a color filter over the shared-card
            // image before that image is loaded.
            int red = mContext.getResources().getColor(R.color.c_99000000);
            viewHolder.share_card_image.setColorFilter(red);
            AppUtils.loadBitmap(mContext, R.mipmap.failpic, mList.get(position).getPic_share(), viewHolder.share_card_image);

        }
        return convertView;
    }

    /**
     * The cache file is named by the video's uuid. If no cached file exists, the video is
     * downloaded to that path and setVideoEvent runs on success, while a download error is
     * ignored. If the file already exists, setVideoEvent runs at once.
     */
    public void getVideo(final int position) {
        TIMVideoElem elem = (TIMVideoElem) mList.get(position).getMessage();

        //获取视频
        fileName = elem.getVideoInfo().getUuid();
        if (!FileUtil.isCacheFileExist(fileName)) {
            elem.getVideoInfo().getVideo(FileUtil.getCacheFilePath(fileName), new TIMCallBack() {
                @Override
                public void onSuccess() {
                    setVideoEvent(fileName, mContext);
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        } else {
            setVideoEvent(fileName, mContext);
        }
    }
    /**
     * 设置视频事件
     */
    private void setVideoEvent(String videoName, final Context context) {
        String  videoPath = FileUtil.getCacheFilePath(videoName);
    }
    /**
     * Child views of one inflated row, found once and then reused through the row's tag.
     */
    class ViewHolder {
        ImageView imageview, video_icon,share_card_image;
        RelativeLayout video_layout;
        TextView dura,title_link;
        TextView size;
        RelativeLayout card_layout;
    }


}
