/*
 * Builds JavaFX text fields through UIUtil over two kinds of bean: a map keyed by property name,
 * and an object with an Integer getter and setter. Each test checks that the field starts with the
 * bean's value and that setting its text updates the bean.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.jfx.UIUtil;

import java.util.HashMap;
import java.util.Map;

import javafx.embed.swing.JFXPanel;
import javafx.scene.control.TextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

/**
 * Checks that UIUtil's bean bindings write an edited field back into the bean.
 */
public class TestUIUtilBinding extends AbstractTestCase {

	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();

	@Test
	public void testTextFieldMapBean() throws Exception {
		// Must initialize JavaFX Toolkit!
		assertNotNull(getCallerMethodName() + ": ", new JFXPanel());
		Map<String, Object> bean = new HashMap<>();
		bean.put("name", "old");
		TextField field = UIUtil.newTextField(bean, "name", "prompt", 10);
		assertEquals(getCallerMethodName() + ": ", "old", field.getText());
		// Nothing waits between this call and the assertion, so the bean must be updated during
		// setText itself.
		field.setText("new");
		assertEquals(getCallerMethodName() + ": ", "new", bean.get("name"));
	}

	@Test
	public void testTextFieldInteger() throws Exception {
		// Must initialize JavaFX Toolkit!
		assertNotNull(getCallerMethodName() + ": ", new JFXPanel());
		IntegerBean bean = new IntegerBean();
		bean.setCount(11);
		TextField field = UIUtil.newTextFieldInteger(bean, "count", "prompt", 4);
		assertEquals(getCallerMethodName() + ": ", "11", field.getText());
		// The text "42" has to reach the bean as an Integer, because the assertion compares
		// against Integer.valueOf(42).
		field.setText("42");
		assertEquals(getCallerMethodName() + ": ", Integer.valueOf(42), bean.getCount());
	}

	/**
	 * This is a public static class with public accessors named for count, the property name the
	 * test passes to newTextFieldInteger.
	 */
	public static class IntegerBean {
		private Integer count;

		public Integer getCount() {
			return count;
		}

		public void setCount(Integer count) {
			this.count = count;
		}
	}
}
