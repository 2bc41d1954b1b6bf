/*
 * Checks MethodUtil's reflective access to bean properties by name, using SampleBean and the
 * nested TaggedBean. Each test builds its own bean, reads or writes through MethodUtil and
 * compares the result with the expected values or the bean's own map, so no state carries between
 * tests. The expected property lists include "class", which comes from getClass, and the map test
 * covers the bracket and dot path forms that reach into a Map-valued property.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.util.MethodUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

public class TestMethodUtil extends AbstractTestCase {
	
	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();
	
	@Test
	public void testGetValue() throws Exception {
		SampleBean bean = new SampleBean("Test", 1);
		
		assertEquals("testGetValue - name", "Test", MethodUtil.getValue(bean, "name"));		
		assertEquals("testGetValue - value", Integer.valueOf(1), MethodUtil.getValue(bean, "value"));		
	}
	
	@Test
	public void testSetValue() throws Exception {
		SampleBean bean = new SampleBean("Test", 1);
		
		assertEquals("testSetValue - name", "Test", MethodUtil.getValue(bean, "name"));		
		assertEquals("testSetValue - value", Integer.valueOf(1), MethodUtil.getValue(bean, "value"));
		
		MethodUtil.setValue(bean, "name", "TEST1");
		// The int 2 is autoboxed to an Integer before it reaches setValue.
		MethodUtil.setValue(bean, "value", 2);
		
		assertEquals("testSetValue - name", "TEST1", MethodUtil.getValue(bean, "name"));		
		assertEquals("testSetValue - value", Integer.valueOf(2), MethodUtil.getValue(bean, "value"));		
	}
	
	@Test
	public void testGetProperties() throws Exception {
		SampleBean bean = new SampleBean("Test", 1);
		MethodUtil.dump(bean);
		
		Map<String, Object> properties = MethodUtil.getProperties(bean);
		assertNotNull("testGetProperties - properties are null", properties);
		assertEquals("testGetProperties - name", "Test", properties.get("name"));		
		assertEquals("testGetProperties - value", Integer.valueOf(1), properties.get("value"));		
		// Three properties are expected: name, value and the class property from getClass.
		assertEquals("testGetProperties - class", SampleBean.class, properties.get("class"));		
		assertEquals("testGetProperties - size", 3, properties.size());	
	}

	@Test
	public void testGetPropertyNames() throws Exception {
		SampleBean bean = new SampleBean("Test", 1);
		
		List<String> names = MethodUtil.getPropertyNames(bean.getClass());
		assertNotNull("testGetPropertyNames - names are null", names);
		assertTrue("testGetPropertyNames - name", names.contains("name"));		
		assertTrue("testGetPropertyNames - value", names.contains("value"));		
		assertTrue("testGetPropertyNames - class", names.contains("class"));		
		assertEquals("testGetPropertyNames - size", 3, names.size());	
	}
	
	@Test
	public void testHasConstructor() throws Exception {
		// For SampleBean this check is expected to return false.
		assertFalse("testHasConstructor", MethodUtil.hasConstructor(SampleBean.class));
	}

	@Test
	public void testHasProperty() throws Exception {
		assertTrue("testHasProperty - name", MethodUtil.hasProperty(SampleBean.class, "name"));
		assertTrue("testHasProperty - value", MethodUtil.hasProperty(SampleBean.class, "value"));
		assertTrue("testHasProperty - class", MethodUtil.hasProperty(SampleBean.class, "class"));
		// A name with no matching accessor must give false.
		assertFalse("testHasProperty - foobar", MethodUtil.hasProperty(SampleBean.class, "foobar"));
	}
	
	@Test
	public void testDump() throws Exception {
		SampleBean bean = new SampleBean("Test", 1);
		// No assertion follows, so the test passes as long as dump does not throw.
		MethodUtil.dump(bean);
	}

	public static class TaggedBean {
		/**
		 * The singleton map is copied into a HashMap because Collections.singletonMap is immutable
		 * and testGetMapValue adds an entry through setValue.
		 */
		private final Map<String, Object> tags = new HashMap<String, Object>(Collections.singletonMap("color", (Object) "red"));

		public Map<String, Object> getTags() {
			return tags;
		}
	}

	@Test
	public void testGetMapValue() throws Exception {
		TaggedBean bean = new TaggedBean();
		assertEquals("testGetMapValue - map", bean.getTags(), MethodUtil.getValue(bean, "tags"));
		// The bracket form reads the entry for key color; the dot form below is expected to write
		// a map entry named size, not to reach Map.size().
		assertEquals("testGetMapValue - entry", "red", MethodUtil.getValue(bean, "tags[color]"));
		MethodUtil.setValue(bean, "tags.size", "large");
		assertEquals("testGetMapValue - set entry", "large", bean.getTags().get("size"));
	}
}
