/*
 * Reads and writes JavaBean properties named by dotted paths such as "order.items[sku1]", matching
 * Introspector descriptors by display name without regard to case. getValue consumes one segment
 * per recursive call, and a "[key]" segment looks the key up in a Map-valued property. setValue
 * resolves everything before the last dot with getValue, then either puts into a Map or calls the
 * bean's setter. The other helpers instantiate classes and list or print properties. Failures are
 * logged at SEVERE and turned into the default value, null, false or no change rather than thrown.
 */
package com.velvator.util;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings("javadoc")
public class MethodUtil
{
    private static final Logger log = Logger.getLogger(MethodUtil.class.getName());
    
    public static Object getValue(Object bean, String propPath) {
        return getValue(bean, propPath, null);
    }

    @SuppressWarnings("rawtypes")
    public static Object getValue(Object bean, String propPath, Object defaultValue) {
        // Also ends the recursion when an intermediate value is null, so "a.b" with a null a
        // yields defaultValue.
        if (bean == null || propPath == null) {
            return defaultValue;
        }

        try {
            Object result = defaultValue;

            // Support for nested property path: <property-path>\.<property-name)
            int propPathIndex = propPath.indexOf('.');
            // Only the first segment is handled here; the rest goes to the recursive call below.
            String propName = propPathIndex == -1? propPath:propPath.substring(0, propPathIndex);

            // Support for MAP: <property-name>\[<key-name)
            String mapKey = null;
            int mapKeyIndexStart = propName.indexOf('[');
            int mapKeyIndexEnd = propName.indexOf(']');

            // "attrs[color]" gives propName "attrs" and mapKey "color"; without a "]" after the
            // "[", the whole segment is the name.
            if (mapKeyIndexStart != -1 && mapKeyIndexEnd > mapKeyIndexStart) {
                mapKey = propName.substring(mapKeyIndexStart + 1, mapKeyIndexEnd);
                propName = propName.substring(0, mapKeyIndexStart);
            }

            // Get the bean properties definition
            BeanInfo beaninfo = Introspector.getBeanInfo(bean.getClass());
            PropertyDescriptor[] pds = beaninfo.getPropertyDescriptors();

            // Find the matching property
            for (PropertyDescriptor pd : pds) {
                // Display name defaults to the property name, so "Name" and "name" both match
                // getName.
                if (propName.equalsIgnoreCase(pd.getDisplayName())) {
                    if (pd.getReadMethod() == null) {
                        // A write-only property ends up as defaultValue through the catch below.
                        throw new IllegalArgumentException("GetBeanValue: read method not defined: " + pd.getDisplayName());
                    }
                    result = pd.getReadMethod().invoke(bean);
                    // The key applies only to a Map value; for any other value the key is ignored
                    // and the value itself kept.
                    if (result instanceof Map && mapKey != null) {
                        result = ((Map)result).get(mapKey);
                    }
                    break;
                }
            }

            // If no descriptor matched, result is still defaultValue, and a nested path continues
            // on that value. "order.items[sku1]" reads order, then recurses with "items[sku1]".
            return propPathIndex == -1? result:getValue(result, propPath.substring(propPathIndex + 1), defaultValue);
        } catch (Exception ex) {
            log.log(Level.SEVERE, "Bean=" + bean + ", propPath=" + propPath, ex);
            return defaultValue;
        }
    }

