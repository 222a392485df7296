/*
 * Persists and removes transfer records in four tables, LaunchDownloadInfo, ChunkDownloadInfo,
 * LaunchUploadInfo and ChunkUploadInfo, through the DAO returned by
 * TransferManager.Holder.INSTANCE.getChunkHelper(). Callers use startDatabaseOperation, which
 * packs an action name, a target name and a Bundle into an Intent. onHandleIntent then unpacks
 * these on the IntentService worker thread and picks the action and table by string comparison.
 * Requests that reach the service are handled one after another on that single worker thread.
 * Models travel as Parcelables under the key "model", and ids travel under "taskId".
 */
package com.ralsavex.module.filetransfer.service;

import android.app.IntentService;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.ralsavex.module.filetransfer.download.db.ChunkDownloadModel;
import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel;
import com.ralsavex.module.filetransfer.upload.db.ChunkUploadModel;
import com.ralsavex.module.filetransfer.upload.db.LaunchUploadModel;

import app.transfer.db.FileUtils;
import app.transfer.db.TransferDao;
import app.transfer.db.TransferManager;
import app.download.chunk.ChunkThreadNamer;
import app.analytics.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBaseService extends IntentService {
    /**
     * Passed to every PatchProxy.proxy call in this class; each method runs its own body only when
     * that call's result is not isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Android creates the service through this no-argument constructor, and the fallback in
     * startDatabaseOperation uses it too.
     */
    public DataBaseService() {
        // The string becomes the name of the IntentService worker thread.
        super("DataBaseService");
    }

    /**
     * Queues one persistence request on the service's worker thread. actionType selects insert,
     * delete, modify or removeAll, and modelType selects which of the four tables is used. When
     * starting the service fails, the exception is printed and the request is handled on the
     * calling thread instead.
     */
    public static void startDatabaseOperation(String actionType, String modelType, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{actionType, modelType, bundle}, null, changeQuickRedirect, true, 20161, new Class[]{String.class, String.class, Bundle.class}, Void.TYPE).isSupported) {
            // Declared outside the try so the catch can reuse it; it stays null only if building
            // the Intent throws, and then nothing is handled.
            Intent intent = null;
            try {
                intent = new Intent(TransferManager.appContext, DataBaseService.class);
                // onHandleIntent checks this flag first and ignores any intent that lacks it.
                intent.putExtra("databaseOperation", true);
                intent.putExtra("bundle", bundle);
                intent.putExtra("actionType", actionType);
                intent.putExtra("targetType", modelType);
                // startService can throw, for example an IllegalStateException when the app may
                // not start a background service; that case goes to the catch below.
                TransferManager.appContext.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
                if (intent != null) {
                    try {
                        // The fallback calls onHandleIntent synchronously on the caller's thread;
                        // the handler reaches the database only through static TransferManager
                        // state, not through this instance's context.
                        new DataBaseService().onHandleIntent(intent);
                    } catch (Exception e2) {
                        // Failures of the fallback are only printed, so no exception ever leaves
                        // this method.
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20158, new Class[0], Void.TYPE).isSupported) {
            super.onCreate();
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // Work starts only when the redirect is not supported, the intent is non-null and it
        // carries the databaseOperation flag.
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 20160, new Class[]{Intent.class}, Void.TYPE).isSupported && intent != null && intent.getBooleanExtra("databaseOperation", false)) {
            Bundle bundle = intent.getBundleExtra("bundle");
            // A missing bundle drops the request for every action, including removeAll, which
            // reads its parameters from the bundle.
            if (bundle != null) {
                String actionType = intent.getStringExtra("actionType");
                String targetType = intent.getStringExtra("targetType");
                // An unknown action or target string matches no branch, so nothing happens.
                if ("insert".equals(actionType)) {
                    if ("launchDownload".equals(targetType)) {
                        // A null result, for example when "model" is absent, skips the insert.
                        LaunchDownloadModel model = (LaunchDownloadModel) bundle.getParcelable("model");
                        if (model != null) {
                            TransferManager.Holder.INSTANCE.getChunkHelper().insertLaunchDownload(model);
                        }
                    } else if ("chunkDownload".equals(targetType)) {
                        ChunkDownloadModel model2 = (ChunkDownloadModel) bundle.getParcelable("model");
                        if (model2 != null) {
                            TransferManager.Holder.INSTANCE.getChunkHelper().insertChunkDownload(model2);
                        }
                    } else if ("launchUpload".equals(targetType)) {
                        LaunchUploadModel model3 = (LaunchUploadModel) bundle.getParcelable("model");
                        if (model3 != null) {
                            TransferManager.Holder.INSTANCE.getChunkHelper().insertLaunchUpload(model3);
                        }
                    } else if ("chunkUpload".equals(targetType)) {
                        ChunkUploadModel model4 = (ChunkUploadModel) bundle.getParcelable("model");
                        if (model4 != null) {
                            TransferManager.Holder.INSTANCE.getChunkHelper().insertChunkUpload(model4);
                        }
                    }
                } else if ("delete".equals(actionType)) {
                    // delete uses only "taskId" and removes the rows whose id column equals it in
                    // the chosen table.
                    String id = bundle.getString("taskId");
                    // A null or empty id returns at once, so no table is touched.
                    if (!FileUtils.isNullOrEmpty(id)) {
                        if ("launchDownload".equals(targetType)) {
                            TransferDao dao = TransferManager.Holder.INSTANCE.getChunkHelper();
                            // Each delete branch checks the DAO's own redirect and then deletes
                            // from the named table; when openDatabase returns null, the delete is
                            // skipped without any error.
                            if (!PatchProxy.proxy(new Object[]{id}, dao, TransferDao.changeQuickRedirect, false, 20025, new Class[]{String.class}, Boolean.TYPE).isSupported) {
                                SQLiteDatabase database = dao.openDatabase();
                                if (database != null) {
                                    // The id is bound to the single ? placeholder, not
                                    // concatenated into the clause.
                                    NBSSQLiteInstrumentation.delete(database, "LaunchDownloadInfo", "id = ?", new String[]{id});
                                }
                            }
                        } else if ("chunkDownload".equals(targetType)) {
                            TransferDao dao = TransferManager.Holder.INSTANCE.getChunkHelper();
                            if (!PatchProxy.proxy(new Object[]{id}, dao, TransferDao.changeQuickRedirect, false, 20026, new Class[]{String.class}, Boolean.TYPE).isSupported) {
                                SQLiteDatabase database = dao.openDatabase();
                                if (database != null) {
                                    NBSSQLiteInstrumentation.delete(database, "ChunkDownloadInfo", "id = ?", new String[]{id});
                                }
                            }
                        } else if ("launchUpload".equals(targetType)) {
                            TransferDao dao = TransferManager.Holder.INSTANCE.getChunkHelper();
                            if (!PatchProxy.proxy(new Object[]{id}, dao, TransferDao.changeQuickRedirect, false, 20034, new Class[]{String.class}, Boolean.TYPE).isSupported) {
                                SQLiteDatabase database = dao.openDatabase();
                                if (database != null) {
                                    NBSSQLiteInstrumentation.delete(database, "LaunchUploadInfo", "id = ?", new String[]{id});
                                }
                            }
                        } else if ("chunkUpload".equals(targetType)) {
                            TransferDao dao = TransferManager.Holder.INSTANCE.getChunkHelper();
                            if (!PatchProxy.proxy(new Object[]{id}, dao, TransferDao.changeQuickRedirect, false, 20035, new Class[]{String.class}, Boolean.TYPE).isSupported) {
                                SQLiteDatabase database = dao.openDatabase();
                                if (database != null) {
                                    NBSSQLiteInstrumentation.delete(database, "ChunkUploadInfo", "id = ?", new String[]{id});
                                }
                            }
                        }
                    } else {
                        return;
                    }
                } else if ("modify".equals(actionType)) {
                    // Unlike delete, modify does not require taskId; id2 is used both for the
                    // existence lookup and as the update's where argument.
                    String id2 = bundle.getString("taskId");
                    // Updates the existing row, or inserts the model when no row exists yet
                    if ("launchDownload".equals(targetType)) {
                        LaunchDownloadModel model5 = (LaunchDownloadModel) bundle.getParcelable("model");
                        if (model5 != null) {
                            TransferDao dao = TransferManager.Holder.INSTANCE.getChunkHelper();
                            if (!PatchProxy.proxy(new Object[]{id2, model5}, dao, TransferDao.changeQuickRedirect, false, 20027, new Class[]{String.class, LaunchDownloadModel.class}, Boolean.TYPE).isSupported) {
                                // Example: if queryLaunchDownloads("a") returns one row, that row
                                // is overwritten from toContentValues; if it returns an empty
                                // list, model5 is inserted instead.
                                if (!FileUtils.isEmpty(dao.queryLaunchDownloads(id2))) {
                                    SQLiteDatabase database = dao.openDatabase();
                                    if (database != null) {
                                        // Rows are matched by the bundle's taskId, so that id and
                                        // the model must describe the same record.
                                        NBSSQLiteInstrumentation.update(database, "LaunchDownloadInfo", model5.toContentValues(), "id = ? ", new String[]{id2});
                                    }
                                } else {
                                    dao.insertLaunchDownload(model5);
                                }
                            }
                        }
                    } else if ("chunkDownload".equals(targetType)) {
                        ChunkDownloadModel model6 = (ChunkDownloadModel) bundle.getParcelable("model");
                        if (model6 != null) {
                            TransferDao dao = TransferManager.Holder.INSTANCE.getChunkHelper();
                            if (!PatchProxy.proxy(new Object[]{id2, model6}, dao, TransferDao.changeQuickRedirect, false, 20028, new Class[]{String.class, ChunkDownloadModel.class}, Boolean.TYPE).isSupported) {
                                // Same update-or-insert choice, against ChunkDownloadInfo.
                                if (!FileUtils.isEmpty(dao.queryChunkDownloads(id2))) {
                                    SQLiteDatabase database = dao.openDatabase();
                                    if (database != null) {
                                        NBSSQLiteInstrumentation.update(database, "ChunkDownloadInfo", model6.toContentValues(), "id = ? ", new String[]{id2});
                                    }
                                } else {
                                    dao.insertChunkDownload(model6);
                                }
                            }
                        }
                    } else if ("launchUpload".equals(targetType)) {
                        LaunchUploadModel model7 = (LaunchUploadModel) bundle.getParcelable("model");
                        if (model7 != null) {
                            TransferDao dao = TransferManager.Holder.INSTANCE.getChunkHelper();
                            if (!PatchProxy.proxy(new Object[]{id2, model7}, dao, TransferDao.changeQuickRedirect, false, 20036, new Class[]{String.class, LaunchUploadModel.class}, Boolean.TYPE).isSupported) {
                                // Same update-or-insert choice, against LaunchUploadInfo.
                                if (!FileUtils.isEmpty(dao.queryLaunchUploads(id2))) {
                                    SQLiteDatabase database = dao.openDatabase();
                                    if (database != null) {
                                        NBSSQLiteInstrumentation.update(database, "LaunchUploadInfo", model7.toContentValues(), "id = ? ", new String[]{id2});
                                    }
                                } else {
                                    dao.insertLaunchUpload(model7);
                                }
                            }
                        }
                    } else if ("chunkUpload".equals(targetType)) {
                        ChunkUploadModel model8 = (ChunkUploadModel) bundle.getParcelable("model");
                        if (model8 != null) {
                            TransferDao dao = TransferManager.Holder.INSTANCE.getChunkHelper();
                            if (!PatchProxy.proxy(new Object[]{id2, model8}, dao, TransferDao.changeQuickRedirect, false, 20037, new Class[]{String.class, ChunkUploadModel.class}, Boolean.TYPE).isSupported) {
                                // Same update-or-insert choice, against ChunkUploadInfo.
                                if (!FileUtils.isEmpty(dao.queryChunkUploads(id2))) {
                                    SQLiteDatabase database = dao.openDatabase();
                                    if (database != null) {
                                        NBSSQLiteInstrumentation.update(database, "ChunkUploadInfo", model8.toContentValues(), "id = ? ", new String[]{id2});
                                    }
                                } else {
                                    dao.insertChunkUpload(model8);
                                }
                            }
                        }
                    }
                } else if ("removeAll".equals(actionType)) {
                    // removeAll for launchDownload deletes chunk rows from ChunkDownloadInfo; the
                    // launch row itself is not deleted in this branch.
                    if ("launchDownload".equals(targetType)) {
                        String finalUrl = bundle.getString("finalUrl");
                        // Bundle.getInt returns 0 for a missing key, so the loop below then runs
                        // zero times and nothing is deleted.
                        int executorCount = bundle.getInt("connectionCount");
                        TransferDao dao = TransferManager.Holder.INSTANCE.getChunkHelper();
                        if (!PatchProxy.proxy(new Object[]{finalUrl, new Integer(executorCount)}, dao, TransferDao.changeQuickRedirect, false, 20031, new Class[]{String.class, Integer.TYPE}, Boolean.TYPE).isSupported) {
                            // A null database skips the whole cleanup, including the chunk
                            // lookups.
                            SQLiteDatabase database = dao.openDatabase();
                            if (database != null) {
                                StringBuilder whereBuilder = new StringBuilder();
                                ArrayList<String> whereArgs = new ArrayList<>();
                                ArrayList<String> whereIds = new ArrayList<>();
                                // Collects the ids of all stored chunks into "id = ? or id = ? ..."
                                for (int i = 0; i < executorCount; i++) {
                                    // Chunk ids are rebuilt from finalUrl and a 1-based index;
                                    // with connectionCount 3, buildName is called with "1", "2"
                                    // and "3".
                                    String id4 = ((ChunkThreadNamer) TransferManager.Holder.INSTANCE.getDefaultListener()).buildName(finalUrl, String.valueOf(i + 1));
                                    List<ChunkDownloadModel> modelList = TransferManager.Holder.INSTANCE.getChunkHelper().queryChunkDownloads(id4);
                                    // Only ids that currently have at least one stored row join
                                    // the where clause.
                                    if (modelList != null && modelList.size() > 0) {
                                        whereArgs.add(id4);
                                        whereBuilder.append("id").append(" = ? or ");
                                        whereIds.add(id4);
                                    }
                                }
                                // When no chunk matched, no delete runs, so an empty where clause
                                // is never sent.
                                if (whereArgs.size() > 0) {
                                    // Each match appends "id = ? or " and the last 3 characters
                                    // are cut off; two matches give "id = ? or id = ? or ", which
                                    // becomes "id = ? or id = ? " with two bound args.
                                    NBSSQLiteInstrumentation.delete(database, "ChunkDownloadInfo", whereBuilder.length() > 3 ? whereBuilder.substring(0, whereBuilder.length() - 3) : whereBuilder.toString(), whereArgs.toArray(new String[0]));
                                }
                            }
                        }
                    } else if ("launchUpload".equals(targetType)) {
                        // For uploads, chunk names are keyed on host and md5 joined by
                        // AppUtils.concatTwoStrings rather than on a URL, and rows are deleted
                        // from ChunkUploadInfo.
                        String host = bundle.getString("host");
                        String md5 = bundle.getString("md5");
                        int connectionCount = bundle.getInt("connectionCount");
                        TransferDao dao = TransferManager.Holder.INSTANCE.getChunkHelper();
                        if (!PatchProxy.proxy(new Object[]{host, md5, new Integer(connectionCount)}, dao, TransferDao.changeQuickRedirect, false, 20042, new Class[]{String.class, String.class, Integer.TYPE}, Boolean.TYPE).isSupported) {
                            StringBuilder whereBuilder2 = new StringBuilder();
                            ArrayList<String> whereArgs2 = new ArrayList<>();
                            ArrayList<String> whereIds2 = new ArrayList<>();
                            // The builders exist before the database is opened, but a null
                            // database still skips every lookup and the delete.
                            SQLiteDatabase database = dao.openDatabase();
                            if (database != null) {
                                for (int i = 0; i < connectionCount; i++) {
                                    // Each name uses the 1-based index i + 1 so that it matches
                                    // the names used when the chunks were stored.
                                    String id5 = ((ChunkThreadNamer) TransferManager.Holder.INSTANCE.getDefaultListener()).buildName(AppUtils.concatTwoStrings(host, md5), String.valueOf(i + 1));
                                    List<ChunkUploadModel> modelList2 = TransferManager.Holder.INSTANCE.getChunkHelper().queryChunkUploads(id5);
                                    if (modelList2 != null && modelList2.size() > 0) {
                                        whereArgs2.add(id5);
                                        whereBuilder2.append("id").append(" = ? or ");
                                        whereIds2.add(id5);
                                    }
                                }
                                if (whereArgs2.size() > 0) {
                                    // Same trailing "or " trim as in the download branch.
                                    NBSSQLiteInstrumentation.delete(database, "ChunkUploadInfo", whereBuilder2.length() > 3 ? whereBuilder2.substring(0, whereBuilder2.length() - 3) : whereBuilder2.toString(), whereArgs2.toArray(new String[0]));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        // IntentService.onStart queues the intent for onHandleIntent on the worker thread; it is
        // reached only when not redirected.
        if (!PatchProxy.proxy(new Object[]{intent, new Integer(startId)}, this, changeQuickRedirect, false, 20159, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onStart(intent, startId);
        }
    }
}
