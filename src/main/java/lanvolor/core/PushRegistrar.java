package lanvolor.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ralsavex.module.push.core.PushInterface;

/**
 * 推送注册器接口
 */
public interface PushRegistrar {
    /**
     * 注册
     * @param context     context
     * @param techType    通道方式
     * @param headInfo    head
     * @param pushConfig  push信息
     * @return 推送接口
     */
    PushInterface register(@NonNull Context context, String techType, String headInfo, Bundle pushConfig);
}
