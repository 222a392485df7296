/*
 * Subclasses RNContainerActivity with no added behavior and stays open to subclass.
 */
package com.ralsavex.module.rn.container

open class RNContainerSSOneActivity : RNContainerActivity()
