package com.ralsavex.module.filetransfer.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.ralsavex.module.filetransfer.download.db.ChunkDownloadModel;
import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.transfer.db.AppContext;
import filetransfer.boot.BootInitializer;
import filetransfer.http.HttpClientHolder;
import filetransfer.progress.LaunchDownloadCallback;
import standin.server.StandInApi;
import testsupport.StandInHost;
import testsupport.StandInNetwork;

/**
 * The file transfer boot binds the transfer service; a started download fetches the file from
 * the server in chunks into the save path and tells its callback the progress and the end
 * (state 7, handed to onPause); a download broken by a network drop resumes at its saved offsets; a source
 * that is not online ends in an error.
 */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {

    private final StandInNetwork net = new StandInNetwork();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<LaunchDownloadModel> ends = new CopyOnWriteArrayList<>();

    private final LaunchDownloadCallback callback = new LaunchDownloadCallback() {
        @Override
        public void onResume(LaunchDownloadModel model) {
            events.add("progress");
        }

        @Override
        public void onPause(LaunchDownloadModel model) {
            events.add("done");
            ends.add(model);
        }

        @Override
        public void onError(LaunchDownloadModel model, Exception e, int progress) {
            events.add("error " + progress);
            ends.add(model);
        }
    };

    @Before
    public void bootTheTransferService() {
        // The transfer's client is built once per process, through the proxy of its time; each test has a
        // server of its own.
        HttpClientHolder.client = null;
        net.start();
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the service when the app binds it and hands over its binder.
        FileTransferService service = Robolectric.setupService(FileTransferService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileTransferService.class), service.onBind(new Intent()));
        new BootInitializer().execute2(StandInHost.config());
    }

    @After
    public void stop() {
        net.stop();
    }

    private void awaitEnd() throws InterruptedException {
        for (int i = 0; i < 100 && ends.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDownloadFetchesTheWholeFileIntoTheSavePath() throws Exception {
        byte[] content = new byte[1_500_000];
        new Random(7).nextBytes(content);
        net.getServer().api().putFile("/app/zennolio-4.21.0.apk", content);
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");

        AppContext.start("https://dl.market.example/app/zennolio-4.21.0.apk", target.getPath(), callback);
        awaitEnd();

        assertEquals(events.toString(), "done", events.get(events.size() - 1));
        assertTrue(events.toString(), events.contains("progress"));
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
        assertEquals(content.length, ends.get(0).totalBytes);
        // The probe asks for the whole range; 1.5 MB is fetched in two chunks.
        long fileRequests = net.getServer().api().log.stream().filter(r -> r.endsWith(".apk")).count();
        assertEquals(net.getServer().api().log.toString(), 4, fileRequests);
    }

    /** Runs the database writes queued for DataBaseService, in order, as its worker thread does. */
    private void runDatabaseWrites(DataBaseService database, CountDownLatch firstChunkIn) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (DataBaseService.class.getName().equals(intent.getComponent().getClassName())) {
                database.onHandleIntent(intent);
                Object model = intent.getBundleExtra("bundle").getParcelable("model");
                if (model instanceof ChunkDownloadModel && ((ChunkDownloadModel) model).chunkIndex == 1
                        && ((ChunkDownloadModel) model).state == 7) {
                    firstChunkIn.countDown();
                }
            }
        }
    }

    @Test
    public void aDownloadBrokenByANetworkDropResumesAtItsOffsets() throws Exception {
        byte[] content = new byte[1_500_000];
        new Random(9).nextBytes(content);
        StandInApi api = net.getServer().api();
        api.putFile("/app/zennolio-4.22.0.apk", content);
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "resumed.apk");
        String url = "https://dl.market.example/app/zennolio-4.22.0.apk";
        DataBaseService database = Robolectric.setupService(DataBaseService.class);
        // The network drops the second chunk's request once the first chunk is in.
        CountDownLatch firstChunkIn = new CountDownLatch(1);
        api.drop = exchange -> {
            try {
                return "bytes=750000-".equals(exchange.headers.get("range")) && firstChunkIn.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return true;
            }
        };

        AppContext.start(url, target.getPath(), callback);
        for (int i = 0; i < 200 && !events.contains("error 99"); i++) {
            runDatabaseWrites(database, firstChunkIn);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        runDatabaseWrites(database, firstChunkIn);
        assertTrue(events.toString(), events.contains("error 99"));

        api.drop = exchange -> false;
        int before = api.log.size();
        ends.clear();
        events.clear();
        AppContext.start(url, target.getPath(), callback);
        awaitEnd();

        assertEquals(events.toString(), "done", events.get(events.size() - 1));
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
        // The file host answers the conditional request with 304, so only the second chunk is fetched again.
        long fileRequests = api.log.subList(before, api.log.size()).stream().filter(r -> r.endsWith(".apk")).count();
        assertEquals(api.log.toString(), 2, fileRequests);
    }

    @Test
    public void aSourceThatIsNotOnlineEndsInAnErrorWithoutARequest() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "local.apk");

        AppContext.start("file:///sdcard/Download/zennolio.apk", target.getPath(), callback);
        awaitEnd();

        assertEquals(events.toString(), "error 99", events.get(events.size() - 1));
        assertTrue(net.getServer().api().log.isEmpty());
    }
}
