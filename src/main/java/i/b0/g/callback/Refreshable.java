/*
 * Callback contract whose one method asks the implementer to refresh.
 */
package i.b0.g.callback;

import app.remote.contract.RemoteCaller;

public interface Refreshable extends RemoteCaller {

    void refresh();

}
