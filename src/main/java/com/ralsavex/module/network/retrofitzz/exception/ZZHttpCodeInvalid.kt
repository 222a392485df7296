/*
 * Exception subclass that carries only a message string.
 */
package com.ralsavex.module.network.retrofitzz.exception

class ZZHttpCodeInvalid(msg: String) : Exception(msg)
