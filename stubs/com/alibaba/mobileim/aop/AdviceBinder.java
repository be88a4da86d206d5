// Stand-in for the Alibaba Baichuan IM SDK's AdviceBinder: keeps the app's advice class per pointcut
// and makes an instance of it (or of the SDK's default base class) for the stand-in's screens.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder {

    private static final Map<PointCutEnum, Class<?>> BOUND = new EnumMap<>(PointCutEnum.class);

    public static void bindAdvice(PointCutEnum pointcut, Class<?> adviceClass) {
        BOUND.put(pointcut, adviceClass);
    }

    /** A new instance of the advice bound to the pointcut, made through its (Pointcut) constructor, or of base when none is bound. */
    public static <T> T advice(PointCutEnum pointcut, Class<T> base) {
        Class<?> adviceClass = BOUND.containsKey(pointcut) ? BOUND.get(pointcut) : base;
        try {
            return base.cast(adviceClass.getConstructor(Pointcut.class).newInstance(pointcut));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make advice " + adviceClass.getName(), e);
        }
    }
}
