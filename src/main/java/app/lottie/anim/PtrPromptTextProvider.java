/*
 * Builds the array of prompt texts from an optional '|'-separated string followed by the built-in
 * prompt strings, and lets that string be replaced at run time through the API router. The
 * constructor reads the saved PtrPromptText preference and runs loadPrompts on it, and only then
 * registers with ApiRouter, so promptTexts is filled before setPromptText can be routed here.
 * setPromptText saves a new string and rebuilds through loadPrompts. loadPrompts first calls
 * parsePromptKeys to set promptKeys, then builds promptTexts from those keys.
 */
package app.lottie.anim;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.router.api.anotation.ApiController;
import com.ralsavex.router.api.anotation.ApiMethod;

import app.api2.ApiRouter;
import app.router.invoke.ApiReq;
import app.service.adapter.PrefsStore;
import app.service.adapter.ServiceRegistry;
import app.ui.strings.StringResources;

import java.util.ArrayList;

@ApiController(controller = "PtrPromptTextProvider", module = "main")
public class PtrPromptTextProvider {
    public static volatile PtrPromptTextProvider instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String[] promptTexts;
    public String[] promptKeys;
    public int pendingCount = 0;

    public PtrPromptTextProvider() {
        // The null default means that, with no saved value, the array starts with the built-in
        // texts only.
        this.loadPrompts(((PrefsStore) ServiceRegistry.prefsSwitch).getString("PtrPromptText", null));
        ApiRouter.getInstance().register(this);
    }

    /**
     * Synchronized so that concurrent calls cannot interleave their updates of promptKeys and
     * promptTexts on this instance.
     */
    public final synchronized void loadPrompts(final String prefKey) {
        if (PatchProxy.proxy(new Object[]{prefKey}, this, changeQuickRedirect, false, 30946,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.parsePromptKeys(prefKey);
        final ArrayList<String> list = new ArrayList<String>();
        // Custom segments come first, and any that isNullOrEmpty rejects are skipped. Example:
        // 'A||B' keeps A and B, so with a context the array holds 2 + 27 = 29 texts.
        if (!ServiceRegistry.getEventService().isArrayEmpty(this.promptKeys)) {
            String[] promptKeys;
            for (int length = (promptKeys = this.promptKeys).length, i = 0; i < length; ++i) {
                final String key = promptKeys[i];
                if (!ServiceRegistry.getRouteService().isNullOrEmpty(key, true)) {
                    list.add(key);
                }
            }
        }
        final Context ctx = ServiceRegistry.getBaseService().getContext();
        // Without a context only the custom segments are kept, which can give an empty array
        // rather than null.
        if (ctx != null) {
            list.add(ctx.getString(StringResources.ptr_prompt_text0));
            list.add(ctx.getString(StringResources.ptr_prompt_text1));
            list.add(ctx.getString(StringResources.ptr_prompt_text2));
            list.add(ctx.getString(StringResources.ptr_prompt_text3));
            list.add(ctx.getString(StringResources.ptr_prompt_text4));
            list.add(ctx.getString(StringResources.ptr_prompt_text5));
            list.add(ctx.getString(StringResources.ptr_prompt_text6));
            list.add(ctx.getString(StringResources.ptr_prompt_text7));
            list.add(ctx.getString(StringResources.ptr_prompt_text8));
            list.add(ctx.getString(StringResources.ptr_prompt_text9));
            list.add(ctx.getString(StringResources.ptr_prompt_text10));
            list.add(ctx.getString(StringResources.ptr_prompt_text11));
            list.add(ctx.getString(StringResources.ptr_prompt_text12));
            list.add(ctx.getString(StringResources.ptr_prompt_text13));
            list.add(ctx.getString(StringResources.ptr_prompt_text14));
            list.add(ctx.getString(StringResources.ptr_prompt_text15));
            list.add(ctx.getString(StringResources.ptr_prompt_text16));
            list.add(ctx.getString(StringResources.ptr_prompt_text17));
            list.add(ctx.getString(StringResources.ptr_prompt_text18));
            list.add(ctx.getString(StringResources.ptr_prompt_text19));
            list.add(ctx.getString(StringResources.ptr_prompt_text20));
            list.add(ctx.getString(StringResources.ptr_prompt_text21));
            list.add(ctx.getString(StringResources.ptr_prompt_text22));
            list.add(ctx.getString(StringResources.ptr_prompt_text23));
            list.add(ctx.getString(StringResources.ptr_prompt_text24));
            list.add(ctx.getString(StringResources.ptr_prompt_text25));
            list.add(ctx.getString(StringResources.ptr_prompt_text26));
        }
        try {
            // toArray fills this exact-size array and returns it, so promptTexts is replaced
            // wholesale rather than edited in place. If an exception occurs it becomes null, so
            // readers must handle null as well as an empty array.
            this.promptTexts = new String[list.size()];
            final String[] promptTexts = list.toArray(this.promptTexts);
            this.promptTexts = promptTexts;
        } catch (Exception e) {
            e.printStackTrace();
            this.promptTexts = null;
        }
    }

    public final void parsePromptKeys(final String prefKey) {
        if (PatchProxy.proxy(new Object[]{prefKey}, this, changeQuickRedirect, false, 30947,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // A string rejected here clears any previously parsed keys.
        if (ServiceRegistry.getRouteService().isNullOrEmpty(prefKey, true)) {
            this.promptKeys = null;
        } else {
            try {
                // String.split drops trailing empty strings but keeps leading and inner ones:
                // 'A|B|' gives two keys, while '|A' gives an empty key followed by A.
                this.promptKeys = prefKey.split("\\|");
            } catch (Exception e) {
                e.printStackTrace();
                this.promptKeys = null;
            }
        }
    }

    /**
     * Runs off the work thread. It reads the promptText parameter and ignores the request when the
     * value is null or when isNullOrEmpty rejects the trimmed value.
     */
    @ApiMethod(action = "setPromptText", workThread = false)
    public void setPromptText(final ApiReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, PtrPromptTextProvider.changeQuickRedirect, false, 30945,
                new Class[]{ApiReq.class}, void.class).isSupported) {
            return;
        }
        if (req != null && req.params != null) {
            final String value = req.params.getString("promptText");
            if (value != null && !ServiceRegistry.getRouteService().isNullOrEmpty(value.trim(), false)) {
                ((PrefsStore) ServiceRegistry.prefsSwitch).putString("PtrPromptText", value);
                // The untrimmed value is saved before parsing, so the constructor rebuilds the
                // same texts from the preference later.
                this.loadPrompts(value);
            }
        }
    }
}
