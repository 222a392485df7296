/*
 * Hosts a list of child components in one two-column RecyclerView grid and relays the fragment
 * lifecycle to them. Subclasses name the child classes, and initializeChildren builds one instance
 * of each through reflection, tags each with this fragment and a running id, and then initializes
 * them. The view is inflated in onCreateView, which builds the shared ParentAdapter. Child
 * position and scroll requests arrive as positions inside one child and are turned into adapter
 * positions through that adapter. Nearly every method first asks PatchProxy and returns at once
 * when the proxy reports the call as handled.
 */
package com.ralsavex.neko.parent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.neko.child.ChildAdapter;

import lib.platform.base.res.R;
import patch.base.PatchableBean;
import app.service.adapter.ServiceRegistry;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public abstract class ParentFragment extends BaseFragment {

    /**
     * Shared redirect handle passed to every PatchProxy check in this class; the anonymous
     * listeners below declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Counter shared by all instances, so each onCreate gets an id one higher than the last,
     * starting at 1.
     */
    private static long sNextPageId = 1;

    public RecyclerView mRecyclerView;

    /**
     * Zero until onCreate runs, then the id from generatePageId; initializeChildrenFinish compares
     * children against it.
     */
    public long mCurrentPageId;

    /**
     * Null until initializeChildren runs; every lifecycle relay below checks for null before
     * looping.
     */
    private List<PatchableBean> mChildren;
    public ParentAdapter mAdapter;
    /**
     * Never reset, so children from a later initializeChildren call get ids that continue from the
     * earlier batch.
     */
    private int nextChildFragmentId;
    private boolean mItemInitFinish;

    public ParentFragment() {
        nextChildFragmentId = 0;
        mCurrentPageId = 0;
    }

    public long getPageId() {
        return mCurrentPageId;
    }

    private void generatePageId() {
        mCurrentPageId = sNextPageId++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// When the proxy reports the call as handled, the body is skipped, including
    	// super.onCreate and the new page id.
    	if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28018, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
    		return;
    	}
        super.onCreate(savedInstanceState);
        // Runs after super so every creation, including one after a configuration change, gets a
        // fresh page id.
        generatePageId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Every return path below calls fragmentOnCreateViewEnd, so the begin and end calls stay
		// paired even when the proxy handles the call.
		NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28019, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
			View nbsReplaceReturnVar0 = (View) proxyResult.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(this);
			return nbsReplaceReturnVar0;
		}
        View view = inflater.inflate(getLayoutId(), container, false);
        // findRecyclerView must run before initRecyclerView, which dereferences mRecyclerView.
        mRecyclerView = findRecyclerView(view);
        initRecyclerView();
		NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onStart() {
		NBSFragmentSession.fragmentStartBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28027, new Class[0], Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentStartEnd(this);
			return;
		}
        super.onStart();
        // Copies the field into a local so the loop keeps one list even if mChildren is reassigned
        // mid-loop; each lifecycle method below follows the same pattern of super first, then each
        // child in list order.
        List<PatchableBean> fragmentList = mChildren;
        if (fragmentList != null) {
            for (PatchableBean fragment : fragmentList) {
                fragment.onStart();
            }
        }
		NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onResume() {
		NBSFragmentSession.fragmentResumeBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28028, new Class[0], Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentResumeEnd(this);
			return;
		}
        super.onResume();
        List<PatchableBean> fragmentList = mChildren;
        if (fragmentList != null) {
            for (PatchableBean fragment : fragmentList) {
                fragment.onResume();
            }
        }
		NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28029, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        super.onPause();
        List<PatchableBean> fragmentList = mChildren;
        if (fragmentList != null) {
            for (PatchableBean fragment : fragmentList) {
                fragment.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28030, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        super.onStop();
        List<PatchableBean> fragmentList = mChildren;
        if (fragmentList != null) {
            for (PatchableBean fragment : fragmentList) {
                fragment.onStop();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    	// The boolean is passed to the proxy boxed as a Byte, 1 for true and 0 for false.
    	if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28031, new Class[]{boolean.class}, Void.TYPE).isSupported) {
    		return;
    	}
        super.onHiddenChanged(hidden);
        List<PatchableBean> fragmentList = mChildren;
        if (fragmentList != null) {
            for (PatchableBean fragment : fragmentList) {
                fragment.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28032, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        super.onDestroyView();
        List<PatchableBean> fragmentList = mChildren;
        if (fragmentList != null) {
            for (PatchableBean fragment : fragmentList) {
                fragment.onDestroyView();
            }
        }
    }

    @Override
    public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28033, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        super.onDestroy();
        List<PatchableBean> fragmentList = mChildren;
        if (fragmentList != null) {
            for (PatchableBean fragment : fragmentList) {
                fragment.onDestroy();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
		if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 28034, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
        super.onSaveInstanceState(outState);
        List<PatchableBean> fragmentList = mChildren;
        if (fragmentList != null) {
            for (PatchableBean fragment : fragmentList) {
                fragment.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28035, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
        super.onViewStateRestored(savedInstanceState);
        List<PatchableBean> fragmentList = mChildren;
        if (fragmentList != null) {
            for (PatchableBean fragment : fragmentList) {
                fragment.onViewStateRestored(savedInstanceState);
            }
        }
    }

    @Override
    public void onLowMemory() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28036, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        super.onLowMemory();
        List<PatchableBean> fragmentList = mChildren;
        if (fragmentList != null) {
            for (PatchableBean fragment : fragmentList) {
                fragment.onLowMemory();
            }
        }
    }

    /**
     * Subclasses decide what to do when a child they need fails to initialize.
     */
    public abstract void onNecessaryChildInitFail(@NonNull PatchableBean fragment);


    /**
     * Gives the child classes in display order; generateChildren makes one instance per entry.
     */
    public abstract @NonNull
    List<Class> generateChildrenClass();

    public int getLayoutId() {
        return R.layout.fragment_neko;
    }

    /**
     * By default the inflated root is cast, so the layout's root view must be a RecyclerView
     * unless a subclass overrides this.
     */
    public RecyclerView findRecyclerView(View view) {
        return (RecyclerView) view;
    }

    public void initRecyclerView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28020, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // The adapter is created here, so mAdapter stays null until onCreateView has run; the
        // methods that use it check for that.
        mAdapter = new ParentAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(null, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getSpanSize(int position) {
                // Integer arguments go to the proxy autoboxed here, unlike the explicit wrappers
                // used elsewhere.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 28043, new Class[]{int.class}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (Integer) proxyResult.result;
                }
                // With two spans, an item whose column size is 1 takes 3 - 1 = 2 spans (full
                // width) and one whose column size is 2 takes 3 - 2 = 1 span (half width).
                return 1 + 2 - mAdapter.getColumnSize(position);
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28044, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Maps the attached view to its adapter position, then to its view type, then to
                // the index of the child adapter that owns that type.
                int position = mRecyclerView.getChildAdapterPosition(view);
                int viewType = mRecyclerView.getAdapter().getItemViewType(position);
                int adapterIndex = ParentAdapter.ViewTypes.getChildAdapterIndex(viewType);

                ChildAdapter adapter = mAdapter.getChildAdapter(adapterIndex);
                if (adapter != null) {
                    // The child is told the item position within its own range, not the position
                    // in the combined adapter.
                    adapter.onItemAttach(mAdapter.getInnerPosition(position));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }
	

    private List<PatchableBean> generateChildren(Object... args) {
		// Arguments go to the proxy as a single Object[] wrapped in another array.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 28021, new Class[]{Object[].class}, List.class);
		if (proxyResult.isSupported) {
			return (List) proxyResult.result;
		}
        List<Class> childrenClass = generateChildrenClass();
        List<PatchableBean> results = new ArrayList<>();

        // Each class needs a public no-argument constructor; on a reflection failure the stack
        // trace is printed and that class is skipped, leaving instance null.
        for (Class clazz : childrenClass) {
            Object instance = null;
            try {
                instance = clazz.getConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Objects that are not PatchableBean, including nulls from failed construction, are
            // dropped, so the result can be shorter than the class list.
            if (instance instanceof PatchableBean) {
                int fragmentId = nextChildFragmentId++;
                PatchableBean patchableBean = (PatchableBean) instance;
                // Each child receives this fragment, its id and the caller's arguments before it
                // is added, so list order follows generateChildrenClass.
                patchableBean.initArguments(this, fragmentId, args);
                results.add(patchableBean);
            }
        }
        return results;
    }

    @Nullable
    public List<PatchableBean> getChildren() {
        return mChildren;
    }

    public void initializeChildren(Object... args) {
		
        if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 28022, new Class[]{Object[].class}, Void.TYPE).isSupported) {
			return;
		}
        // Cleared first so finish callbacks are judged against the new batch.
        mItemInitFinish = false;
        List<PatchableBean> oldChildren = mChildren;
        if (oldChildren != null) {
            // The previous children are aborted before the field is replaced, so they stop before
            // the new ones exist.
            for (PatchableBean child : oldChildren) {
                child.onAbort();
            }
        }
        mChildren = generateChildren(args);
        if (mAdapter != null) {
            // The adapter's child adapters are reset so no stale rows from the old children stay
            // mapped.
            mAdapter.resetChildAdapter();
        }
        // Stops here when the event service reports the new list empty, so no child is
        // initialized.
        if (ServiceRegistry.getEventService().isEmpty(mChildren)) {
            return;
        }
        for (PatchableBean child : mChildren) {
            child.onAbort();
        }
        for (PatchableBean child : mChildren) {
            // Children are initialized one by one in list order.
            child.initialize();
        }
    }

    public void updateChildren(Object... args) {
        if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 28024, new Class[]{Object[].class}, Void.TYPE).isSupported) {
			return;
		}
        // With no children, or before initializeChildren, the update is dropped.
        if (ServiceRegistry.getEventService().isEmpty(mChildren)) {
            return;
        }
        for (PatchableBean child : mChildren) {
            // Every child gets the same argument array.
            child.update(args);
        }
    }

    public void initializeChildrenFinish(@NonNull PatchableBean fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 28023, new Class[]{PatchableBean.class}, Void.TYPE).isSupported) {
			return;
		}
        // All three guards return quietly: a cancel callback is pending, the batch was already
        // marked finished, or the child was tagged for a different page id than this fragment's
        // current one.
        if (hasCancelCallback()) {
            return;
        }
        if (mItemInitFinish) {
            return;
        }
        if (getPageId() != fragment.pageId) {
            return;
        }
        getChildIndex(fragment);
    }

    public boolean isChildrenInitFinish() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28026, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Returns false before any children exist; null entries are skipped and an empty list
        // counts as finished.
        if (mChildren == null) {
            return false;
        }
        for (PatchableBean fragment : mChildren) {
            if (fragment == null) {
                continue;
            }
            if (!fragment.fragmentInitFinished()) {
                return false;
            }
        }
        return true;
    }


    @Nullable
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    @NonNull
    public List<PatchableBean> getChildFragments() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28042, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Never returns null; when children exist the field's own list is returned.
        return mChildren == null ? new ArrayList<PatchableBean>() : mChildren;
    }


    private int getChildIndex(PatchableBean fragment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 28040, new Class[]{PatchableBean.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int position = -1;
        if (mChildren != null) {
            for (int i = 0; i < mChildren.size(); i++) {
                PatchableBean item = mChildren.get(i);
                // Matches by reference, not equals; returns -1 when the child is absent or the
                // list is null.
                if (fragment == item) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    private int getOuterPosition(int childIndex, int innerPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{childIndex, innerPosition}, this, changeQuickRedirect, false, 28041, new Class[]{int.class, int.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
        // A child not found by getChildIndex yields -1, as does a missing adapter, so callers only
        // need to check for a negative result.
        if (childIndex < 0) {
            return -1;
        }
		return mAdapter == null ? -1 : mAdapter.getOuterPosition(childIndex, innerPosition);
    }

    /**
     * Turns the child's own position into an adapter position before notifying.
     */
    public void onChildChanged(PatchableBean fragment, int position, Object payload) {
        if (PatchProxy.proxy(new Object[]{fragment, new Integer(position), payload}, this, changeQuickRedirect, false, 28038, new Class[]{PatchableBean.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
			return;
		}
        int childIndex = getChildIndex(fragment);
        position = getOuterPosition(childIndex, position);
        // A negative outer position means the child or adapter is unknown, so no notification is
        // sent.
        if (position >= 0 && mAdapter != null) {
            mAdapter.notifyItemChanged(position, payload);
        }
    }

    /**
     * Refreshes the whole list, no matter which child changed.
     */
    public void onChildChanged(PatchableBean fragment) {
		if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 28039, new Class[]{PatchableBean.class}, Void.TYPE).isSupported) {
			return;
		}
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void scrollToPosition(PatchableBean fragment, int position, boolean smoothly) {
        if (PatchProxy.proxy(new Object[]{fragment, new Integer(position), new Byte(smoothly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28037, new Class[]{PatchableBean.class, int.class, boolean.class}, Void.TYPE).isSupported) {
			return;
		}
        int childIndex = getChildIndex(fragment);
        position = getOuterPosition(childIndex, position);
        // Unknown child or missing adapter yields a negative position and nothing scrolls.
        if (position < 0) {
            return;
        }
        if (mRecyclerView == null) {
            return;
        }
        boolean scrolled = false;
        // Searches only the views currently laid out for the one at the target adapter position.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View view = mRecyclerView.getChildAt(i);
            int childPosition = mRecyclerView.getChildAdapterPosition(view);
            if (childPosition != position) {
                continue;
            }

            scrolled = true;
            // Scrolls by the view's offset from the top padding so it lands at the top edge; for
            // example, top 300 with padding 20 gives dy 280, and a view already above the padding
            // gives a negative dy that scrolls up.
            int dy = view.getTop() - mRecyclerView.getPaddingTop();

            if (smoothly) {
                mRecyclerView.smoothScrollBy(0, dy);
            } else {
                mRecyclerView.scrollBy(0, dy);
            }
            break;
        }

        // When the target is not on screen, falls back to the RecyclerView's own position scroll,
        // which does not line the item up with the top padding.
        if (!scrolled) {
            if (smoothly) {
                mRecyclerView.smoothScrollToPosition(position);
            } else {
                mRecyclerView.scrollToPosition(position);
            }
        }
    }

    private void configureChildView(ChildAdapter fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 28025, new Class[]{ChildAdapter.class}, Void.TYPE).isSupported) {
			return; 
		}
        if (fragment == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        List<int[]> childMaxRecycle = fragment.getMaxRecyclerCache();
        if (ServiceRegistry.getEventService().isEmpty(childMaxRecycle)) {
            return;
        }

        for (int[] result : childMaxRecycle) {
            if (result == null || result.length != 2) {
                continue;
            }
            int viewType = result[0];
            int count = result[1];
            if (count <= 0) {
                continue;
            }

            int type = mAdapter.getItemViewType(fragment, viewType);
            mRecyclerView.getRecycledViewPool().setMaxRecycledViews(type, count);
        }
    }
}
