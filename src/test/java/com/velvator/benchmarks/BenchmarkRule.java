/*
 * Times each JUnit test and prints its name and duration. It works as either kind of rule because
 * both apply methods build the same wrapper and differ only in where they get the class and method
 * names.
 */
package com.velvator.benchmarks;

import org.junit.rules.MethodRule;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

/**
 * Prints each test's name and the time it took.
 */
public class BenchmarkRule implements MethodRule, TestRule {

	@Override
	public Statement apply(Statement base, FrameworkMethod method, Object target) {
		return timed(base, target.getClass().getSimpleName() + "." + method.getName());
	}

	@Override
	public Statement apply(Statement base, Description description) {
		return timed(base, description.getTestClass().getSimpleName() + "." + description.getMethodName());
	}

	private static Statement timed(final Statement base, final String name) {
		return new Statement() {
			@Override
			public void evaluate() throws Throwable {
				long start = System.nanoTime();
				try {
					base.evaluate();
				} finally {
					// Printed in finally, so a failing test still reports its time; the integer
					// division truncates, so 1,999,999 ns prints as 1 ms.
					System.out.println("Benchmark " + name + ": " + (System.nanoTime() - start) / 1000000 + " ms");
				}
			}
		};
	}
}
