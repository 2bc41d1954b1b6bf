/*
 * JUnit 4 tests that pin down the behaviour of StringUtil's whitespace, search, numeric-parsing,
 * null/empty, comparison and list-joining helpers. Each test asserts fixed inputs against expected
 * values. Each test method runs under the benchmark rule held in the public field. From the
 * number-parsing tests onward, assertions are labelled with getCallerMethodName from
 * AbstractTestCase, so a failure names its test. The tests share no state and need no particular
 * order.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

public class TestStringUtil extends AbstractTestCase {
	/**
	 * JUnit only applies a MethodRule declared in a public field, and it wraps every test method
	 * in this class.
	 */
	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();

	@Test
	public void testCharacterCount() throws Exception {
		// 'd' occurs once in the string, so the expected count is 1; the surrounding spaces, tabs
		// and newlines do not add to it.
		assertEquals("testCharacterCount: ", 1, StringUtil.characterCount(" a  b\t\tc\nd\n ", 'd') );
	}

	@Test
	public void testClean() throws Exception {
		// Leading and trailing whitespace is expected to be dropped, and each inner run of spaces,
		// tabs or newlines is expected to become one space.
		assertEquals("testClean", "a b c d", StringUtil.clean(" a  b\t\tc\nd\n ") );
	}

	@Test
	public void testIndexOf() throws Exception {
		// The quoted span runs from index 7 to 16, with 'i' at 9 and 'z' at 27. 'z' is expected to
		// be found while 'i' is not, so this overload must pass over characters between double
		// quotes.
		String testStr = "abcdefg\"hijklmno\"pqrstuvwxyz";
		assertEquals("testIndexOf - a", 0, StringUtil.indexOf(testStr, 'a', 0));
		assertEquals("testIndexOf - z", 27, StringUtil.indexOf(testStr, 'z', 0));
		assertEquals("testIndexOf - i", -1, StringUtil.indexOf(testStr, 'i', 0));
		// Starting at index 1 passes the only 'a' at index 0, so -1 is expected.
		assertEquals("testIndexOf - a", -1, StringUtil.indexOf(testStr, 'a', 1));
	}

	@Test
	public void testIndexOfA() throws Exception {
		// Same cases as the String overload, run against the StringBuffer overload with identical
		// expectations.
		StringBuffer testStr = new StringBuffer("abcdefg\"hijklmno\"pqrstuvwxyz");
		assertEquals("testIndexOfA - a", 0, StringUtil.indexOf(testStr, 'a', 0));
		assertEquals("testIndexOfA - z", 27, StringUtil.indexOf(testStr, 'z', 0));
		assertEquals("testIndexOfA - i", -1, StringUtil.indexOf(testStr, 'i', 0));
		assertEquals("testIndexOfA - a", -1, StringUtil.indexOf(testStr, 'a', 1));
	}

	@Test
	public void testIndexOfB() throws Exception {
		StringBuffer testStr = new StringBuffer("abcdefg\"hijklmno\"pqrstuvwxyz");
		// The second argument acts as a set of characters: "cab" matches 'a' at 0, and "zyxw"
		// returns 24, where 'w' is the earliest of the four. "imo" returns 9 even inside the
		// quotes, so this overload does not skip quoted text.
		assertEquals("testIndexOfB - a", 0, StringUtil.indexOf(testStr, "cab", 0));
		assertEquals("testIndexOfB - w", 24, StringUtil.indexOf(testStr, "zyxw", 0));
		assertEquals("testIndexOfB - i", 9, StringUtil.indexOf(testStr, "imo", 0));
		// 'a', 'b' and 'c' all lie at indices 0 to 2, before the start index 4, so nothing is
		// found.
		assertEquals("testIndexOfB - a", -1, StringUtil.indexOf(testStr, "bac", 4));
	}

	@Test
	public void testBlank() throws Exception {
		// Whitespace-only and empty strings both count as blank; a single non-whitespace character
		// makes the string not blank.
		assertTrue("testBlank -  \t\n", StringUtil.isBlank(" \t\n") );
		assertTrue("testBlank - ", StringUtil.isBlank("") );
		assertFalse("testBlank - a \t\n", StringUtil.isBlank("a \t\n") );
	}

	@Test
	public void testMkWordsUppercase() throws Exception {
		String str = "this is a test";
		String result = StringUtil.mkWordsUpperCase(str);
		assertEquals("testMkWordsUppercase","This Is A Test", result);
	}
	
	@Test
	public void testNumeric() throws Exception {
		// Accepted: digits with at most one leading sign and at most one decimal point, including
		// a trailing point. Rejected: commas, spaces, a second point, a lone sign and two signs.
		assertTrue("testNumeric = 4324", StringUtil.isNumeric("4324"));
		assertTrue("testNumeric = +4324", StringUtil.isNumeric("+4324"));
		assertTrue("testNumeric = -4324", StringUtil.isNumeric("-4324"));
		assertTrue("testNumeric = 12321.43", StringUtil.isNumeric("12321.43"));
		assertTrue("testNumeric = -12321.43", StringUtil.isNumeric("-12321.43"));
		assertTrue("testNumeric = 100.00", StringUtil.isNumeric("100.00"));
		assertFalse("testNumeric = 100,000.00", StringUtil.isNumeric("100,000.00"));
		assertTrue("testNumeric = 3243.", StringUtil.isNumeric("3243."));
		assertFalse("testNumeric = 32 3232", StringUtil.isNumeric("32 3232"));
		assertFalse("testNumeric = 1231.32131.333", StringUtil.isNumeric("1231.32131.333"));
		assertFalse("testNumeric = -", StringUtil.isNumeric("-"));
		assertFalse("testNumeric = +-1232134.12", StringUtil.isNumeric("+-1232134.12"));
	}

	@Test
	public void testReplaceStr() throws Exception {
		String testStr = "dog is dog";
		// The fourth argument caps the number of replacements. With 1, only the first "dog"
		// changes. With 0, every occurrence changes, matching the result for 2, since the text has
		// exactly two.
		assertEquals("testReplaceStr - 1", "god is god", StringUtil.replaceStr(testStr, "dog", "god", 2));
		assertEquals("testReplaceStr - 2", "god is dog", StringUtil.replaceStr(testStr, "dog", "god", 1));
		assertEquals("testReplaceStr - 3", "god is god", StringUtil.replaceStr(testStr, "dog", "god", 0));
	}


	
	@Test
	public void testRemoveExtraWhitespaces() throws Exception {
		// The literal holds tab characters as well as spaces and newlines, so clean is checked on
		// mixed whitespace.
		String str = "	a  b  	\n c 	d\n\ne ";
		assertEquals("testRemoveExtraWhitespaces extra spaces", "a b c d e", StringUtil.clean(str));
	}


	@Test
	public void testSplit1() throws Exception {
		// Checks plain String.split: each \n or \r alone is a separator, and "a " keeps its
		// trailing space.
		String str = "This is\na \rtest.";
		String[] tokens = str.split("[\n\r]");
		for (String token: tokens) {
			// Output goes to standard out for inspection only and does not affect the assertions.
			System.out.println("testSplit1: " + token);
		}
		assertEquals("testSplit - tokens[0]", "This is", tokens[0] );
		assertEquals("testSplit - tokens[1]", "a ", tokens[1] );
		assertEquals("testSplit - tokens[2]", "test.", tokens[2] );
	}

	@Test 
	public void testToInt001() throws Exception {
		// getCallerMethodName supplies this test's name as the failure message.
		assertEquals(getCallerMethodName(), 45, StringUtil.toInt("45"));
	}

	@Test
	public void testToInt002() throws Exception {
		// An empty string cannot be parsed, so the supplied default 25 is expected back.
		assertEquals(getCallerMethodName(), 25, StringUtil.toInt("", 25));
	}
	@Test
	public void testToLong001() throws Exception {
		assertEquals(getCallerMethodName(), 45, StringUtil.toLong("45"));
	}

	@Test
	public void testToLong002() throws Exception {
		// The L suffix passes a long default to the two-argument toLong.
		assertEquals(getCallerMethodName(), 25, StringUtil.toLong("", 25L));
	}

	@Test 
	public void testToDouble001() throws Exception {
		// Doubles are compared within a tolerance of 1e-10 rather than exactly.
		assertEquals(getCallerMethodName(), .01, StringUtil.toDouble("0.01"), .0000000001);
	}

	@Test
	public void testToDouble002() throws Exception {
		assertEquals(getCallerMethodName(), .5, StringUtil.toDouble("", .5), .0000000001);
	}

	@Test 
	public void testToBoolean001() throws Exception {
		assertEquals(getCallerMethodName(), Boolean.valueOf(true), Boolean.valueOf(StringUtil.toBoolean("true")));
	}

	@Test
	public void testToBoolean002() throws Exception {
		assertEquals(getCallerMethodName(), Boolean.valueOf(true), Boolean.valueOf(StringUtil.toBoolean("", true)));
	}

	@Test
	public void testIsNull001() throws Exception {
		// isNull is true for "" but false for " " in the next test, so whitespace alone does not
		// count as null.
		assertEquals(getCallerMethodName(), Boolean.valueOf(true), Boolean.valueOf(StringUtil.isNull("")));
	}

	@Test
	public void testIsNull002() throws Exception {
		assertEquals(getCallerMethodName(), Boolean.valueOf(false), Boolean.valueOf(StringUtil.isNull(" ")));
	}

	@Test
	public void testIsEmpty002() throws Exception {
		assertEquals(getCallerMethodName(), Boolean.valueOf(true), Boolean.valueOf(StringUtil.isEmpty("")));
	}

	@Test
	public void testIsNull003() throws Exception {
		assertEquals(getCallerMethodName(), Boolean.valueOf(false), Boolean.valueOf(StringUtil.isNull("abcde")));
	}

	@Test
	public void testIsEmpty003() throws Exception {
		assertEquals(getCallerMethodName(), Boolean.valueOf(false), Boolean.valueOf(StringUtil.isEmpty("1234")));
	}

	@Test
	public void testEquals001() throws Exception {
		// The casts are needed because a bare null pair would match both the String and the List
		// overloads of Equals.
		assertEquals(getCallerMethodName(), Boolean.valueOf(true), Boolean.valueOf(StringUtil.Equals((String)null, (String) null)));
	}

	@Test
	public void testEquals002() throws Exception {
		// " ABC" and "abc " are expected to be equal, so the comparison ignores case and
		// surrounding whitespace.
		assertEquals(getCallerMethodName(), Boolean.valueOf(true), Boolean.valueOf(StringUtil.Equals(" ABC", "abc ")));
	}

	@Test
	public void testEquals003() throws Exception {
		// A null on one side only is expected to compare unequal.
		assertEquals(getCallerMethodName(), Boolean.valueOf(false), Boolean.valueOf(StringUtil.Equals( (String) null, "abc ")));
	}

	@Test
	public void testEqualsList001() throws Exception {
		List<String> listA = new ArrayList<String>();
		listA.add("alpha");
		listA.add("beta");
		listA.add("gamma");
		List<String> listB = new ArrayList<String>();
		listB.add("alpha");
		listB.add("beta");
		listB.add("gamma");
		assertEquals(getCallerMethodName(), Boolean.valueOf(true), Boolean.valueOf(StringUtil.Equals(listA, listB)));
	}

	@Test
	public void testToStringList001() throws Exception {
		List<String> listA = new ArrayList<String>();
		listA.add("alpha");
		listA.add("beta");
		listA.add("gamma");
		String expected = "alpha,beta,gamma";
		// Elements are joined in list order with the separator between them and none at either
		// end.
		assertEquals(getCallerMethodName(), expected, StringUtil.toString(listA, ","));
	}

	@Test
	public void testGetSize001() throws Exception {
		List<String> listA = new ArrayList<String>();
		listA.add("alpha");
		listA.add("beta");
		listA.add("gamma");
		String expected = "alpha,beta,gamma";
		// The expected size is the joined length: 5 + 4 + 5 characters plus 2 commas gives 16.
		assertEquals(getCallerMethodName(), expected.length(), StringUtil.getSize(listA, ","));
	}

	@Test
	public void testMaxCharacters001() throws Exception {
		List<String> listA = new ArrayList<String>();
		listA.add("alpha");
		listA.add("beta");
		listA.add("gamma");
		listA.add("epsilon");
		// The expected result is the length of the longest element: "epsilon", with 7 characters.
		assertEquals(getCallerMethodName(), "epsilon".length(), StringUtil.maxCharacters(listA));
	}

}
