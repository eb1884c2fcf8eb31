/*
 * Shows picked images as a grid of square cells. While fewer than maxCount images are picked, a
 * trailing "add" cell follows them. setItems copies the given list and appends an empty ImageItem
 * as that add cell, and getSelectedPics strips it again. Taps are reported through the listener
 * with the image's position, or -1 for the add cell.
 */
package com.veldarex.client.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.veldarex.client.R;

import java.util.ArrayList;
import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    /**
     * Upper bound on picked images; setItems appends the add placeholder only while the count is
     * below it.
     */
    public int maxCount;   //图片最大输入数量
    public OnRecyclerViewItemClickListener itemClickListener;

    public Context context;
    public List<ImageItem> items;
    public LayoutInflater inflater;
    /**
     * True exactly when the last element of items is the add placeholder, not a real image.
     */
    public boolean hasAddButton;

    /**
     * maxCount must be assigned before setItems, which compares against it; in the other order the
     * comparison would use 0 and no add cell would appear.
     */
    public ImagePickerAdapter(Context context, List<ImageItem> items, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        setItems(items);
    }

    public List<ImageItem> getSelectedPics() {
        if (hasAddButton) {
            // Returns a copy without the placeholder; without a placeholder it returns the
            // adapter's own list, so a caller's edits change the adapter's data.
            return new ArrayList<>(items.subList(0, items.size() - 1));
        } else {
            return items;
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<ImageItem> selectedPics) {
        // The list is copied so that appending the placeholder does not alter the caller's list.
        items = new ArrayList<>(selectedPics);
        // getItemCount reads items.size(), so this compares the real image count before the
        // placeholder is added. For example, with maxCount 9, 3 images give 4 cells, while 9
        // images give 9 cells and no add cell.
        if (getItemCount() < maxCount) {
            items.add(new ImageItem());
            hasAddButton = true;
        } else {
            hasAddButton = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView picView;
        public ShadowRelativeLayout layout;
        public int position;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.dy_rv_img);
            layout = itemView.findViewById(R.id.srl_img);
        }

        public void bind(int position) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // For example, a 1080px screen at density 3 gives 47dp = 141px, so (1080 - 141) / 4 =
            // 234px per cell, four to a row.
            int len = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 47)) / 4;
            params.height = len;
            params.width = len;
            LogUtil.d("ImagePickerAdapter", "height:" + params.height);
            LogUtil.d("ImagePickerAdapter", "width:" + params.width);

            layout.setLayoutParams(params);
            picView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The holder is its own click listener and reports the position field that is set just
            // below.
            itemView.setOnClickListener(this);
            ImageItem item = items.get(position);
            if (hasAddButton && position == getItemCount() - 1) {
                picView.setImageResource(R.drawable.more_pic);
                // -1 tells the click listener that the add cell was tapped.
                this.position = -1;
            } else {
                ImageLoader.getInstance().loadImage(picView, item.path);
                this.position = position;
            }
        }

        @Override
        public void onClick(View v) {
            // position is the value stored at the last bind, not a live adapter position.
            if (itemClickListener != null) {
                itemClickListener.onItemClick2(v, position);
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick2(View view, int position);
    }
}
