/*
 * Calls a method declared on the object's own runtime class, looked up by name and parameter
 * types, and makes it accessible first so private methods can be called.
 */
package com.renrelix.fsdk.callmonitor.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射方法工具类
 */
public class ReflectionUtil {

    public static Object invokeDeclaredMethod(Object object, String methodName, Class[] parameterTypes, Object[] args)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getDeclaredMethod does not search superclasses, so an inherited method throws
        // NoSuchMethodException.
        Method method = object.getClass().getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
        return method.invoke(object, args);
    }
}
