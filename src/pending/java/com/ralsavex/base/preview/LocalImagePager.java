/*
 * Adds a string-based image API on top of LocalMediaPager. Paths or URLs are turned into MediaVo
 * lists by MediaListUtil.toMediaVoList and passed to the parent's setMedia and setSelectedChange.
 * In the other direction, an adapter turns the parent's MediaVo callbacks back into strings by
 * casting getContent() to String for an ImageRefreshListener. So every MediaVo the pager reports
 * must carry String content, or the cast throws ClassCastException.
 */
package com.ralsavex.base.preview;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.vo.MediaVo;

import video.player.ui2.MediaListUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalImagePager extends LocalMediaPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by the adapter each time a callback arrives. Callbacks are dropped while it is null.
     */
    public ImageRefreshListener mImageRefreshListener;
    public LocalImagePager(Context context) {
        super(context);
    }

    public LocalImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalImagePager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置图片
     *
     * @param images 图片的路径或 {@code URL}
     */
    public void setImages(List<String> images) {
        if (PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect, false, 1232, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is ignored, so the media already shown stays in place.
        if (images == null) {
            return;
        }
        List<MediaVo> slideImageVos = MediaListUtil.toMediaVoList(images);
        setMedia(slideImageVos);
    }

    /**
     * 设置图片
     *
     * @param images         将要预览的所有图片
     * @param selectedImages 初始已被选中的的图片
     * @param position       初始的位置
     */
    public void setImages(List<String> images, List<String> selectedImages, int position) {
        if (PatchProxy.proxy(new Object[]{images, selectedImages, new Integer(position)}, this, changeQuickRedirect, false, 1233, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both lists are converted separately and passed to setMedia with the position. Unlike the
        // one-argument form, nothing here skips null lists.
        List<MediaVo> imageVos = MediaListUtil.toMediaVoList(images);
        List<MediaVo> selected = MediaListUtil.toMediaVoList(selectedImages);
        setMedia(imageVos,selected,position);
    }

    /**
     * 设置选中列表
     *
     * @param selectedImages 需要被选中的图片
     */
    public void setSelected(List<String> selectedImages) {
        if (PatchProxy.proxy(new Object[]{selectedImages}, this, changeQuickRedirect, false, 1234, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is ignored, and the current selection is kept.
        if (selectedImages == null) {
            return;
        }
        List<MediaVo> selected = MediaListUtil.toMediaVoList(selectedImages);
        setSelectedChange(selected);
    }

    /**
     * 设置回调
     *
     * @param listener 回调接口
     */
    public void setRefreshListener(ImageRefreshListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 1235, new Class[]{ImageRefreshListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the adapter is registered, so the adapter's null checks see the new
        // listener.
        mImageRefreshListener = listener;
        // Replaces any earlier adapter on the parent. Each callback forwards to
        // mImageRefreshListener only when it is set.
        super.setRefreshListener(new LocalMediaPager.MediaRefreshListener() {
            @Override
            public void onItemDelete(MediaVo ImageVo, int position) {
                if (PatchProxy.proxy(new Object[]{ImageVo, new Integer(position)}, this, changeQuickRedirect, false, 1239, new Class[]{MediaVo.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                if (mImageRefreshListener != null) {
                    // A null MediaVo is still reported, as a null image with its position.
                    if (ImageVo != null) {
                        mImageRefreshListener.onImageDelete((String) ImageVo.getContent(), position);
                    } else {
                        mImageRefreshListener.onImageDelete(null, position);
                    }
                }
            }

            @Override
            public void onItemsRefresh(List<MediaVo> list, int position) {
                if (PatchProxy.proxy(new Object[]{list, new Integer(position)}, this, changeQuickRedirect, false, 1238, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (mImageRefreshListener != null) {
                    // Builds a new list each time, in the same order as the MediaVo list. For
                    // example, contents "a" and "b" become ["a", "b"].
                    ArrayList<String> imgUrl = new ArrayList<>();
                    for (MediaVo mediaVo : list) {
                        imgUrl.add((String) mediaVo.getContent());
                    }
                    mImageRefreshListener.onImagesRefresh(imgUrl, position);
                }
            }

            @Override
            public void onItemSelect(MediaVo mediaVo, boolean selected) {
                if (PatchProxy.proxy(new Object[]{mediaVo, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1236, new Class[]{MediaVo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (mImageRefreshListener != null) {
                    // A null MediaVo is reported as a null image, and the selected flag is kept.
                    if (mediaVo != null) {

                        mImageRefreshListener.onImageSelect((String) mediaVo.getContent(), selected);
                    } else {
                        mImageRefreshListener.onImageSelect(null, selected);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1237, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Forwarded with no arguments, only when a listener is set.
                if (mImageRefreshListener != null) {
                    mImageRefreshListener.onComplete();
                }
            }
        });
    }

    /**
     * 图片预览的回调
     */
    public interface ImageRefreshListener {
        /**
         * 图片被删除
         *
         * @param img 被删除的图片
         * @param position 被删除的图片的位置
         */
        void onImageDelete(String img, int position);

        /**
         * 图片列表刷新
         *
         * @param list 刷新后的图片列表
         * @param position 图片的位置
         */
        void onImagesRefresh(List<String> list, int position);

        /**
         * 图片选中状态变化
         *
         * @param img 图片
         * @param selected 图片的选中状态
         */
        void onImageSelect(String img, boolean selected);

        /**
         * Called when the parent's MediaRefreshListener reports onComplete.
         */
        void onComplete();
    }

}
