/*
 * Shows a personal share dialog that lists share channels in a five-column grid and either
 * forwards the dialog's share info to a chosen platform or renders the poster view to an image and
 * saves it to the album. onBindView creates the view finder and channel adapter, onViewCreated
 * wires the item and cancel listeners, and onPopupShow fills the grid once share data is present.
 * A channel tap arrives in onChildClick, which either dispatches to a shareToX method that funnels
 * into shareTo or runs the save-picture path. Each path ends by closing the dialog.
 */
package app.share.personal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.page.GridItemDecoration;
import com.ralsavex.base.page.base.BaseRecyclerViewHolder;
import com.ralsavex.base.share.adapter.PersonalShareChannelAdapter;
import com.ralsavex.base.share.model.SharePlatform;
import com.ralsavex.base.share.view.RoundSimpleDraweeView;
import com.ralsavex.uilib.common.ZZRecyclerView;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.color.ColorResources;
import app.core.base.LayoutResources;
import app.color.StringResources;
import app.color.ViewIds;
import app.share.dialog.ShareDialogState;
import app.share.dialog.ShareTarget;
import app.share.page.PageShareHandler;
import app.share.platform.ShareManager;
import app.core.base.share.poster.PosterImageUtil;
import app.ui.common.view.ViewFinder;
import app.service.adapter.ServiceRegistry;
import app.dialog3.DialogPresenter;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.log.Logger2;

@NBSInstrumented
@DialogDataType(name = "personalShareDialog")
public class PersonalShareDialog extends ShareDialog implements BaseRecyclerViewHolder.PositionEventListener<ShareTarget> {
    /**
     * Created in onBindView; it is null before then, so every method that finds views needs
     * onBindView to have run first.
     */
    public ViewFinder viewFinder;
    public PersonalShareChannelAdapter channelAdapter;

    @Override
    public void shareToWeixin() {
        shareTo(SharePlatform.WEIXIN);
    }

    /**
     * A true result shows the success text in the tertiary style, and false shows the failure text
     * in the red style.
     */
    public final void showSaveToast(boolean result){
        if (result){
            ToastUtils.makeAppText(context.getString(StringResources.pg_save_success), ToastStyle.tertiaryStyle).show();
        }else{
            ToastUtils.makeAppText(context.getString(StringResources.pg_save_fail), ToastStyle.redStyle).show();
        }
    }
    /**
     * A static entry point that only forwards to showSaveToast on the given dialog, so the toast
     * can be shown from outside the instance.
     */
    public static void showSaveResult(PersonalShareDialog personalShareDialog,
                                      boolean result) {
        personalShareDialog.showSaveToast(result);
    }
    @Override
    public void shareToQzone() {
        shareTo(SharePlatform.Q_ZONE);
    }

