/*
 * Exercises XmlUtil's parsing, serialization and document-creation helpers against two fixed
 * inputs, an HTML page and an XML book catalog. The inputs are built once in a static initializer
 * and only read through toString(), so every test parses a fresh copy of the same text. The
 * parsing tests check that a Document comes back with the expected root tag name. The
 * serialization tests first parse the input the same way and then assert only that documentToText
 * returns a non-null string, not its content.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.util.XmlUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;
import org.w3c.dom.Document;

/**
 * Assertion messages are prefixed with getCallerMethodName(), inherited from AbstractTestCase, so
 * a failure names the calling test.
 */
public class TestXmlUtil extends AbstractTestCase {

	/**
	 * JUnit applies this MethodRule around each test method.
	 */
	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();

	/**
	 * Static and built once per class load; tests never append to these builders, so every call to
	 * toString() yields the same input.
	 */
	private static StringBuilder html001 = new StringBuilder();
	private static StringBuilder xml001 = new StringBuilder();
	
	static {
		// Every appended line ends with '\n', so the parsed text keeps its line breaks, including
		// the blank lines between paragraphs.
		html001.append("<html>\n");
		html001.append("<head>\n");
		// The title holds only whitespace, which gives the HTML parser a text node with no visible
		// content.
		html001.append("<title>       </title>\n");	
		html001.append("<style type=\"text/css\">\n");	
		// The stylesheet rules sit inside an HTML comment within the style element, so the parser
		// must handle comment syntax inside element content.
		html001.append("<!--\n");	
		html001.append("h1  {text-align:center;\n");	
		html001.append("    font-family:Arial, Helvetica, Sans-Serif;\n");	
		html001.append("    }\n");	
		html001.append("    \n");	
		html001.append("p   {text-indent:20px;\n");	
		html001.append("    }\n");	
		html001.append("-->\n");	
		html001.append("</style>\n");	
		html001.append("</head>\n");	
		// Spaces around '=' in the attributes are legal and test that the parser accepts them.
		html001.append("<body bgcolor = \"#ffffcc\" text = \"#000000\">\n");	
		html001.append("<h1>Hello, World!</h1>\n");	
		html001.append("\n");	
		html001.append("<p>You can modify the text in the box to the left any way you like, and\n");	
		html001.append("then click the \"Show Page\" button below the box to display the\n");	
		html001.append("result here. Go ahead and do this as often and as long as you like.</p>\n");	
		html001.append("\n");	
		html001.append("<p>You can also use this page to test your Javascript functions and local\n"); 
		html001.append("style declarations. Everything you do will be handled entirely by your own\n");	
		html001.append("browser; nothing you type into the text box will be sent back to the\n");	
		html001.append("server.</p>\n");	
		html001.append("\n");
		html001.append("<p>When you are satisfied with your page, you can select all text in the\n");	
		html001.append("textarea and copy it to a new text file, with an extension of\n");	
		// Inline b elements inside running paragraph text give the parser mixed content to build.
		html001.append("either <b>.htm</b> or <b>.html</b>, depending on your Operating System.\n");	
		html001.append("This file can then be moved to your Web server.</p>\n");	
		html001.append("\n");	
		html001.append("</body>\n");	
		html001.append("</html>\n");

		// Unlike the HTML input, this one starts with an XML declaration, which parseXmlToDocument
		// has to accept before the catalog root.
		xml001.append("<?xml version=\"1.0\"?>\n");
		xml001.append("<catalog>\n");
		// The catalog holds twelve book elements with ids from bk101 to bk112, each with the same
		// six child elements.
		xml001.append("   <book id=\"bk101\">\n");
		xml001.append("      <author>Gambardella, Matthew</author>\n");
		xml001.append("      <title>XML Developer's Guide</title>\n");
		xml001.append("      <genre>Computer</genre>\n");
		xml001.append("      <price>44.95</price>\n");
		xml001.append("      <publish_date>2000-10-01</publish_date>\n");
		// Descriptions span several appended lines and some carry trailing spaces, so their text
		// nodes contain embedded newlines and indentation.
		xml001.append("      <description>An in-depth look at creating applications \n");
		xml001.append("      with XML.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk102\">\n");
		xml001.append("      <author>Ralls, Kim</author>\n");
		xml001.append("      <title>Midnight Rain</title>\n");
		xml001.append("      <genre>Fantasy</genre>\n");
		xml001.append("      <price>5.95</price>\n");
		xml001.append("      <publish_date>2000-12-16</publish_date>\n");
		xml001.append("      <description>A former architect battles corporate zombies,\n");
		xml001.append("      an evil sorceress, and her own childhood to become queen \n");
		xml001.append("      of the world.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk103\">\n");
		xml001.append("      <author>Corets, Eva</author>\n");
		xml001.append("      <title>Maeve Ascendant</title>\n");
		xml001.append("      <genre>Fantasy</genre>\n");
		xml001.append("      <price>5.95</price>\n");
		xml001.append("      <publish_date>2000-11-17</publish_date>\n");
		xml001.append("      <description>After the collapse of a nanotechnology \n");
		xml001.append("      society in England, the young survivors lay the \n");
		xml001.append("      foundation for a new society.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk104\">\n");
		xml001.append("      <author>Corets, Eva</author>\n");
		xml001.append("      <title>Oberon's Legacy</title>\n");
		xml001.append("      <genre>Fantasy</genre>\n");
		xml001.append("      <price>5.95</price>\n");
		xml001.append("      <publish_date>2001-03-10</publish_date>\n");
		xml001.append("      <description>In post-apocalypse England, the mysterious\n");
		xml001.append("      agent known only as Oberon helps to create a new life \n");
		xml001.append("      for the inhabitants of London. Sequel to Maeve \n");
		xml001.append("      Ascendant.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk105\">\n");
		xml001.append("      <author>Corets, Eva</author>\n");
		xml001.append("      <title>The Sundered Grail</title>\n");
		xml001.append("      <genre>Fantasy</genre>\n");
		xml001.append("      <price>5.95</price>\n");
		xml001.append("      <publish_date>2001-09-10</publish_date>\n");
		xml001.append("      <description>The two daughters of Maeve, half-sisters, \n");
		xml001.append("      battle one another for control of England. Sequel to \n");
		xml001.append("      Oberon's Legacy.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk106\">\n");
		// A few child lines are indented with five spaces instead of six; only the whitespace text
		// nodes differ, not the structure.
		xml001.append("     <author>Randall, Cynthia</author>\n");
		xml001.append("     <title>Lover Birds</title>\n");
		xml001.append("      <genre>Romance</genre>\n");
		xml001.append("      <price>4.95</price>\n");
		xml001.append("      <publish_date>2000-09-02</publish_date>\n");
		xml001.append("      <description>When Carla meets Paul at an ornithology \n");
		xml001.append("      conference, tempers fly as feathers get ruffled.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk107\">\n");
		xml001.append("      <author>Thurman, Paula</author>\n");
		xml001.append("      <title>Splish Splash</title>\n");
		xml001.append("      <genre>Romance</genre>\n");
		xml001.append("      <price>4.95</price>\n");
		xml001.append("      <publish_date>2000-11-02</publish_date>\n");
		xml001.append("      <description>A deep sea diver finds true love twenty \n");
		xml001.append("      thousand leagues beneath the sea.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk108\">\n");
		xml001.append("      <author>Knorr, Stefan</author>\n");
		xml001.append("      <title>Creepy Crawlies</title>\n");
		xml001.append("      <genre>Horror</genre>\n");
		xml001.append("      <price>4.95</price>\n");
		xml001.append("      <publish_date>2000-12-06</publish_date>\n");
		xml001.append("      <description>An anthology of horror stories about roaches,\n");
		xml001.append("      centipedes, scorpions  and other insects.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk109\">\n");
		xml001.append("      <author>Kress, Peter</author>\n");
		xml001.append("      <title>Paradox Lost</title>\n");
		xml001.append("      <genre>Science Fiction</genre>\n");
		xml001.append("      <price>6.95</price>\n");
		xml001.append("      <publish_date>2000-11-02</publish_date>\n");
		xml001.append("      <description>After an inadvertant trip through a Heisenberg\n");
		xml001.append("      Uncertainty Device, James Salway discovers the problems \n");
		xml001.append("      of being quantum.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk110\">\n");
		xml001.append("      <author>O'Brien, Tim</author>\n");
		xml001.append("      <title>Microsoft .NET: The Programming Bible</title>\n");
		xml001.append("      <genre>Computer</genre>\n");
		xml001.append("      <price>36.95</price>\n");
		xml001.append("      <publish_date>2000-12-09</publish_date>\n");
		xml001.append("      <description>Microsoft's .NET initiative is explored in \n");
		xml001.append("      detail in this deep programmer's reference.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk111\">\n");
		xml001.append("     <author>O'Brien, Tim</author>\n");
		xml001.append("      <title>MSXML3: A Comprehensive Guide</title>\n");
		xml001.append("      <genre>Computer</genre>\n");
		xml001.append("      <price>36.95</price>\n");
		xml001.append("      <publish_date>2000-12-01</publish_date>\n");
		xml001.append("      <description>The Microsoft MSXML3 parser is covered in \n");
		xml001.append("      detail, with attention to XML DOM interfaces, XSLT processing,\n");
		xml001.append("      SAX and more.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk112\">\n");
		xml001.append("      <author>Galos, Mike</author>\n");
		xml001.append("      <title>Visual Studio 7: A Comprehensive Guide</title>\n");
		xml001.append("      <genre>Computer</genre>\n");
		xml001.append("      <price>49.95</price>\n");
		xml001.append("      <publish_date>2001-04-16</publish_date>\n");
		xml001.append("      <description>Microsoft Visual Studio 7 is explored in depth,\n");
		xml001.append("      looking at how Visual Basic, Visual C++, C#, and ASP+ are\n");
		xml001.append("      integrated into a comprehensive development \n");
		xml001.append("      environment.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("</catalog>\n");
	}

	@Test
	public void testHtmlDocumentFromText() throws Exception {
		// Only the document's existence and its root tag name are checked; no other part of the
		// parsed tree is inspected.
		Document doc = XmlUtil.getHtmlDocumentFromText(html001.toString());
		assertNotNull(getCallerMethodName() + ".doc != null", doc);
		assertNotNull(getCallerMethodName() + ".root != null", doc.getDocumentElement());
		// getTagName() returns the name exactly as parsed, so the test requires the lower-case
		// html root of the input.
		assertEquals(getCallerMethodName() + ".root is html", "html", doc.getDocumentElement().getTagName());
	}
	
	@Test
	public void testHtmlDocumentToText() throws Exception {
		Document doc = XmlUtil.getHtmlDocumentFromText(html001.toString());
		assertNotNull(getCallerMethodName() + ".doc != null", doc);
		assertNotNull(getCallerMethodName() + ".root != null", doc.getDocumentElement());
		assertEquals(getCallerMethodName() + ".root is html", "html", doc.getDocumentElement().getTagName());
		
		// Null is passed as the second argument and "html" as the third; the test then asserts
		// only that a string comes back, so any non-null output passes.
		String str = XmlUtil.documentToText(doc, null, "html");
		assertNotNull(getCallerMethodName() + ".str != null", str);
	}
	
	@Test
	public void testXmlDocumentFromText() throws Exception {
		// The same root checks as the HTML test, applied to the XML parser with catalog as the
		// expected root.
		Document doc = XmlUtil.parseXmlToDocument(xml001.toString());
		assertNotNull(getCallerMethodName() + ".doc != null", doc);
		assertNotNull(getCallerMethodName() + ".root != null", doc.getDocumentElement());
		assertEquals(getCallerMethodName() + ".root is catalog", "catalog", doc.getDocumentElement().getTagName());
	}
	
	@Test
	public void testNewDocumentWithNamespace() throws Exception {
		// Creates an empty document whose root element is catalog, with a namespace URI supplied
		// as the second argument.
		Document doc = XmlUtil.newDocument("catalog", "urn:catalog");
		// The root's namespace URI must equal the URI passed to newDocument.
		assertEquals(getCallerMethodName() + ".root namespace", "urn:catalog", doc.getDocumentElement().getNamespaceURI());
		// The document is expected to have no DOCTYPE node attached.
		assertNull(getCallerMethodName() + ".no doctype", doc.getDoctype());
	}

	@Test
	public void testXmlDocumentToText() throws Exception {
		Document doc = XmlUtil.parseXmlToDocument(xml001.toString());
		assertNotNull(getCallerMethodName() + ".doc != null", doc);
		assertNotNull(getCallerMethodName() + ".root != null", doc.getDocumentElement());
		assertEquals(getCallerMethodName() + ".root is catalog", "catalog", doc.getDocumentElement().getTagName());
		
		// Mirrors the HTML serialization test with the format argument set to "xml"; again only a
		// non-null result is asserted.
		String str = XmlUtil.documentToText(doc, null, "xml");
		assertNotNull(getCallerMethodName() + ".str != null", str);
	}
}
