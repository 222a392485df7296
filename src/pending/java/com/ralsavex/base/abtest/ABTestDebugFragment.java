/*
 * Serves a debug screen that lists ABTest keys and lets a mock value be chosen for each, backed by
 * an ABTestMockVo stored as JSON in the app cache directory. getMockVoFromFile parses that file.
 * loadMockABTestValue reads it on an IO thread, sorts the items and refills mItemList on the main
 * thread; the RecyclerView adapter shows that list, or a copy filtered by the search box. Tapping
 * a row's mock value opens a dialog whose result updates that item in place and passes the whole
 * list and the enable flag to saveMockVoToFile; toggling the enable checkbox does the same.
 * synchronizeABTestMockValue2 rebuilds the list by merging the previous mock data, the values from
 * ABTestManager and the defaults in ABTestRegistry.
 */
package com.ralsavex.base.abtest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.base.page.JumpingEntrancePublicActivity;

import app.color.ColorResources;
import lib.core.base.LayoutIds;
import app.color.ViewIds;
import app.abtest.ABTestConfig;
import app.abtest.ABTestGroup;
import app.abtest.ABTestKeyComparator;
import app.abtest.ABTestManager;
import app.abtest.ABTestRegistry;
import app.abtest.ABTestTag;
import lib.core.infra.storage.dir.AppInfoRegistry;
import app.service.adapter.ServiceRegistry;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.analytics.AppUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSink;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import ktx.base.io.file.CoroutineExtKt;
import app.log.Logger2;

@NBSInstrumented
public class ABTestDebugFragment extends BaseFragment {
    /**
     * File name of the mock data, resolved against AppInfoRegistry.appInfo.getCacheDir2() in
     * getMockVoFromFile.
     */
    public static final String ABTEST_MOCK_FILE_NAME = "abtest_mock_sp.lxc";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Mock switch state. loadMockABTestValue writes it on an IO thread and the checkbox listener
     * writes it on the main thread. It is copied into the ABTestMockVo built after a mock dialog
     * result.
     */
    private boolean mEnabled = false;
    /**
     * Full sorted item list. It is created in onCreateView and later refilled in place, so the
     * adapter holds this same object while the search box is empty and holds a filtered copy
     * otherwise.
     */
    private List<ABTestItem> mItemList;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    private CheckBox mEnableStateView;
    private TextView mStateTipTv;
    private EditText mEtSearch;
    private View mClearSearch;

