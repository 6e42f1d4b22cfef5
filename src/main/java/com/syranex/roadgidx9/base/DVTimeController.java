/*
 * Singleton hub holding one PageManager and three listener lists, for Wi‑Fi state, data size
 * changes and device online state. Callers register and unregister listeners directly; each post
 * method hands its value to mMainHandler, so every listener in that list runs later on the main
 * thread in registration order. Registering the same listener twice has no effect, and
 * unregistering an unknown one does nothing.
 */
package com.syranex.roadgidx9.base;

import android.os.Handler;
import android.os.Looper;

import com.syranex.roadgidx9.listener.DataSizeChangeListener;
import com.syranex.roadgidx9.listener.DeviceOnLineListener;
import com.syranex.roadgidx9.listener.UpdataWifiListener;

import java.util.ArrayList;
import java.util.List;

/**
 *@description：车机回显功能的调度中心，一些跨页面的监听器通过该类进行管理
 */

public class DVTimeController {

    public static Handler mMainHandler = new Handler(Looper.getMainLooper()); //主线程Handler

    /**
     * Created lazily by getInstance; the private constructor also builds a PageManager, which
     * resets its static stack.
     */
    private static DVTimeController instance;

    private PageManager pageManager;    //activity管理栈

    private List<UpdataWifiListener> updataWifiListeners = new ArrayList<>();   //wifi变化监听集合

    private List<DataSizeChangeListener> dataSizeListeners = new ArrayList<>(); //数据更新监听集合

    private List<DeviceOnLineListener> onLineListeners = new ArrayList<>();     //设备上线监听集合

    private DVTimeController(){
        pageManager = new PageManager();
    }

    /**
     * The class lock is taken only while instance is still null, and the check is repeated inside
     * it before constructing.
     */
    public static DVTimeController getInstance(){
        if (instance==null){
            synchronized (DVTimeController.class){
                if (instance==null){
                    instance = new DVTimeController();
                }
            }
        }
        return instance;
    }

    //使用其它相关控制时 获取pageManager
    public PageManager getPageManager() {
        return pageManager;
    }

    //wifi变化回调注册
    public void registUpdataWifiListener(UpdataWifiListener listener){
        // contains uses equals, so a listener equal to one already registered is not added again.
        if (!updataWifiListeners.contains(listener)){
            updataWifiListeners.add(listener);
        }
    }

    //wifi变化回调反注册
    public void unRegistUpdataWifiListener(UpdataWifiListener listener){
        if (updataWifiListeners.contains(listener)){
            updataWifiListeners.remove(listener);
        }
    }

    //wifi发生变化发送消息
    public void postUpdataWifiListener(final boolean isDis){
        // Delivery is asynchronous: this returns at once, and listeners run later on the main
        // thread, seeing whichever listeners are registered at that moment.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (UpdataWifiListener updataWifiListener:updataWifiListeners
                ) {
                    updataWifiListener.isWifiDis(isDis);
                }
            }
        });
    }

    //订阅数据更新的监听器
    public void registDataSizeListener(DataSizeChangeListener dataSizeListener){
        if (!dataSizeListeners.contains(dataSizeListener)){
            dataSizeListeners.add(dataSizeListener);
        }
    }

    //取消订阅数据更新的监听器
    public void unRegistDataSizeListener(DataSizeChangeListener dataSizeListener){
        if (dataSizeListeners.contains(dataSizeListener)){
            dataSizeListeners.remove(dataSizeListener);
        }
    }

    //通知所有数据更新监听器更新数据
    public void postDataSizeListener(){
        // Same asynchronous delivery; BaseApplication calls this after an update download
        // completes.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DataSizeChangeListener dataSizeListener:dataSizeListeners
                     ) {
                    dataSizeListener.sizeChange();
                }
            }
        });
    }

    //设备上线回调注册
    public void registDeviceOnLineListener(DeviceOnLineListener onLineListener){
        if (!onLineListeners.contains(onLineListener)){
            onLineListeners.add(onLineListener);
        }
    }

    /**
     * Removes the listener if present; an unknown listener is ignored.
     */
    public void unRegistDeviceOnLineListener(DeviceOnLineListener onLineListener){
        if (onLineListeners.contains(onLineListener)){
            onLineListeners.remove(onLineListener);

        }
    }

    /**
     * Passes isOnLine to every registered device-online listener on the main thread.
     */
    public void postDeviceOnLineListener(final boolean isOnLine){
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DeviceOnLineListener onLineListener:onLineListeners
                     ) {
                    onLineListener.onLineListener(isOnLine);
                }
            }
        });
    }

}
