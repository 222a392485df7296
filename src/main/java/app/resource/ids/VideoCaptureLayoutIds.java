package app.resource.ids;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class VideoCaptureLayoutIds {
    public static final int media_store_fragment_video_capture = R.layout.media_store_fragment_video_capture;
}
