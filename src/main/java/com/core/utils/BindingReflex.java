package com.core.utils;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes a page's ViewBinding and ViewModel from the type arguments its class gives to its
 * generic base (BaseUIActivity&lt;VB, VM&gt;, BaseUIFragment&lt;VB, VM&gt;...).
 */
public class BindingReflex {

    public static <VB extends ViewBinding> VB reflexViewBinding(Class<?> clazz, LayoutInflater inflater) {
        try {
            Class<?> type = typeArgument(clazz, ViewBinding.class);
            return (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no ViewBinding for " + clazz.getName(), e);
        }
    }

    public static <VM extends ViewModel> VM reflexViewModel(Class<?> clazz, ViewModelStoreOwner owner) {
        Class<VM> type = (Class<VM>) typeArgument(clazz, ViewModel.class);
        return new ViewModelProvider(owner).get(type);
    }

    /** The first type argument, up the class chain, that is a subclass of base. */
    private static Class<?> typeArgument(Class<?> clazz, Class<?> base) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && base.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " gives no " + base.getSimpleName());
    }
}
