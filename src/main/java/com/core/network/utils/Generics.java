/*
 * Walks a class's generic superclass and interfaces recursively, carrying a map from each type
 * parameter to what the subclass bound it to, until it reaches the wanted generic type and returns
 * its first argument. For example, with class A extends B<String> and B<T> implements D<T>, the
 * map at B is {T→String}, so D's argument T resolves to String.
 */
package com.core.network.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the type argument that a class gives to a generic supertype, e.g. FavoriteResponse for
 * {@code new APICallBack<FavoriteResponse>() {}} and ApiCallback.
 */
public class Generics {

    /**
     * Null when the class leaves the argument open (raw use or a type variable).
     */
    public static Type getGenericType(Class clazz, Class define) {
        if (clazz == null || define == null) return null;
        Type type = find(clazz, define, new HashMap<>());
        // A type variable left unbound, as when clazz is itself generic, counts as open.
        return type instanceof TypeVariable ? null : type;
    }

    private static Type find(Type type, Class define, Map<TypeVariable, Type> bound) {
        Class raw;
        Map<TypeVariable, Type> vars = new HashMap<>();
        if (type instanceof ParameterizedType) {
            raw = (Class) ((ParameterizedType) type).getRawType();
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            TypeVariable[] params = raw.getTypeParameters();
            for (int i = 0; i < params.length; i++) {
                vars.put(params[i], bound.containsKey(args[i]) ? bound.get(args[i]) : args[i]);
            }
            // Only the first type argument of define is resolved.
            if (raw == define) return vars.get(params[0]);
        } else if (type instanceof Class) {
            raw = (Class) type;
            if (raw == define) return null;
        } else {
            // Wildcards and generic array types are not followed.
            return null;
        }
        if (raw.getGenericSuperclass() != null) {
            Type found = find(raw.getGenericSuperclass(), define, vars);
            if (found != null) return found;
        }
        for (Type itf : raw.getGenericInterfaces()) {
            Type found = find(itf, define, vars);
            if (found != null) return found;
        }
        return null;
    }
}
