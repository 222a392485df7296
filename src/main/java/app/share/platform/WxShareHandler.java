/*
 * Sends images, webpages and mini programs through the SDK API from WxApiProvider, and reports
 * outcomes to the view cast to ShareViewDelegate. share checks the params and picks a path: a
 * direct image send, a hand-off to a remote ShareListener, or loadThumbAndShare for a network
 * image with no thumbnail bytes. loadThumbAndShare downloads, decodes and compresses a thumbnail
 * on a background thread and posts shareWebpage back through mainHandler. shareToTimeline must be
 * set before loadThumbAndShare, because both the thumbnail limits and shareWebpage read it later.
 * Each method below the constructor first asks PatchProxy whether a patch handles the call, and
 * returns that result if so.
 */
package app.share.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.analytics.AppUtils;
import i.b0.g.callback.Refreshable;
import i.b0.g.callback.ShareListener;
import app.image.fresco.FrescoImageUtils;
import app.log.Logger2;
import app.network.ZZNetworkManager;
import app.remote.RemoteCallerFactory;
import app.service.adapter.ServiceRegistry;
import app.util.CoroutineExtKt;
import okio.BufferedSink;
import okio.BufferedSource;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.dortefen.ralsavex.modulebasepageapi.vo.CommandShareVo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.CRC32;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信分享处理，支持图片、网页和小程序分享
 */
public class WxShareHandler extends ShareChannel {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Format string with a %s slot, passed as the tag to Logger2.v in loadThumbAndShare.
	 */
	public String logTag = WxShareHandler.class.getSimpleName() + "-%s";
	/**
	 * Set to true by the timeline branch of share and back to false by the chat-session webpage
	 * branch before each thumbnail load.
	 */
	public boolean shareToTimeline; // true分享到朋友圈
	/**
	 * Bound to the looper of the constructing thread, so runnables posted from the thumbnail
	 * thread run there; constructing on a thread without a looper throws.
	 */
	public Handler mainHandler = new Handler();

	public WxShareHandler(Context cxt) {
		super(cxt);
	}

