/*
 * No setter exists, so codeList stays null unless filled from outside this class.
 */
package com.ralsavex.zennolio.scan.imei.vo;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 图片识别出的 IMEI 码
 */
@Keep
public class ImeiCodeVo {

    private ArrayList<String> codeList;

    public ArrayList<String> getCodeList() {
        return codeList;
    }
}
