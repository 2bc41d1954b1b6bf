package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.util.CSVUtil;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

/**
 * What CSVUtil does with a line shorter than the header and with a value that can't be converted
 * to its property's type.
 */
public class TestCSVUtilEdgeCases extends AbstractTestCase {

    @Rule
    public MethodRule benchmarkRule = new BenchmarkRule();

    @Test
    public void testShortLine() throws Exception {
        // The last line has no value field.
        String text = "name,value\nA,1\nB\n";

        // A list keeps only the fields the line has.
        List<List<String>> lists = CSVUtil.toListOfList(text, "[\\n\\r]+", ",");
        // Index 2 is "B", because the header line is row 0 of the lists.
        assertEquals(getCallerMethodName() + ", list size", 1, lists.get(2).size());

        // A map leaves the missing key out.
        List<Map<String,String>> maps = CSVUtil.toListOfMaps(text, "[\\n\\r]+", ",");
        // Index 1 is "B", because the header becomes the keys and gives no map.
        assertEquals(getCallerMethodName() + ", map name", "B", maps.get(1).get("name"));
        assertFalse(getCallerMethodName() + ", map has value", maps.get(1).containsKey("value"));

        // A bean leaves the missing property unset.
        List<SampleBean> beans = CSVUtil.toListOfBeans(SampleBean.class, text, "[\\n\\r]+", ",");
        // The short line still gives a bean rather than being dropped.
        assertEquals(getCallerMethodName() + ", beans size", 2, beans.size());
        assertEquals(getCallerMethodName() + ", bean name", "B", beans.get(1).getName());
        // 0 is the int default, since value was never set.
        assertEquals(getCallerMethodName() + ", bean value", 0, beans.get(1).getValue());

        // Aligned columns: a line that ends before a column starts leaves that key out.
        String columns = "Name    SID\nGuests  S-1-5-32-546\nUsers\n";
        List<Map<String,String>> fields = CSVUtil.toListOfMapsFromFields(columns, "[\\n\\r]+", "[ ]+");
        // "Guests" and two spaces fill 8 characters, so its SID lines up with the header.
        assertEquals(getCallerMethodName() + ", field SID", "S-1-5-32-546", fields.get(0).get("SID"));
        assertEquals(getCallerMethodName() + ", field Name", "Users", fields.get(1).get("Name"));
        assertFalse(getCallerMethodName() + ", field has SID", fields.get(1).containsKey("SID"));
    }

    @Test
    public void testUnconvertibleValue() throws Exception {
        // "abc" is no int: it is logged, value stays unset and the other properties are still set.
        List<SampleBean> beans = CSVUtil.toListOfBeans(SampleBean.class, "name,value\nA,abc\n", "[\\n\\r]+", ",");
        // The bad value does not drop the line, so there is still one bean.
        assertEquals(getCallerMethodName() + ", beans size", 1, beans.size());
        assertEquals(getCallerMethodName() + ", bean name", "A", beans.get(0).getName());
        assertEquals(getCallerMethodName() + ", bean value", 0, beans.get(0).getValue());
    }
}
