/*
 * Shares to QQ through the Tencent SDK. The constructor prepares a Tencent instance. share()
 * checks that QQ is installed, builds a Bundle from QqShareParams and hands it to shareToQQ. A
 * fresh QqShareListener relays the SDK's outcome to the ShareManager held in the inherited view
 * field. Failures found before the SDK call are reported directly through notifyFailure.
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

public class QqShareChannel extends ShareChannel {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Tencent tencent;
    public QqShareListener listener;

    public QqShareChannel(Context context) {
        super(context);
        // The permission flag and the device model are passed to the SDK before createInstance
        // runs.
        Tencent.setIsPermissionGranted(true, ((DeviceInfo) DeviceInfoHolder.deviceInfo).getModel());
        // The file provider authority is the package name plus ".qq_share_file_provider", e.g.
        // com.example.app.qq_share_file_provider.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context, context.getPackageName() + ".qq_share_file_provider");
    }

    @Override
    public void share( Activity cActivity,  ShareContent params) {
        if (PatchProxy.proxy(new Object[]{cActivity, params}, this, changeQuickRedirect, false, 1903, new Class[]{Activity.class, ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }

        // view must already be set, since every outcome casts it to ShareManager. A missing QQ app
        // ends the share with a failure and no SDK call.
        if(!tencent.isQQInstalled(cActivity)){
            ((ShareManager)view).notifyFailure("未安装QQ！");
            return;
        }
        if(params instanceof QqShareParams){
            QqShareParams shareParams=(QqShareParams)params;
            // Each share creates a new listener, which replaces the previous one held in the
            // field.
            listener = new QqShareListener();
            Bundle bundle=new Bundle();
            String imageLocalPath=shareParams.imageLocalPath;
            //本地图片分享
            if(!ServiceRegistry.getRouteService().isNullOrEmpty(imageLocalPath, false)){
                bundle.putInt("req_type", 5);
                bundle.putString("imageLocalUrl",imageLocalPath);
            }else{
                // Otherwise a link card is sent (req_type 1), using the title truncated to 200
                // chars by getTitle and the remaining fields as given.
                bundle.putInt("req_type", 1);
                bundle.putString("title",shareParams.getTitle());
                bundle.putString("summary",shareParams.summary);
                bundle.putString("imageUrl",shareParams.imageUrl);
                bundle.putString("targetUrl",shareParams.targetUrl);
                bundle.putString("appName",shareParams.appName);
            }
            shareParams.toString();

           // notifyComplete follows right after the request is handed to QQ, before the listener
           // reports success, cancel or error.
           tencent.shareToQQ(cActivity, bundle, listener);
           ((ShareManager)view).notifyComplete();
            RemoteCallerFactory.getInstance().createProxy(Refreshable.class,false).refresh();
        }else{
            ((ShareManager)view).notifyFailure("参数错误");
        }

    }


    /**
     * Parameters read by the QQ share. musicUrl appears only in toString and is never put into the
     * bundle.
     */
    public static class QqShareParams extends ShareContent{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String summary;
        public String imageUrl;
        public String musicUrl;
        public String appName;
        public String targetUrl;
        public String imageLocalPath;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1909, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            final StringBuilder sb = AppUtils.newBuilderFromString("ShareParams{title='");
            AppUtils.appendStringCharChar(sb, title, '\'', ", summary='");
            AppUtils.appendStringCharChar(sb, summary, '\'', ", imageUrl='");
            AppUtils.appendStringCharChar(sb, imageUrl, '\'', ", targetUrl='");
            AppUtils.appendStringCharChar(sb, targetUrl, '\'', ", musicUrl='");
            AppUtils.appendStringCharChar(sb, musicUrl, '\'', ", appName='");
            return AppUtils.appendStringAndTwoChars(sb, appName, '\'', '}');
        }
    }
    /**
     * Inner (non-static) so it can reach the enclosing channel's view.
     */
    public   class QqShareListener implements IUiListener{

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onComplete(Object object) {
            if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 1905, new Class[]{Object.class}, Void.TYPE).isSupported) {
                return;
            }

            ((ShareManager)QqShareChannel.this.view).notifySuccess();
        }

        @Override
        public void onError(UiError uiError) {
            if (PatchProxy.proxy(new Object[]{uiError}, this, changeQuickRedirect, false, 1906, new Class[]{UiError.class}, Void.TYPE).isSupported) {
                return;
            }

            ((ShareManager)QqShareChannel.this.view).notifyFailure(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1907, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            ((ShareManager)QqShareChannel.this.view).cancelShare();
        }

        @Override
        public void onWarning(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 1908, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            // Only warning code -19 becomes a failure, asking the user to grant QQ read access to
            // the shared file. Other warnings are ignored.
            if(i==-19){
                ((ShareManager)QqShareChannel.this.view).notifyFailure("请授权手Q访问分享的文件的读取权限!");
            }
        }

    }

}
