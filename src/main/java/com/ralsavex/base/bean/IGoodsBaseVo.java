/*
 * Declares getters and setters for a goods record's id, title, description, image URL and URL
 * list, integer and string prices, and status. GoodsBaseVo implements this interface, and its copy
 * constructor reads any implementation only through these getters.
 */
package com.ralsavex.base.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface IGoodsBaseVo {
    public String getGoodsDesc();

    public long getGoodsId();

    public String getGoodsImageUrl();

    public List<String> getGoodsImageUrlList();

    public int getGoodsOriginalPrice();

    public String getGoodsOriginalPrice_f();

    public int getGoodsPrice();

    public String getGoodsPrice_f();

    public int getGoodsStatus();

    public String getGoodsTitle();

    public void setGoodsDesc(String goodsDesc);

    public void setGoodsId(long goodsId);

    public void setGoodsImageUrl(String goodsImageUrl);

    public void setGoodsImageUrlList(List<String> goodsImageUrlList);

    public void setGoodsOriginalPrice(int goodsOriginalPrice);

    public void setGoodsOriginalPrice_f(String goodsOriginalPrice_f);

    public void setGoodsPrice(int goodsPrice);

    public void setGoodsPrice_f(String goodsPrice_f);

    public void setGoodsStatus(int goodsStatus);

    public void setGoodsTitle(String goodsTitle);
}
