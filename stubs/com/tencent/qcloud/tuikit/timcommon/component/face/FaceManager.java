/* Stand-in for com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager of Tencent TUIKit: loads emoji from the app's assets and keeps the emoji groups. */
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;
import com.tencent.qcloud.tuikit.timcommon.bean.FaceGroup;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FaceManager {
    private static final List<FaceGroup> GROUPS = new CopyOnWriteArrayList<>();

    public static ChatFace loadAssetEmoji(String key, String assetPath, int size) {
        Context context = TUIChatService.getAppContext();
        if (context == null) return null;
        try (InputStream in = context.getAssets().open(assetPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return null;
            ChatFace face = new ChatFace();
            face.setFaceKey(key);
            face.setFaceUrl(assetPath);
            face.setBitmap(size > 0 ? Bitmap.createScaledBitmap(bitmap, size, size, true) : bitmap);
            return face;
        } catch (IOException e) {
            return null;
        }
    }

    public static void addFaceGroup(int groupId, FaceGroup faceGroup) {
        faceGroup.setGroupId(groupId);
        for (FaceGroup group : GROUPS) {
            if (group.getGroupId() == groupId) GROUPS.remove(group);
        }
        GROUPS.add(faceGroup);
    }

    public static List<FaceGroup> getFaceGroupList() {
        return GROUPS;
    }
}