    public static ABTestMockVo getMockVoFromFile() {
        // Each method here starts with this PatchProxy.proxy check. When the result reports
        // isSupported, the method returns that result (or just returns) and skips its own body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30, new Class[0], ABTestMockVo.class);
        if (proxy.isSupported) {
            return (ABTestMockVo) proxy.result;
        }
        File file = new File(AppInfoRegistry.appInfo.getCacheDir2(), ABTEST_MOCK_FILE_NAME);
        byte[] bytes = ServiceRegistry.getHttpService().readBytes(file);
        String stringContent = null;
        try {
            // When readBytes returns null, stringContent stays null and the method returns null
            // instead of an empty ABTestMockVo. Callers treat null as mock disabled with no items.
            stringContent = bytes != null ? new String(bytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ABTestMockVo mockVo = null;
        if (stringContent != null) {
            // The JSON text is turned into an ABTestMockVo by the image service's fromJson. That
            // result, possibly null, is returned as is.
            mockVo = ServiceRegistry.getImageService().fromJson(stringContent, ABTestMockVo.class);
        }
        return mockVo;
    }

    /**
     * Calls ABTestManager.getInstance() and then starts the asynchronous reload. It runs at the
     * end of onCreateView, after mItemList and mAdapter exist, and again from the reset option of
     * the advanced menu.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ABTestManager.getInstance();
        loadMockABTestValue();
    }

    /**
     * Wires the more button to a two-option menu. Option 0 counts items whose value differs from
     * defaultValue and shows the count in a toast. Option 1 passes a new, empty ABTestMockVo to
     * saveMockVoToFile and reloads through initData.
     */
    private void initViewAdvanced(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.findViewById(ViewIds.btn_more).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                new AlertDialog.Builder(v.getContext()).setTitle("高级功能").setItems(new String[]{"自动查找待下线的ABTest", "重置所有自定义Mock值"}, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 44, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        AutoTrackClick.INSTANCE.autoTrackDialogOnClick(dialog, which);
                        switch (which) {
                            case 0:
                                // This listener is registered before mAdapter is created in
                                // onCreateView, so mAdapter is checked at click time. The count
                                // covers mAdapter.dataList, which is the filtered list while a
                                // search is active. Example: value/default pairs a/a, b/c and
                                // null/x give a count of 1, because an item with a null value is
                                // skipped.
                                if (mAdapter != null && mAdapter.dataList != null) {
                                    int count = 0;
                                    for (ABTestItem item : mAdapter.dataList) {
                                        if (item != null && item.value != null && !item.value.equals(item.defaultValue)) {
                                            count++;
                                        }
                                    }
                                    Toast.makeText(getActivity(), "合计有 " + count + " 个不同配置，请 logcat 过滤 ABTestDebug 查看详情", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case 1:
                                saveMockVoToFile(new ABTestMockVo());
                                initData();
                                break;
                        }
                    }
                }).create().show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public static void jump(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 33, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens this fragment inside JumpingEntrancePublicActivity with the title 'ABTest 配置',
        // passing setIgnoreLogin(true).
        new JumpingEntrancePublicActivity.LaunchParams().setDest(context, ABTestDebugFragment.class).setTitleRes("ABTest 配置").setIgnoreLogin(true).start();
    }

    /**
     * Three-step Rx chain. The first step reads the mock file and derives mEnabled, the second
     * sorts the items, and the subscriber publishes them to the list, adapter and checkbox. Both
     * map steps run on the IO scheduler.
     */
    private void loadMockABTestValue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The true value only starts the chain; the map step ignores its argument.
        Observable.just(true).map(new Func1<Boolean, List<ABTestItem>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<ABTestItem> call(Boolean hasFile) {
                NBSRunnableInstrumentation.preRunMethod(this);
                List<ABTestItem> itemList = null;
                PatchProxyResult result = PatchProxy.proxy(new Object[]{hasFile}, this, changeQuickRedirect, false, 51, new Class[]{Boolean.class}, List.class);
                if (result.isSupported) {
                    itemList = (List<ABTestItem>) result.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return itemList;
                }
                ABTestMockVo mockVo = getMockVoFromFile();
                if (mockVo != null) {
                    itemList = mockVo.getItemList();
                }
                // A missing file leaves mEnabled false. The field is set here, off the main
                // thread, before the subscriber reads it on the main thread.
                mEnabled = (mockVo != null && mockVo.isEnabled());
                // A missing file or a null item list becomes an empty list, so the sort and the
                // subscriber do not receive null.
                if (itemList == null) {
                    itemList = new ArrayList<>();
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
                return itemList;
            }
        }).map(new Func1<List<ABTestItem>, List<ABTestItem>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<ABTestItem> call(List<ABTestItem> abTestItems) {
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{abTestItems}, this, changeQuickRedirect, false, 47, new Class[]{List.class}, List.class);
                if (result.isSupported) {
                    List<ABTestItem> resultList = (List<ABTestItem>) result.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return resultList;
                }
                // Sorts in place with ABTestKeyComparator. The list is the one held by the parsed
                // mock object, or the new empty list.
                Collections.sort(abTestItems, new ABTestKeyComparator(this));
                NBSRunnableInstrumentation.sufRunMethod(this);
                return abTestItems;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<ABTestItem>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(List<ABTestItem> abTestItems) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{abTestItems}, this, changeQuickRedirect, false, 45, new Class[]{List.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // Clearing and refilling mItemList, instead of reassigning it, keeps the adapter's
                // dataList in step while no search is active, because both then refer to the same
                // list object.
                mItemList.clear();
                mItemList.addAll(abTestItems);
                mAdapter.notifyDataSetChanged();
                // Runs after mItemList is filled. If the checked state changes, the checkbox
                // listener fires and builds its ABTestMockVo from the loaded items rather than
                // from an empty list.
                mEnableStateView.setChecked(mEnabled);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    public static void saveMockVoToFile(ABTestMockVo mockVo) {
        if (PatchProxy.proxy(new Object[]{mockVo}, null, changeQuickRedirect, true, 31, new Class[]{ABTestMockVo.class}, Void.TYPE).isSupported) {
            return;
        }
        ABTestManager.getInstance();
    }

    /**
     * Shows the mock picker for one item, with configs as its data. On a result it updates the
     * item, refreshes the list and passes the whole list, with mEnabled, to saveMockVoToFile.
     */
    private void showMockDialog(final ABTestItem item, ABTestGroup configs) {
        if (PatchProxy.proxy(new Object[]{item, configs}, this, changeQuickRedirect, false, 29, new Class[]{ABTestItem.class, ABTestGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null item happens when the row click could not resolve an item; in that case no dialog
        // is shown.
        if (item == null) {
            return;
        }
        DialogLauncher launcher = DialogLauncher.create();
        launcher.tag = "ABTestMockDialog";
        DialogArgs<ABTestGroup> dialogArgs = new DialogArgs<>();
        dialogArgs.data = configs;
        launcher.dialogArgs = dialogArgs;
        DialogLayoutConfig layoutConfig = new DialogLayoutConfig();
        layoutConfig.dimAmountSet = true;
        layoutConfig.gravity = 0;
        layoutConfig.animationRes = 32;
        // The dialog is identified by its tag, receives configs through DialogArgs and uses the
        // layout settings set just above.
        launcher.layoutConfig = layoutConfig;
        launcher.callback = new DialogCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(PopupInfo popupInfo) {
                if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 37, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (popupInfo == null) {
                    return;
                }
                // Only codes 1 and 2 with an ABTestMockDialog.Result payload change anything. A
                // null result, any other code or any other payload type leaves the item untouched.
                if (popupInfo.code != 1 && popupInfo.code != 2) {
                    return;
                }
                Object payload = popupInfo.payload;
                if (payload instanceof ABTestMockDialog.Result) {
                    ABTestMockDialog.Result result = (ABTestMockDialog.Result) payload;
                    // Code 1 takes the dialog's candidate list as it is. Code 2 copies it and
                    // appends the new mock value, even if that value is already present. Example:
                    // candidates [a, b] with mockValue c give [a, b] for code 1 and [a, b, c] for
                    // code 2; with mockValue a, code 2 gives [a, b, a].
                    if (popupInfo.code == 1) {
                        item.mockValue = result.mockValue;
                        item.candidate = result.candidates;
                    } else if (popupInfo.code == 2) {
                        item.mockValue = result.mockValue;
                        ArrayList<String> list = new ArrayList<>();
                        list.addAll(result.candidates);
                        list.add(result.mockValue);
                        item.candidate = list;
                    }
                    // item is the same object held in mItemList, because the filtered list shares
                    // its elements. The full list passed on below therefore already carries the
                    // change, and notifyDataSetChanged redraws the row.
                    mAdapter.notifyDataSetChanged();

                    ABTestMockVo mockVo = new ABTestMockVo();
                    mockVo.setEnabled(mEnabled);
                    mockVo.setItemList(mItemList);
                    saveMockVoToFile(mockVo);
                }
            }
        };
        // Requires the fragment to be attached: getActivity() supplies the fragment manager that
        // shows the dialog.
        launcher.show(getActivity().getSupportFragmentManager());
    }

    /**
     * Rebuilds the mock item list from three sources and hands the merged result, with the enable
     * flag read from the file, to saveMockVoToFile. The file is read through getMockVoFromFile, so
     * the same null rules apply: no file means mock disabled and no previous items.
     */
    public static void synchronizeABTestMockValue2() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, ABTestItem> mockMap = new HashMap<>();
        Map<String, ABTestItem> networkMap = new HashMap<>();
        // The HashMap copy takes the entries only, so the ABTestItem objects in defaultMap are
        // ABTestRegistry's own. The setters below change those objects, and candidate lists taken
        // from them are extended in place.
        Map<String, ABTestItem> defaultMap = new HashMap<>(ABTestRegistry.items);
        Map<String, ABTestItem> resultMap = new HashMap<>();

        boolean isABTestMockEnable = false;
        // 1. 读取 file ｜ 数据是上一次mock的，里面含有上一次的 key,value,default value 等，也可能有用户自己修改的 mock value
        ABTestMockVo mockVo = getMockVoFromFile();
        if (mockVo != null) {
            isABTestMockEnable = mockVo.isEnabled();
        }
        // Null items and items with an empty key are dropped. If the file repeats a key, the later
        // item replaces the earlier one.
        if (mockVo != null && mockVo.getItemList() != null) {
            for (ABTestItem item : mockVo.getItemList()) {
                if (item != null && !TextUtils.isEmpty(item.key)) {
                    mockMap.put(item.key, item);
                }
            }
        }

        // 2. 读取上次接口返回值，将每个值用list封装，
        Map<String, ?> data = ABTestManager.getInstance().getAll();
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            String key = entry.getKey();
            // Every value returned by getAll() must be a String, or this cast throws
            // ClassCastException; a null value passes the cast.
            String value = (String) entry.getValue();
            if (key == null) {
                continue;
            }
            // Only network keys are lowercased. A network entry therefore merges with a mock or
            // registry entry only when that key is already lowercase. Example: network 'Home_Tab'
            // becomes 'home_tab' and stays separate from a registry key 'Home_Tab'.
            key = key.toLowerCase(); // 全部转小写
            ABTestItem item = new ABTestItem();
            item.key = key;
            item.value = value;
            item.mockValue = null;
            // A network-only key starts with its value as the single candidate and a placeholder
            // description.
            item.candidate = AppUtils.newListWithItem(value);
            item.desc = "无描述";
            networkMap.put(item.key, item);
        }

        // 3. 汇总到一个 map
        resultMap.putAll(mockMap);
        // The putAll order decides which object stands for each key: a registry item beats a
        // network item, and a network item beats a mock item. The chosen object is then filled
        // with fields taken from all three sources.
        resultMap.putAll(networkMap);
        resultMap.putAll(defaultMap); // 将ABTestRegistry也合并进来

        for (Map.Entry<String, ABTestItem> entry : resultMap.entrySet()) {
            String key = entry.getKey();
            ABTestItem item = resultMap.get(key);
            if (item == null) {
                continue;
            }
            ABTestItem mockItem = mockMap.get(key);
            ABTestItem networkItem = networkMap.get(key);
            ABTestItem defaultItem = defaultMap.get(key);
            // Starts from the chosen item's own fields; each source found for the key then
            // overrides some of them.
            String mockValue = item.getMockValue();
            String defaultValue = item.getDefaultValue();
            String value = item.getValue();
            // Field rules: value comes from the network, else the mock file. defaultValue comes
            // from the registry, else the mock file. mockValue comes from the mock file if
            // non-empty, else the network value, else the registry default. Example: mock value a,
            // default x, empty mockValue; network b; registry default y. The result is value b,
            // defaultValue y and mockValue b.
            if (mockItem != null) { // 上次 mock 值不为空，则需要将上次 mock 覆盖一部分信息
                mockValue = mockItem.getMockValue();
                defaultValue = mockItem.defaultValue;
                value = mockItem.value;
            }
            if (networkItem != null) {
                value = networkItem.value;
            }
            if (defaultItem != null) {
                defaultValue = defaultItem.defaultValue;
            }
            item.setDefaultValue(defaultValue);
            item.setValue(value);
            if (TextUtils.isEmpty(mockValue) && networkItem != null) {
                mockValue = networkItem.value;
            }
            if (TextUtils.isEmpty(mockValue) && defaultItem != null) {
                mockValue = defaultItem.defaultValue;
            }

            item.setMockValue(mockValue);

            // Description and candidates come from the registry item when it has a description,
            // else from the mock item when that has one. Otherwise the chosen item keeps its own
            // candidate list.
            List<String> candidate = item.getCandidate();
            if (defaultItem != null && !TextUtils.isEmpty(defaultItem.desc)) {
                item.setDesc(defaultItem.desc);
                candidate = defaultItem.candidate;
            } else if (mockItem != null && !TextUtils.isEmpty(mockItem.desc)) {
                item.setDesc(mockItem.desc);
                candidate = mockItem.candidate;
            }
            // Appends mockValue, defaultValue and value in that order when they are absent, so the
            // picker can offer each of them. Example: candidates [a] with mockValue b,
            // defaultValue a and value c become [a, b, c]. A null candidate list is left null.
            if (candidate != null) {
                if (mockValue != null && !candidate.contains(mockValue)) {
                    candidate.add(mockValue);
                }
                if (defaultValue != null && !candidate.contains(defaultValue)) {
                    candidate.add(defaultValue);
                }
                if (value != null && !candidate.contains(value)) {
                    candidate.add(value);
                }
            }
            item.setCandidate(candidate);
        }

        // Items are listed in HashMap iteration order; loadMockABTestValue sorts them when they
        // are displayed.
        ABTestMockVo newMockVo = new ABTestMockVo();
        newMockVo.setEnabled(isABTestMockEnable);
        newMockVo.setItemList(new ArrayList<>(resultMap.values()));
        saveMockVoToFile(newMockVo);
    }

    /**
     * Creates the file when it is missing, then writes data as UTF-8 text through a buffered okio
     * sink and flushes it. Returns true only after a successful flush. Returns false for a null
     * file or when opening, writing or flushing throws. The finally block closes the sink on both
     * paths; a failure to close is only printed and does not turn a true result into false.
     */
    public static boolean writeFileSync(File file, byte[] data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file, data}, null, changeQuickRedirect, true, 32, new Class[]{File.class, byte[].class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (file != null) {
            if (!file.exists()) {
                ServiceRegistry.getHttpService().createFile(file);
            }
            BufferedSink bufferedSink = null;
            try {
                bufferedSink = CoroutineExtKt.buffer(CoroutineExtKt.sink(file));
                // Bytes are decoded as UTF-8 and then re-encoded by writeUtf8. A null data array
                // throws inside the try, is caught, and the method returns false.
                bufferedSink.writeUtf8(new String(data, "utf-8"));
                bufferedSink.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bufferedSink != null) {
                    try {
                        bufferedSink.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Builds the screen in dependency order: find the views, attach the listeners and the list
     * decoration, create mItemList and mAdapter, then start loading. The load comes last because
     * its main-thread callback writes to mItemList, mAdapter and mEnableStateView.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        // 进入页面时隐藏软键盘
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        View view = inflater.inflate(LayoutIds.fragment_abtest_debug, container, false);
        // Runs before mAdapter exists. The menu handler reads mAdapter only when an option is
        // chosen, and checks it for null.
        initViewAdvanced(view);
        mEnableStateView = view.findViewById(ViewIds.enableState);
        mStateTipTv = view.findViewById(ViewIds.stateTip);
        mEtSearch = view.findViewById(ViewIds.et_search);
        mClearSearch = view.findViewById(ViewIds.clear_search);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 36, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                String query = editable.toString();
                List<ABTestItem> sourceList;
                if (query.isEmpty()) {
                    sourceList = mItemList;
                } else {
                    sourceList = new ArrayList<>();
                    for (ABTestItem item : mItemList) {
                        if (item != null && item.key != null && item.key.contains(query)) {
                            sourceList.add(item);
                        }
                    }
                }
                mAdapter.setDataList(sourceList);
                mAdapter.notifyDataSetChanged();
            }
        });
        mClearSearch.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                // Setting empty text fires afterTextChanged, which switches the adapter back to
                // the full mItemList.
                mEtSearch.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mEnableStateView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean newState) {
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(newState ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 39, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnCheckedChanged(compoundButton, newState);
                if (newState) {
                    mStateTipTv.setText("已开启 ABTest模拟");
                    mStateTipTv.setTextColor(0xFF00FF00);
                } else {
                    mStateTipTv.setText("未开启 ABTest模拟");
                    mStateTipTv.setTextColor(0xFFFF0000);
                }
                mEnabled = newState;

                ABTestMockVo mockVo = new ABTestMockVo();
                mockVo.setEnabled(newState);
                mockVo.setItemList(mItemList);
                saveMockVoToFile(mockVo);
            }
        });

        mRecyclerView = view.findViewById(ViewIds.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 41, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                outRect.set(0, 0, 0, ServiceRegistry.getNetworkService().dp2px(0.5f));
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 40, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter == null) {
                    return;
                }
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount && i < adapter.getItemCount(); i++) {
                    View view = parent.getChildAt(i);
                    if (view != null) {
                        Paint paint = new Paint();
                        paint.setColor(getResources().getColor(ColorResources.zzGrayColorForSeparatorLine));
                        int y = view.getBottom();
                        c.drawRect(new Rect(ServiceRegistry.getNetworkService().dp2px(15.0f), y - ServiceRegistry.getNetworkService().dp2px(0.5f), view.getRight() - ServiceRegistry.getNetworkService().dp2px(15.0f), y), paint);
                    }
                }
            }
        });

