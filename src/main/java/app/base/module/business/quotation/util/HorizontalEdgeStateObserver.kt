package app.base.module.business.quotation.util

/**
 * Owner of a [com.ralsavex.zennolio.business.quotation.util.HorizontalEdgeStateObserverListener]:
 * the scroll listener of a horizontal quotation list holds it (and reads no member of it).
 */
class HorizontalEdgeStateObserver
