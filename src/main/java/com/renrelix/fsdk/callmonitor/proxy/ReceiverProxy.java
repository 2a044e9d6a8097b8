/*
 * Builds a dynamic proxy for one interface and forwards each call to the first object, in the
 * shared set's iteration order, that implements that interface. The set is kept by reference, so
 * receivers added later are seen by later calls; with no match the call returns null.
 */
package com.renrelix.fsdk.callmonitor.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Set;

public class ReceiverProxy implements InvocationHandler{
    private Class receiverType;
    private Set<Object> receivers;
    Object proxy;

    public ReceiverProxy(Class receiverType,Set<Object> receivers) {
        this.receiverType = receiverType;
        this.receivers = receivers;
        // Passing this handler routes every method call on proxy to invoke.
        proxy = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class[]{receiverType}, this);
    }

    @Override
    public Object invoke(Object o, Method method, Object[] args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        for (Object receiver : receivers) {
            if (receiverType.isInstance(receiver)) {
                // The interface's own method is invoked, so the receiver's class need not be public.
                return method.invoke(receiver, args);
            }
        }
        return null;
    }
}
