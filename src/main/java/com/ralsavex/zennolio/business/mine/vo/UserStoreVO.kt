/*
 * Plain holder for a user's store, with its address, location ids and names, and photos; no field
 * may be null.
 */
package com.ralsavex.zennolio.business.mine.vo

data class UserStoreVO(
    val address: String,
    val cityId: Int,
    val cityName: String,
    val countryId: Int,
    val countryName: String,
    val provinceId: Int,
    val provinceName: String,
    val storeName: String,
    val storePhotos: List<String>,
)
