package app.coverage;

import android.app.Application;
import android.content.Context;

import app.base.util.ServiceRegistry;
import app.channel.ChannelReader;

/**
 * The code coverage service: CodeCoverageBoot starts it with the application; config names the
 * build (channel and version) that the coverage data and the logout report belong to.
 */
public final class CoverageService {

    public static final Config config = new Config();

    private static Application application;

    private CoverageService() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static final class Config {

        private String channel;

        /** The install channel read from the apk, "unknown" when it carries none. */
        public synchronized String getChannel() {
            if (channel == null) {
                Context context = application != null ? application : ServiceRegistry.appInfo.getContext();
                channel = ChannelReader.getChannel(context);
            }
            return channel;
        }

        /** The app's version name, e.g. "1.2.0". */
        public String getVersion() {
            return ServiceRegistry.appInfo.getVersionName();
        }
    }
}
