/*
 * Tests that XmlComparator.compareDom reports whether two XML strings match and writes an
 * annotated rendering of the first document to a PrintStream. Each test captures that rendering in
 * a ByteArrayOutputStream, prints it to the console, then asserts both the boolean result and the
 * exact rendered text. The expected strings show how differences are rendered: {{left}!={right}}
 * for differing attribute values, -{...} for content only in the first input, and +{...} for
 * content only in the second. Attribute order, quote style and the order of sibling elements are
 * expected not to count as differences.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.util.XmlComparator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

/**
 * Every test builds its own stream and map, so no state is shared between tests except the
 * comparator returned by getInstance.
 */
public class TestXmlComparator extends AbstractTestCase {
	
	/**
	 * JUnit applies this MethodRule around each test method in the class.
	 */
	@Rule
    public MethodRule benchmarkRule = new BenchmarkRule();
	
	@Test
	public void testDomComparatorSame() throws Exception {
		// The two inputs hold the same attributes in different order and with single quotes; the
		// expected rendering lists them alphabetically with double quotes.
		String str1 = "<help a='b' c='d' e='a'>help-text</help>";
		String str2 = "<help c='d' a='b' e='a'>help-text</help>";
		String expected = "<help a=\"b\" c=\"d\" e=\"a\">help-text</help>";
		
		// The PrintStream writes straight into the byte buffer, so baos.toString() returns
		// everything compareDom printed, decoded with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		// An empty map is passed in every test, so no test here exercises ignore entries.
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		
		// The arguments go in the order output, first XML, second XML, ignore map; the rendering
		// follows the first XML, so swapping the inputs swaps the left and right sides of each
		// difference.
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		// The rendering is printed before the assertions so it still shows up in the console when
		// an assertion fails.
		System.out.println("testDomComparatorSame:\n" + baos.toString());
		assertTrue("testDomComparatorSame", isSame);
		assertEquals("testDomComparatorSame", expected, baos.toString());
	}
	
	@Test
	public void testDomComparatorAttributeOrder() throws Exception {
		String str1 = "<help e='a' a='b' c='d'>help-text</help>";
		// The space before '>' in the second input is insignificant in XML, so this case should
		// match just as the plain reordering does.
		String str2 = "<help c='d' a='b' e='a' >help-text</help>";
		String expected = "<help a=\"b\" c=\"d\" e=\"a\">help-text</help>";
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		System.out.println("testDomComparatorAttributeOrder:\n" + baos.toString());
		assertTrue("testDomComparatorAttributeOrder", isSame);
		assertEquals("testDomComparatorAttributeOrder", expected, baos.toString());
	}
	
	@Test
	public void testDomComparatorElementSame2() throws Exception {
		String str1 = "<help a='b'><foo>foo-text</foo><bar>bar-text</bar></help>";
		String str2 = "<help a='b'><foo>foo-text</foo><bar>bar-text</bar></help>";
		String expected = "<help a=\"b\"><foo>foo-text</foo><bar>bar-text</bar></help>";
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		System.out.println("testDomComparatorElementSame2:\n" + baos.toString());
		assertTrue("testDomComparatorElementSame2", isSame);
		assertEquals("testDomComparatorElementSame2", expected, baos.toString());
	}

	@Test
	public void testDomComparatorElementOrder() throws Exception {
		String str1 = "<help a='b'><foo>foo-text</foo><bar>bar-text</bar></help>";
		// The second input lists bar before foo, yet the result is expected to be true and the
		// output keeps the first input's order, foo then bar.
		String str2 = "<help a='b'><bar>bar-text</bar><foo>foo-text</foo></help>";
		String expected = "<help a=\"b\"><foo>foo-text</foo><bar>bar-text</bar></help>";
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		
		System.out.println("testDomComparatorElementOrder:\n" + baos.toString());
		assertTrue("testDomComparatorElementOrder", isSame);
		assertEquals("testDomComparatorElementOrder", expected, baos.toString());
	}

	@Test
	public void testDomComparatorExtraAttribute() throws Exception {
		String str1 = "<help a='b' c='d'>help-text</help>";
		String str2 = "<help c='d' a='d'>help-text</help>";
		// Despite the test name, both inputs have the same attribute names; only the value of a
		// differs, b in the first and d in the second, rendered as {{a="b"}!={a="d"}} while the
		// matching c="d" is printed normally.
		String expected = "<help {{a=\"b\"}!={a=\"d\"}} c=\"d\">help-text</help>";
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		System.out.println("testDomComparatorExtraAttribute:\n" + baos.toString());
		assertFalse("testDomComparatorExtraAttribute", isSame);
		assertEquals("testDomComparatorExtraAttribute", expected, baos.toString());
	}
	
