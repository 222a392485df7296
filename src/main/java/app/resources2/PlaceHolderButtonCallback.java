package app.resources2;

import android.widget.Button;

import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout;

/**
 * 自定义占位布局回调
 */
public interface PlaceHolderButtonCallback extends PlaceHolderRetryCallback {

    /**
     * 绑定按钮事件
     *
     * @param button      占位布局按钮
     * @param placeholder 占位布局类型
     */
    void bindButton(Button button, IPlaceHolderLayout.State placeholder);
}
