/*
 * Exercises CSVUtil's text-to-collection conversions by feeding each method a small in-memory
 * table built with a StringBuilder and checking the shape and cell values of what comes back.
 * Every test splits lines with a pattern that treats any run of CR and LF characters as one break,
 * and the first line always names the columns. The tests differ in whether that header line is
 * expected to be consumed as keys or property names, or returned as an ordinary row. BenchmarkRule
 * wraps every test, and main lets the class run outside a build tool and report through the
 * process exit status.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.util.CSVUtil;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class TestCSVUtil extends AbstractTestCase {

    /**
     * This rule tells JUnit to generate a report of the execution summary.
     */
    @Rule
    public MethodRule benchmarkRule = new BenchmarkRule();

    /**
     * Six lines go in and five maps are expected back, so the header line must supply the map keys
     * col1 to col4 rather than appear as a row of its own.
     */
    @Test
    public void testListOfMaps() throws Exception {
        StringBuilder buf = new StringBuilder();
        buf.append("col1,col2,col3,col4\n");
        buf.append("1,20,314,6514\n");
        buf.append("11,120,114,61514\n");
        buf.append("21,220,2314,26514\n");
        buf.append("31,230,3314,63514\n");
        buf.append("14,420,3414,64514\n");

        List<Map<String,String>> results = CSVUtil.toListOfMaps(buf.toString(), "[\\n\\r]+", ",");

        assertNotNull(getCallerMethodName() + ", results is null", results);
        assertEquals(getCallerMethodName() + ", results not right size", 5, results.size());

        // Check row 0
        assertEquals(getCallerMethodName() + ", results [0, col1]:", "1",   results.get(0).get("col1"));
        assertEquals(getCallerMethodName() + ", results [0, col2]:", "20",  results.get(0).get("col2"));
        assertEquals(getCallerMethodName() + ", results [0, col3]:", "314", results.get(0).get("col3"));
        assertEquals(getCallerMethodName() + ", results [0, col4]:", "6514",results.get(0).get("col4"));

        // Re-checks the count after row 0 has been read, so reading a row must not change the
        // returned list.
        assertEquals(getCallerMethodName() + ", results not right size", 5, results.size());

        // Check row 1
        assertEquals(getCallerMethodName() + ", results [1, col1]:", "11",   results.get(1).get("col1"));
        assertEquals(getCallerMethodName() + ", results [1, col2]:", "120",  results.get(1).get("col2"));
        assertEquals(getCallerMethodName() + ", results [1, col3]:", "114", results.get(1).get("col3"));
        assertEquals(getCallerMethodName() + ", results [1, col4]:", "61514",results.get(1).get("col4"));

        // Check row 2
        assertEquals(getCallerMethodName() + ", results [2, col1]:", "21",   results.get(2).get("col1"));
        assertEquals(getCallerMethodName() + ", results [2, col2]:", "220",  results.get(2).get("col2"));
        assertEquals(getCallerMethodName() + ", results [2, col3]:", "2314", results.get(2).get("col3"));
        assertEquals(getCallerMethodName() + ", results [2, col4]:", "26514",results.get(2).get("col4"));

        // Check row 3
        assertEquals(getCallerMethodName() + ", results [3, col1]:", "31",   results.get(3).get("col1"));
        assertEquals(getCallerMethodName() + ", results [3, col2]:", "230",  results.get(3).get("col2"));
        assertEquals(getCallerMethodName() + ", results [3, col3]:", "3314", results.get(3).get("col3"));
        assertEquals(getCallerMethodName() + ", results [3, col4]:", "63514",results.get(3).get("col4"));

        // Check row 4
        assertEquals(getCallerMethodName() + ", results [4, col1]:", "14",   results.get(4).get("col1"));
        assertEquals(getCallerMethodName() + ", results [4, col2]:", "420",  results.get(4).get("col2"));
        assertEquals(getCallerMethodName() + ", results [4, col3]:", "3414", results.get(4).get("col3"));
        assertEquals(getCallerMethodName() + ", results [4, col4]:", "64514",results.get(4).get("col4"));
    }

    @Test
    public void testListOfList() throws Exception {
        // The header has four names but each data line has five values, so this input checks that
        // no row is truncated to the header's width.
        StringBuilder buf = new StringBuilder();
        buf.append("col1,col2,col3,col4\n");
        buf.append("10,11,12,13,14\n");
        buf.append("20,21,22,23,24\n");
        buf.append("30,31,32,33,34\n");

        List<List<String>> results = CSVUtil.toListOfList(buf.toString(), "[\\n\\r]+", ",");

        assertNotNull(getCallerMethodName() + ", results is null", results);
        // Four lists from four lines means the header is expected back as row 0, unlike the map
        // and bean conversions.
        assertEquals(getCallerMethodName() + ", results not right size", 4, results.size());
        
        // Starts at row 1 to skip the header row. The expected text is the row and column numbers
        // joined, so row 2, col 3 must hold "23", which matches the fifth value "24" at col 4 as
        // the data lines are built.
        for (int row=1; row < results.size(); row++) {
            for (int col=0; col < 5; col++) {
                String expected = "" + row + col;
                assertEquals(getCallerMethodName() + ", results [" + row + "," + col + "]:", expected, results.get(row).get(col));
            }
        }
    }

    @Test
    public void testListOfBeans() throws Exception {
        StringBuilder buf = new StringBuilder();
        buf.append("name,value\n");
        buf.append("11,12\n");
        buf.append("21,22\n");
        buf.append("31,32\n");
        buf.append("41,42\n");

        // The header names name and value are expected to map onto SampleBean properties, and four
        // beans from five lines means the header line is not turned into a bean.
        List<SampleBean> results = CSVUtil.toListOfBeans(SampleBean.class, buf.toString(), "[\\n\\r]+", ",");

        assertNotNull(getCallerMethodName() + ", results is null", results);
        assertEquals (getCallerMethodName() + ", results not right size", 4, results.size());
        
        // Rows count the data lines from 1: for row 2 the expected name is "21" and the value "22".
        for (int row=1; row <= results.size(); row++) {
            SampleBean bean = results.get(row - 1);
            assertEquals(getCallerMethodName() + ", results [" + row + ",name]:", row + "1", bean.getName());
            assertEquals(getCallerMethodName() + ", results [" + row + ",value]:", row + "2", String.valueOf(bean.getValue()));
        }
    }

    @Test
    public void testListOfMapsFromFields() throws Exception {
        // Columns here are padded with runs of spaces instead of commas, and values such as
        // "Distributed COM Users" contain single spaces themselves.
        StringBuilder buf = new StringBuilder();
        buf.append("Caption                          Domain  Name                       SID\n");
        buf.append("VIPER/Administrators             VIPER   Administrators             S-1-5-32-544\n");
        buf.append("VIPER/Distributed COM Users      VIPER   Distributed COM Users      S-1-5-32-562\n");
        buf.append("VIPER/Event Log Readers          VIPER   Event Log Readers          S-1-5-32-573\n");
        buf.append("VIPER/Guests                     VIPER   Guests                     S-1-5-32-546\n");
        buf.append("VIPER/IIS_IUSRS                  VIPER   IIS_IUSRS                  S-1-5-32-568\n");
        buf.append("VIPER/Performance Log Users      VIPER   Performance Log Users      S-1-5-32-559\n");
        buf.append("VIPER/Performance Monitor Users  VIPER   Performance Monitor Users  S-1-5-32-558\n");
        buf.append("VIPER/Users                      VIPER   Users                      S-1-5-32-545\n");

        // A plain split on runs of spaces would break such values into extra tokens, yet each row
        // is expected to come back with exactly the four header columns.
        List<Map<String,String>> results = CSVUtil.toListOfMapsFromFields(buf.toString(), "[\\n\\r]+", "[ ]+");

        assertNotNull(getCallerMethodName() + ", results is null", results);
        // Eight maps for the eight lines below the header.
        assertEquals(getCallerMethodName() + ", results not correct size", 8, results.size());
        for (Map<String,String> row : results) {
            for (String key : row.keySet()) {
                // Printed for inspection only; the test asserts the sizes, not the values.
                System.out.println("Item: " + key + "=" + row.get(key));
            }
            System.out.println("");
            assertEquals(getCallerMethodName() + ", row not correct size", 4, row.size());
        }
    }

    /**
     * Exit status is 0 when every test passes and 1 otherwise, so scripts can run this class
     * directly.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(TestCSVUtil.class);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
