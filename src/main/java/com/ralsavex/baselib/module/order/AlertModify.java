/*
 * Serializable holder with public fields for a title, content text and a list of BaseBtnVo
 * buttons.
 */
package com.ralsavex.baselib.module.order;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AlertModify implements Serializable {

    public String title;
    public String content;
    public List<BaseBtnVo> btns;
}