    /**
     * The page-share stat is logged before the null check, so a share attempt is still counted
     * when there is no share info. In that case nothing is shared and the dialog stays open.
     */
    public final void shareTo(SharePlatform destPlatform){
        PageShareHandler statsHelper = getStatsHelper();
        if (statsHelper != null) {
            statsHelper.logPageShare(getShareInfo());
        }
        if (getShareInfo()==null){
            return;
        }
        // This overwrites the platform on the shared info object itself rather than on a copy, so
        // the last tapped platform stays recorded on it.
        getShareInfo().sharePlatform = destPlatform;
        ShareManager.share(getShareInfo(), getStatsHelper());
        closeDialog();
    }
    @Override
    public void onChildClick(BaseRecyclerViewHolder holder, int position,
                            ShareTarget item, Object extraData) {
        SharePlatform itemType = item.platform;
        // Platforms that have no case here do nothing and leave the dialog open.
        switch (itemType) {
            case WEIXIN:
                shareToWeixin();
                break;
            case WEIXIN_ZONE:
                shareToWeixinZone();
                break;
            case QQ:
                shareToQq();
                break;
            case Q_ZONE:
                shareToQzone();
                break;
            case SAVE_PIC:
                // Saving needs a BaseActivity for the busy indicator and the album save. With any
                // other context, the code only logs and then closes the dialog below.
                if (context instanceof BaseActivity){
                    BaseActivity baseActivity = (BaseActivity)context;
                    try {
                        baseActivity.setOnBusy(true);
                        //保存时设置为白底
                        viewFinder.findView(ViewIds.cl_personal_share_layout_poster_root).setBackgroundColor(ServiceRegistry.getBaseService().getColor(ColorResources.white));
                        ((RoundSimpleDraweeView)(viewFinder.findView(ViewIds.img_personal_share_layout_poster_background))).setRoundCornersFlags(false,false,false,false);
                        // The white background and square corners are set before the view is
                        // captured, so the saved bitmap has no transparent rounded corners.
                        Bitmap bitmap = PosterImageUtil.viewToBitmap(viewFinder.findView(ViewIds.cl_personal_share_layout_poster_root));
                        byte[] bytes = PosterImageUtil.bitmapToBytes(bitmap, true);
                        // A null byte array means the bitmap could not be encoded. This break
                        // leaves the switch itself, so the busy state is cleared and the dialog
                        // is closed here after the failure toast.
                        if (bytes == null) {
                            baseActivity.setOnBusy(false);
                            showSaveToast(false);
                            closeDialog();
                            break;
                        }
                        // The callback receives this dialog and the activity, and the outcome of
                        // the album save is reported through it.
                        PosterImageUtil.saveToAlbum((BaseActivity) context, bytes
                                , new ShareResultCallback(this , (BaseActivity) context));
                    } catch (Throwable e) {
                        baseActivity.setOnBusy(false);
                        showSaveToast(false);
                        Logger2.logFormat("Save pic fail:%s",e.toString());
                    }
                }else{
                    Logger2.log("Please use baseActivity eg: content instanceof  baseActivity");
                }
                closeDialog();break;
        }

    }


    @Override
    public void shareToQq() {
        shareTo(SharePlatform.QQ);

    }
    /**
     * This uses channelAdapter and viewFinder, so it depends on onBindView having already run.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        channelAdapter.setOnItemClickListener(this);
        viewFinder.bindClick(ViewIds.tv_personal_share_layout_cancel,this);
    }

    @Override
    public int getIconLayoutId() {
        return LayoutResources.dialog_perosnal_share;
    }


    @Override
    public void onPopupShow() {
        // Without share data, the method returns before the adapter is filled, so the grid stays
        // empty.
        ShareDialogState dataResource = args.data;
        if (dataResource == null || dataResource.shareInfo==null) {
            Logger2.log("dataResource==null");
            return;
        }
        // The default target list is built with false. The poster root is hidden, so only the
        // channel grid is visible.
        channelAdapter.refreshAdapter(ShareTarget.getDefaultShareTargetList(false));
        viewFinder.setVisible(ViewIds.cl_personal_share_layout_poster_root,false);
    }

    @Override
    public void onBindView(DialogPresenter presenter, @NonNull View rootView) {
        viewFinder = new ViewFinder(rootView);
        ZZRecyclerView channelContainer = (ZZRecyclerView) viewFinder.findView(ViewIds.rec_personal_share_layout_channel_container);
        channelContainer.setHasFixedSize(true);
        // Five columns, with a 12 dp gap between grid items that is converted to pixels for this
        // device.
        channelContainer.setLayoutManager(new GridLayoutManager(context, 5));
        channelContainer.addItemDecoration(new GridItemDecoration(ServiceRegistry.getNetworkService().dpToPx(12f)));
        channelAdapter = new PersonalShareChannelAdapter(context, LayoutResources.item_personal_share_dialog);
        channelContainer.setAdapter(channelAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the cancel view closes the dialog; clicks from any other view are ignored.
        if (view.getId() == ViewIds.tv_personal_share_layout_cancel){
            closeDialog();
        }
    }
    @Override
    public void onChildLongClick(BaseRecyclerViewHolder holder, int position, ShareTarget item, Object extraData) {
        // Nothing to do for this event
    }
}
