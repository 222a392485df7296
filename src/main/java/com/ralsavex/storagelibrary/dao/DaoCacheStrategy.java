package com.ralsavex.storagelibrary.dao;

import androidx.annotation.Keep;

/**
 * DAO ENTITY缓存策略
 */
@Keep
public class DaoCacheStrategy {
}
