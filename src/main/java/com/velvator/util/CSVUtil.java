package com.velvator.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Turns delimited text into lists, maps or beans. Lines are separated by lineRegex and fields by
 * fieldRegex. A line with fewer fields than the header gives no entry for the missing keys.
 */
public class CSVUtil
{
    private static final Logger log = Logger.getLogger(CSVUtil.class.getName());

    /**
     * Splits every line, the first included, into the list of its fields.
     * @param text the delimited text
     * @param lineRegex separates the lines
     * @param fieldRegex separates the fields of a line
     * @return one list of fields for each line
     */
    public static List<List<String>> toListOfList(String text, String lineRegex, String fieldRegex)
    {
        List<List<String>> rows = new ArrayList<List<String>>();

        // split drops trailing empty strings. A trailing line separator adds no row, but "a,b,"
        // also gives only 2 fields. Text made only of separators gives no rows at all.
        for(String line : text.split(lineRegex))
            rows.add(new ArrayList<String>(Arrays.asList(line.split(fieldRegex))));

        return rows;
    }

    /**
     * Uses the first line as keys and returns one map for each following line, its i-th field
     * under the i-th key.
     * @param text the delimited text
     * @param lineRegex separates the lines
     * @param fieldRegex separates the fields of a line
     * @return one map for each line after the header
     */
    public static List<Map<String,String>> toListOfMaps(String text, String lineRegex, String fieldRegex)
    {
        List<List<String>> rows = toListOfList(text, lineRegex, fieldRegex);
        // This throws IndexOutOfBoundsException when the text has no lines.
        List<String> keys = rows.get(0);
        List<Map<String,String>> maps = new ArrayList<Map<String,String>>();

        for(List<String> row : rows.subList(1, rows.size()))
        {
            Map<String,String> map = new LinkedHashMap<String,String>();

            // Fields beyond the header's length are dropped, and short lines simply lack the later
            // keys.
            for(int i = 0; i < keys.size() && i < row.size(); i++)
                map.put(keys.get(i), row.get(i));

            maps.add(map);
        }

        return maps;
    }

    /**
     * Uses the first line as property names and returns one bean for each following line, made
     * through the no-argument constructor of the class, even a non-public one. Each field is
     * converted to its property's type with the type's valueOf(String); a field that can't be
     * converted is logged and its property left unset.
     * @param clazz the bean class
     * @param text the delimited text
     * @param lineRegex separates the lines
     * @param fieldRegex separates the fields of a line
     * @return one bean for each line after the header
     * @throws ReflectiveOperationException if the bean can't be made
     * @throws IntrospectionException if the bean class can't be introspected
     */
    public static <T> List<T> toListOfBeans(Class<T> clazz, String text, String lineRegex, String fieldRegex)
        throws ReflectiveOperationException, IntrospectionException
    {
        // A class with no no-argument constructor fails here with NoSuchMethodException, before
        // any line is read.
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        PropertyDescriptor[] pds = Introspector.getBeanInfo(clazz).getPropertyDescriptors();
        List<T> beans = new ArrayList<T>();

        for(Map<String,String> row : toListOfMaps(text, lineRegex, fieldRegex))
        {
            T bean = constructor.newInstance();

            for(PropertyDescriptor pd : pds)
            {
                // Header names must match property names exactly, case included. Columns that name
                // no property are ignored.
                String value = row.get(pd.getName());

                if(value == null)
                    continue;

                try
                {
                    // Every failure, in conversion or in setting, is caught below, so a single bad
                    // field never stops the line.
                    MethodUtil.setValue(bean, pd.getName(), convert(pd.getPropertyType(), value));
                }
                catch(Exception ex)
                {
                    // The bean is still added below, with its other properties set.
                    log.log(Level.SEVERE, "Bean=" + bean + ", property=" + pd.getName() + ", value=" + value, ex);
                }
            }

            beans.add(bean);
        }

        return beans;
    }

    /**
     * For text in aligned columns whose values may hold the field separator: the header is split
     * by fieldRegex into names, and each line's field is its text from the column where one name
     * starts to the column where the next starts, trimmed.
     * @param text the text in aligned columns
     * @param lineRegex separates the lines
     * @param fieldRegex separates the names of the header
     * @return one map for each line after the header
     */
    public static List<Map<String,String>> toListOfMapsFromFields(String text, String lineRegex, String fieldRegex)
    {
        String[] lines = text.split(lineRegex);
        String[] keys = lines[0].split(fieldRegex);
        int[] starts = new int[keys.length];

        for(int i = 0; i < keys.length; i++)
            starts[i] = lines[0].indexOf(keys[i], i == 0 ? 0 : starts[i - 1] + keys[i - 1].length());

        List<Map<String,String>> maps = new ArrayList<Map<String,String>>();

        for(String line : Arrays.asList(lines).subList(1, lines.length))
        {
            Map<String,String> map = new LinkedHashMap<String,String>();

            // A line ending before a column's start gets no entry for that column or any later
            // one.
            for(int i = 0; i < keys.length && starts[i] < line.length(); i++)
            {
                // The last column runs to the end of the line. min keeps the end inside a short
                // line.
                int end = (i + 1 < keys.length) ? Math.min(starts[i + 1], line.length()) : line.length();
                map.put(keys[i], line.substring(starts[i], end).trim());
            }

            maps.add(map);
        }

        return maps;
    }

    /**
     * Converts a field to the type: a String as it is, otherwise through the static
     * valueOf(String) of the type or of its wrapper.
     */
    private static Object convert(Class<?> type, String value) throws ReflectiveOperationException
    {
        if(type == String.class)
            return value;

        // wrap maps a primitive to its wrapper, so an int property uses Integer.valueOf: " 42 "
        // becomes 42. Other types stay as they are. Boolean.valueOf("yes") gives false with no
        // error.
        Class<?> wrapper = MethodType.methodType(type).wrap().returnType();
        return wrapper.getMethod("valueOf", String.class).invoke(null, value.trim());
    }
}
/* vim: set ai ts=4 sts=4 et sw=4 nu : */
