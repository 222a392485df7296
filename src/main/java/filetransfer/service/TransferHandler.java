/*
 * Delivers transfer events to listeners on the looper this handler is bound to. Each Message
 * carries a TransferMessage in obj. msg.what selects the event, and TransferMessage.type selects
 * whether the launch or the chunk listener list is walked. For launch listeners with type 1, what
 * 5 calls onResume, 7 calls onPause, 8 calls onCancel and 9 calls onError with the message's
 * model, exception and progress. All callbacks run on the looper thread, one message at a time, in
 * the order the messages are dequeued.
 */
package filetransfer.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel;

import app.transfer.db.FileUtils;
import app.debug2.DebugLog;
import filetransfer.progress.ChunkDownloadCallback;
import filetransfer.progress.LaunchDownloadCallback;
import filetransfer.progress.TransferMessage;

import java.util.List;

@NBSInstrumented
public class TransferHandler extends Handler {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Tracks this handler's runs for the NBS instrumentation; transient keeps the field out of
	 * Java serialization.
	 */
	public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
	
	/**
	 * Bind to the looper whose thread should run the listener callbacks, for example the main
	 * looper.
	 */
	public TransferHandler(Looper looper) {
		super(looper);
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Pairs with sufRunMethod; both the patch early return and the normal end call it, so each
		// run is closed.
		NBSRunnableInstrumentation.preRunMethod(this);
		if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 20173, new Class[]{Message.class}, void.class).isSupported) {
			NBSRunnableInstrumentation.sufRunMethod(this);
			return;
		}
		super.handleMessage(msg);
		// Every local starts at a default, so a null obj leaves type 0, which matches no branch
		// and notifies nobody.
		TransferMessage message = null;
		LaunchDownloadModel launchDownloadModel = null;
		
		List<LaunchDownloadCallback> launchDownloadCallbacks = null;
		List<ChunkDownloadCallback> chunkDownloadCallbacks = null;
		// 1 and 2 notify the launch listeners, 3 and 4 the chunk listeners
		int type = 0;
		
		// Progress and the exception are used only by the what 9 error dispatch.
		int progress = 0;
		Exception info = null;
		if (msg.obj != null) {
			try {
				// The cast comes first, so if obj is not a TransferMessage it throws before any
				// field is read and every local keeps its default.
				message = (TransferMessage) msg.obj;
				launchDownloadCallbacks = message.launchListeners;
				chunkDownloadCallbacks = message.chunkListeners;
				launchDownloadModel = message.launchDownloadModel;
				info = message.exception;
				progress = message.progress;
				type = message.type;
			} catch (Exception e) {
				// A bad payload is only logged; dispatch still runs with type 0, so no listener is
				// called.
				DebugLog.logEnd("FileTransferService 中 handler 接收到消息，但消息中数据类型不正确");
			}
		}

		// Only what codes 0 to 9 have cases; any other code falls to default and does nothing.
		switch (msg.what) {
			case 0:
				if (type == 1) {
					for (int i = 0; i < FileUtils.getSize(launchDownloadCallbacks); i++) {
						LaunchDownloadCallback callback = FileUtils.getItem(launchDownloadCallbacks, i);
					}
				} else if (type == 3) {
					for (int i = 0; i < FileUtils.getSize(chunkDownloadCallbacks); i++) {
						ChunkDownloadCallback callback = FileUtils.getItem(chunkDownloadCallbacks, i);
					}
				}
				
				break;
			
			case 1:
				if (type == 1) {
					for (int i = 0; i < FileUtils.getSize(launchDownloadCallbacks); i++) {
						LaunchDownloadCallback callback = FileUtils.getItem(launchDownloadCallbacks, i);
					}
				} else if (type == 3) {
					for (int i = 0; i < FileUtils.getSize(chunkDownloadCallbacks); i++) {
						ChunkDownloadCallback callback = FileUtils.getItem(chunkDownloadCallbacks, i);
					}
				}
				break;
			
			case 2:
				if (type == 1) {
					for (int i = 0; i < FileUtils.getSize(launchDownloadCallbacks); i++) {
						LaunchDownloadCallback callback = FileUtils.getItem(launchDownloadCallbacks, i);
					}
				} else if (type == 3) {
					for (int i = 0; i < FileUtils.getSize(chunkDownloadCallbacks); i++) {
						ChunkDownloadCallback callback = FileUtils.getItem(chunkDownloadCallbacks, i);
					}
				}
				break;
			
			case 3:
				if (type == 1) {
					for (int i = 0; i < FileUtils.getSize(launchDownloadCallbacks); i++) {
						LaunchDownloadCallback callback = FileUtils.getItem(launchDownloadCallbacks, i);
					}
				} else if (type == 3) {
					for (int i = 0; i < FileUtils.getSize(chunkDownloadCallbacks); i++) {
						ChunkDownloadCallback callback = FileUtils.getItem(chunkDownloadCallbacks, i);
					}
				}
				break;
			
			case 4:
				if (type == 1) {
					for (int i = 0; i < FileUtils.getSize(launchDownloadCallbacks); i++) {
						LaunchDownloadCallback callback = FileUtils.getItem(launchDownloadCallbacks, i);
					}
				} else if (type == 3) {
					for (int i = 0; i < FileUtils.getSize(chunkDownloadCallbacks); i++) {
						ChunkDownloadCallback callback = FileUtils.getItem(chunkDownloadCallbacks, i);
					}
				}
				break;
			
			case 5:
				if (type == 1) {
					for (int i = 0; i < FileUtils.getSize(launchDownloadCallbacks); i++) {
						LaunchDownloadCallback callback = FileUtils.getItem(launchDownloadCallbacks, i);
						// Null entries in the list are skipped, and each listener receives the
						// same model instance.
						if (callback != null) callback.onResume(launchDownloadModel);
					}
				} else if (type == 2) {
					for (int i = 0; i < FileUtils.getSize(launchDownloadCallbacks); i++) {
						LaunchDownloadCallback callback = FileUtils.getItem(launchDownloadCallbacks, i);
					}
				}
				break;
			
			case 6:
				if (type == 3) {
					for (int i = 0; i < FileUtils.getSize(chunkDownloadCallbacks); i++) {
						ChunkDownloadCallback callback = FileUtils.getItem(chunkDownloadCallbacks, i);
					}
				} else if (type == 4) {
					for (int i = 0; i < FileUtils.getSize(chunkDownloadCallbacks); i++) {
						ChunkDownloadCallback callback = FileUtils.getItem(chunkDownloadCallbacks, i);
					}
				}
				break;
			
			case 7:
				if (type == 1) {
					for (int i = 0; i < FileUtils.getSize(launchDownloadCallbacks); i++) {
						LaunchDownloadCallback callback = FileUtils.getItem(launchDownloadCallbacks, i);
						// Pause reaches launch listeners only when type is 1, and null entries are
						// skipped.
						if (callback != null) callback.onPause(launchDownloadModel);
					}
				} else if (type == 2) {
					for (int i = 0; i < FileUtils.getSize(launchDownloadCallbacks); i++) {
						LaunchDownloadCallback callback = FileUtils.getItem(launchDownloadCallbacks, i);
					}
				} else if (type == 3) {
					for (int i = 0; i < FileUtils.getSize(chunkDownloadCallbacks); i++) {
						ChunkDownloadCallback callback = FileUtils.getItem(chunkDownloadCallbacks, i);
					}
				} else if (type == 4) {
					for (int i = 0; i < FileUtils.getSize(chunkDownloadCallbacks); i++) {
						ChunkDownloadCallback callback = FileUtils.getItem(chunkDownloadCallbacks, i);
					}
				}
				break;
			
			case 8:
				if (type == 1) {
					for (int i = 0; i < FileUtils.getSize(launchDownloadCallbacks); i++) {
						LaunchDownloadCallback callback = FileUtils.getItem(launchDownloadCallbacks, i);
						// Cancel reaches launch listeners only when type is 1.
						if (callback != null) callback.onCancel(launchDownloadModel);
					}
				} else if (type == 3) {
						for (int i = 0; i < FileUtils.getSize(chunkDownloadCallbacks); i++) {
						ChunkDownloadCallback callback = FileUtils.getItem(chunkDownloadCallbacks, i);
					}
				}
				break;
			
			case 9:
				// Error dispatch needs an exception; a what 9 message with a null exception
				// notifies nobody.
				if (info != null) {
					if (type == 1) {
						for (int i = 0; i < FileUtils.getSize(launchDownloadCallbacks); i++) {
							LaunchDownloadCallback callback = FileUtils.getItem(launchDownloadCallbacks, i);
							if (callback != null) {
								// The message's progress is passed unchanged, so a failure
								// reported at 42 arrives as 42.
								callback.onError(launchDownloadModel, info, progress);
							}
						}
					} else if (type == 3) {
						for (int i = 0; i < FileUtils.getSize(chunkDownloadCallbacks); i++) {
							ChunkDownloadCallback callback = FileUtils.getItem(chunkDownloadCallbacks, i);
						}
					}
				}
				break;
			
			default:
				break;
		}
		// Closes the instrumentation run opened at the top of this method.
		NBSRunnableInstrumentation.sufRunMethod(this);
	}
}
