/*
 * Kept subclass that only forwards its two constructors, including the Parcel one, to the network
 * module's dialog config type.
 */
package com.ralsavex.netcontroller.zzlogic;

import android.os.Parcel;

import androidx.annotation.Keep;

@Keep
@Deprecated
public class CommonDialogConfigVo extends com.ralsavex.module.network.retrofitzz.CommonDialogConfigVo {

    public CommonDialogConfigVo() {
    }

    public CommonDialogConfigVo(Parcel in) {
        super(in);
    }
}
