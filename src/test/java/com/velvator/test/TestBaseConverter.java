/*
 * Checks that a BaseConverter maps data codes to display text and back, for a properties file and
 * for an XML file with a language variant.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.converters.BaseConverter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

/**
 * Loads colors.properties (no variant) and colors_fr.xml (variant fr) from the test resources.
 */
public class TestBaseConverter extends AbstractTestCase {

	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();

	@Test
	public void testProperties() {
		BaseConverter c = new BaseConverter();
		c.loadInstance("colors", null);
		assertEquals("Red", c.toDisplay("R"));
		assertEquals("G", c.toData("Green"));
		// The two-argument forms are expected to return the given fallback when the code or the
		// display text has no entry.
		assertEquals("?", c.toDisplay("X", "?"));
		assertEquals("?", c.toData("Blue", "?"));
	}

	@Test
	public void testXml() {
		BaseConverter c = new BaseConverter();
		c.loadInstanceFromXML("colors", "fr");
		assertEquals("Rouge", c.toDisplay("R"));
		assertEquals("R", c.toData("Rouge"));
	}
}
