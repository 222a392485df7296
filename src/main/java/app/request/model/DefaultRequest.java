/*
 * NetRequest with no added state, which MainJumper posts through EventBusHelper on each jump.
 */
package app.request.model;

import app.net.request.NetRequest;

public class DefaultRequest extends NetRequest {
}
