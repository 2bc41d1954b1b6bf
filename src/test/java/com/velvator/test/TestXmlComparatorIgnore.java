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
 * A difference inside a node that an ignored XPath selects does not count; one outside it still
 * does.
 */
public class TestXmlComparatorIgnore extends AbstractTestCase {

	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();

	@Test
	public void testDomComparatorIgnoreXPath() throws Exception {
		String str1 = "<help a='b'><foo x='1'>foo-text</foo><bar>bar-text</bar></help>";
		// bar also moves ahead of foo here, yet the result is still equal, so a change in sibling
		// order alone is not counted.
		String str2 = "<help a='b'><bar>bar-text</bar><foo x='2'>other-text</foo></help>";
		// The ignored element prints as it is in the first document, unmarked.
		String expected = "<help a=\"b\"><foo x=\"1\">foo-text</foo><bar>bar-text</bar></help>";
		Map<String, String> ignoreXPaths = new HashMap<String, String>();
		// Each key is an XPath and each value a description of why its node may differ.
		ignoreXPaths.put("/help/foo", "foo may differ");

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		boolean isSame = XmlComparator.getInstance().compareDom(new PrintStream(baos), str1, str2, ignoreXPaths);
		assertTrue("ignored difference", isSame);
		// The printed form follows the first document, with its quotes rewritten as double quotes.
		assertEquals("ignored difference", expected, baos.toString());

		// Here bar's text differs, and bar is outside /help/foo, so the comparison reports a
		// difference.
		String str3 = "<help a='b'><foo>other-text</foo><bar>other-text</bar></help>";
		assertFalse("difference outside the ignored XPath", XmlComparator.getInstance()
				.compareDom(new PrintStream(new ByteArrayOutputStream()), str1, str3, ignoreXPaths));
	}
}
