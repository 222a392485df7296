/*
 * Carries one quotation entry: the recycle table's title, icon, id and author, plus the receiver's
 * name, phone, full address and address id.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class PublishQuotationListVo(
   val recycleTableTitle:String,//回收表名称 //报价名称
   val recycleTableIcon: String,//回收表icon //报价图标
   val recycleTableId: Long,//回收表id
   val authorId: Long,//回收作者 //报价作者
   val recycleTableReceiveName: String,
   val recycleTableReceivePhone:String,
   val recycleTableReceiveProvince: String,
   val recycleTableReceiveCity:String,
   val recycleTableReceiveArea: String,
   val recycleTableReceiveAddressDetail: String,
   val addressId:Long
)
