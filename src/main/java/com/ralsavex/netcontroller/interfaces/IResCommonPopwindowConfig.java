/*
 * Remote callback interface whose single method receives a common popup dialog configuration
 * object.
 */
package com.ralsavex.netcontroller.interfaces;

import com.ralsavex.module.network.retrofitzz.CommonDialogConfigVo;

import app.remote.contract.RemoteCaller;

public interface IResCommonPopwindowConfig extends RemoteCaller {
    void onCommonPopwindowConfig(CommonDialogConfigVo commonDialogConfigVo);
}
