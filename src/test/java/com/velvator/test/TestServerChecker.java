/*
 * Starts a local HTTP server on a system-chosen port that answers each request with status 200 and
 * no body, then registers its URL with ServerChecker. It polls until the checker reports that URL
 * as running. It then checks that a URL never passed to start reports not initialized.
 */
package com.velvator.test;

import com.sun.net.httpserver.HttpServer;
import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.util.ServerChecker;

import java.net.InetSocketAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

public class TestServerChecker extends AbstractTestCase {

	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();

	@Test
	public void testStatus() throws Exception {
		// Never stopped: the checker runs forever and spins without a pause once a ping fails.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A length of -1 sends no response body, so the exchange can be closed right after the
		// headers.
		server.createContext("/", e -> { e.sendResponseHeaders(200, -1); e.close(); });
		server.start();
		// Port 0 let the system choose the port, so the URL is built from the address the server
		// actually bound.
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		ServerChecker.start(url, 1000);
		// The status may not be set right after start, so this polls up to 100 times with 50 ms
		// pauses, about 5 seconds, before asserting.
		for (int i = 0; i < 100 && ServerChecker.getStatus(url) != ServerChecker.SERVER_RUNNING; i++)
			Thread.sleep(50);
		assertEquals(ServerChecker.SERVER_RUNNING, ServerChecker.getStatus(url));
		assertEquals(ServerChecker.SERVER_NOT_INITIALIZED, ServerChecker.getStatus("http://127.0.0.1:1/"));
	}
}
