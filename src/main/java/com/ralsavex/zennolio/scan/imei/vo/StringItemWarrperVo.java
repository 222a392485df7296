/*
 * Plain holder for the item list; the list is stored and returned as is, and starts null.
 */
package com.ralsavex.zennolio.scan.imei.vo;

import java.util.ArrayList;

/**
 * 字符串选择弹窗的数据：待选的条目
 */
public class StringItemWarrperVo {

    private ArrayList<String> items;

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }
}
