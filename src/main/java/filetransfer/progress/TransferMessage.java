/*
 * Carries one transfer event's data to TransferHandler: the listener lists to notify, the download
 * or upload models, a progress value and an optional exception.
 */
package filetransfer.progress;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.module.filetransfer.download.db.ChunkDownloadModel;
import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel;
import com.ralsavex.module.filetransfer.upload.db.ChunkUploadModel;
import com.ralsavex.module.filetransfer.upload.db.LaunchUploadModel;

import java.util.List;

public class TransferMessage {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Chooses which listener list TransferHandler walks, alongside the event code in Message.what.
	 */
	public int type;
	
	public List<LaunchDownloadCallback> launchListeners;
	public List<ChunkDownloadCallback> chunkListeners;
	public LaunchDownloadModel launchDownloadModel;
	public ChunkDownloadModel chunkDownloadModel;
	
	public LaunchUploadModel launchUploadModel;
	public ChunkUploadModel chunkUploadModel;
	
	public int progress;
	
	public Exception exception;
}
