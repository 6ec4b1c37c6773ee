// Stand-in for Firebase Realtime Database (not served by any registry here): converts values and beans to and from the tree.
package com.google.firebase.database;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's rules (CustomClassMapper): public getX/isX getters and public fields; setters, else the field, to read back. */
final class Mapper {
    private static final Map<Class<?>, Map<String, Property>> BEANS = new ConcurrentHashMap<>();

    private Mapper() {
    }

    // ---- into the tree ----

    /** Plain values, maps, lists and beans -> tree form; null map entries and empty maps vanish. */
    static Object toTree(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) return o;
        if (o instanceof Integer || o instanceof Long) return ((Number) o).longValue();
        if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            return d == Math.floor(d) && Math.abs(d) <= Long.MAX_VALUE ? (Object) (long) d : (Object) d;
        }
        if (o instanceof Number) {
            throw new DatabaseException("Numbers of type " + o.getClass().getSimpleName()
                    + " are not supported, please use an int, long, float or double");
        }
        if (o instanceof Character) throw new DatabaseException("Characters are not supported, please use Strings");
        if (o.getClass().isArray()) throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        if (o instanceof Enum) return ((Enum<?>) o).name();
        TreeMap<String, Object> map = new TreeMap<>(FirebaseDatabase.KEYS);
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) throw new DatabaseException("Maps with non-string keys are not supported");
                String key = (String) e.getKey();
                if (key.isEmpty() || key.matches(".*[/.#$\\[\\]].*")) {
                    throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                putChild(map, key, e.getValue());
            }
        } else if (o instanceof List) {
            int i = 0;
            for (Object item : (List<?>) o) putChild(map, String.valueOf(i++), item);
        } else if (o instanceof Iterable) {
            throw new DatabaseException("Serializing Collections is not supported, please use Lists instead");
        } else {
            Map<String, Property> properties = properties(o.getClass());
            if (properties.isEmpty()) {
                throw new DatabaseException("No properties to serialize found on class " + o.getClass().getName());
            }
            for (Property p : properties.values()) putChild(map, p.name, p.read(o));
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(TreeMap<String, Object> map, String key, Object value) {
        Object child = toTree(value);
        if (child != null) map.put(key, child);
    }

    /** JSON -> maps, lists, Long (integral numbers), Double, String, Boolean; ready for {@link #toTree}. */
    static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) map.put(entry.getKey(), fromJson(entry.getValue()));
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) list.add(fromJson(item));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        try {
            return Long.parseLong(p.getAsString());
        } catch (NumberFormatException notLong) {
            return Double.parseDouble(p.getAsString());
        }
    }

    // ---- out of the tree ----

    /** What DataSnapshot.getValue() returns: maps become HashMaps, or Lists when the keys look like array indices. */
    static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new HashMap<>();
        boolean indices = true;
        int max = 0;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            String key = (String) e.getKey();
            map.put(key, plain(e.getValue()));
            if (indices && key.matches("0|[1-9]\\d{0,8}")) max = Math.max(max, Integer.parseInt(key));
            else indices = false;
        }
        if (!indices || max >= 2 * map.size()) return map;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) list.add(map.get(String.valueOf(i)));
        return list;
    }

    /** Tree (or plain) value -> the given type; null stays null, also for primitive types, which give boxed values. */
    static Object fromTree(Object node, Type type) {
        if (node == null) return null;
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Class<?> raw = (Class<?>) pt.getRawType();
            if (List.class.isAssignableFrom(raw)) {
                Object value = plain(node);
                if (!(value instanceof List)) throw cannotConvert(node, raw);
                List<Object> list = new ArrayList<>();
                for (Object item : (List<?>) value) list.add(fromTree(item, pt.getActualTypeArguments()[0]));
                return list;
            }
            // This stub never checks the map's key type argument; the real mapper accepts only
            // String keys and throws for any other key type.
            if (Map.class.isAssignableFrom(raw)) {
                if (!(node instanceof Map)) throw cannotConvert(node, raw);
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                    map.put((String) e.getKey(), fromTree(e.getValue(), pt.getActualTypeArguments()[1]));
                }
                return map;
            }
            return fromTree(node, raw);
        }
        if (type instanceof WildcardType) return fromTree(node, ((WildcardType) type).getUpperBounds()[0]);
        // A generic array type reaches this line and gets the plain value back instead of an
        // error; the real mapper refuses generic arrays and asks for Lists instead.
        if (!(type instanceof Class) || type instanceof GenericArrayType) return plain(node);
        Class<?> c = (Class<?>) type;
        if (c == Object.class) return plain(node);
        if (c == String.class || c == Boolean.class || c == boolean.class) {
            Class<?> expected = c == String.class ? String.class : Boolean.class;
            if (!expected.isInstance(node)) {
                throw new DatabaseException("Failed to convert value of type " + plain(node).getClass().getName()
                        + " to " + expected.getSimpleName().replace("Boolean", "boolean"));
            }
            return node;
        }
        if (c == Integer.class || c == int.class || c == Long.class || c == long.class
                || c == Double.class || c == double.class || c == Float.class || c == float.class) {
            if (!(node instanceof Number)) {
                throw new DatabaseException("Failed to convert a value of type " + plain(node).getClass().getName() + " to " + c.getSimpleName());
            }
            Number n = (Number) node;
            if (c == Double.class || c == double.class) return n.doubleValue();
            if (c == Float.class || c == float.class) return n.floatValue();
            boolean isInt = c == Integer.class || c == int.class;
            double min = isInt ? Integer.MIN_VALUE : Long.MIN_VALUE, max = isInt ? Integer.MAX_VALUE : Long.MAX_VALUE;
            if (n.doubleValue() < min || n.doubleValue() > max) {
                throw new DatabaseException("Numeric value out of " + (isInt ? "32-bit integer" : "64-bit long") + " range: " + n);
            }
            return isInt ? (Object) n.intValue() : (Object) n.longValue();
        }
        if (c.isEnum()) {
            if (node instanceof String) {
                for (Object constant : c.getEnumConstants()) if (((Enum<?>) constant).name().equals(node)) return constant;
            }
            throw new DatabaseException("Could not find enum value of " + c.getName() + " for value \"" + node + "\"");
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c) || c == Character.class) {
            throw new DatabaseException("Deserializing values to " + c.getSimpleName() + " is not supported");
        }
        if (List.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)) {
            Object value = plain(node);
            if (!c.isInstance(value)) throw cannotConvert(node, c);
            return value;
        }
        return toBean(node, c);
    }

    private static Object toBean(Object node, Class<?> c) {
        if (!(node instanceof Map)) throw cannotConvert(node, c);
        Object bean;
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create an instance of " + c.getName() + ": " + e);
        }
        Map<String, Property> properties = properties(c);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            Property p = properties.get(e.getKey());
            if (p != null && (p.setter != null || p.field != null)) {
                p.write(bean, e.getValue());
            } else if (!c.isAnnotationPresent(IgnoreExtraProperties.class)) {
                Log.w("ClassMapper", "No setter/field for " + e.getKey() + " found on class " + c.getName());
            }
        }
        return bean;
    }

    private static DatabaseException cannotConvert(Object node, Class<?> c) {
        return new DatabaseException("Can't convert object of type " + plain(node).getClass().getName() + " to type " + c.getName());
    }

    // ---- bean properties ----

    private static Map<String, Property> properties(Class<?> c) {
        Map<String, Property> found = BEANS.get(c);
        if (found != null) return found;
        Map<String, Property> props = new LinkedHashMap<>();
        for (Method m : c.getMethods()) {
            String n = m.getName();
            if ((n.startsWith("get") || n.startsWith("is")) && m.getDeclaringClass() != Object.class
                    && !Modifier.isStatic(m.getModifiers()) && m.getReturnType() != void.class
                    && m.getParameterTypes().length == 0 && !m.isBridge() && !m.isAnnotationPresent(Exclude.class)) {
                m.setAccessible(true);
                property(props, name(m)).getter = m;
            }
        }
        for (Field f : c.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isAnnotationPresent(Exclude.class)) {
                f.setAccessible(true);
                property(props, name(f)).field = f;
            }
        }
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                Property p = props.get(m.getName().startsWith("set") ? name(m) : null);
                if (p != null && p.setter == null && !Modifier.isStatic(m.getModifiers()) && m.getReturnType() == void.class
                        && m.getParameterTypes().length == 1 && !m.isAnnotationPresent(Exclude.class)) {
                    m.setAccessible(true);
                    p.setter = m;
                }
            }
            for (Field f : k.getDeclaredFields()) {
                Property p = props.get(name(f));
                if (p != null && p.field == null && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    p.field = f;
                }
            }
        }
        BEANS.put(c, props);
        return props;
    }

    private static Property property(Map<String, Property> props, String name) {
        Property p = props.get(name);
        if (p == null) props.put(name, p = new Property(name));
        return p;
    }

    /** @PropertyName, else the method name without get/is/set and with its leading capitals lower-cased. */
    private static String name(Method m) {
        PropertyName annotation = m.getAnnotation(PropertyName.class);
        if (annotation != null) return annotation.value();
        String n = m.getName();
        char[] chars = n.substring(n.startsWith("is") ? 2 : 3).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) chars[i] = Character.toLowerCase(chars[i]);
        return new String(chars);
    }

    private static String name(Field f) {
        PropertyName annotation = f.getAnnotation(PropertyName.class);
        return annotation != null ? annotation.value() : f.getName();
    }

    private static final class Property {
        final String name;
        Method getter;
        Method setter;
        Field field;

        Property(String name) {
            this.name = name;
        }

        Object read(Object bean) {
            try {
                return getter != null ? getter.invoke(bean) : field.get(bean);
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Failed to read property " + name + ": " + e);
            }
        }

        void write(Object bean, Object node) {
            try {
                if (setter != null) setter.invoke(bean, fromTree(node, setter.getGenericParameterTypes()[0]));
                else field.set(bean, fromTree(node, field.getGenericType()));
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Failed to set property " + name + ": " + e);
            }
        }
    }
}
