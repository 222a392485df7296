/*
 * Supplies MsaPemHelper with OAID certificates by requesting the certificate for a given version
 * from OaidCertApi. When a response carries both version and content, the content is decoded and
 * validated on the io scheduler and then saved on the main thread. A null version, a null response
 * or an empty field ends the request with no further action. onError only prints the stack trace
 * and onFail does nothing.
 */
package app.boot2

import com.ralsavex.zennolio.module.boot.OaidCertDecoder
import com.ralsavex.zennolio.module.boot.OaidCertSaver
import com.ralsavex.zennolio.module.boot.OaidCertValidator
import com.ralsavex.zennolio.oaid.vo.PemResponseVo
import com.ralsavex.module.network.retrofitzz.ZZCallback
import com.ralsavex.module.qtoken.MsaPemHelper
import app.callback2.ZZCallHolder
import app.log.Logger2
import oaid.api.OaidCertApi
import rx.Observable

class OaidPemBoot : MsaPemHelper.PemRequest() {
    override fun checkPem(version: String?) {
        // With no version there is nothing to ask for, so no network call is made.
        if (version == null) {
            return
        }
        ZZCallHolder.create(OaidCertApi::class.java)
                .fetchOaidCert(version).enqueue(object : ZZCallback<PemResponseVo>() {

                    override fun onSuccess(t: PemResponseVo?) {
                        Logger2.log("MsaPemHelper getoaidcert onSuccess $t")
                        if (t == null) {
                            return
                        }
                        val certVersion = t.certVersion
                        val certContent = t.certContent
                        // isNullOrEmpty rejects both null and "", so a response with certVersion
                        // "3" and empty certContent is dropped here.
                        if (certVersion.isNullOrEmpty() || certContent.isNullOrEmpty()) {
                            return
                        }
                        // Content passes through OaidCertDecoder, is dropped by OaidCertValidator if it
                        // fails, and only then goes to OaidCertSaver with certVersion; errors go
                        // to OfflineUtil.errorAction.
                        Observable.just(certContent)
                                .observeOn(rx.schedulers.Schedulers.io())
                                .map(OaidCertDecoder)
                                .filter(OaidCertValidator)
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(OaidCertSaver(this@OaidPemBoot, certVersion), MsaCertErrorHandler.INSTANCE as rx.functions.Action1<Throwable>)
                    }

                    override fun onError(throwable: Throwable) {
                        throwable.printStackTrace()
                    }

                    override fun onFail(respCode: Int, errMsg: String?) {}

                })

    }


}
