package com.ralsavex.netcontroller.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.Config;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : volley请求器主体
 */
public class FormStringRequest extends StringRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    private IRequestEntity entity;
    private NetworkResponseListener networkResponseListener;

    /**
     * Creates a new request with the method of the given entity, POST if none is set.
     *
     * @param requestEntity  the entity describing the request
     * @param listener       Listener to receive the String response
     * @param errorListener  Error listener, or null to ignore errors
     */
    public FormStringRequest(@NonNull IRequestEntity requestEntity, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // A null method on the entity is sent as POST. getUrl is read once here, so for GET
        // requests the query string is fixed when this request is built, and bodies added later
        // are not included.
        super(requestEntity.getMethod() == null ? Request.Method.POST : requestEntity.getMethod().getMethodId(), requestEntity.getUrl(), listener, errorListener);
        this.entity = requestEntity;
        // 手动设置超时与重试策略，并关闭缓存
        setRetryPolicy(new DefaultRetryPolicy(Config.TIME_OUT_VALUE, Config.MAX_RETRY_TIME, 1.0f));
        setShouldCache(false);
    }

    /**
     * Returns the body provided by the request entity.
     */
    @Override
    public byte[] getBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28124, new Class[0], byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        // The entity may return null, which Volley treats as no body.
        return entity.getBody();
    }

    /**
     * Returns the headers provided by the request entity.
     */
    @Override
    public Map<String, String> getHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28123, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        HashMap<String, String> fromRequestEntity = entity.getHeaders();
        // The entity's own map is returned by reference; a null map is sent as no headers.
        return fromRequestEntity == null ? new HashMap<String, String>() : fromRequestEntity;
    }

    /**
     * Notifies the listener of the raw network response, then lets the parent class parse it.
     *
     * @param response Response from the network
     * @return The parsed response
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28125, new Class[]{NetworkResponse.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }

        if (networkResponseListener != null) {
            // The listener receives the raw response before it is parsed into a String, and it
            // runs on the thread Volley uses for parsing.
            networkResponseListener.onNetworkResponse(response);
        }
        return super.parseNetworkResponse(response);
    }

    public void setNetworkResponseListener(NetworkResponseListener networkResponseListener) {
        this.networkResponseListener = networkResponseListener;
    }

    public interface NetworkResponseListener {
        void onNetworkResponse(@Nullable NetworkResponse response);
    }
}
