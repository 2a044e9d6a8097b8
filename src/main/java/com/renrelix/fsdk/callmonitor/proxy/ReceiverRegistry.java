/*
 * Collects receiver objects in one process-wide registry and hands out one cached proxy per
 * interface. Every proxy shares the copy-on-write set, so register may come before or after
 * getProxy, and a proxy call reaches the earliest-registered receiver that implements the
 * interface.
 */
package com.renrelix.fsdk.callmonitor.proxy;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 注册receiver 接口，并且返回接口的代理类
 */
public class ReceiverRegistry {

    private Set<Object> receivers = new CopyOnWriteArraySet<>();

    private Map<Class<?>, ReceiverProxy> proxyCache = new ConcurrentHashMap<Class<?>, ReceiverProxy>();

    public static ReceiverRegistry getInstance(){

        return  ReceiverRegistry.SingletonHolder.instance;
    }


    public void register(Object receiver) {
        receivers.add(receiver);
    }

    public <T> T getProxy(Class<T> receiverType) throws Exception {
        // Proxy can only implement interfaces, so classes are rejected up front.
        if (!receiverType.isInterface()) {
            throw new Exception(String.format("receiverType must be a interface , %s is not a interface", receiverType.getName()));
        }

        ReceiverProxy proxy = proxyCache.get(receiverType);
        if (proxy == null) {
            proxy = new ReceiverProxy(receiverType, receivers);
            proxyCache.put(receiverType, proxy);
        }
        return (T) proxy.proxy;
    }

    /**
     * Creation waits for the first getInstance call, and JVM class initialization makes it
     * thread-safe.
     */
    private static class SingletonHolder{
        private static ReceiverRegistry instance = new ReceiverRegistry();
    }
}
