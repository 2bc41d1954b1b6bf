package com.velvator.test;

import com.velvator.annotation.RuntimeAnnotation;
import com.velvator.benchmarks.BenchmarkRule;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

/**
 * The targets are named by string only: the call loads them, so they must not be loaded before,
 * and each can be annotated once per run.
 */
public class TestRuntimeAnnotation extends AbstractTestCase {

	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();

	/**
	 * RUNTIME retention is required: without it, getAnnotation returns null even after the
	 * annotation is added.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Label { String value(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Marker { }

	public static class A { public void run(String s) { } }

	public static class B { public void run(String s) { } }

	@Test
	public void testAddAnnotationToMethod() throws Exception {
		// Nested classes are named in binary form with '$', as Class.forName expects.
		String a = getClass().getName() + "$A", b = getClass().getName() + "$B";
		// Label carries its value member as the name "value" with "x". Marker has no members, so
		// it takes the short form.
		RuntimeAnnotation.addAnnotationToMethod(a, "run", Label.class, "value", "x");
		RuntimeAnnotation.addAnnotationToMethod(b, "run", Marker.class);
		Method ma = Class.forName(a).getDeclaredMethod("run", String.class);
		Method mb = Class.forName(b).getDeclaredMethod("run", String.class);
		assertEquals("x", ma.getAnnotation(Label.class).value());
		assertNotNull(mb.getAnnotation(Marker.class));
	}
}
