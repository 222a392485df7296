/*
 * Builds the built-in emoji group from three parallel string-array resources (keys, display names,
 * asset file names) and passes it to the face manager with index 0. The shared INSTANCE keeps no
 * state of its own, so running it again builds a new group from the same resources.
 */
package app.chat.messages;

import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;
import com.tencent.qcloud.tuikit.timcommon.bean.FaceGroup;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

public final class BuildinEmojiLoader implements Runnable {
    public static final BuildinEmojiLoader INSTANCE = new BuildinEmojiLoader();

    @Override
    public final void run() {
        FaceGroup<ChatFace> faceGroup = new FaceGroup<>();
        String[] emojiKeys = TUIChatService.getAppContext().getResources().getStringArray(R.array.chat_buildin_emoji_key);
        String[] emojiNames = TUIChatService.getAppContext().getResources().getStringArray(R.array.chat_buildin_emoji_name);
        String[] emojiFileNames = TUIChatService.getAppContext().getResources().getStringArray(R.array.chat_buildin_emoji_file_name);
        int dimensionPixelSize = TUIChatService.getAppContext().getResources().getDimensionPixelSize(R.dimen.chat_default_load_emoji_size);
        // All three arrays are read at the same index, so they must list their entries in the same
        // order. The name and file-name arrays need at least as many entries as the key array, or
        // the indexing throws.
        for (int i = 0; i < emojiKeys.length; i++) {
            String key = emojiKeys[i];
            // Each file is loaded from the chatbuildinemojis asset folder at the default emoji
            // pixel size; a null result skips that key, so the group may hold fewer faces than
            // there are keys.
            ChatFace face = FaceManager.loadAssetEmoji(key, "chatbuildinemojis/" + emojiFileNames[i], dimensionPixelSize);
            if (face != null) {
                face.setFaceName(emojiNames[i]);
                faceGroup.addFace(key, face);
            }
        }
        // Pages are 8 columns by 3 rows, so one page shows up to 24 emojis.
        faceGroup.setPageColumnCount(8);
        faceGroup.setPageRowCount(3);
        faceGroup.setFaceGroupIconUrl(R.drawable.tuiemoji_default_emoji_group_icon);
        FaceManager.addFaceGroup(0, faceGroup);
    }
}