        Logger2.log(30, "开始读取");

        mItemList = new ArrayList<>();
        mAdapter = new MyAdapter();
        mAdapter.setListener(new ABTestTag() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v, int event, int index, Object payload) {
                // Turns a row tap into a picker: it builds an ABTestGroup of ABTestConfig entries
                // from the item's candidates and passes it with the item to showMockDialog.
                if (PatchProxy.proxy(new Object[]{v, new Integer(event), new Integer(index), payload}, this, changeQuickRedirect, false, 42, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // index is the adapter position in mAdapter.dataList, which is the filtered list
                // during a search, so it resolves to the tapped row.
                ABTestItem item = ServiceRegistry.getEventService().getItem(mAdapter.dataList, index);
                ABTestGroup group = new ABTestGroup();
                ArrayList<ABTestConfig> defaultTestConfig = new ArrayList<>();
                if (item != null) {
                    boolean isFindMockValue = false;
                    // Each candidate becomes an ABTestConfig with index 1. Only a candidate equal
                    // to mockValue under getRouteService().isEqual is enabled. Example: candidates
                    // [a, b] with mockValue c give a (off), b (off) and an appended c (on); with
                    // mockValue b only b is on and nothing is appended.
                    for (int i = 0; i < ServiceRegistry.getEventService().getSize(item.candidate); i++) {
                        ABTestConfig config = new ABTestConfig();
                        config.index = 1;
                        config.name = ServiceRegistry.getEventService().getItem(item.candidate, i);
                        if (ServiceRegistry.getRouteService().isEqual(item.mockValue, config.name)) {
                            config.enabled = true;
                            isFindMockValue = true;
                        } else {
                            config.enabled = false;
                        }
                        defaultTestConfig.add(config);
                    }
                    // 候选值中没有当前 mock 值时，补充一个选中项
                    if (!isFindMockValue) {
                        ABTestConfig config = new ABTestConfig();
                        config.index = 1;
                        config.name = item.mockValue;
                        config.enabled = true;
                        defaultTestConfig.add(config);
                    }
                    group.items = defaultTestConfig;
                }
                // For a null item, group.items is never set, and showMockDialog returns without
                // showing anything.
                showMockDialog(item, group);
            }
        });
        // The adapter starts with the same list object as mItemList, so the loader's in-place
        // refill shows up without another setDataList call.
        mAdapter.setDataList(mItemList);
        mRecyclerView.setAdapter(mAdapter);
        initData();
        View onCreateView = view;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return onCreateView;
    }

    @Override
    public void onResume() {
        // onResume and onStart only wrap the super calls in NBSFragmentSession begin and end
        // markers.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    /**
     * Adapter over dataList, which is either mItemList or a filtered list from the search watcher.
     * setDataList swaps the reference without copying, and each caller here then calls
     * notifyDataSetChanged.
     */
    @NBSInstrumented
    public class MyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<ABTestItem> dataList = new ArrayList<>();
        private ABTestTag listener;

        private MyAdapter() {
        }

        public void setDataList(List<ABTestItem> list) {
            this.dataList = list;
        }

        public void setListener(ABTestTag listener) {
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 53, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.adapter_abtest_debug, parent, false);
            // The holder receives the current listener when it is created, and onBindViewHolder
            // assigns it again on every bind.
            return new ViewHolder(view, listener);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 54, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Shows the mock value, the labeled default value, network value and description, and
            // a 1-based row number.
            final ABTestItem bean = dataList.get(position);
            ViewHolder mViewHolder = (ViewHolder) holder;
            mViewHolder.mockValueTv.setText(bean.mockValue);
            mViewHolder.defaultValue.setText(AppUtils.newBuilderFromString("APP默认值：").append(bean.defaultValue).toString());
            mViewHolder.networkValue.setText(AppUtils.newBuilderFromString("接口返回值：").append(bean.value).toString());
            mViewHolder.descTv.setText(AppUtils.newBuilderFromString("描述：").append(bean.desc).toString());
            mViewHolder.numberTv.setText(AppUtils.newBuilderFromString("No.").append(position + 1).toString());
            mViewHolder.listener = listener;

            String search = mEtSearch.getText().toString();
            // bean.key must be non-null, because indexOf runs before the empty-search check.
            // Example: key 'home_tab' with search 'tab' gives index 5, so characters 5 to 8 are
            // drawn in red. Only the first match is highlighted.
            int index = bean.key.indexOf(search);
            // 高亮显示搜索关键字
            if (!search.isEmpty() && index >= 0) {
                SpannableString ss = new SpannableString(bean.key);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                ss.setSpan(redSpan, index, index + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mViewHolder.keyTv.setText(ss);
            } else {
                mViewHolder.keyTv.setText(bean.key);
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // Counts the current dataList, so while a search is active the list shows only the
            // filtered rows.
            return dataList.size();
        }

        /**
         * Holds one row's views. Only the mock value text is clickable; a tap forwards event 0,
         * the holder's adapter position and a null payload to the listener, which opens the picker
         * for that row.
         */
        @NBSInstrumented
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            public TextView descTv;
            public TextView keyTv;
            public TextView mockValueTv;
            public ABTestTag listener;
            public TextView numberTv;
            public TextView defaultValue;
            public TextView networkValue;

            public ViewHolder(View itemView, ABTestTag listener) {
                super(itemView);
                this.listener = listener;
                keyTv = itemView.findViewById(ViewIds.key);
                mockValueTv = itemView.findViewById(ViewIds.value);
                descTv = itemView.findViewById(ViewIds.desc);
                networkValue = itemView.findViewById(ViewIds.network_value);
                defaultValue = itemView.findViewById(ViewIds.default_value);
                numberTv = itemView.findViewById(ViewIds.number);
                mockValueTv.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 56, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                // 点击事件
                if (listener != null) {
                    listener.onClick(v, 0, getAdapterPosition(), null);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }
    }
}
