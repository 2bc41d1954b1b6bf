/*
 * Runs three independent checks. A Timer built with 200 reports expired before any reset, not
 * right after reset, and expired again 250 ms later. A MapObjectProperty reads and writes one key
 * of a map. BasicLists finds root among users and groups.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.installer.MapObjectProperty;
import com.velvator.installer.actions.BasicLists;
import com.velvator.util.Timer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

/**
 * Timer, MapObjectProperty and BasicLists (which reads this machine's /etc/passwd and /etc/group).
 */
public class TestSmallJobs extends AbstractTestCase {

	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();

	@Test
	public void testTimer() throws Exception {
		Timer t = new Timer(200);
		assertTrue(t.isExpired());
		t.reset();
		assertFalse(t.isExpired());
		Thread.sleep(250);
		assertTrue(t.isExpired());
	}

	@Test
	public void testMapObjectProperty() {
		Map<String, Object> map = new HashMap<>();
		map.put("k", "a");
		MapObjectProperty p = new MapObjectProperty(map, "k");
		assertEquals("a", p.get());
		p.set("b");
		// The assertion reads the original map, so the write must reach it directly.
		assertEquals("b", map.get("k"));
	}

	@Test
	public void testBasicLists() {
		// This passes only on a system whose user and group files list root.
		assertTrue(new BasicLists().listOfUsers().contains("root"));
		assertTrue(new BasicLists().listOfGroups().contains("root"));
	}
}
