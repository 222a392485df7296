/*
 * Adds no members to NetRequest and reuses its fields and callback delivery.
 */
package app.login.request;

import app.net.request.NetRequest;

public class CaptchaRequest extends NetRequest {
}
