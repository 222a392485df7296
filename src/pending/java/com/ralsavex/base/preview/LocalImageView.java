/*
 * Adds a string-based image API on top of LocalMediaView. Unlike the pager version, it builds its
 * own MediaVo lists: each string becomes a MediaVo with 0 as the first constructor argument and
 * its list index as its position. Image lists go into the parent's setMediaList,
 * setSelectedMediaChange, onMediaDelete and onMediaRefresh. The parent's callbacks come back
 * through a LocalMediaPager.MediaRefreshListener adapter that casts each getContent() to String
 * for the ImageRefreshListener.
 */
package com.ralsavex.base.preview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.vo.MediaVo;

import java.util.ArrayList;
import java.util.List;

public class LocalImageView extends LocalMediaView {
    public static final String NAME = "LocalImageView";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by the adapter on each callback. While it is null, callbacks go nowhere.
     */
    public LocalImagePager.ImageRefreshListener mImageRefreshListener;

    /**
     * 设置图片
     *
     * @param images 图片的路径或 {@code URL}
     */
    public void setImages(List<String> images) {
        if (PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect, false, 1241, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is ignored and the current media is kept.
        if (images == null) {
            return;
        }
        setMediaList(imageList2MediaList(images));
    }

    /**
     * 设置图片
     *
     * @param images         将要预览的所有图片
     * @param selectedImages 初始已被选中的的图片
     * @param position       初始的位置
     */
    public void setImages(List<String> images, List<String> selectedImages, int position) {
        if (PatchProxy.proxy(new Object[]{images, selectedImages, new Integer(position)}, this, changeQuickRedirect, false, 1240, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // imageList2MediaList returns null for null input, so a null images or selectedImages list
        // reaches setMediaList as null.
        setMediaList(imageList2MediaList(images), imageList2MediaList(selectedImages), position);
    }

    /**
     * 设置选中列表
     *
     * @param selectedImages 需要被选中的图片
     */
    public void setSelectedChange(List<String> selectedImages) {
        if (PatchProxy.proxy(new Object[]{selectedImages}, this, changeQuickRedirect, false, 1244, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is ignored, and the current selection is kept.
        if (selectedImages == null) {
            return;
        }
        setSelectedMediaChange(imageList2MediaList(selectedImages));
    }

    /**
     * 设置回调
     *
     * @param listener 回调接口
     */
    public void setRefreshListener(LocalImagePager.ImageRefreshListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 1245, new Class[]{LocalImagePager.ImageRefreshListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the adapter is registered. The adapter reads this field on each callback.
        mImageRefreshListener = listener;
        super.setRefreshListener(new LocalMediaPager.MediaRefreshListener() {
            @Override
            public void onItemDelete(MediaVo ImageVo, int position) {
                if (PatchProxy.proxy(new Object[]{ImageVo, new Integer(position)}, this, changeQuickRedirect, false, 1250, new Class[]{MediaVo.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                if (mImageRefreshListener != null) {
                    if (ImageVo != null) {
                        // A null MediaVo is reported as a null image with its position.
                        mImageRefreshListener.onImageDelete((String) ImageVo.getContent(), position);
                    } else {
                        mImageRefreshListener.onImageDelete(null, position);
                    }
                }
            }

            @Override
            public void onItemsRefresh(List<MediaVo> list, int position) {
                if (PatchProxy.proxy(new Object[]{list, new Integer(position)}, this, changeQuickRedirect, false, 1249, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (mImageRefreshListener != null) {
                    // Keeps the order of the MediaVo list. Every item's content must be a String,
                    // or the cast throws ClassCastException.
                    ArrayList<String> imgUrl = new ArrayList<>();
                    for (MediaVo mediaVo : list) {
                        imgUrl.add((String) mediaVo.getContent());
                    }
                    mImageRefreshListener.onImagesRefresh(imgUrl, position);
                }
            }

            @Override
            public void onItemSelect(MediaVo mediaVo, boolean selected) {
                if (PatchProxy.proxy(new Object[]{mediaVo, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1247, new Class[]{MediaVo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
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
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1248, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mImageRefreshListener != null) {
                    mImageRefreshListener.onComplete();
                }
            }
        });
    }

    /**
     * Returns null for null input. Otherwise it builds new MediaVo objects in list order. Example:
     * ["x.jpg", "y.jpg"] becomes MediaVo(0, "x.jpg") at position 0 and MediaVo(0, "y.jpg") at
     * position 1.
     */
    private List<MediaVo> imageList2MediaList(List<String> images) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect, false, 1246, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<MediaVo>) proxyResult.result;
        }
        if (images == null) {
            return null;
        }

        List<MediaVo> slideImageVos = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            MediaVo mediaVo = new MediaVo(0, images.get(i));
            // The position is the index in the list being converted. A selected list of ["y.jpg"]
            // gives position 0, even when y.jpg is at index 1 in the full image list.
            mediaVo.setPosition(i);
            slideImageVos.add(mediaVo);
        }
        return slideImageVos;
    }

    public void onImageDelete(List<String> list, int position) {
        if (PatchProxy.proxy(new Object[]{list, new Integer(position)}, this, changeQuickRedirect, false, 1242, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is ignored. Otherwise the whole list is converted again, with fresh
        // positions, and passed with the position to onMediaDelete.
        if (list == null) {
            return;
        }

        onMediaDelete(imageList2MediaList(list), position);
    }

    public void onImageRefresh(List<String> list, int position) {
        if (PatchProxy.proxy(new Object[]{list, new Integer(position)}, this, changeQuickRedirect, false, 1243, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is ignored. Otherwise the converted list and position go to onMediaRefresh.
        if (list == null) {
            return;
        }

        onMediaRefresh(imageList2MediaList(list), position);
    }

}
