/*
 * Callback contract with one method that receives a CommandShareVo.
 */
package i.b0.g.callback;

import app.remote.contract.RemoteCaller;

import com.dortefen.ralsavex.modulebasepageapi.vo.CommandShareVo;

public interface ShareListener extends RemoteCaller {

    void onShare(CommandShareVo vo);

}
