/*
 * Feeds a carousel of featured projects to a RecyclerView. The adapter reports a huge item count
 * and maps every adapter position back into mlist with position % size, so scrolling cycles
 * through the same entries again and again. Each card is fixed to 90% of the screen width, its
 * image is loaded with Glide, and taps on the header layout are forwarded to OnItemClickListener
 * with the wrapped index.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.midelix.ydyl.Entity.QualityProjectsEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.UiSizeHelper;

import java.util.List;

public class QualityProjectAdapter extends RecyclerView.Adapter<QualityProjectAdapter.QualityProjectHolder> {
    private OnItemClickListener mItemClickListener;
    Context context;
    List<QualityProjectsEntity.ContentBean> mlist;

    public QualityProjectAdapter(List<QualityProjectsEntity.ContentBean> mlist,Context context) {

        this.mlist = mlist;
        this.context=context;
    }

    /**
     * Only replaces the reference; no notify call is made, so the caller must notify the adapter
     * for the change to show.
     */
    public void setMlist( List<QualityProjectsEntity.ContentBean> mlist) {
        this.mlist = mlist;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    @NonNull
    public QualityProjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.hignbusiness_item, parent, false);
        // Width is 0.9 times the screen width cast to int, e.g. 1080px gives 972px, while the
        // height wraps the content.
        itemView.setLayoutParams(new LinearLayout.LayoutParams((int) (UiSizeHelper.getScreenWidth() * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT));
        QualityProjectHolder viewHolder = new QualityProjectHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull QualityProjectHolder holder, final  int position) {
        // Uses the application context rather than the adapter's, caches both source and
        // transformed images on disk, and shows the same failpic image while loading and on error.
        Glide.with(MyApplication.getmApplication().getApplicationContext())
                .load(mlist.get(position % mlist.size()).getPro_preview())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.failpic).error(R.mipmap.failpic))
               .into(holder.imageView);

        // Every field is read through position % size, e.g. with 3 items position 7 shows entry 1;
        // toString() is called on each value, so none may be null.
        holder.title.setText("" + mlist.get(position % mlist.size()).getPro_title().toString());
        holder.cooperation.setText("" + mlist.get(position % mlist.size()).getCootypename().toString());
        holder.money.setText("¥" + mlist.get(position % mlist.size()).getPro_need_invest().toString() + "万");
        holder.address.setText("" + mlist.get(position % mlist.size()).getArea().toString());
        holder.time.setText("" + mlist.get(position % mlist.size()).getPro_postdate().toString());
            holder.head_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional: taps do nothing until setmItemClickListener is called,
                // and the index passed on is the wrapped one, not the raw adapter position.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position % mlist.size());
                }
            }
        });

    }

    // endless carousel: effectively unbounded count, positions wrap with modulo
    @Override
    public int getItemCount() {
        // An empty list returns 0, which also keeps the modulo in onBindViewHolder from dividing
        // by zero.
        return mlist.size() == 0 ? mlist.size() : Integer.MAX_VALUE;
    }

    class QualityProjectHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView title;
        private TextView cooperation;
        private TextView money;
        private TextView address;
        private TextView time;
        private LinearLayout head_layout;

        public QualityProjectHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.hign_busin_img);
            title = itemView.findViewById(R.id.hign_busin_title);
            cooperation = itemView.findViewById(R.id.hign_busin_cooperation);
            money = itemView.findViewById(R.id.hign_busin_money);
            address = itemView.findViewById(R.id.hign_busin_address);
            time = itemView.findViewById(R.id.hign_busin_time);
            head_layout = itemView.findViewById(R.id.head_layout);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
