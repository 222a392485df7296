/*
 * Annotation type with no members that only holds three carrier code string constants.
 */
package com.ralsavex.util.interf;

@Deprecated
public @interface NetWorkType {
    /**
     * 中国移动
     */
    String TELE_OPRATOR_CMCC = "CMCC";

    /**
     * 中国联通
     */
    String TELE_OPRATOR_CU = "CU";

    /**
     * 中国电信
     */
    String TELE_OPRATOR_CT = "CT";

}