	@Test
	public void testDomComparatorMissingAttribute() throws Exception {
		String str1 = "<help a='b' c='d' e='a'>help-text</help>";
		String str2 = "<help c='d' a='b'>help-text</help>";
		// Attribute e exists only in the first input, so it is rendered as -{e="a"} after the
		// matching attributes, in alphabetical position.
		String expected = "<help a=\"b\" c=\"d\" -{e=\"a\"}>help-text</help>";
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		System.out.println("testDomComparatorMissingAttribute:\n" + baos.toString());
		assertFalse("testDomComparatorMissingAttribute", isSame);
		assertEquals("testDomComparatorMissingAttribute", expected, baos.toString());
	}

	@Test
	public void testDomComparatorAttributeWrongValue() throws Exception {
		String str1 = "<help a='b' c='d' e='a'>help-text</help>";
		String str2 = "<help c='d' a='b' e='d'>help-text</help>";
		// Attribute e is present in both inputs but with the values a and d, so only that
		// attribute is wrapped in the !=-marker.
		String expected = "<help a=\"b\" c=\"d\" {{e=\"a\"}!={e=\"d\"}}>help-text</help>";
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		System.out.println("testDomComparatorAttributeWrongValue:\n" + baos.toString());
		assertFalse("testDomComparatorAttributeWrongValue", isSame);
		assertEquals("testDomComparatorAttributeWrongValue", expected, baos.toString());
	}

	@Test
	public void testDomComparatorExtraText() throws Exception {
		String str1 = "<help a='b' c='d' e='a'></help>";
		String str2 = "<help c='d' a='b' e='a'>help-text</help>";
		// The first element is empty and the second has text, so the text appears as +{help-text}
		// inside the element.
		String expected = "<help a=\"b\" c=\"d\" e=\"a\">+{help-text}</help>";
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		System.out.println("testDomComparatorExtraText:\n" + baos.toString());
		assertFalse("testDomComparatorExtraText", isSame);
		assertEquals("testDomComparatorExtraText", expected, baos.toString());
	}

	@Test
	public void testDomComparatorMissingText() throws Exception {
		String str1 = "<help a='b' c='d' e='a'>help-text</help>";
		String str2 = "<help c='d' a='b' e='a'></help>";
		// The mirror of the previous case: text only in the first input is rendered as
		// -{help-text}.
		String expected = "<help a=\"b\" c=\"d\" e=\"a\">-{help-text}</help>";
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		System.out.println("testDomComparatorMissingText:\n" + baos.toString());
		assertFalse("testDomComparatorMissingText", isSame);
		assertEquals("testDomComparatorMissingText", expected, baos.toString());
	}
	
	@Test
	public void testDomComparatorExtraElement() throws Exception {
		String str1 = "<help a='b'>help-text</help>";
		String str2 = "<help a='b'><foo>help-text</foo></help>";
		// The text child of the first input has no counterpart in the second, whose child is a foo
		// element, so the output shows -{help-text} followed by +{<foo>help-text</foo>} instead of
		// any nested comparison.
		String expected = "<help a=\"b\">-{help-text}+{<foo>help-text</foo>}</help>";
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		System.out.println("testDomComparatorExtraElement:\n" + baos.toString());
		assertFalse("testDomComparatorExtraElement", isSame);
		assertEquals("testDomComparatorExtraElement", expected, baos.toString());
	}
	
	@Test
	public void testDomComparatorMissingElement() throws Exception {
		String str1 = "<help a='b'><foo>help-text</foo></help>";
		String str2 = "<help a='b'>help-text</help>";
		// The reverse of the previous test: the first input's foo element is marked removed and
		// the second input's bare text is marked added.
		String expected = "<help a=\"b\">-{<foo>help-text</foo>}+{help-text}</help>";
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		System.out.println("testDomComparatorMissingElement:\n" + baos.toString());
		assertFalse("testDomComparatorMissingElement", isSame);
		assertEquals("testDomComparatorMissingElement", expected, baos.toString());
	}
	
	@Test
	public void testDomComparatorNameSpace() throws Exception {
		// The two inputs use different prefixes (a/b against c/d) bound to the same namespace URI,
		// and the test expects them to compare as equal.
		String str1 = "<a:help a='b' xmlns:a='http://www.w3.org/1999/xhtml' xmlns:b='http://www.w3.org/1999/xhtml'><b:foo>help-text</b:foo></a:help>";
		String str2 = "<c:help a='b' xmlns:c='http://www.w3.org/1999/xhtml' xmlns:d='http://www.w3.org/1999/xhtml'><d:foo>help-text</d:foo></c:help>";
		// The expected output is the first input character for character, single quotes included,
		// unlike the double-quoted renderings in the other tests.
		String expected = "<a:help a='b' xmlns:a='http://www.w3.org/1999/xhtml' xmlns:b='http://www.w3.org/1999/xhtml'><b:foo>help-text</b:foo></a:help>";
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		PrintStream out = new PrintStream(baos);
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		
		boolean isSame = XmlComparator.getInstance().compareDom(out, str1, str2, ignoreXPaths);
		System.out.println("testDomComparatorNameSpace:\n" + baos.toString());
		assertTrue("testDomComparatorNameSpace", isSame);
		assertEquals("testDomComparatorNameSpace", expected, baos.toString());
	}
}
