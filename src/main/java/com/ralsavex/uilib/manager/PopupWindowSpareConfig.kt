package com.ralsavex.uilib.manager

/**
 * An entry of ModulePopupWindowConfigCache's spare list: a popup config kept for a module while
 * its own config is not there.
 */
class PopupWindowSpareConfig
