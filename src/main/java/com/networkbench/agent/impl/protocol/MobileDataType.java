package com.networkbench.agent.impl.protocol;

/**
 * <p> title : post数据的type字段值 </p>
 */
public enum MobileDataType {

    // 2: 初始化app基础信息
    // 3：上传基础行为数据（启动+页面加载）
    // 4：上传UI操作数据（UI操作+UI跳转）
    // 5：上传Crash数据
    // 6: 上传Anr数据
    // 7: 上传用户行为数据
    // 8: 获取服务器配置
    INIT_MOBILE_APP(2), UPLOAD_MOBILE_DATA(3), UI_TRACE_DATA(4), CRASH_DATA(5), ANR_DATA(6),USER_BEHAVIOUR(7),CONTROLLER(8);
    private int code;

    MobileDataType(int code) {

        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
