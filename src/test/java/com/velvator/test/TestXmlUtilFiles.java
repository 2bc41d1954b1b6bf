/*
 * Tests XmlUtil and DTDResolver against real files in a JUnit temporary folder that is deleted
 * after each test. The write and read helpers handle UTF-8 text there. One test transforms a
 * directory tree with XSLT, checking that output paths mirror input paths and that no output file
 * is left open. Three tests cover DTDResolver: a DTD given by local path, one given by file URI,
 * and a relative stylesheet include. One test sorts, writes and rereads a document.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.util.DTDResolver;
import com.velvator.util.XmlUtil;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * XmlUtil's file jobs, and DTDResolver's mapping to a local DTD.
 */
public class TestXmlUtilFiles extends AbstractTestCase {

	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Parent directories are created first, so names may contain subfolders such as in/sub/b.xml;
	 * an existing file is overwritten.
	 */
	private File write(String name, String text) throws Exception {
		File file = new File(tmp.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	/**
	 * Decodes as UTF-8 to match how write encodes.
	 */
	private String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void testTranslateDirectory() throws Exception {
		write("in/a.xml", "<doc>a</doc>");
		write("in/sub/b.xml", "<doc>b</doc>");
		// Text output is the greeting parameter followed by the doc element's text, so a.xml with
		// content a becomes "Hello a".
		File xsl = write("greet.xsl", "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
				+ "<xsl:param name='greeting'/><xsl:output method='text'/>"
				+ "<xsl:template match='/'><xsl:value-of select='concat($greeting, /doc)'/></xsl:template></xsl:stylesheet>");
		Map<String, String> params = new HashMap<String, String>();
		params.put("greeting", "Hello ");
		File out = new File(tmp.getRoot(), "out");
		// The output tree keeps each file's path relative to the input directory, as sub/b.xml
		// shows; only names matching the regex are transformed.
		XmlUtil.translateDirectory(new File(tmp.getRoot(), "in").getPath(), out.getPath(), xsl.getPath(), ".*\\.xml", params);
		assertEquals("Hello a", read(new File(out, "a.xml")));
		assertEquals("Hello b", read(new File(out, "sub/b.xml")));
		// No file descriptor of this process is left on an output file.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			// Each entry of /proc/self/fd links to something this process has open, so this needs
			// a system with /proc.
			assertFalse(fd.getCanonicalPath(), fd.getCanonicalPath().startsWith(out.getCanonicalPath()));
		}
	}

	@Test
	public void testDTDResolver() throws Exception {
		// The check relies only on the default lang attribute, which the parser can fill in only
		// after reading this DTD.
		File dtd = write("note.dtd", "<!ELEMENT note EMPTY><!ATTLIST note lang CDATA 'en'>");
		String systemId = "http://dtd.example/note.dtd";
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// Maps the DOCTYPE's system id to the local DTD file, so the default comes from that file.
		builder.setEntityResolver(new DTDResolver(null, systemId, dtd.getPath()));
		Document doc = builder.parse(new InputSource(new StringReader("<!DOCTYPE note SYSTEM '" + systemId + "'><note/>")));
		assertEquals("en", doc.getDocumentElement().getAttribute("lang"));
	}

	@Test
	public void testWriteAndReadFile() throws Exception {
		Document doc = XmlUtil.parseXmlToDocument("<list><item key='b'/><item key='a'/></list>");
		// The children start in the order b, a; after sorting, the reread document must have a
		// first.
		XmlUtil.sortChildrenByAttribute(doc.getDocumentElement(), "key");
		// The new/folder directories do not exist yet, so writeXmlToFile has to create them.
		String filename = new File(tmp.getRoot(), "new/folder/list.xml").getPath();
		XmlUtil.writeXmlToFile(filename, doc);
		Document read = XmlUtil.parseXmlFileToDocument(filename);
		// XPath positions start at 1.
		assertEquals("a", XmlUtil.getNodeValue(read, "/list/item[1]/@key"));
		assertEquals("b", XmlUtil.getNodeValue(read, "/list/item[2]/@key"));
	}

	@Test
	public void testDTDResolverFileURL() throws Exception {
		File dtd = write("memo.dtd", "<!ELEMENT memo EMPTY><!ATTLIST memo lang CDATA 'fr'>");
		String systemId = "http://dtd.example/memo.dtd";
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// Same as testDTDResolver, except the DTD is given as a file: URI string instead of a
		// plain path.
		builder.setEntityResolver(new DTDResolver(null, systemId, dtd.toURI().toString()));
		Document doc = builder.parse(new InputSource(new StringReader("<!DOCTYPE memo SYSTEM '" + systemId + "'><memo/>")));
		assertEquals("fr", doc.getDocumentElement().getAttribute("lang"));
	}

	@Test
	public void testDTDResolverRelativeInclude() throws Exception {
		String stylesheet = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>";
		write("xsl/inc.xsl", stylesheet + "<xsl:template match='/'>included</xsl:template></xsl:stylesheet>");
		// The href is relative, so it has to be resolved against main.xsl's own location in xsl/.
		File xsl = write("xsl/main.xsl", stylesheet + "<xsl:include href='inc.xsl'/><xsl:output method='text'/></xsl:stylesheet>");
		TransformerFactory factory = TransformerFactory.newInstance();
		// A DTDResolver built with no arguments serves as the factory's URIResolver for the
		// include.
		factory.setURIResolver(new DTDResolver());
		StringWriter out = new StringWriter();
		factory.newTransformer(new StreamSource(xsl)).transform(new StreamSource(new StringReader("<doc/>")), new StreamResult(out));
		// The output is text, and the only template, which comes from inc.xsl, writes "included".
		assertEquals("included", out.toString());
	}
}
