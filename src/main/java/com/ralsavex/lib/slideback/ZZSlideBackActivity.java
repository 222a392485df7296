/*
 * A FragmentActivity base that declares slide-back hooks in which every hook does nothing or
 * returns false, so a subclass turns the behaviour on by overriding needSlideBack,
 * canSlideBackToMe or inSlideTouchMode.
 */
package com.ralsavex.lib.slideback;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;

public class ZZSlideBackActivity extends FragmentActivity {
    /**
     * Static field of the kind PatchProxy reads in the other classes; nothing in this class reads
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 返回上一个activity回调
     */
    public void onBack(){}
    /**
     * 控制activity是否能被滑动返回，默认是false
     */
    public boolean needSlideBack(){
        return false;
    }
    /**
     * @param scrollView 当前页面可以上下滑动的view
     * @param orgx 上次距离起始点距离
     * @param curx 当前距离起始点距离
     */
    public void onScroll(View scrollView,int orgx,int curx){}

    /**
     * 是否允许手势退回到自己这一页，默认是false
     * @return true=触摸点发生在对应的区域，需要滑动返回到自己这一页
     */
    public boolean canSlideBackToMe(){
        return false;
    }
    
    /**
     * 控制View是否处于滑动返回状态，默认是false
     */
    public boolean inSlideTouchMode(MotionEvent ev){return false;}
}
