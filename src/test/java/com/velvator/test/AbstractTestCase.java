package com.velvator.test;

import org.junit.Assert;

/**
 * Base class of the tests: JUnit's assertions, and the name of the test method for messages.
 */
public abstract class AbstractTestCase extends Assert {

	/**
	 * The name of the method that calls this one.
	 */
	protected String getCallerMethodName() {
		// [0] is getStackTrace, [1] this method and [2] its caller; called through another helper,
		// it names that helper.
		return Thread.currentThread().getStackTrace()[2].getMethodName();
	}
}
