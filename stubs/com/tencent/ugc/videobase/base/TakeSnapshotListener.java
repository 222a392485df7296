/* Stand-in for com.tencent.ugc.videobase.base.TakeSnapshotListener of the Tencent LiteAV UGC SDK. */
package com.tencent.ugc.videobase.base;

import android.graphics.Bitmap;

public interface TakeSnapshotListener {
    void onComplete(Bitmap bitmap);
}
