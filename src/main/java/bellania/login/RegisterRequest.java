/*
 * Builds the registration body. Callers chain the public setters for the account details they
 * have, such as mobile, openId, nickName, location or tokens, then call send, which adds
 * osVersion, deviceToken, sign and channel from device and service lookups before the base send
 * runs. Those four setters are private, so within this class they are filled only by send. Only
 * url, send, setCity and the private setters consult PatchProxy; the remaining setters cannot be
 * replaced by a patch.
 */
package bellania.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.ICancellable;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

import app.privacy.state.PrivacyFlag;
import app.privacy.device.DeviceInfoProvider;
import app.privacy.device.TraceReporter;
import app.service.adapter.ServiceRegistry;

public class RegisterRequest extends IRequestDefinerImpl {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String url() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18807, new Class[0], String.class);
        return proxy.isSupported ? ((String) proxy.result) : "https://api.service.example/open/register";
    }

    @Override
    public <T> void send(final ICancellable cancellable, final IReqWithEntityCaller<T> caller) {
        // a supporting patch takes over the whole send, so neither the device fields nor the
        // request itself go out from here
        if (PatchProxy.proxy(new Object[]{cancellable, caller}, this, changeQuickRedirect, false, 18827, new Class[]{ICancellable.class, IReqWithEntityCaller.class}, Void.TYPE).isSupported) {
            return;
        }
        // loads the privacy classes before the device info is read
        ChangeQuickRedirect privacyRedirect = PrivacyFlag.changeQuickRedirect;
        TraceReporter traceReporter = TraceReporter.INSTANCE;
        // the four values are looked up fresh on every send, so a repeated send adds them again;
        // all of them must precede super.send to be in the body
        setOsVersion(String.valueOf(DeviceInfoProvider.INSTANCE.getOsVersion()));
        setDeviceToken(ServiceRegistry.getGroupService().getDeviceToken());
        setSign(ServiceRegistry.getBaseService().getSign());
        setChannel(ServiceRegistry.getBaseService().getChannel());
        super.send(cancellable, caller);
    }

    /**
     * private setters share the entity rule of the public ones: with no entity the value is
     * dropped and the chain continues
     */
    private RegisterRequest setOsVersion(String osVersion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{osVersion}, this, changeQuickRedirect, false, 18811, new Class[]{String.class}, RegisterRequest.class);
        if (proxy.isSupported) {
            return (RegisterRequest) proxy.result;
        }
        if (this.entity != null) {
            this.entity.addBody("osVersion", osVersion);
        }
        return this;
    }

    /**
     * a null token from the group service still reaches addBody, which decides what a null value
     * means
     */
    private RegisterRequest setDeviceToken(String deviceToken) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{deviceToken}, this, changeQuickRedirect, false, 18813, new Class[]{String.class}, RegisterRequest.class);
        if (proxy.isSupported) {
            return (RegisterRequest) proxy.result;
        }
        if (this.entity != null) {
            this.entity.addBody("deviceToken", deviceToken);
        }
        return this;
    }

    /**
     * city is the only public setter here that a patch can replace
     */
    public RegisterRequest setCity(String city) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{city}, this, changeQuickRedirect, false, 18812, new Class[]{String.class}, RegisterRequest.class);
        if (proxy.isSupported) {
            return (RegisterRequest) proxy.result;
        }
        if (this.entity != null) {
            this.entity.addBody("city", city);
        }
        return this;
    }

    private RegisterRequest setSign(String sign) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sign}, this, changeQuickRedirect, false, 18820, new Class[]{String.class}, RegisterRequest.class);
        if (proxy.isSupported) {
            return (RegisterRequest) proxy.result;
        }
        if (this.entity != null) {
            this.entity.addBody("sign", sign);
        }
        return this;
    }

    /**
     * channel here is filled by send, while ValidationCodeRequest exposes a public setChannel for
     * the same key
     */
    private RegisterRequest setChannel(String channel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 18826, new Class[]{String.class}, RegisterRequest.class);
        if (proxy.isSupported) {
            return (RegisterRequest) proxy.result;
        }
        if (this.entity != null) {
            this.entity.addBody("channel", channel);
        }
        return this;
    }

    /**
     * from here on the setters skip PatchProxy and only add their key when an entity exists; the
     * value, null included, is passed to addBody unchanged
     */
    public RegisterRequest setOpenId(String openId) {
        if (this.entity != null) {
            this.entity.addBody("openId", openId);
        }
        return this;
    }

    public RegisterRequest setUnionId(String unionId) {
        if (this.entity != null) {
            this.entity.addBody("unionId", unionId);
        }
        return this;
    }

    /**
     * type is a plain caller-chosen string; the class puts no limit on its values
     */
    public RegisterRequest setType(String type) {
        if (this.entity != null) {
            this.entity.addBody("type", type);
        }
        return this;
    }

    public RegisterRequest setNickName(String nickName) {
        if (this.entity != null) {
            this.entity.addBody("nickName", nickName);
        }
        return this;
    }

    public RegisterRequest setMobile(String mobile) {
        if (this.entity != null) {
            this.entity.addBody("mobile", mobile);
        }
        return this;
    }

    public RegisterRequest setHeadImg(String headImg) {
        if (this.entity != null) {
            this.entity.addBody("headImg", headImg);
        }
        return this;
    }

    public RegisterRequest setWeChat(String weChat) {
        if (this.entity != null) {
            this.entity.addBody("weChat", weChat);
        }
        return this;
    }

    public RegisterRequest setGender(String gender) {
        if (this.entity != null) {
            this.entity.addBody("gender", gender);
        }
        return this;
    }

    public RegisterRequest setPrivilege(String privilege) {
        if (this.entity != null) {
            this.entity.addBody("privilege", privilege);
        }
        return this;
    }

    /**
     * latitude and longitude are taken as strings, so any number formatting is the caller's job
     */
    public RegisterRequest setLatitude(String latitude) {
        if (this.entity != null) {
            this.entity.addBody("latitude", latitude);
        }
        return this;
    }

    public RegisterRequest setLongitude(String longitude) {
        if (this.entity != null) {
            this.entity.addBody("longitude", longitude);
        }
        return this;
    }

    /**
     * accessToken and refreshToken go in under their own keys; nothing in this class checks or
     * transforms them
     */
    public RegisterRequest setAccessToken(String accessToken) {
        if (this.entity != null) {
            this.entity.addBody("accessToken", accessToken);
        }
        return this;
    }

    public RegisterRequest setRefreshToken(String refreshToken) {
        if (this.entity != null) {
            this.entity.addBody("refreshToken", refreshToken);
        }
        return this;
    }
}