    /**
     * "a.b.c" sets c on the value of "a.b"; a null parent fails at introspection, is logged, and
     * nothing changes.
     */
    public static void setValue(Object bean, String propPath, Object value) {
        if (bean == null) {
            return;
        }

        try {
            Object target = bean;
            String propName = propPath;
            int p = propPath.lastIndexOf('.');

            if (p != -1) {
                target = getValue(target, propPath.substring(0, p), null);
                propName = propPath.substring(p + 1);
            }

            // Support for MAP
            String mapKey = null;
            int mapKeyIndexStart = propName.indexOf('[');
            int mapKeyIndexEnd = propName.indexOf(']');

            if (mapKeyIndexStart != -1 && mapKeyIndexEnd > mapKeyIndexStart) {
                mapKey = propName.substring(mapKeyIndexStart + 1, mapKeyIndexEnd);
                propName = propName.substring(0, mapKeyIndexStart);
            }

            if (target instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String,Object> map = (Map<String,Object>) target;
                // For a Map parent the bracket key wins, else the last segment: "settings.theme"
                // puts under "theme", "settings.x[k]" under "k".
                map.put(mapKey == null ? propName : mapKey, value);
                return;
            }

            BeanInfo beaninfo = Introspector.getBeanInfo(target.getClass());
            PropertyDescriptor[] pds = beaninfo.getPropertyDescriptors();

            // No matching property changes nothing; a value of the wrong type makes invoke throw,
            // which is logged.
            for (PropertyDescriptor pd : pds) {
                if (propName.equalsIgnoreCase(pd.getDisplayName())) {
                    if (pd.getWriteMethod() == null) {
                        throw new IllegalArgumentException("SetValue.Class:  no write method " + pd.getPropertyType() + ", " + target + ", " + propName + ", " + value + ", " + pd.getReadMethod() + ", " + pd.getName() + ", " + pd.getDisplayName());
                    }
                    pd.getWriteMethod().invoke(target, value);
                    break;
                }
            }
        } catch (Exception ex) {
            log.log(Level.SEVERE, "Bean=" + bean + ", propPath=" + propPath + ", value=" + value, ex);
        }

        return;
    }

    /**
     * getConstructor finds only a public no-argument constructor and throws rather than returning
     * null when there is none, which is reported as false.
     */
    public static <Instance> boolean hasConstructor(Class<Instance> bean) {
        try {
            return bean.getConstructor() != null;
        } catch (Exception e) {
            log.log(Level.SEVERE, "hasConstructor", e);
            return false;
        }
    }

    public static <Instance> Object newInstance(Class<Instance> bean) {
        try {
            return bean.getConstructor().newInstance();
        } catch (Exception e) {
            log.log(Level.SEVERE, "newInstance", e);
            return null;
        }
    }

    /**
     * Returns null on any failure, including a constructor that throws.
     */
    public static Object newInstance(String classname) {
        try {
            return Class.forName(classname).newInstance();
        } catch (Exception e) {
            log.log(Level.SEVERE, "newInstance", e);
            return null;
        }
    }

    /**
     * Exact, case-sensitive match on descriptor names, unlike the case-insensitive matching in
     * getValue and setValue.
     */
    public static <Instance> boolean hasProperty(Class<Instance> beanclass, String propname) {
        return getPropertyNames(beanclass).contains(propname);
    }

    /**
     * Includes "class" from Object.getClass; on introspection failure the list is empty.
     */
    public static <Instance> List<String> getPropertyNames(Class<Instance> clazz) {
        List<String> properties = new ArrayList<String>();
        try {
            BeanInfo beaninfo = Introspector.getBeanInfo(clazz);

            PropertyDescriptor[] pds = beaninfo.getPropertyDescriptors();
            for (PropertyDescriptor pd : pds) {
                properties.add(pd.getName());
            }
        } catch (Exception ex) {
            log.log(Level.SEVERE, "getPropertyNames", ex);
        }

        return properties;
    }

    public static Map<String, Object> getProperties(Object bean) {
        // TreeMap keeps names sorted, which fixes dump's print order; a read that throws keeps the
        // entries collected before it.
        Map<String, Object> properties = new TreeMap<String, Object>();

        try {
            BeanInfo beaninfo = Introspector.getBeanInfo(bean.getClass());

            PropertyDescriptor[] pds = beaninfo.getPropertyDescriptors();
            for (PropertyDescriptor pd : pds) {
                if (pd.getReadMethod() != null) {
                    properties.put(pd.getName(), pd.getReadMethod().invoke(bean));
                }
            }
        } catch (Exception ex) {
            log.log(Level.SEVERE, "getProperties", ex);
        }

        return properties;
    }

    public static void dump(Object bean) {
        Map<String, Object> properties = getProperties(bean);

        System.out.println("Dump BEAN: " + bean.getClass().getName());

        for (String key : properties.keySet()) {
            System.out.println("Dump " + key + "=" + properties.get(key));
        }
    }
}
/* vim: set ai ts=4 sts=4 et sw=4 nu : */
