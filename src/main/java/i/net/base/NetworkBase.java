/*
 * Declares no fields or methods; HttpClientConfig creates one per instance.
 */
package i.net.base;

public class NetworkBase {

}
