/*
 * Writes a Bitmap to a JPEG file, decodes a file back into a Bitmap, reads only an encoded image's
 * dimensions, and scales a bitmap to a given size. The methods share no state, and only
 * saveBitmapAsJpeg goes through the Robust PatchProxy hook. Saving takes ownership of the bitmap:
 * when no patch handles the call, the finally block recycles it on every path, including when the
 * file already exists or cannot be created.
 */
package app.relation.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util2.FileUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@NBSInstrumented
public class BitmapSaver {
	/************** robust 补丁注入字段  **************/
	public static ChangeQuickRedirect changeQuickRedirect;//启用hotfix 需要配置项

	/**
	 * 流程：
	 * 1、根据路径创建图片文件对象
	 * 2、如果图片文件已存在，则直接返回该文件
	 * 3、如果创建文件失败，则返回 null
	 * 4、获取输出流
	 * 5、把图片Bitmap对象以JPEG格式写入到输出流并刷新
	 * 6、如果有异常，则打印异常
	 * 7、finally，关闭文件流并回收Bitmap.
	 * 8、如果有异常发生，则返回 null
	 */
	public static File saveBitmapAsJpeg(final Bitmap bitmap, final int quality, final String path) {
		// When a loaded hot-fix patch claims this method, its result is returned and none of the
		// code below runs, so the bitmap is not recycled.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, new Integer(quality), path}, null, changeQuickRedirect, true, 17840, new Class[]{Bitmap.class, Integer.TYPE, String.class}, File.class);
		if (proxyResult.isSupported) {
			return (File) proxyResult.result;
		}
		final File file = new File(path);
		FileOutputStream ostream = null;
		boolean isException = false;

		try {
			// An existing file is returned unchanged, and this bitmap is never written into it.
			if (file.exists()) {
				return file;
			} else {
				boolean isCreateSuccess = FileUtils.createFileWithParents(file);
				if (!isCreateSuccess) {
					return null;
				}
			}

			ostream = new FileOutputStream(file);

			// quality goes straight to the JPEG encoder, and compress's boolean result is not
			// checked, so only a thrown exception marks failure.
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, ostream);
			ostream.flush();
		} catch (Exception e) {
			isException = true;
			e.printStackTrace();
		} finally {
			if (ostream != null) {
				try {
					ostream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (null != bitmap && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}

		// After an exception the file created above stays on disk, so a later call with the same
		// path takes the exists branch and returns it.
		if (isException) {
			return null;
		} else {
			return file;
		}
	}

	/**
	 * 从文件路径读取图片，读取失败（路径为空、文件不存在或无法解码）时返回 null
	 */
	public static Bitmap getBitmapFromFile(final String path) {
		if (path == null || !new File(path).isFile()) {
			return null;
		}
		try {
			return NBSBitmapFactoryInstrumentation.decodeFile(path, new BitmapFactory.Options());
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads only the size of the encoded picture: the returned options carry outWidth/outHeight,
	 * with inJustDecodeBounds still set, and no pixels are allocated.
	 */
	public static BitmapFactory.Options decodeBitmapFromByteArrayWithoutScale(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// data must be non-null, because data.length is read before decoding starts.
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		return options;
	}

	/**
	 * The bitmap scaled (filtered) to width x height; the same bitmap when it already has that size.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
			return bitmap;
		}
		// The filter flag true asks for filtered scaling, and the source bitmap is not recycled,
		// so the caller holds both bitmaps when the sizes differ.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
