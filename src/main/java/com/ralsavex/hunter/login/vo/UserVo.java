package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * The signed-in user's profile as the user-info request returns it (QueryUserRequest); the
 * session cache keeps it in memory and writes it to a private file with Java serialization, and
 * copies the home-page address onto it.
 */
@Keep
public class UserVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The bound phone number. */
    private String mobile;
    /** The user id, set from the login service when the reply arrives (UserInfoCaller). */
    private long uid;
    private AddressDetailEntity addressDetail;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public AddressDetailEntity getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(AddressDetailEntity addressDetail) {
        this.addressDetail = addressDetail;
    }
}
