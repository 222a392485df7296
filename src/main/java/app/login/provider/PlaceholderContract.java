/*
 * Empty interface with no members, so implementing it adds no behaviour.
 */
package app.login.provider;

public interface PlaceholderContract {
}
