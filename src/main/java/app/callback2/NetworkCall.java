package app.callback2;

import com.ralsavex.module.network.retrofitzz.ZZCallback;
import com.ralsavex.module.network.retrofitzz.ZZRespData;

import java.io.IOException;

import retrofit2.Response;

/**
 * Call type returned by service methods; it is picked up only when the return type is
 * parameterised, as in NetworkCall<Foo>.
 */
public interface NetworkCall<T> {
    /**
     * 取消请求
     */
    void cancel();

    /**
     * 同步请求
     *
     * @return 同步请求结果
     * @throws IOException 请求异常
     */
    Response<ZZRespData<T>> execute() throws IOException;

    /**
     * 异步请求
     *
     * @param callback 关联的回调
     */
    void enqueue(ZZCallback<T> callback);
}
