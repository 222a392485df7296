/*
 * The base type for each entry shown in the kit panel, whether a tool or a group. The constructor
 * fills the display fields from the class's @WelsaTix annotation, and a list binds each row
 * through init. The parent links join items into a tree, which getGroupName, getPath and getDepth
 * walk upward, treating RootKitGroup as the top.
 */
package app.welsatix.kit;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zzkit.core.annotation.WelsaTix;
import com.ralsavex.zzkit.core.kit.KitType;
import app.welsatix.core.WelsaTixRes;

public abstract class WelsaTixItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isStandalone(){
        return false;
    }
    /*启动*/
    public abstract void onStart(Context context);
    /*应用启动*/
    public void onAppCreate(Application app) {};
    /*显示变化*/
    public void onVisibleChanged(Context context, boolean isVisible) {};
    /*图标资源*/
    public int iconRes;
    /*名称*/
    public String name;
    /*排序*/
    public int sortNum;
    /*分组*/
    public Class<? extends KitGroup> group;
    /*类型*/
    public KitType type;
    /*父组*/
    public KitGroup parent;

    public WelsaTixItem() {
        // The annotation is read from the runtime subclass, so a class without it keeps the Java
        // defaults: a null name and group, and zero for sortNum and iconRes.
        WelsaTix kit = this.getClass().getAnnotation(WelsaTix.class);
        if (kit != null) {
            iconRes = WelsaTixRes.qa_debug_kit_default;
            name = kit.name();
            sortNum = kit.sortNum();
            type = kit.type();
            // This cast is unchecked because generics are erased, so a group() that is not a
            // KitGroup subclass is not caught here.
            group = (Class<? extends KitGroup>) kit.group();
        }
    }
    /*所在列表*/
    public RecyclerView.Adapter<?> adapter;
    /*列表中的位置*/
    public int position = RecyclerView.NO_POSITION;

    /**
     * Called once when a list first shows this item at {@code position}: the item keeps the list
     * and its row, so it can ask the list to redraw that row after its state changes.
     */
    public void init(RecyclerView.Adapter<?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Name of the group that holds this item, for lists that show items without their groups;
     * "" for an item at the top level.
     */
    public String getGroupName() {
        // An item with no parent, an item directly under the root, or an item in an unnamed group
        // all get the empty name.
        if (parent == null || parent instanceof RootKitGroup || parent.name == null) {
            return "";
        }
        return parent.name;
    }

    /*获取工具地址*/
    public String getPath() {
        // When a Robust patch supplies a result, it is returned instead of running the body; the
        // same hook comes before getDepth and toString.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33438, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // The loop walks from the nearest group outward and stops before the root, prepending each
        // name so the outermost comes first; an item in B, whose parent A sits under the root,
        // gets "A->B".
        for (WelsaTixItem temp = this.parent; temp != null && !(temp instanceof RootKitGroup); temp = temp.parent) {
            if (sb.length() > 0) {
                sb.insert(0, "->");
            }
            sb.insert(0, temp.name);
        }
        return sb.toString();
    }

    /*获取工具深度*/
    public int getDepth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33437, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This counts the ancestors above the direct parent. For parent B under A under the root,
        // temp steps to A (1), then the root (2), then null, giving 2. An item directly under the
        // root, or one with no parent, gives 0.
        int depth = 0;
        KitGroup temp = this.parent;
        while (temp != null) {
            temp = temp.parent;
            if (temp == null) {
                break;
            }
            depth++;
        }
        return depth;
    }

    /*获取描述性文本*/
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33439, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName()).append("{").append("iconRes=").append(iconRes).append(", name='");
        sb.append(name).append('\'').append(", type=").append(type).append(", group=").append(group).append(", sortNum=");
        sb.append(sortNum).append('}');
        return sb.toString();
    }
}
