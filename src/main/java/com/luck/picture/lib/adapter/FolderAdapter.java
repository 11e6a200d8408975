/*
 * Binds album folders to the rows of a RecyclerView. Each row shows a cover thumbnail, the folder
 * name, its media count in parentheses and a marker when any of its items is checked. The cover
 * comes from Glide, which loads the folder's first image path as a small cropped bitmap and wraps
 * it in a rounded-corner drawable; for the audio media type a fixed placeholder is used instead.
 * Tapping a row makes it the only checked folder, redraws the list and hands the folder's name and
 * media list to the registered listener. mediaType is read at bind time, so it should be set
 * before rows are bound.
 */
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹列表适配器
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    /**
     * Starts empty, but setFolders may store null; getItemCount and getFolders both guard against
     * that.
     */
    private List<LocalMediaFolder> folders = new ArrayList<>();
    private Context context;
    private OnFolderClickListener folderClickListener;
    /**
     * Compared with PictureMimeType.ofAudio() on every bind; changing it does not refresh rows
     * that are already bound.
     */
    private int mediaType;//一级类型

    public FolderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up at the next
     * bind. Passing null is allowed and gives a count of 0.
     */
    public void setFolders(List<LocalMediaFolder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    public void setMediaType ( int type) {
        this.mediaType = type;
    }

    /**
     * Turns a null list into an empty one first, so callers never receive null.
     */
    public List<LocalMediaFolder> getFolders() {
        if (folders == null) {
            folders = new ArrayList<>();
        }
        return folders;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.picture_album_folder_item, parent, false);
        FolderViewHolder holder = new FolderViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder holder, final int position) {
        final LocalMediaFolder folder = folders.get(position);
        String name = folder.getName();
        int imageNum = folder.getImageNum();
        String imagePath = folder.getFirstImagePath();
        boolean isChecked = folder.isChecked();
        int signNum = folder.getCheckedNum();
        // INVISIBLE, not GONE, keeps the marker's space, so the row layout does not shift as the
        // checked count moves between 0 and above.
        holder.signText.setVisibility(signNum > 0 ? View.VISIBLE : View.INVISIBLE);
        // The row's selected state follows the folder's checked flag, which the click handler
        // below rewrites.
        holder.itemView.setSelected(isChecked);
        if (mediaType == PictureMimeType.ofAudio()) {
            holder.firstImage.setImageResource(R.drawable.audio_placeholder);
        } else {

            // override(160,160) fixes the request size, and sizeMultiplier(0.5f) scales it, so the
            // bitmap is decoded at about 80x80 and then center-cropped. DiskCacheStrategy.ALL
            // caches both the source and the resized result.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_placeholder)
                    .centerCrop()
                    .sizeMultiplier(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(160,160);

            // 以圆角位图显示文件夹首图
            Glide.with(holder.itemView.getContext()).asBitmap()
                    .load(imagePath)
                    .apply(options)
                    .into(new BitmapImageViewTarget(holder.firstImage){

                        // Replaces the default bitmap assignment with a rounded drawable;
                        // setCornerRadius takes pixels, so the corners are 8 px whatever the
                        // screen density.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable= RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(8);
                            holder.firstImage.setImageDrawable(circularBitmapDrawable);
                        }

                    });
        }
        // A folder with 12 items shows "(12)".
        holder.imageNum.setText("(" + imageNum + ")");
        holder.folderName.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, a tap does nothing, not even changing the checked
                // state.
                if (folderClickListener != null) {
                    // Clears every folder and then checks the tapped one, so only that folder is
                    // checked. notifyDataSetChanged rebinds all rows so each one's selected state
                    // matches.
                    for (LocalMediaFolder mediaFolder : folders) {
                        mediaFolder.setChecked(false);
                    }
                    folder.setChecked(true);
                    notifyDataSetChanged();
                    folderClickListener.onFolderSelected(folder.getName(), folder.getImages());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }

    /**
     * Looks up the four child views once per inflated row so that binding does not search the view
     * tree again.
     */
    class FolderViewHolder extends RecyclerView.ViewHolder {
        ImageView firstImage;
        TextView folderName;
        TextView imageNum;
        TextView signText;
        public FolderViewHolder(View itemView) {
            super(itemView);
            firstImage = (ImageView) itemView.findViewById(R.id.first_image);
            folderName = (TextView) itemView.findViewById(R.id.tv_folder_name);
            imageNum = (TextView) itemView.findViewById(R.id.image_num);
            signText = (TextView) itemView.findViewById(R.id.tv_sign);
        }
    }

    public interface OnFolderClickListener{
        void onFolderSelected(String folderName, List<LocalMedia> imageList);
    }
    public void setOnFolderClickListener (OnFolderClickListener listener) {
        this.folderClickListener = listener;
    }
}