	@Override
	public void share(Activity activity, final ShareChannel.ShareContent content) {
		if (PatchProxy.proxy(new Object[]{activity, content}, this, changeQuickRedirect, false, 1924, new Class[]{Activity.class, ShareChannel.ShareContent.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only ShareParams carries the fields read below, so any other content fails at once.
		if (!(content instanceof ShareParams)) {
			((ShareViewDelegate) view).notifyFailure("参数传入类型不正确");
			return;
		}

		if (!ShareDefaults.isWxAvailable()) {
			((ShareViewDelegate) view).notifyFailure("微信未安装，请安装后再试");
			return;
		}

		// A low version only shows a warning toast; the share still goes ahead.
		if (!ShareDefaults.isWxSupportPlugin()) {
			Toast.makeText(ServiceRegistry.getBaseService().getContext(), "微信版本比较低，建议升级微信",
							Toast.LENGTH_SHORT).show();
		}

		final ShareParams params = (ShareParams) content;
		int shareType = params.shareType;
		// Only shareType 0 (chat) and 1 (timeline) are handled; any other value returns without
		// telling the view anything.
		if (0 == shareType) {
			// Channel "2" reports completion and then hands shareVo to the ShareListener proxy; no
			// request is sent from this class.
			if ("2".equals(params.channel)) {
				((ShareViewDelegate) view).notifyComplete();
				RemoteCallerFactory.getInstance().createProxy(ShareListener.class, true).
								onShare(params.shareVo);
			} else if ("1".equals(params.channel)) {
				String imgSharePath = params.imagePath;
				handleWxDefautImgShare(imgSharePath, true);
			} else {
				// A network image without ready thumbnail bytes goes through the thumbnail
				// download, with the flag reset first because an earlier timeline share may have
				// left it true. Otherwise shareImage gets either a local path or a network URL
				// with thumbData, so it always has a file to send.
				if (params.thumbData == null && URLUtil.isNetworkUrl(params.imagePath)) {
					shareToTimeline = false;
					loadThumbAndShare(params);
				} else {
					//分享图片
					shareImage(params);
				}
			}
		} else if (1 == shareType) {
			// Timeline shares need at least this API level; below it the share fails.
			if (WxApiProvider.getApi().getWXAppSupportAPI() < 0x21020001 /* 553779201 */) {
				((ShareViewDelegate) view).notifyFailure("微信版本过低，请升级到4.2以上版本");
				return;
			}
			// The flag is set before loading, so the thread picks the 32 KB limits and
			// shareWebpage targets the timeline scene.
			if (URLUtil.isNetworkUrl(params.imagePath) && params.thumbData == null) {
				shareToTimeline = true;
				loadThumbAndShare(params);
			} else {
				shareImage(params);
			}
		}
	}

	private void handleWxDefautImgShare(String imgSharePath, boolean isAllowRetry) {
		if (PatchProxy.proxy(new Object[]{imgSharePath, new Byte(isAllowRetry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1931, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Reached only from channel "1". The path is sent exactly as given, always to the chat
		// scene, with no content URI conversion.
		if (TextUtils.isEmpty(imgSharePath)) {
			((ShareViewDelegate) view).notifyFailure("图片路径为空");
			return;
		}

		WXImageObject imgObj = new WXImageObject();
		imgObj.setImagePath(imgSharePath);

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransactionId("img");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;

		WxApiProvider.getApi().sendReq(req);
		((ShareViewDelegate) view).notifyComplete();
		RemoteCallerFactory.getInstance().createProxy(Refreshable.class, false).refresh();
	}

	public final String createTransactionId(String type) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1938, new Class[]{String.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Type prefix followed by the current epoch milliseconds; for example, "img" and 1234 give
		// "img1234".
		return AppUtils.newBuilderFromString(type).append(System.currentTimeMillis()).toString();
	}

	/**
	 * 为true时通过FileProvider把图片文件共享给微信
	 */
	public boolean supportsMiniProgram() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1926, new Class[0], Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		// Compares the installed app's API level against a fixed threshold. shareImage uses the
		// result to choose between a content URI and a raw path.
		return (WxApiProvider.getApi()
				.getWXAppSupportAPI() >= 654314752);
	}

	/**
	 * 截断文本至512
	 */
	public final String truncateTitle(String sourceText) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sourceText}, this, changeQuickRedirect, false, 1933, new Class[]{String.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Null, empty and short text come back unchanged; a 600-char title keeps UTF-16 chars 0 to
		// 511.
		return (!TextUtils.isEmpty(sourceText) && sourceText.length() > 512) ? sourceText.substring(0, 512) : sourceText;
	}

	/**
	 * 截断描述文本到1024
	 */
	public final String truncateDescription(String sourceText) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sourceText}, this, changeQuickRedirect, false, 1934, new Class[]{String.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Same rule as truncateTitle with a limit of 1024: a 1500-char text is cut to its first
		// 1024 UTF-16 chars.
		return (!TextUtils.isEmpty(sourceText) && sourceText.length() > 1024) ? sourceText.substring(0, 1024) : sourceText;
	}

	/**
	 * 获取file对应的content://..，文件不存在时返回null
	 */
	public String getShareFileUri(File file) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 1927, new Class[]{File.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// A missing file gives null instead of a URI, which leaves imgObj.imagePath null in
		// shareImage.
		if (!file.exists()) return null;
		Context context = ServiceRegistry.getBaseService().getContext();
		String authority = context.getPackageName() + ".wx-share-file-provider"; //这里一定要和manifest中申明的provider标签android:authorities="xxx"保持一致
		// FileProvider throws IllegalArgumentException when the file lies outside the paths
		// configured for this authority.
		Uri uri = FileProvider.getUriForFile(context, authority, file);
		//授予微信临时读取权限
		context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return uri.toString();
	}

	public final void loadThumbAndShare(final ShareParams params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1930, new Class[]{ShareParams.class}, Void.TYPE).isSupported) {
			return;
		}
		// Without a thumbnail URL, the webpage is shared at once on the calling thread with no
		// thumbnail.
		if (TextUtils.isEmpty(params.thumbUrl)) {
			shareWebpage(params, null);
			return;
		}
		// Download, decode and compression run off the calling thread; the outcome returns through
		// mainHandler.
		new Thread() {
			@Override
			public void run() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1942, new Class[0], Void.TYPE).isSupported) {
					return;
				}
				super.run();
				// Requests a resized variant of the thumbnail URL with 500 as the size argument,
				// then downloads it to the cache.
				final String url = FrescoImageUtils.getResizedUrl(params.thumbUrl, 500);
				String localPath = downloadThumb(url);

				//file转bitmap
				BitmapFactory.Options newOpts = new BitmapFactory.Options();
				// This first decode reads only the dimensions and allocates no pixels.
				newOpts.inJustDecodeBounds = true;
				NBSBitmapFactoryInstrumentation.decodeFile(localPath, newOpts);
				float w = newOpts.outWidth;
				float h = newOpts.outHeight;
				// Zero or negative dimensions mean the file couldn't be read as an image. The
				// failure is reported straight from this background thread and nothing is posted.
				if (w <= 0 || h<=0) {// 没有图片
					((ShareViewDelegate) view).notifyFailure("缩略图获取失败");
					return ;
				}

				// The limits are static and rewritten on every load. A mini program to chat with a
				// high enough API gets 128 KB and 300 px; everything else gets 32 KB and 150 px.
				if (params.miniProgram && !shareToTimeline
								&& WxApiProvider.getApi().getWXAppSupportAPI() >= 620756998) {
					//小于128K
					thumbMaxBytes = 128 * 1024;
					thumbMaxSide = 300;
				} else {
					//小于32K
					thumbMaxBytes = 32 * 1024;
					thumbMaxSide = 150;
				}

				// Integer downsample factor from the longest side. A 1200x800 image with side 150
				// gives 8 and decodes at about 150x100; a 100x80 image gives 0, which is clamped
				// to 1. The decoder rounds down to a power of two, so 1000/150 = 6 decodes at 4.
				int sampleSize = (int) (Math.max(w, h) / thumbMaxSide);
				newOpts.inSampleSize = sampleSize < 1 ? 1 : sampleSize;
				newOpts.inJustDecodeBounds = false;
				Bitmap bitmap = null;
				byte[] bytes = null;
				try {
					bitmap = NBSBitmapFactoryInstrumentation.decodeFile(localPath, newOpts);
					// PNG is tried first and kept as is when it is already under the byte limit.
					bytes = compressBitmapPng(bitmap);
					if (bytes.length < thumbMaxBytes) {
						Logger2.v(logTag, "缩略图小于 32（小程序128）kb,不需要压缩");
						bitmap.recycle();
					} else {
						// outWidth and outHeight now hold the decoded size from the second decode.
						if (bitmap != null && newOpts.outWidth > 0 && newOpts.outHeight > 0) {
							int qualitySize = 100;
							// JPEG is re-encoded from quality 100 down in steps of 10 while over
							// the limit, stopping at 10, so there are at most ten encodes. The
							// last bytes are used even if they are still over the limit. Passing
							// false keeps the bitmap usable between passes.
							bytes = compressBitmapJpeg(bitmap, false, qualitySize);
							Logger2.log(10,"byteArray大小："+bytes.length);
							while (bytes.length > thumbMaxBytes && qualitySize > 10) {
								Logger2.v(logTag, "缩略图大于 32（小程序128）kb ："
												+ (bytes.length / 1024) + "   qualitySize: " + qualitySize);
								qualitySize -= 10;
								bytes = compressBitmapJpeg(bitmap, false, qualitySize);
							}
							bitmap.recycle();
						}else {
							bitmap.recycle();
						}
					}
				} catch (Exception e) {
					// 处理失败时仍按已得到的结果回到主线程
				} finally {
					// Whatever bytes exist when the block ends are posted, so an exception after
					// the PNG encode still shares those PNG bytes. Null bytes, as after a failed
					// decode, become a failure report.
					final byte[] byteArray = bytes;
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// preRunMethod and sufRunMethod bracket both exits of this runnable.
							NBSRunnableInstrumentation.preRunMethod(this);
							if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1943, new Class[0], Void.TYPE).isSupported) {
								NBSRunnableInstrumentation.sufRunMethod(this);
								return;
							}
							if (byteArray != null) {
								shareWebpage(params, byteArray);
							} else {
								((ShareViewDelegate) view).notifyFailure("分享失败");
							}
							NBSRunnableInstrumentation.sufRunMethod(this);
						}
					});
				}
			}

		}.start();
	}


	/**
	 * 获取本地path
	 */
	public static String getCacheFilePath(String imageUrl, String path) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageUrl, path}, null, changeQuickRedirect, true, 1929, new Class[]{String.class, String.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// A null URL yields an empty string. An empty path falls back to a name built from the
		// CRC32 of the URL bytes plus ".temp", so the same URL always maps to the same cache file.
		if (null == imageUrl) {
			return "";
		}
		String fileName = path;
		if (TextUtils.isEmpty(fileName)) {
			CRC32 crc32 = new CRC32();
			crc32.update(imageUrl.getBytes());
			fileName = crc32.getValue() + ".temp";
		}
		// The result is the cache directory, a separator and the file name.
		return AppUtils.appendTwoStrings(new StringBuilder().append(ServiceRegistry.getBaseService().getCachePath()), File.separator, fileName);
	}

	public static int thumbMaxBytes = 32 * 1024;// 缩略图字节上限
	public static int thumbMaxSide = 150;       // 缩略图最长边

	/**
	 * 下载图片到本地缓存，返回本地文件路径
	 */
	private static String downloadThumb(final String url) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 1928, new Class[]{String.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		File resultFile = null;
		Response response = null;
		try {
			File cacheFile = new File(getCacheFilePath(url, null));
			// A cached file over 512 bytes is reused without a request; smaller ones are
			// downloaded again.
			if (cacheFile.exists() && cacheFile.isFile() && (cacheFile.length() > 512)) {
				return cacheFile.getAbsolutePath();
			}
			// 先写入临时文件，完成后再重命名为缓存文件
			File tempFile = new File(cacheFile.getAbsolutePath() + "~");
			resultFile = tempFile;
			Request request = new Request.Builder().url(url).build();
			response = ZZNetworkManager.getOkHttpClient().newCall(request).execute();
			// A non-success response returns null; the finally block still closes it.
			if (!response.isSuccessful()) {
				return null;
			}
			BufferedSink sink = CoroutineExtKt.buffer(CoroutineExtKt.sink(tempFile));
			try {
				// The sink is closed even when the copy throws, before any delete runs.
				sink.writeAll(response.body().source());
			} finally {
				sink.close();
			}
			// An existing cache file is removed first so the rename can take its name.
			if (cacheFile.exists()) {
				ServiceRegistry.getHttpService().deleteFile(cacheFile);
			}
			boolean renamed = tempFile.renameTo(cacheFile);
			resultFile = cacheFile;
			Logger2.log(20, "rename " + resultFile + " " + renamed);
		} catch (Throwable e) {
			// resultFile points at the temp file until the rename and at the cache file after it,
			// so this deletes whichever one was current when the failure happened.
			ServiceRegistry.getHttpService().deleteFile(resultFile);
			e.printStackTrace();
		}finally {
			if (response != null) {
				try {
					response.close();
				} catch (Exception ignore) {
				}
			}
		}

		return resultFile != null ? resultFile.getAbsolutePath() : null;
	}

	private byte[] compressBitmapPng(Bitmap bitmap) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 1936, new Class[]{Bitmap.class}, byte[].class);
		if (proxyResult.isSupported) {
			return (byte[]) proxyResult.result;
		}
		byte[] byteArray = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byteArray = baos.toByteArray();
		} catch (Exception e) {
		} finally {
			ServiceRegistry.getHttpService().closeQuietly(baos);
		}
		// Null when encoding throws, for example with a null bitmap.
		return byteArray;
	}

	/**
	 * @param isCompress 是否执行回收
	 */
	private byte[] compressBitmapJpeg(Bitmap bitmap, boolean isCompress, int qualitySize) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, new Byte(isCompress ? (byte) 1 : (byte) 0), Integer.valueOf(qualitySize)}, this, changeQuickRedirect, false, 1935, new Class[]{Bitmap.class, Boolean.TYPE, Integer.TYPE}, byte[].class);
		if (proxyResult.isSupported) {
			return (byte[]) proxyResult.result;
		}
		byte[] byteArray = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, qualitySize, baos);
			// The caller in this class passes false, so the same bitmap can be encoded again at
			// lower quality.
			if (isCompress) {
				bitmap.recycle();
			}
			byteArray = baos.toByteArray();
		} catch (Exception e) {
		} finally {
			ServiceRegistry.getHttpService().closeQuietly(baos);
		}
		return byteArray;
	}

	public final void shareImage(ShareParams params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1925, new Class[]{ShareParams.class}, Void.TYPE).isSupported) {
			return;
		}
		WXImageObject imgObj = new WXImageObject();
		String imagePath = params.imagePath;
		// A local path is shared directly, as a content URI when supportsMiniProgram is true. A
		// network URL is used only through its thumbData bytes, which are written to a timestamped
		// jpg under the cache's shareData folder.
		if (!URLUtil.isNetworkUrl(imagePath)) {
			if (supportsMiniProgram()) {
				imgObj.imagePath = getShareFileUri(new File(imagePath));
			} else {
				imgObj.imagePath = imagePath;
			}
			Logger2.v("AppShare ---1 filePath = %s", imagePath);
		} else if (params.thumbData != null) {
			// 把字节数组写入本地文件后再分享
			File file = new File(ServiceRegistry.getBaseService().getCachePath() + "/shareData/app_share_" + System.currentTimeMillis() + ".jpg");
			ServiceRegistry.getHttpService().writeBytes(file, params.thumbData, false);
			if (supportsMiniProgram()) {
				imgObj.imagePath = getShareFileUri(file);
			} else {
				imgObj.imagePath = file.getAbsolutePath();
			}
			Logger2.v("AppShare ---2 filePath = %s", imgObj.imagePath);
		}

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransactionId("img");
		req.message = msg;
		// The scene comes from params.shareType here, unlike shareWebpage, which reads
		// shareToTimeline.
		req.scene = 1 == params.shareType ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		Logger2.v("AppShare result = %s", WxApiProvider.getApi().sendReq(req));
		((ShareViewDelegate) view).notifyComplete();
		// After sending, completion is reported and the Refreshable proxy is refreshed; the return
		// value of sendReq is only logged.
		RemoteCallerFactory.getInstance().createProxy(Refreshable.class, false).refresh();
	}

	public final void shareWebpage(ShareParams params, byte[] thumbData) {
		if (PatchProxy.proxy(new Object[]{params, thumbData}, this, changeQuickRedirect, false, 1932, new Class[]{ShareParams.class, byte[].class}, Void.TYPE).isSupported) {
			return;
		}
		WXMediaMessage msg;
		// Timeline shares always use the webpage object, even when miniProgram is set.
		if (params.miniProgram && !shareToTimeline) {
			WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
			miniProgramObj.withShareTicket = true;
			miniProgramObj.webpageUrl = params.extra;// 低版本网页链接
			miniProgramObj.userName = params.userName;     // 小程序原始id
			miniProgramObj.path = params.miniProgramPath;            //小程序页面路径
			// Any type other than 2, including 1, is sent as 0.
			if (params.miniProgramType == 2) {
				miniProgramObj.miniprogramType = 2;//正式版:0，测试版:1，体验版:2
			} else {
				miniProgramObj.miniprogramType = 0;//正式版:0，测试版:1，体验版:2
			}
			msg = new WXMediaMessage(miniProgramObj);
			// Mini program messages use title2 and description; the webpage branch uses getTitle
			// and getDesc.
			msg.title = truncateTitle(params.title2);
			msg.description = truncateDescription(params.description);
		} else {
			WXWebpageObject wxWebpageObject = new WXWebpageObject();
			wxWebpageObject.webpageUrl = params.extra;
			msg = new WXMediaMessage(wxWebpageObject);
			msg.title = truncateTitle(params.getTitle());
			msg.description = truncateDescription(params.getDesc());
		}

		// thumbData may be null, as when no thumbnail URL was given.
		msg.thumbData = thumbData;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransactionId("webpage");
		req.message = msg;
		// shareToTimeline must already hold the intended scene; share sets it before each
		// thumbnail load.
		req.scene = shareToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		WxApiProvider.getApi().sendReq(req);
		((ShareViewDelegate) view).notifyComplete();

		RemoteCallerFactory.getInstance().createProxy(Refreshable.class, false).refresh();
	}

	/**
	 * Input to share: shareType, channel and the thumbnail fields choose the branch, and the rest
	 * fill the outgoing message.
	 */
	public static class ShareParams extends ShareContent {
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * 分享目标：0 会话，1 朋友圈
		 */
		public int shareType;

		/**
		 * true 分享到小程序
		 */
		public boolean miniProgram;

		/**
		 * 小程序版本类型：正式版:0，测试版:1，体验版:2
		 */
		public int miniProgramType;

		/**
		 * 分享方式："1" 直接分享图片路径，"2" 交给ShareListener处理shareVo
		 */
		public String channel;

		/**
		 * 小程序原始id
		 */
		public String userName;

		/**
		 * 小程序页面路径
		 */
		public String miniProgramPath;

		/**
		 * 小程序分享标题
		 */
		public String title2;

		/**
		 * 小程序分享描述
		 */
		public String description;

		/**
		 * 缩略图url
		 */
		public String thumbUrl;

		/**
		 * 缩略图用经过压缩的字节数组,与thumbUrl互斥，两个都存在优先使用字节数组
		 */
		public byte[] thumbData;

		/**
		 * 被分享的图片url地址
		 */
		public String imagePath;

		/**
		 * Read only for channel "2", where it is passed to ShareListener.onShare.
		 */
		public CommandShareVo shareVo;
	}

}
