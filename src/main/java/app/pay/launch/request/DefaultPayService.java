/*
 * Subclass of DefaultIPayImpl that inherits all its behaviour unchanged.
 */
package app.pay.launch.request;

import com.ralsavex.zennolio.pay.interf.paymethod.DefaultIPayImpl;

public class DefaultPayService  extends DefaultIPayImpl {
}
