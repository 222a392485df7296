/*
 * Holds string codes for mobile carriers, plus a fallback for any other operator, as constants
 * that an annotation type makes implicitly public, static and final.
 */
package com.ralsavex.module.coreutils.interf;

public @interface NetWorkType {

    /**
     * 中国联通
     */
    String TELE_OPERATOR_CU="CU";
    /**
     * 中国移动
     */
    String TELE_OPERATOR_CMCC="CMCC";
    /**
     * 中国电信
     */
    String TELE_OPERATOR_CT="CT";
    /**
     * other
     */
    String TELE_OPERATOR_OTHER="";
}
