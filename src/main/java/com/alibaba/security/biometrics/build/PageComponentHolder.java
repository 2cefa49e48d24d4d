/*
 * Static registry that creates one instance of each of seven page component classes and forwards
 * Activity lifecycle callbacks and page events to them. registerComponents maps each class to null
 * in componentInstances and builds componentClasses, the same classes sorted by
 * ComponentOrderComparator. initComponents then instantiates each class reflectively. The dispatch
 * methods walk componentClasses in sorted order and stop at the first component whose handler
 * returns true, so later components never see that call. initComponents must run before any
 * dispatch.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.component.AudioSettingComponent;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.common.log.Logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面生命周期组件管理，将Activity生命周期事件及页面事件依次分发给各组件
 **/
public class PageComponentHolder {

    /**
     * log tag
     */
    public static final String logTag = "y";

    /**
     * 组件实例
     */
    public static HashMap<Class<? extends PageComponent>, PageComponent> componentInstances = new HashMap<Class<? extends PageComponent>, PageComponent>();

    /**
     * 组件类
     */
    public static List<Class<? extends PageComponent>> componentClasses = new ArrayList<Class<? extends PageComponent>>();

    /**
     * 初始化组件，将实例化的对象存入 componentInstances
     */
    public static void initComponents() {

        //registerComponents将需要的组件存入容器中，并且将组件按照ComponentOrderComparator排序
        registerComponents();
        // Only the value of an existing key is replaced inside this loop. That is not a structural
        // change to the HashMap, so calling put while iterating its entry set does not fail.
        for (Map.Entry<Class<? extends PageComponent>, PageComponent> entry : componentInstances.entrySet()) {

            Class<? extends PageComponent> cls = entry.getKey();
            PageComponent component = entry.getValue();
            // Every value is null right after registerComponents, so each class is instantiated
            // here. A failed instantiation stores null, and every dispatch then skips that
            // component.
            if (null == component) {
                //实例化对应的组件
                component = newComponent(cls);
            }
            //实例化后的对象存入map中
            componentInstances.put(cls, component);
        }
    }

    /**
     * 实例化组件，失败时返回null
     */
    public static <T extends PageComponent> T newComponent(Class<? extends PageComponent> cls) {

        try {
            // Needs an accessible no-argument constructor. The cast to T is unchecked, so a
            // mismatched T only fails where the caller uses the result.
            return (T) cls.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 注册组件，将需要使用的组件存入componentInstances中，并且按照指定方式排序
     */
    public static void registerComponents() {

        // Both collections are cleared first, so a repeated registration starts again from the
        // same seven classes with no duplicates in the list.
        componentInstances.clear();
        componentClasses.clear();
        componentInstances.put(AudioSettingComponent.class, null);
        componentInstances.put(FaceDetectComponent.class, null);
        componentInstances.put(ScreenComponent.class, null);
        componentInstances.put(ResultService.class, null);
        componentInstances.put(BestFrameComponent.class, null);
        componentInstances.put(ConfigManager.class, null);
        componentInstances.put(DetectController.class, null);

        // The sorted list, not the HashMap's unordered key set, is what every dispatch method
        // walks.
        for (Map.Entry<Class<? extends PageComponent>, PageComponent> entry : componentInstances.entrySet()) {
            componentClasses.add(entry.getKey());
        }
        ComponentOrderComparator orderComparator = new ComponentOrderComparator();
        Collections.sort(componentClasses, orderComparator);
    }

    /**
     * Returns the stored instance for cls, or creates and stores one when none exists; the result
     * may still be null if instantiation fails. A class created lazily here is not added to
     * componentClasses, so it receives no dispatched lifecycle calls or events.
     */
    public static <T extends PageComponent> T getSingleInstance(Class<T> cls) {

        // An empty map means registration has not happened or clearComponents has run. This is
        // only logged, and the lookup goes on.
        if (componentInstances.isEmpty()) {

            Logging.e(logTag, "checkout invoke PageComponentHolder.getSingleInstance is before yuor activity destroy");
        }

        T component = null;

        if (componentInstances.containsKey(cls)) {

            component = (T)componentInstances.get(cls);
        }

        if (null == component) {

            component = newComponent(cls);

            componentInstances.put(cls, component);

            Logging.e(logTag, "Lazy getSingleInstance is not recommended " + " you should check your invoke" + " PageComponentHolder.getSingleInstance(" + cls.getSimpleName() + ".class)");
        }

        return component;
    }

    /**
     * 清空组件实例
     */
    public static void clearComponents() {

        // componentClasses is left as it is. Dispatching after this finds null for every class and
        // calls no component until registration runs again.
        componentInstances.clear();
    }

    /**
     * 分发Activity生命周期(Create)事件到componentInstances中的各个组件
     */
    public static void dispatchCreate(BaseAlBioActivity activity) {

        // For example, if the first component in sorted order returns true from onCreate, none of
        // the other six receives onCreate.
        for (Class<? extends PageComponent> cls : componentClasses) {

            PageComponent component = componentInstances.get(cls);

            //当前组件不为空并且处理成功之后，那么就break掉此事件，不用向下分发
            if (null != component && component.onCreate(activity)) {

                break;
            }
        }
    }

    /**
     * 分发Activity生命周期(Resume)事件到componentInstances中的各个组件
     */
    public static void dispatchResume(BaseAlBioActivity activity) {

        for (Class<? extends PageComponent> cls : componentClasses) {

            PageComponent component = componentInstances.get(cls);

            if (null != component && component.onResume(activity)) {
                break;
            }
        }
    }

    /**
     * 分发Activity生命周期(Destroy)事件到componentInstances中的各个组件
     */
    public static void dispatchDestroy(BaseAlBioActivity activity) {

        for (Class<? extends PageComponent> cls : componentClasses) {

            PageComponent component = componentInstances.get(cls);

            if (null != component && component.onDestroy(activity)) {

                break;
            }
        }
    }

    /**
     * 将页面事件依次分发给各组件
     */
    public static void dispatchEvent(BaseAlBioActivity activity, ALBiometricsParams alBioParams, ALBiometricsConfig config, ALBiometricsEventListener listener) {

        for (Class<? extends PageComponent> cls : componentClasses) {

            PageComponent component = componentInstances.get(cls);

            // The same first-true-stops rule applies to the page event, along with its params,
            // config and listener.
            if (null != component && component.onEvent(activity, alBioParams, config, listener)) {

                break;
            }
        }
    }
}
