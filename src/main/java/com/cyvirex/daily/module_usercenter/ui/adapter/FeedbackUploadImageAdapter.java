/*
 * Shows the images chosen for a feedback form, plus an add tile, from a list of entities held by
 * reference. Each UploadImageEntity becomes an image tile; every other entity becomes the add
 * tile. Taps go to an optional OnImageActionListener: delete and item taps with the row's
 * position, and add taps with no arguments. The adapter does not change the list itself, so the
 * owner must edit entities and notify the adapter.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.core.lib_common.bean.usercenter.Entity;
import com.core.lib_common.bean.usercenter.UploadImageEntity;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.zjrb.core.utils.AppContextHolder;

import java.util.List;

/**
 * 我的反馈-图片适配器
 */
public class FeedbackUploadImageAdapter extends RecyclerView.Adapter {

    private static final int TYPE_IMAGE = 1;

    private List<Entity> entities;
    private OnImageActionListener listener;

    public FeedbackUploadImageAdapter(List<Entity> entities, OnImageActionListener listener) {
        this.entities = entities;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only UploadImageEntity gets TYPE_IMAGE. Any other entity gets the base RecyclerView
        // type, which onCreateViewHolder turns into the add tile.
        Entity entity = entities.get(position);
        if (entity instanceof UploadImageEntity)
            return TYPE_IMAGE;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Entity entity = entities.get(position);
        if (entity instanceof UploadImageEntity) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.bindEntity((UploadImageEntity) entity);
            imageViewHolder.mDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (listener != null) listener.onDeleteClick(position);
                }
            });
            imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(position);
                }
            });
        } else {
            // Every entity that is not an image is treated as the add tile, so its whole view gets
            // the add callback.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAddClick();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_user_item_feedback_image_view, parent, false);
            return new ImageViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_user_item_feedback_add_view, parent, false);
        return new AddViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return entities != null ? entities.size() : 0;
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.pic_item_image_img)
        ImageView mImageView;

        @BindView(R2.id.pic_item_image_uploading)
        TextView mTipView;

        @BindView(R2.id.pic_item_image_delete)
        ImageView mDeleteView;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The tip view is shown only when state is -1 and hidden for any other value. The image at
         * path is center-cropped, then rounded to 8 dp corners.
         */
        public void bindEntity(UploadImageEntity entity) {
            if (entity.state == -1) {
                mTipView.setVisibility(View.VISIBLE);
            } else {
                mTipView.setVisibility(View.GONE);
            }
            Glide.with(itemView).load(entity.path).apply(new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(AppContextHolder.dp2px(8.0F)))).into(mImageView);
        }

    }

    static class AddViewHolder extends RecyclerView.ViewHolder {

        public AddViewHolder(View view) {
            super(view);
        }

    }

    /**
     * Callbacks for the tiles; positions index into the entities list.
     */
    public interface OnImageActionListener {

        void onDeleteClick(int position);

        void onItemClick(int position);

        void onAddClick();

    }

}
