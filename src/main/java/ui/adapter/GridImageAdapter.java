/*
 * Shows picked media in a RecyclerView grid and, while fewer than maxCount items are held, adds
 * one more cell at the end that acts as an add button. getItemCount and getItemViewType both work
 * from the mediaList size: the position equal to the size is the add cell (type 1), and any
 * smaller position is a media cell (type 2). onBindViewHolder binds thumbnails, duration badges
 * and delete icons, and sends clicks to three private handlers. Each handler first passes the
 * click through one shared ClickProxyHandler, created when first needed. Deleting edits mediaList
 * in place and notifies the RecyclerView, so the add cell comes back once the list drops below the
 * limit.
 */
package ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.utils.DateUtils;
import com.dalrevel.cn.R;

/**
 * 带+号添加图片条目的网格图片适配器
 */
public class GridImageAdapter
  extends RecyclerView.Adapter<GridImageAdapter.ImageViewHolder>
{
  /**
   * The adapter's own list: the constructor copies the caller's items into it, so later changes to
   * the caller's list don't show here.
   */
  private final ArrayList<LocalMedia> mediaList = new ArrayList<>();
  /**
   * Upper bound on held items; once mediaList.size() reaches it, the add cell is dropped from the
   * count.
   */
  private int maxCount = 9;

  /**
   * Drawable shown in the add cell; it is public so callers can change it before items are bound.
   */
  public int addImageRes = R.mipmap.ic_add_image;
  private final LayoutInflater inflater;
  private OnPictureClickListener pictureClickListener;
  /**
   * Created on the first click by whichever handler runs first, then shared by the delete, add and
   * picture handlers, so one filter judges all of them.
   */
  private ClickProxyHandler clickFilter;

  public GridImageAdapter(Context context, List<LocalMedia> list) {
    this.inflater = LayoutInflater.from(context);
    mediaList.addAll(list);
    
  }

 
  /**
   * The add cell sits one past the last media item, e.g. with 3 items, position 3 is the add cell;
   * getItemCount only includes that position while size < maxCount.
   */
  private boolean isAddItem(int position) {
        // 最后的下标表示为+号Item条目
    return position == mediaList.size();
  }

  /**
   * Returns the live list, not a copy, so a caller that changes it must notify the adapter itself.
   */
  public ArrayList<LocalMedia> getMediaList() {
    return mediaList;
  }
  
  public int getMaxCount() {
    return maxCount;
  }

  @Override
  public void onBindViewHolder(ImageViewHolder holder, int position) {
    // 最后一个为+号条目
    if (getItemViewType(position) == 1) {
          // 添加图片
      holder.image.setImageResource(addImageRes);
          // 添加点击事件
      holder.image.setOnClickListener(this::onAddItemClick);
      // The add cell can't be deleted; INVISIBLE rather than GONE keeps the icon's space in the
      // layout.
      holder.deleteView.setVisibility(View.INVISIBLE);
    } else {

       LocalMedia media = mediaList.get(position);


          // 是否显示删除图标
          if (ObjectUtils.isEmpty(media.getCustomData())) {
              // Only media whose custom data is empty can be deleted from this grid; any custom
              // data hides the icon.
              holder.deleteView.setVisibility(View.VISIBLE);
          } else {
              holder.deleteView.setVisibility(View.INVISIBLE);
          }
          
          // 选择删除图片
          holder.deleteView.setOnClickListener(v -> onDeleteClick(holder, v));
          final int mediaType = media.getChooseModel();
          
          String path = media.getAvailablePath();
          Object pathObj = path;
              long duration = media.getDuration();

              // The duration badge shows for video MIME types, and the audio branch below forces
              // it visible as well, so only images go without it.
              holder.durationView.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                      ? View.VISIBLE : View.GONE);

              int drawableLeft;
              if (mediaType == SelectMimeType.ofAudio()) {
                  holder.durationView.setVisibility(View.VISIBLE);
                  drawableLeft = R.drawable.ps_ic_audio;
              } else {
                  drawableLeft = R.drawable.ps_ic_video;
              }
              // The same TextView gets an audio or a video icon on its start side; for images the
              // icon is set too, but the view stays GONE.
              holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, 0, 0, 0);
              holder.durationView.setText(DateUtils.formatDurationTime(duration));


              if (mediaType == SelectMimeType.ofAudio()) {
                  // Audio has no thumbnail, so a fixed placeholder is shown and the path is never
                  // loaded.
                  holder.image.setImageResource(R.drawable.ps_audio_placeholder);
              } else {
                  // Only content-URI paths are parsed into a Uri, and only when neither isCut() nor
                  // isCompressed() is true. Otherwise the string path goes to Glide as is.
                  if (PictureMimeType.isContent(path)
                          && !media.isCut() && !media.isCompressed()) {
                      pathObj = Uri.parse(path);
                  }

                  // Glide gets either the parsed Uri or the plain path string; the colour fills
                  // the cell until the image arrives, and DiskCacheStrategy.ALL keeps both source
                  // and transformed data on disk.
                  Glide.with(holder.itemView.getContext())
                          .load(pathObj)
                          .centerCrop()
                          .placeholder(R.color.app_color_f6)
                          .diskCacheStrategy(DiskCacheStrategy.ALL)
                          .into(holder.image);
              }


    // Picture clicks are wired only when a listener is already set at bind time; setting one later
    // only affects rows bound after that.
    if (pictureClickListener != null) {
      holder.itemView.setOnClickListener((View.OnClickListener) view -> onPictureItemClick(holder, view));
    }
    }
  }



  @Override
  public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // attachToRoot is false because RecyclerView adds the view itself; the parent is passed only
    // for layout params.
    View itemView = inflater.inflate(R.layout.gv_filter_image, viewGroup, false);
    return new ImageViewHolder(itemView);
  }

  public void setPictureClickListener(OnPictureClickListener pictureClickListener) {
    this.pictureClickListener = pictureClickListener;
  }

  public void setMaxCount(int maxCount) {
    this.maxCount = maxCount;
  }

  @Override
  public int getItemCount() {

        // 未达到最大数量时，总数要+1（+号条目）
    if (mediaList.size() < maxCount) {
      // E.g. maxCount 9: with 4 items the grid has 5 cells, and with 9 items it has 9 cells and no
      // add cell.
      return mediaList.size() + 1;
    } else {
      return mediaList.size();
    }
  }

  /**
     * Return 1表示+添加照片的布局
     * Return 2是显示已选择图片的布局
     */
  @Override
  public int getItemViewType(int position) {
    return isAddItem(position)? 1 : 2;
  }

  public static class ImageViewHolder
    extends RecyclerView.ViewHolder
  {
    QMUIRadiusImageView image;
    ImageView deleteView;
    TextView durationView;

    public ImageViewHolder(View itemView) {
      super(itemView);
      image = itemView.findViewById(R.id.fiv);
      deleteView = itemView.findViewById(R.id.iv_del);
      durationView = itemView.findViewById(R.id.tv_duration);
    }
  }


  private void onDeleteClick(ImageViewHolder holder, View v) {
    if (clickFilter == null) {
        clickFilter = new ClickProxyHandler();
    }
    TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/adapter/me/GridImageAdapter",
            "lambda$onBindViewHolder$1", new Object[]{v});
    // A true result from handleClick means the click is swallowed and nothing is removed.
    if (clickFilter.handleClick(trackEvent)) {
        return;
    }
      // The position is read when the click happens, not when the row was bound, so it stays right
      // after earlier removals; NO_POSITION and out-of-range indexes are ignored so remove can't
      // throw.
      int index = holder.getAbsoluteAdapterPosition();
      if (index != RecyclerView.NO_POSITION && mediaList.size() > index) {
          mediaList.remove(index);
          notifyItemRemoved(index);
          // Trace with maxCount 9: 9 items and no add cell; removing one leaves 8 = maxCount - 1,
          // so the add cell returns at position 8 and the count stays 9 (8 + 1).
          if (mediaList.size() == maxCount - 1) {
              notifyItemInserted(mediaList.size());
          }
          // Rebinds the cells from the removed index on, so they show the items that shifted into
          // them.
          notifyItemRangeChanged(index, mediaList.size());
      }
  }

    /**
     * 图片条目点击监听
     */
    public interface OnPictureClickListener {
        void onAddClick();

        /**
         * item is picture click
         */
        void onPictureClick(View v, int position);
    }

    private void onAddItemClick(View v) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/adapter/me/GridImageAdapter",
                "lambda$onBindViewHolder$0", new Object[]{v});
        if (clickFilter.handleClick(trackEvent)) {
            return;
        }
        // Same filter gate as deleting; with no listener set, the tap does nothing.
        if (pictureClickListener != null) {
            pictureClickListener.onAddClick();
        }
    }

    private void onPictureItemClick(GridImageAdapter.ImageViewHolder holder, View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/adapter/me/GridImageAdapter",
                "lambda$onBindViewHolder$2", new Object[]{view});
        if (clickFilter.handleClick(trackEvent)) {
            return;
        }
        // The position is read when the click happens; this handler is only attached when a
        // listener was set during binding.
        int index = holder.getAbsoluteAdapterPosition();
        pictureClickListener.onPictureClick(view, index);


    }
}
