package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.util.JEXLUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

/**
 * JEXLUtil.evaluate gives back its default value for a template that can't be parsed.
 */
public class TestJEXLUtilDefault extends AbstractTestCase {
	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();

	@Test
	public void testUnparsableTemplate() throws Exception {
		// The third argument to evaluate is returned as is when the template fails, so the result
		// is the string "-1", not a number.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("a", "none");
		// The "##" script line never closes its condition, so the template can't be parsed.
		String value = JEXLUtil.getInstance().evaluate("## if (a == {\n#{a}\n## }\n", map, "-1");
		assertEquals(getCallerMethodName(), "-1", value);
	}
}
