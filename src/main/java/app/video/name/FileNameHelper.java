package app.video.name;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * File name helper of the video upload: its file-type lookup (the text after the last '.') is
 * written inline where the upload strategy uses it; the patch slot is read there.
 */
public class FileNameHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
}
