/*
 * Declares a user's id, name, icon URL, identity, labels and portrait jump URL. Labels and the
 * jump URL have getters only, and UserBaseVo's copy constructor reads any implementation through
 * them.
 */
package com.ralsavex.base.bean;

import androidx.annotation.Keep;

import com.ralsavex.storagelibrary.dao.LabInfo;

import java.util.List;

@Keep
public interface IUserBaseVo {
    public String getPortraitJumpUrl();

    public String getUserIconUrl();

    public long getUserId();

    public int getUserIdentity();

    List<LabInfo> getUserLabels();

    public String getUserName();

    public void setUserIconUrl(String userIconUrl);

    public void setUserId(long userId);

    public void setUserIdentity(int userIdentity);

    public void setUserName(String userName);
}
