/*
 * Keeps a stack of open activities in a static field, so the static helpers and the instance
 * methods all act on the same stack. Each activity is added at most once and removed by finishing
 * it; clearPage finishes all of them and empties the stack. Constructing any PageManager replaces
 * the stack with an empty one, which DVTimeController does in its constructor.
 */
package com.syranex.roadgidx9.base;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.syranex.roadgidx9.activity.MainActivity;

import java.util.Stack;

/**
 *@description：activity 栈管理
 */

public class PageManager {

    //获得当前在堆栈顶的activity
    public static  BaseActivity getCurrentActivity(){
        // peek returns the last added activity and throws EmptyStackException when the stack is
        // empty; the cast expects a BaseActivity.
        BaseActivity activity = (BaseActivity) pageStack.peek();

        return activity;

    }

    //获取堆栈中的所有activity
    public static  void getPageStack() {
        for (int i = 0, size = pageStack.size(); i < size; i++) {
            Activity activity = (Activity) pageStack.get(i);

        }
    }


    //finish除了MainActivity的其他页面
    public static void finishOtherActivity() {
        // Only calls finish; entries stay in the stack until removePage or clearPage removes them.
        for (int i = 0, size = pageStack.size(); i < size; i++) {
            Activity activity = (Activity) pageStack.get(i);
            if (!(activity instanceof MainActivity)){
                activity.finish();
            }
        }
    }

    //退出堆栈中的activity
    public static void exit() {
        for (int i = 0, size = pageStack.size(); i < size; i++) {
            Activity activity = (Activity) pageStack.get(i);
            activity.finish();
        }
    }

    //获取指定的activity
    public static  Activity getSpecifiedActivity( int offset ){
        // Returns the activity offset places below the top: with stack [A, B, C] and offset 1, C
        // matches the current activity at i = 2 and B is returned; an offset larger than the top
        // index gives null.
        Activity activity = null;
        for (int i = 0, size = pageStack.size(); i < size; i++) {
            if (pageStack.get(i).equals(getCurrentActivity()) && i >= offset){
                activity = (Activity) pageStack.get(i-offset);
            }
        }
        return activity;
    }

    //Activity堆栈，每次创建 PageManager 时重新创建
    private static Stack<Activity> pageStack;
    public PageManager(){
        pageStack = new Stack<Activity>();
    }

    //移除某个Activity  finish
    public  void removePage(Activity activity) {
        // Finishes first, then removes; a null activity is ignored.
        if (activity!=null){
            activity.finish();
            pageStack.remove(activity);
        }
    }

    //添加某个Activity到栈
    public  void addPage(Activity activity) {
        // contains keeps the same activity from being stacked twice.
        if (!pageStack.contains(activity)){
            pageStack.add(activity);
        }
    }

    //关闭所有Activity并清空堆栈
    public  void clearPage() {
        for (int i = 0, size = pageStack.size(); i < size; i++) {
            Object o = pageStack.get(i);
            // Every element of the stack is an Activity, so the first branch handles all of them.
            if (o instanceof Activity) {
                Activity activity = (Activity) pageStack.get(i);
                activity.finish();
            } else if (o instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) pageStack.get(i);
                activity.finish();
            }
        }
        pageStack.clear();
    }

}
