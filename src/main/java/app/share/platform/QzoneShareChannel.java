/*
 * Shares to QQ Zone through the Tencent SDK, in the same way as the QQ channel. share() checks
 * that QQ is installed. It then either publishes a local image with publishToQzone or sends a link
 * card with shareToQzone, passing a fresh QzoneShareListener that relays the SDK's outcome to the
 * ShareManager in the inherited view field. Failures found before any SDK call go straight to
 * notifyFailure.
 */
package app.share.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.analytics.AppUtils;
import app.base.util.DeviceInfo;
import app.base.util.DeviceInfoHolder;
import app.remote.RemoteCallerFactory;
import app.service.adapter.ServiceRegistry;
import i.b0.g.callback.Refreshable;

import java.util.ArrayList;

public class QzoneShareChannel extends ShareChannel {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Tencent tencent;
    public QzoneShareListener listener;

    public QzoneShareChannel(Context context) {
        super(context);
        // Same setup as the QQ channel: the permission flag and device model go to the SDK first,
        // then the instance is created with the package-based file provider authority.
        Tencent.setIsPermissionGranted(true, ((DeviceInfo) DeviceInfoHolder.deviceInfo).getModel());
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context, context.getPackageName() + ".qq_share_file_provider");
    }

    @Override
    public void share( Activity cActivity,  ShareContent params) {
        if (PatchProxy.proxy(new Object[]{cActivity, params}, this, changeQuickRedirect, false, 1910, new Class[]{Activity.class, ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }

        // view must be set before share is called, because every branch casts it to ShareManager.
        if(!tencent.isQQInstalled(cActivity)){
            ((ShareManager)view).notifyFailure("未安装QQ！");
            return;
        }
        // Any other ShareContent subtype, including QqShareParams, fails with a parameter-error
        // message.
        if(params instanceof QzoneShareParams){
            QzoneShareParams shareParams=(QzoneShareParams)params;
            // Each share gets a new listener, which replaces the one kept in the field.
            listener = new QzoneShareListener();
            Bundle bundle=new Bundle();
            String imageLocalPath=shareParams.imageLocalPath;
            //本地图片分享
            if(!ServiceRegistry.getRouteService().isNullOrEmpty(imageLocalPath, false)){
                ArrayList<String> imageList=new ArrayList<>();
                imageList.add(imageLocalPath);
                bundle.putStringArrayList("imageUrl", imageList);
                bundle.putInt("req_type", 3);
                tencent.publishToQzone(cActivity, bundle, listener);
            }else{
                // Without a local path, a remote imageUrl is wrapped as a one-element list only
                // when it is non-empty, so otherwise the key is absent.
                if(!ServiceRegistry.getRouteService().isNullOrEmpty(shareParams.imageUrl, false)){
                    ArrayList<String> imageList=new ArrayList<>();
                    imageList.add(shareParams.imageUrl);
                    bundle.putStringArrayList("imageUrl", imageList);
                }
                // Link-card fields: the title is truncated to 200 chars by getTitle, and site
                // takes siteUrl.
                bundle.putInt("req_type", 1);
                bundle.putString("title",shareParams.getTitle());
                bundle.putString("summary",shareParams.summary);
                bundle.putString("targetUrl",shareParams.targetUrl);

                bundle.putString("site",shareParams.siteUrl);
                bundle.putString("appName",shareParams.appName);
                shareParams.toString();
                tencent.shareToQzone(cActivity, bundle, listener);
            }

            ((ShareManager)view).notifyComplete();
            // After notifyComplete, refresh is called on a Refreshable proxy from
            // RemoteCallerFactory, in either branch.
            RemoteCallerFactory.getInstance().createProxy(Refreshable.class,false).refresh();
        }else{
            ((ShareManager)view).notifyFailure("参数错误");
        }

    }
    /**
     * Parameters read by the Qzone share. imageLocalPath takes priority over imageUrl and the link
     * fields.
     */
    public static class QzoneShareParams extends ShareContent{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String summary;
        public String imageUrl;
        public String appName;
        public String targetUrl;
        public String imageLocalPath;
        public String siteUrl;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1916, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Lists title, summary, imageUrl, targetUrl, siteUrl and appName in that order, but
            // leaves out imageLocalPath.
            final StringBuilder sb = AppUtils.newBuilderFromString("ShareParams{title='");
            AppUtils.appendStringCharChar(sb, title, '\'', ", summary='");
            AppUtils.appendStringCharChar(sb, summary, '\'', ", imageUrl='");
            AppUtils.appendStringCharChar(sb, imageUrl, '\'', ", targetUrl='");
            AppUtils.appendStringCharChar(sb, targetUrl, '\'', ", siteUrl='");
            AppUtils.appendStringCharChar(sb, siteUrl, '\'', ", appName='");
            return AppUtils.appendStringAndTwoChars(sb, appName, '\'', '}');
        }
    }

    /**
     * Non-static so the callbacks can reach the enclosing channel's view. Each SDK callback maps
     * to one ShareManager call.
     */
    public   class QzoneShareListener implements IUiListener{

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onComplete(Object object) {
            if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 1912, new Class[]{Object.class}, Void.TYPE).isSupported) {
                return;
            }

            ((ShareManager) QzoneShareChannel.this.view).notifySuccess();
        }

        @Override
        public void onError(UiError uiError) {
            if (PatchProxy.proxy(new Object[]{uiError}, this, changeQuickRedirect, false, 1913, new Class[]{UiError.class}, Void.TYPE).isSupported) {
                return;
            }

            ((ShareManager)QzoneShareChannel.this.view).notifyFailure(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1914, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            ((ShareManager)QzoneShareChannel.this.view).cancelShare();
        }

        @Override
        public void onWarning(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 1915, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            // Only warning -19 is reported, as a failure asking for QQ read permission on the
            // shared file. Other codes are dropped.
            if(i==-19){
                ((ShareManager) QzoneShareChannel.this.view).notifyFailure("请授权手Q访问分享的文件的读取权限!");
            }
        }

    }
}
