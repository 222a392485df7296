/*
 * Shared holder of the tab config: TabConfigCallback writes the mutable fields, and observers read
 * the read-only LiveData views.
 */
package main.tabconfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.ralsavex.zennolio.business.main.vo.MainTabVo

object TabConfigStore {

    val jumpUrlData = MutableLiveData<String?>()
    val jumpUrl: LiveData<String?> = jumpUrlData

    val tabListData = MutableLiveData<List<MainTabVo>?>()
    /**
     * Observers of tabList are not notified when a new list equals the previous one; jumpUrl
     * passes every set value through.
     */
    val tabList: LiveData<List<MainTabVo>?> = tabListData.distinctUntilChanged()
}
