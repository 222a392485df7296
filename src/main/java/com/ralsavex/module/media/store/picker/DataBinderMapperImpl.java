/*
 * Maps layout resource ids and layout tag strings of this media store picker module to binding
 * classes, so the data binding runtime can build the matching ViewDataBinding for an inflated
 * view. getDataBinder turns a layout resource id into a private number from 1 to 19 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the matching binding.
 * getLayoutId and convertBrIdToString answer reverse lookups from the two nested tables. Every
 * public method first calls PatchProxy.proxy with the shared static changeQuickRedirect field and
 * returns the proxy's result instead of running its own body whenever that result reports
 * isSupported.
 */
package com.ralsavex.module.media.store.picker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.AppUtils;
import app.media.model.EditImageLayouts;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreActivityEditImageBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreActivityPreviewImageBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreActivityPreviewVideoBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterEditImageSelectedBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterMediaDirBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterMediaFileBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterPreviewImageSelectedBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterPreviewVideoBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterTemplateImageSelectedBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentEditImageBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentImageCaptureBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaAlbumBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaControllerBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaDirsBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaFilesBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaSelectedBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaTabsBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentPreviewImageBindingImpl;
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentTemplateMediaTabsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves the layouts of this module only; collectDependencies hands back the mappers that cover
 * the other modules' layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Shared by all five overriding methods as the redirect argument to PatchProxy.proxy; nothing
     * in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Private layout numbers 1 to 19, one per layout and without gaps. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, so 0 can only mean "not a layout of this
   * module".
   */
  private static final int LAYOUT_MEDIASTOREACTIVITYEDITIMAGE = 1;

  private static final int LAYOUT_MEDIASTOREACTIVITYPREVIEWIMAGE = 2;

  private static final int LAYOUT_MEDIASTOREACTIVITYPREVIEWVIDEO = 3;

  private static final int LAYOUT_MEDIASTOREADAPTEREDITIMAGESELECTED = 4;

  private static final int LAYOUT_MEDIASTOREADAPTERMEDIADIR = 5;

  private static final int LAYOUT_MEDIASTOREADAPTERMEDIAFILE = 6;

  private static final int LAYOUT_MEDIASTOREADAPTERPREVIEWIMAGESELECTED = 7;

  private static final int LAYOUT_MEDIASTOREADAPTERPREVIEWVIDEO = 8;

  private static final int LAYOUT_MEDIASTOREADAPTERTEMPLATEIMAGESELECTED = 9;

  private static final int LAYOUT_MEDIASTOREFRAGMENTEDITIMAGE = 10;

  private static final int LAYOUT_MEDIASTOREFRAGMENTIMAGECAPTURE = 11;

  private static final int LAYOUT_MEDIASTOREFRAGMENTMEDIAALBUM = 12;

  private static final int LAYOUT_MEDIASTOREFRAGMENTMEDIACONTROLLER = 13;

  private static final int LAYOUT_MEDIASTOREFRAGMENTMEDIADIRS = 14;

  private static final int LAYOUT_MEDIASTOREFRAGMENTMEDIAFILES = 15;

  private static final int LAYOUT_MEDIASTOREFRAGMENTMEDIASELECTED = 16;

  private static final int LAYOUT_MEDIASTOREFRAGMENTMEDIATABS = 17;

  private static final int LAYOUT_MEDIASTOREFRAGMENTPREVIEWIMAGE = 18;

  private static final int LAYOUT_MEDIASTOREFRAGMENTTEMPLATEMEDIATABS = 19;

  /**
   * Keyed by the layout resource ids from EditImageLayouts, with the private numbers as values. If
   * two resource ids were equal, the later put would overwrite the earlier one and one layout
   * would lose its entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once when the class loads, before any method can read it. Each resource id here must
    // also appear in InnerLayoutIdLookup, or tag lookups and id lookups would disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_activity_edit_image, LAYOUT_MEDIASTOREACTIVITYEDITIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_activity_preview_image, LAYOUT_MEDIASTOREACTIVITYPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_activity_preview_video, LAYOUT_MEDIASTOREACTIVITYPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_adapter_edit_image_selected, LAYOUT_MEDIASTOREADAPTEREDITIMAGESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_adapter_media_dir, LAYOUT_MEDIASTOREADAPTERMEDIADIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_adapter_media_file, LAYOUT_MEDIASTOREADAPTERMEDIAFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_adapter_preview_image_selected, LAYOUT_MEDIASTOREADAPTERPREVIEWIMAGESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_adapter_preview_video, LAYOUT_MEDIASTOREADAPTERPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_adapter_template_image_selected, LAYOUT_MEDIASTOREADAPTERTEMPLATEIMAGESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_fragment_edit_image, LAYOUT_MEDIASTOREFRAGMENTEDITIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_fragment_image_capture, LAYOUT_MEDIASTOREFRAGMENTIMAGECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_fragment_media_album, LAYOUT_MEDIASTOREFRAGMENTMEDIAALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_fragment_media_controller, LAYOUT_MEDIASTOREFRAGMENTMEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_fragment_media_dirs, LAYOUT_MEDIASTOREFRAGMENTMEDIADIRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_fragment_media_files, LAYOUT_MEDIASTOREFRAGMENTMEDIAFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_fragment_media_selected, LAYOUT_MEDIASTOREFRAGMENTMEDIASELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_fragment_media_tabs, LAYOUT_MEDIASTOREFRAGMENTMEDIATABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_fragment_preview_image, LAYOUT_MEDIASTOREFRAGMENTPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EditImageLayouts.media_store_fragment_template_media_tabs, LAYOUT_MEDIASTOREFRAGMENTTEMPLATEMEDIATABS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The number passed here differs from the ones in the other methods' proxy calls; the proxy
    // receives an empty argument array because this method takes no parameters.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21242, new Class[]{}, List.class);
    if (proxy.isSupported) {
        return (List<DataBinderMapper>) proxy.result;
    }
    // A new list is built on every call, holding two mappers: the androidx base adapters mapper
    // and the mapper of the media store base module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralsavex.module.media.store.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding for a single root view. The result is null when the layout id is not one of
   * this module's layouts, and an exception is thrown when the layout is known but the view has no
   * tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The int argument is boxed so the proxy can receive it in its Object array; the Class array
    // lists int.class so the primitive parameter type is kept.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{
        component, view, new Integer(layoutId)
    }, this, changeQuickRedirect, false, 21238, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    if (proxy.isSupported) {
        return (ViewDataBinding) proxy.result;
    }
    // An id from another module is absent from the table, so get yields 0, the check below fails,
    // and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers every value from 1 to 19, which are all the values the table can return,
      // so inside this block each call either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_MEDIASTOREACTIVITYEDITIMAGE: {
          // Example: for the resource id EditImageLayouts.media_store_activity_edit_image the
          // table gives 1, this case is chosen, and only the exact tag
          // "layout/media_store_activity_edit_image_0" yields a
          // MediaStoreActivityEditImageBindingImpl.
          if("layout/media_store_activity_edit_image_0".equals(tag)) {
            return new MediaStoreActivityEditImageBindingImpl(component, view);
          }
          // A tag that does not match means the view was not inflated from the layout the id
          // names. The fixed text and the received tag go to AppUtils.concatStringObject for the
          // message.
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_activity_edit_image is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREACTIVITYPREVIEWIMAGE: {
          if("layout/media_store_activity_preview_image_0".equals(tag)) {
            return new MediaStoreActivityPreviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_activity_preview_image is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREACTIVITYPREVIEWVIDEO: {
          if("layout/media_store_activity_preview_video_0".equals(tag)) {
            return new MediaStoreActivityPreviewVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_activity_preview_video is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREADAPTEREDITIMAGESELECTED: {
          if("layout/media_store_adapter_edit_image_selected_0".equals(tag)) {
            return new MediaStoreAdapterEditImageSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_adapter_edit_image_selected is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREADAPTERMEDIADIR: {
          if("layout/media_store_adapter_media_dir_0".equals(tag)) {
            return new MediaStoreAdapterMediaDirBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_adapter_media_dir is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREADAPTERMEDIAFILE: {
          if("layout/media_store_adapter_media_file_0".equals(tag)) {
            return new MediaStoreAdapterMediaFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_adapter_media_file is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREADAPTERPREVIEWIMAGESELECTED: {
          if("layout/media_store_adapter_preview_image_selected_0".equals(tag)) {
            return new MediaStoreAdapterPreviewImageSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_adapter_preview_image_selected is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREADAPTERPREVIEWVIDEO: {
          if("layout/media_store_adapter_preview_video_0".equals(tag)) {
            return new MediaStoreAdapterPreviewVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_adapter_preview_video is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREADAPTERTEMPLATEIMAGESELECTED: {
          if("layout/media_store_adapter_template_image_selected_0".equals(tag)) {
            return new MediaStoreAdapterTemplateImageSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_adapter_template_image_selected is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREFRAGMENTEDITIMAGE: {
          if("layout/media_store_fragment_edit_image_0".equals(tag)) {
            return new MediaStoreFragmentEditImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_fragment_edit_image is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREFRAGMENTIMAGECAPTURE: {
          if("layout/media_store_fragment_image_capture_0".equals(tag)) {
            return new MediaStoreFragmentImageCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_fragment_image_capture is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREFRAGMENTMEDIAALBUM: {
          if("layout/media_store_fragment_media_album_0".equals(tag)) {
            return new MediaStoreFragmentMediaAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_fragment_media_album is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREFRAGMENTMEDIACONTROLLER: {
          if("layout/media_store_fragment_media_controller_0".equals(tag)) {
            return new MediaStoreFragmentMediaControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_fragment_media_controller is invalid. Received: ", tag));
        }
        // Case 14: the media_store_fragment_media_dirs resource id is mapped to 14 in the static
        // block, so a view tagged "layout/media_store_fragment_media_dirs_0" gets a
        // MediaStoreFragmentMediaDirsBindingImpl.
        case  LAYOUT_MEDIASTOREFRAGMENTMEDIADIRS: {
          if("layout/media_store_fragment_media_dirs_0".equals(tag)) {
            return new MediaStoreFragmentMediaDirsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_fragment_media_dirs is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREFRAGMENTMEDIAFILES: {
          if("layout/media_store_fragment_media_files_0".equals(tag)) {
            return new MediaStoreFragmentMediaFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_fragment_media_files is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREFRAGMENTMEDIASELECTED: {
          if("layout/media_store_fragment_media_selected_0".equals(tag)) {
            return new MediaStoreFragmentMediaSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_fragment_media_selected is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREFRAGMENTMEDIATABS: {
          if("layout/media_store_fragment_media_tabs_0".equals(tag)) {
            return new MediaStoreFragmentMediaTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_fragment_media_tabs is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREFRAGMENTPREVIEWIMAGE: {
          if("layout/media_store_fragment_preview_image_0".equals(tag)) {
            return new MediaStoreFragmentPreviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_fragment_preview_image is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREFRAGMENTTEMPLATEMEDIATABS: {
          if("layout/media_store_fragment_template_media_tabs_0".equals(tag)) {
            return new MediaStoreFragmentTemplateMediaTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_fragment_template_media_tabs is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, which lets the runtime
    // go on to the mappers returned by collectDependencies.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. The result is 0 for a null tag and
   * for any tag that is not a key of InnerLayoutIdLookup.sKeys.
   */
  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{
        tag
    }, this, changeQuickRedirect, false, 21240, new Class[]{String.class}, int.class);
    if (proxy.isSupported) {
        // The proxy result is cast to Integer and unboxed into the int return value.
        return (Integer) proxy.result;
    }
    // Checked before the map lookup so a null tag gives 0 rather than being looked up.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer; unboxing it directly would throw, so it is mapped to 0,
    // the same answer as for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable number into its name using InnerBrLookup. For example, 2 gives
   * "itemData".
   */
  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{
        new Integer(localId)
    }, this, changeQuickRedirect, false, 21241, new Class[]{int.class}, String.class);
    if (proxy.isSupported) {
        return (String) proxy.result;
    }
    // SparseArray.get returns null for a missing key, so any number outside 0 to 3 gives null, and
    // that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variant for a layout whose binding spans several root views. In every case that does not
   * throw, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{
        component, views, new Integer(layoutId)
    }, this, changeQuickRedirect, false, 21239, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if (proxy.isSupported) {
        return (ViewDataBinding) proxy.result;
    }
    // A null or empty array gives null before views[0] is read, which avoids an index error on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource id to private number lookup as the single view method; 0 means the layout is
    // not in this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout whose first view has no tag still
      // throws here, as the single view method does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module is matched to a binding here, so the call ends with null once the
    // tag check has passed.
    return null;
  }

  /**
   * Table from binding variable numbers to variable names, read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Four entries with keys 0 to 3; the capacity given to the constructor matches that count.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);
    static {
      // Key 0 holds "_all", and the three variable names used by this module follow in keys 1 to
      // 3.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "itemData");
      sKeys.put(3, "mediaDir");
    }
  }

  /**
   * Table from tag strings to layout resource ids, read by getLayoutId; its keys are the same
   * strings that the getDataBinder switch compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 19 entries, one per layout, matching the 19 private numbers of
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);
    static {
      // Each value must equal the resource id filed under the same layout in
      // INTERNAL_LAYOUT_ID_LOOKUP, so a tag that getLayoutId resolves, passed back to
      // getDataBinder, reaches the case whose string check it passes.
      sKeys.put("layout/media_store_activity_edit_image_0", EditImageLayouts.media_store_activity_edit_image);
      sKeys.put("layout/media_store_activity_preview_image_0", EditImageLayouts.media_store_activity_preview_image);
      sKeys.put("layout/media_store_activity_preview_video_0", EditImageLayouts.media_store_activity_preview_video);
      sKeys.put("layout/media_store_adapter_edit_image_selected_0", EditImageLayouts.media_store_adapter_edit_image_selected);
      sKeys.put("layout/media_store_adapter_media_dir_0", EditImageLayouts.media_store_adapter_media_dir);
      sKeys.put("layout/media_store_adapter_media_file_0", EditImageLayouts.media_store_adapter_media_file);
      sKeys.put("layout/media_store_adapter_preview_image_selected_0", EditImageLayouts.media_store_adapter_preview_image_selected);
      sKeys.put("layout/media_store_adapter_preview_video_0", EditImageLayouts.media_store_adapter_preview_video);
      sKeys.put("layout/media_store_adapter_template_image_selected_0", EditImageLayouts.media_store_adapter_template_image_selected);
      sKeys.put("layout/media_store_fragment_edit_image_0", EditImageLayouts.media_store_fragment_edit_image);
      sKeys.put("layout/media_store_fragment_image_capture_0", EditImageLayouts.media_store_fragment_image_capture);
      sKeys.put("layout/media_store_fragment_media_album_0", EditImageLayouts.media_store_fragment_media_album);
      sKeys.put("layout/media_store_fragment_media_controller_0", EditImageLayouts.media_store_fragment_media_controller);
      sKeys.put("layout/media_store_fragment_media_dirs_0", EditImageLayouts.media_store_fragment_media_dirs);
      sKeys.put("layout/media_store_fragment_media_files_0", EditImageLayouts.media_store_fragment_media_files);
      sKeys.put("layout/media_store_fragment_media_selected_0", EditImageLayouts.media_store_fragment_media_selected);
      sKeys.put("layout/media_store_fragment_media_tabs_0", EditImageLayouts.media_store_fragment_media_tabs);
      sKeys.put("layout/media_store_fragment_preview_image_0", EditImageLayouts.media_store_fragment_preview_image);
      sKeys.put("layout/media_store_fragment_template_media_tabs_0", EditImageLayouts.media_store_fragment_template_media_tabs);
    }
  }
}
