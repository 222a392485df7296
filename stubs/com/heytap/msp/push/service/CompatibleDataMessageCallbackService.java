/*
 * Stand-in for com.heytap.msp.push.service.CompatibleDataMessageCallbackService (OPPO HeyTap push):
 * the receiving service for older ColorOS versions; same callback as DataMessageCallbackService.
 */
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
