/*
 * Exercises JEXLUtil's template engine and expression evaluator through JUnit tests, each building
 * its own variable map and checking the returned value or rendered text. Templates mix lines
 * starting with "##", which run as script, with literal lines in which #{...} or ${...}
 * placeholders are replaced. eval takes a bare expression, evaluate renders template text to a
 * String, and evaluate1 returns an Object, such as an Integer when the text is one placeholder.
 * The class doubles as a bean for the scripts: instances put in a map expose foo through
 * getFoo/setFoo and processList as a callable method.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.util.JEXLUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class TestJEXLUtil extends AbstractTestCase {
	/**
	 * Held once for the whole class and used by most tests, while some tests call
	 * JEXLUtil.getInstance() directly.
	 */
	private static final JEXLUtil jexlUtil = JEXLUtil.getInstance();
	
	/**
	 * Starts at 13 per instance, but every test that reads foo through a script sets it first, so
	 * the initial value is never asserted.
	 */
	private int foo = 13;
	
	/**
	 * JEXL resolves the script property a.foo through this getter, since the field itself is
	 * private.
	 */
	public int getFoo() {
		return foo;
	}

	public void setFoo(int foo) {
		this.foo = foo;
	}

	/**
	 * Builds a fresh list of "0" through "9" on each call; testJexlEval compares a direct call
	 * with the same method invoked from a script, so the two must match element by element.
	 */
	public List<String> processList() {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			list.add(Integer.toString(i));
		}
		return list;
	}
	
	@Rule
	public TestRule benchmarkRule = new BenchmarkRule();

	
    @Test
    public void testDotNotation() throws Exception {
    	Map<String, Object> map = new HashMap<String, Object>();
    	// Two separate bean instances let the script add fields from different objects; the first
    	// check expects evaluate1 to return an Integer, 1 + 1 = 2, rather than a string.
    	TestJEXLUtil A = new TestJEXLUtil();
    	TestJEXLUtil B = new TestJEXLUtil();
    	map.put("a", A);
    	map.put("b", B);
    	A.setFoo(1);
    	B.setFoo(1);
    	
    	Object answer0 = jexlUtil.evaluate1("#{a.foo + b.foo}", map);
    	assertEquals(getCallerMethodName() + ".0: #{a.foo + b.foo}: ", Integer.valueOf(2), answer0);
    	
    	A.setFoo(1);
    	B.setFoo(1);
    	
    	// evaluate returns text, so the same sum comes back as the string "2".
    	String answer1 = jexlUtil.evaluate("#{a.foo + b.foo}", map, "-1");
    	assertEquals(getCallerMethodName() + ".1: #{a.foo + b.foo}: ", "2", answer1);
    	
    	A.setFoo(11);
    	B.setFoo(12);
    	
    	String answer2 = jexlUtil.evaluate("#{a.foo + b.foo}", map, "-1");
    	assertEquals(getCallerMethodName() + ".2: #{a.foo + b.foo}: ", "23", answer2);
    	
    	A.setFoo(43);
    	B.setFoo(78);
    	
    	// Each placeholder is expanded on its own and the " + " between them is copied as literal
    	// text, so 43 and 78 give "43 + 78" instead of 121.
    	String answer3 = jexlUtil.evaluate("#{a.foo} + #{b.foo}", map, "-1");
    	assertEquals(getCallerMethodName() + ".3: #{a.foo} + #{b.foo}: ", "43 + 78", answer3);
    	
    }
	
    @Test
    public void testListObject() throws Exception {
    	Map<String, Object> map = new HashMap<String, Object>();
    	List<Integer> list = new ArrayList<Integer>();
		map.put("a", list);
		list.add(Integer.valueOf(1));
		list.add(Integer.valueOf(2));
		list.add(Integer.valueOf(3));
		list.add(Integer.valueOf(4));
		list.add(Integer.valueOf(5));
		
		// A bare variable name passed to eval returns the bound Java list itself, not a string
		// form of it.
		Object answer1 = jexlUtil.eval("a", map);
		assertNotNull(getCallerMethodName() + ".1: answer not null", answer1);
		assertTrue(getCallerMethodName() + ".1: answer is not a List", answer1 instanceof List);
    }
    
    @Test
    public void testForEach() throws Exception {
    	Map<String, Object> map = new HashMap<String, Object>();
    	List<Integer> list = new ArrayList<Integer>();
		map.put("a", list);
		list.add(Integer.valueOf(1));
		list.add(Integer.valueOf(2));
		list.add(Integer.valueOf(3));
		list.add(Integer.valueOf(4));
		list.add(Integer.valueOf(5));
		
		// The for line and the closing brace are script; the middle line is emitted once per
		// element with its newline, giving "1\n2\n3\n4\n5\n" for the five values.
		String value = "";
		value += "## for (var col : a) {\n";
		value += "#{col}\n";
		value += "## }\n";
		Object answer1 = jexlUtil.evaluate(value, map, "-1");
		assertNotNull(getCallerMethodName() + ": answer not null", answer1);
		assertEquals(getCallerMethodName() + ": " + "answer is not correct", "1\n2\n3\n4\n5\n", answer1);

    }
    
    @Test
    public void testSet() throws Exception {
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("a", "1");
		
		// A variable declared on a ## line is visible to the placeholder on the next line, so b
		// prints the bound "1".
		String value = "## var b=a;\n#{b}";
		
		Object answer = JEXLUtil.getInstance().evaluate(value, map, "-1");
		assertNotNull(getCallerMethodName() + ": answer not null", answer);
		assertEquals(getCallerMethodName() + ": " + "answer is not correct", "1", answer.toString());
		
    }
    
    @Test
    public void testSet1() throws Exception {
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("outdir", "srcgen");			
    	map.put("packageName", "com.velvator.model");			
    	map.put("classname", "Activity");
		
		// Java String.replace on the bound value turns "com.velvator.model" into "com/velvator/model"
		// inside the script.
		String value = "## var b = outdir + \"/\" + packageName.replace('.', '/') + \"/\" + classname + \".java\";\n#{b}";
		Object answer = JEXLUtil.getInstance().evaluate(value, map, "-1");
		assertNotNull(getCallerMethodName() + ": answer not null", answer);
		assertEquals(getCallerMethodName() + ": " + "answer is not correct", "srcgen/com/velvator/model/Activity.java", answer.toString());
		
    }
    
    @Test
    public void testSplit() throws Exception {
    	String token = "#{for (col , a )}";
    	// The character class splits on runs of whitespace, '|', '(', ')' and ','; for "#{for (col
    	// , a )}" that yields "#{for", "col", "a" and a trailing "}", of which only the first
    	// three are checked.
    	String[] tokens = token.split("[\\s|\\(|\\)|,]+");
    	assertEquals(getCallerMethodName() + ": " + "tokens[0]", "#{for", tokens[0]);
    	assertEquals(getCallerMethodName() + ": " + "tokens[1]", "col", tokens[1]);
    	assertEquals(getCallerMethodName() + ": " + "tokens[2]", "a", tokens[2]);
    }
    
    @Test
    public void testIf() throws Exception {
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("a", "none");
    	// The single-quoted 'none' is a JEXL string literal; with a null third argument the test
    	// still expects only the body line "none\n".
    	String token = JEXLUtil.getInstance().evaluate("## if (a == 'none') {\n#{a}\n## }", map, null);
    	assertEquals(getCallerMethodName() + ".1C: ## if (a == 'none') {\n#{a}\n}", "none\n", token);
    }
        
    @Test
    public void testLongValue() throws Exception {
    	Map<String, Object> map = new HashMap<String, Object>();
    	// A Long value must still count as non-empty and compare equal to the integer literal 10.
    	map.put("a", new Long(10L));
    	
    	Object value1 = JEXLUtil.getInstance().eval("not empty(a)", map);
    	assertEquals(getCallerMethodName() + ".1: not empty(a)", Boolean.valueOf(true), value1);

    	Object value1B = JEXLUtil.getInstance().eval("a", map);
    	assertEquals(getCallerMethodName() + ".1B: a", Long.valueOf(10L), value1B);

    	Object value2A = JEXLUtil.getInstance().eval("a == 10", map);
    	assertEquals(getCallerMethodName() + ".2A: a == 10", Boolean.valueOf(true), value2A);
    	
    	Object value3 = JEXLUtil.getInstance().eval("not empty(a) && a == 10", map);
    	assertEquals(getCallerMethodName() + ".1: not empty(a) && a == 10", Boolean.valueOf(true), value3);
    }
    
    @Test
    public void testTemplate() throws Exception {
    	Map<String, Object> params = new HashMap<String, Object>();
    	
    	String template = "";
    	// x takes 1, 3, 5, 42 and 169 in turn: 42 hits the first branch, 169 the second, and the
    	// rest fall to else, which gives the five expected lines in that order.
    	template += "## for(var x : [1, 3, 5, 42, 169]) {\n";
    	template += "##   if (x == 42) {\n";
    	template += "Life, the universe, and everything\n";
    	template += "##   } else if (x > 42) {\n";
    	// This version uses ${x}; testTemplatePound repeats it with #{x} and expects identical
    	// output, so both placeholder forms must behave alike.
    	template += "The value ${x} is over fourty-two\n";
    	template += "##   } else {\n";
    	template += "The value ${x} is under fourty-two\n";
    	template += "##   }\n";
    	template += "## }\n";
    	
    	String expected = "";
    	expected += "The value 1 is under fourty-two\n";
    	expected += "The value 3 is under fourty-two\n";
    	expected += "The value 5 is under fourty-two\n";
    	expected += "Life, the universe, and everything\n";
    	expected += "The value 169 is over fourty-two\n";
    	
    	// The two-argument evaluate is called with an empty map, since the loop values come from
    	// the array literal in the script.
    	String value = JEXLUtil.getInstance().evaluate(template, params);
    	
		assertEquals(getCallerMethodName(), expected, value);	
    }
    @Test
    public void testTemplatePound() throws Exception {
    	Map<String, Object> params = new HashMap<String, Object>();
    	
    	String template = "";
    	template += "## for(var x : [1, 3, 5, 42, 169]) {\n";
    	template += "##   if (x == 42) {\n";
    	template += "Life, the universe, and everything\n";
    	template += "##   } else if (x > 42) {\n";
    	template += "The value #{x} is over fourty-two\n";
    	template += "##   } else {\n";
    	template += "The value #{x} is under fourty-two\n";
    	template += "##   }\n";
    	template += "## }\n";
    	
    	String expected = "";
    	expected += "The value 1 is under fourty-two\n";
    	expected += "The value 3 is under fourty-two\n";
    	expected += "The value 5 is under fourty-two\n";
    	expected += "Life, the universe, and everything\n";
    	expected += "The value 169 is over fourty-two\n";
    	
    	String value = JEXLUtil.getInstance().evaluate(template, params);
    	
		assertEquals(getCallerMethodName(), expected, value);	
    }
    
    @Test
    public void testBlankLine() throws Exception {
    	Map<String, Object> params = new HashMap<String, Object>();
    	
    	// The line of three spaces inside the loop comes out as a bare newline, so its whitespace
    	// is dropped; testEmptyLine checks that a truly empty line gives the same result.
    	String template = "## for(var x : [1]) {\n   \nLife, the universe, and everything\n## }\n";
    	
    	String expected = "\nLife, the universe, and everything\n";
    	
    	String value = JEXLUtil.getInstance().evaluate(template, params);
    	
		assertEquals(getCallerMethodName(), expected, value);	
    }
    
    @Test
    public void testEmptyLine() throws Exception {
    	Map<String, Object> params = new HashMap<String, Object>();
    	
    	String template = "## for(var x : [1]) {\n\nLife, the universe, and everything\n## }\n";
    	
    	String expected = "\nLife, the universe, and everything\n";
    	
    	String value = JEXLUtil.getInstance().evaluate(template, params);
    	
		assertEquals(getCallerMethodName(), expected, value);	
    }
    
    
       
    @Test
    public void testEmptyLines() throws Exception {
    	Map<String, Object> params = new HashMap<String, Object>();
    	
    	// With no ## lines the text must pass through unchanged, empty lines included.
    	String template = "Life,\n\nthe universe,\n\nand everything.\n";
    	
    	String expected = "Life,\n\nthe universe,\n\nand everything.\n";
    	
    	String value = JEXLUtil.getInstance().evaluate(template, params);
    	
		assertEquals(getCallerMethodName(), expected, value);	
    }
    
    @Test
    public void testReplaceAll() throws Exception {
    	String template = "Life,\n\nthe universe,\n\nand everything.\n";
    	
    	String expected = "Life,\n#{_jexl.noop();}\nthe universe,\n#{_jexl.noop();}\nand everything.\n";
    	
    	// In MULTILINE mode ^ and $ match at every line boundary, so each empty line gets the
    	// marker; ^ does not match after the final newline at the end of input, so no marker is
    	// appended there.
    	String value = template.replaceAll("(?m)^[ \\t]*$", "#{_jexl.noop();}");
    	
		assertEquals(getCallerMethodName(), expected, value);	
    }
    
    @Test
    public void testBugFix001() throws Exception {
    	String template = "Life,\n\nthe universe,\n\nand everything.\n";
    	
    	// bugFixExpression is expected to replace each empty line with a placeholder calling
    	// _jexl.newline(writer) and leave the other lines as they are.
    	String expected = "Life,\n#{_jexl.newline(writer);}\nthe universe,\n#{_jexl.newline(writer);}\nand everything.\n";
    	
    	String value = jexlUtil.bugFixExpression(template);
    	
		assertEquals(getCallerMethodName(), expected, value);	
    }
    
    @Test
    public void testBugFix002() throws Exception {
    	// A single tab is expected to expand to four spaces.
    	String template = "\t";
    	String expected = "    ";

    	String value = jexlUtil.bugFixExpression(template);
    	
		assertEquals(getCallerMethodName(), expected, value);	    	
    }
    
    @Test
    public void testBugFix003() throws Exception {
    	// Text with no empty line and no tab must come back unchanged.
    	String template = "#{a.foo + b.foo}";
    	String expected = "#{a.foo + b.foo}";

    	String value = jexlUtil.bugFixExpression(template);
    	
		assertEquals(getCallerMethodName(), expected, value);	    	
    }
    
    @Test
    public void testEvaluate1_001() throws Exception {
    	// The leading indentation and the trailing semicolon are literal text around the
    	// placeholder and must be kept exactly.
    	String expression = "    package #{packagename};";
    	String expected = "    package com.velvator;";
    	
    	Map<String, Object> params = new HashMap<String, Object>();
        params.put("packagename", "com.velvator");
        
        Object value = jexlUtil.evaluate1(expression, params);
        
		assertEquals(getCallerMethodName(), expected, value.toString());	    	
    }
    @Test
    public void testEvaluate1_002() throws Exception {
    	// Same as the previous case but with a trailing newline, which evaluate1 must also keep.
    	String expression = "    package #{packagename};\n";
    	String expected = "    package com.velvator;\n";
    	
    	Map<String, Object> params = new HashMap<String, Object>();
        params.put("packagename", "com.velvator");
        
        Object value = jexlUtil.evaluate1(expression, params);
        
		assertEquals(getCallerMethodName(), expected, value.toString());	    	
    }
    
    @Test
    public void testEvaluate_003() throws Exception {
    	String expression = "    package #{bean.foo};\n";
    	String expected = "    package 25;\n";
    	
    	// Sets foo on this test instance, which is passed below as the context object; the
    	// expected output shows the script reaches it as bean.
    	setFoo(25);
        
        Object value = jexlUtil.evaluate(expression, this);
        
		assertEquals(getCallerMethodName(), expected, value.toString());	    	
    }


    @Test
    public void testTemplateOut() throws Exception {
    	Map<String, Object> params = new HashMap<String, Object>();
    	Map<String, String> outValues = new HashMap<String, String>();
    	params.put("out", outValues); 
    	
    	String template = "";
    	// Assigning out.filename in the script writes the key "filename" into the Java map bound
    	// as out, so the caller can read it back after rendering; the ## line itself adds nothing
    	// to the output.
    	template += "## out.filename = \"filename.java\";\n";
    	template += "## for(var x : [1, 3, 5, 42, 169]) {\n";
    	template += "##   if (x == 42) {\n";
    	template += "Life, the universe, and everything\n";
    	template += "##   } else if (x > 42) {\n";
    	template += "The value #{x} is over fourty-two\n";
    	template += "##   } else {\n";
    	template += "The value #{x} is under fourty-two\n";
    	template += "##   }\n";
    	template += "## }\n";
    	
    	String expected = "";
    	expected += "The value 1 is under fourty-two\n";
    	expected += "The value 3 is under fourty-two\n";
    	expected += "The value 5 is under fourty-two\n";
    	expected += "Life, the universe, and everything\n";
    	expected += "The value 169 is over fourty-two\n";
    	
    	String value = jexlUtil.evaluate(template, params);
    	
		assertEquals(getCallerMethodName(), "filename.java", outValues.get("filename"));    	
		assertEquals(getCallerMethodName(), expected, value);	
    }
	

    @Test
    public void testJexlEval() throws Exception {
    	Map<String, Object> map = new HashMap<String, Object>();
    	TestJEXLUtil A = new TestJEXLUtil();
    	TestJEXLUtil B = new TestJEXLUtil();
    	map.put("a", A);
    	map.put("b", B);
    			    		
    	List<String> expected = processList();
    	// a.processList() in the script calls the Java method on bean A and returns its list,
    	// which is cast back without a check.
    	List<String> actual = (List<String>)jexlUtil.eval("a.processList()", map);
    	
    	assertEquals("testJexlEval", expected, actual);
    	
    }

    
    @Test
    public void testJexlEval1() throws Exception {
    	Map<String, Object> map = new HashMap<String, Object>();
    	TestJEXLUtil A = new TestJEXLUtil();
    	TestJEXLUtil B = new TestJEXLUtil();
    	map.put("a", A);
    	map.put("b", B);
    	
    	A.setFoo(1);
    	B.setFoo(1);
    			    		
    	Integer expected = 2;
    	// Adding two int properties in a bare expression is expected to give the Integer 2.
    	Integer actual = (Integer)jexlUtil.eval("a.foo + b.foo", map);
    	
    	assertEquals("testJexlEval1", expected, actual);
    	
    }
   
    @Test
    public void testJexlEval2() throws Exception {
    	Map<String, Object> map = new HashMap<String, Object>();
    	TestJEXLUtil A = new TestJEXLUtil();
    	TestJEXLUtil B = new TestJEXLUtil();
    	map.put("a", A);
    	map.put("b", B);
    	
    	A.setFoo(1);
    	B.setFoo(1);
    			    		
    	String expected = "1,1";
    	// With a string in the middle, + concatenates, so 1, ',' and 1 give "1,1".
    	String actual = (String)jexlUtil.eval("a.foo + ',' + b.foo", map);
    	
    	assertEquals("testJexlEval2", expected, actual);
    	
    }
    

    @Test
    public void testJexlEval3() throws Exception {
    	Map<String, Object> map = new HashMap<String, Object>();
    	TestJEXLUtil A = new TestJEXLUtil();
    	TestJEXLUtil B = new TestJEXLUtil();
    	map.put("a", A);
    	map.put("b", B);
    	
    	A.setFoo(1);
    	B.setFoo(1);
    			    		
    	Integer expected = 2;
    	Integer actual = (Integer)jexlUtil.eval("a.foo + ' ' + b.foo", map);
    	
    	assertEquals("testJexlEval3", expected, actual);
    	
    }
     
}
