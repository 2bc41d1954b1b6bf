/*
 * Tests JAXBUtils conversions between text, DOM Documents, Sources, readers, writers and a
 * SampleBean. Two text fixtures are built once in static initializers and parsed into Documents,
 * and only the root element's tag name is checked. The bean tests build their expected XML inline,
 * read it into a SampleBean or build the bean by hand, then write it back to text and compare it
 * with the input. A benchmark rule wraps every test method, and each assertion message is prefixed
 * with getCallerMethodName() so a failure names the test it came from.
 */
package com.velvator.test;

import com.velvator.beans.JAXBUtils;
import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.util.StringUtil;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.Source;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;
import org.w3c.dom.Document;

public class TestJAXBUtils extends AbstractTestCase {
	@Rule
	public MethodRule	benchmarkRule = new BenchmarkRule();

	/**
	 * HTML fixture held in a static StringBuilder. The tests only call toString() on it, so its
	 * content is fixed once the static block has run.
	 */
	private static StringBuilder html001;
	static {
		// Static initializers run once, when the class is first loaded, so the fixture is complete
		// before any test method reads it.
		html001 = new StringBuilder();
		html001.append("<html>\n");
		html001.append("<head>\n");
		// The title holds only spaces, so the parse must accept an element whose text is all
		// whitespace.
		html001.append("<title>       </title>\n");
		html001.append("<style type=\"text/css\">\n");
		// The style rules sit inside comment markers. An XML parser therefore sees them as a
		// comment node inside style, not as text.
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
		// Spaces around the equals signs are allowed in XML attribute syntax. With every element
		// closed and each attribute value quoted, the whole fixture is well-formed XML.
		html001.append("<body bgcolor = \"#ffffcc\" text = \"#000000\">\n");
		html001.append("<h1>Hello, World!</h1>\n");
		html001.append("\n");
		html001.append("<p>You can modify the text in the box to the left any way you like, and\n");
		html001.append(
				"then click the \"Show Page\" button below the box to display the\n");
		html001.append(
				"result here. Go ahead and do this as often and as long as you like.</p>\n");
		html001.append("\n");
		html001.append(
				"<p>You can also use this page to test your Javascript functions and local\n");
		html001.append(
				"style declarations. Everything you do will be handled entirely by your own\n");
		html001.append(
				"browser; nothing you type into the text box will be sent back to the\n");
		html001.append("server.</p>\n");
		html001.append("\n");
		html001.append("<p>When you are satisfied with your page, you can select all text in the\n");
		html001.append(
				"textarea and copy it to a new text file, with an extension of\n");
		html001.append(
				"either <b>.htm</b> or <b>.html</b>, depending on your Operating System.\n");
		html001.append(
				"This file can then be moved to your Web server.</p>\n");
		html001.append("\n");
		html001.append("</body>\n");
		html001.append("</html>\n");
	}

	@Test
	public void testHtmlDocumentFromText() throws Exception {
		// This call differs from the one in testXmlDocumentFromText only in its boolean argument.
		// Between them, the two tests cover both values of that flag.
		Document doc = JAXBUtils.readDocumentFromText(html001.toString(), false);
		assertNotNull(getCallerMethodName() + ".doc != null", doc);
		assertNotNull(getCallerMethodName() + ".root != null", doc.getDocumentElement());
		// Only the root tag name is checked. A parse that kept the root but lost or changed the
		// body would still pass.
		assertEquals(getCallerMethodName() + ".root is html", "html",
				doc.getDocumentElement().getTagName());
	}

	/**
	 * XML fixture: a catalog root with twelve book children, each carrying an id attribute and six
	 * child elements.
	 */
	private static StringBuilder xml001;
	static {
		xml001 = new StringBuilder();
		// The declaration must be the very first text in the document. It names a version but no
		// encoding. Appending anything before it would make the fixture ill-formed.
		xml001.append("<?xml version=\"1.0\"?>\n");
		xml001.append("<catalog>\n");
		xml001.append("   <book id=\"bk101\">\n");
		xml001.append("      <author>Gambardella, Matthew</author>\n");
		xml001.append("      <title>XML Developer's Guide</title>\n");
		xml001.append("      <genre>Computer</genre>\n");
		xml001.append("      <price>44.95</price>\n");
		xml001.append("      <publish_date>2000-10-01</publish_date>\n");
		xml001.append(
				"      <description>An in-depth look at creating applications \n");
		xml001.append("      with XML.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk102\">\n");
		xml001.append("      <author>Ralls, Kim</author>\n");
		xml001.append("      <title>Midnight Rain</title>\n");
		xml001.append("      <genre>Fantasy</genre>\n");
		xml001.append("      <price>5.95</price>\n");
		xml001.append("      <publish_date>2000-12-16</publish_date>\n");
		xml001.append(
				"      <description>A former architect battles corporate zombies,\n");
		xml001.append(
				"      an evil sorceress, and her own childhood to become queen \n");
		xml001.append("      of the world.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk103\">\n");
		xml001.append("      <author>Corets, Eva</author>\n");
		xml001.append("      <title>Maeve Ascendant</title>\n");
		xml001.append("      <genre>Fantasy</genre>\n");
		xml001.append("      <price>5.95</price>\n");
		xml001.append("      <publish_date>2000-11-17</publish_date>\n");
		xml001.append(
				"      <description>After the collapse of a nanotechnology \n");
		xml001.append(
				"      society in England, the young survivors lay the \n");
		xml001.append(
				"      foundation for a new society.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk104\">\n");
		xml001.append("      <author>Corets, Eva</author>\n");
		xml001.append("      <title>Oberon's Legacy</title>\n");
		xml001.append("      <genre>Fantasy</genre>\n");
		xml001.append("      <price>5.95</price>\n");
		xml001.append("      <publish_date>2001-03-10</publish_date>\n");
		xml001.append(
				"      <description>In post-apocalypse England, the mysterious\n");
		xml001.append(
				"      agent known only as Oberon helps to create a new life \n");
		xml001.append(
				"      for the inhabitants of London. Sequel to Maeve \n");
		xml001.append("      Ascendant.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk105\">\n");
		xml001.append("      <author>Corets, Eva</author>\n");
		xml001.append("      <title>The Sundered Grail</title>\n");
		xml001.append("      <genre>Fantasy</genre>\n");
		xml001.append("      <price>5.95</price>\n");
		xml001.append("      <publish_date>2001-09-10</publish_date>\n");
		xml001.append(
				"      <description>The two daughters of Maeve, half-sisters, \n");
		xml001.append(
				"      battle one another for control of England. Sequel to \n");
		xml001.append("      Oberon's Legacy.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk106\">\n");
		xml001.append("     <author>Randall, Cynthia</author>\n");
		xml001.append("     <title>Lover Birds</title>\n");
		xml001.append("      <genre>Romance</genre>\n");
		xml001.append("      <price>4.95</price>\n");
		xml001.append("      <publish_date>2000-09-02</publish_date>\n");
		xml001.append(
				"      <description>When Carla meets Paul at an ornithology \n");
		xml001.append(
				"      conference, tempers fly as feathers get ruffled.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk107\">\n");
		xml001.append("      <author>Thurman, Paula</author>\n");
		xml001.append("      <title>Splish Splash</title>\n");
		xml001.append("      <genre>Romance</genre>\n");
		xml001.append("      <price>4.95</price>\n");
		xml001.append("      <publish_date>2000-11-02</publish_date>\n");
		xml001.append(
				"      <description>A deep sea diver finds true love twenty \n");
		xml001.append(
				"      thousand leagues beneath the sea.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk108\">\n");
		xml001.append("      <author>Knorr, Stefan</author>\n");
		xml001.append("      <title>Creepy Crawlies</title>\n");
		xml001.append("      <genre>Horror</genre>\n");
		xml001.append("      <price>4.95</price>\n");
		xml001.append("      <publish_date>2000-12-06</publish_date>\n");
		xml001.append(
				"      <description>An anthology of horror stories about roaches,\n");
		xml001.append(
				"      centipedes, scorpions  and other insects.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk109\">\n");
		xml001.append("      <author>Kress, Peter</author>\n");
		xml001.append("      <title>Paradox Lost</title>\n");
		xml001.append("      <genre>Science Fiction</genre>\n");
		xml001.append("      <price>6.95</price>\n");
		xml001.append("      <publish_date>2000-11-02</publish_date>\n");
		xml001.append(
				"      <description>After an inadvertant trip through a Heisenberg\n");
		xml001.append(
				"      Uncertainty Device, James Salway discovers the problems \n");
		xml001.append("      of being quantum.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk110\">\n");
		xml001.append("      <author>O'Brien, Tim</author>\n");
		xml001.append("      <title>Microsoft .NET: The Programming Bible</title>\n");
		xml001.append("      <genre>Computer</genre>\n");
		xml001.append("      <price>36.95</price>\n");
		xml001.append("      <publish_date>2000-12-09</publish_date>\n");
		xml001.append(
				"      <description>Microsoft's .NET initiative is explored in \n");
		xml001.append(
				"      detail in this deep programmer's reference.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk111\">\n");
		xml001.append("     <author>O'Brien, Tim</author>\n");
		xml001.append("      <title>MSXML3: A Comprehensive Guide</title>\n");
		xml001.append("      <genre>Computer</genre>\n");
		xml001.append("      <price>36.95</price>\n");
		xml001.append("      <publish_date>2000-12-01</publish_date>\n");
		xml001.append(
				"      <description>The Microsoft MSXML3 parser is covered in \n");
		xml001.append(
				"      detail, with attention to XML DOM interfaces, XSLT processing,\n");
		xml001.append(
				"      SAX and more.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("   <book id=\"bk112\">\n");
		xml001.append("      <author>Galos, Mike</author>\n");
		xml001.append("      <title>Visual Studio 7: A Comprehensive Guide</title>\n");
		xml001.append("      <genre>Computer</genre>\n");
		xml001.append("      <price>49.95</price>\n");
		xml001.append("      <publish_date>2001-04-16</publish_date>\n");
		xml001.append("      <description>Microsoft Visual Studio 7 is explored in depth,\n");
		xml001.append(
				"      looking at how Visual Basic, Visual C++, C#, and ASP+ are\n");
		xml001.append(
				"      integrated into a comprehensive development \n");
		xml001.append(
				"      environment.</description>\n");
		xml001.append("   </book>\n");
		xml001.append("</catalog>\n");
	}

	@Test
	public void testXmlDocumentFromText() throws Exception {
		// This call passes true, where the HTML test passes false, and it expects the catalog
		// root.
		Document doc = JAXBUtils.readDocumentFromText(xml001.toString(), true);
		assertNotNull(getCallerMethodName() + ".doc != null", doc);
		assertNotNull(getCallerMethodName() + ".root != null", doc.getDocumentElement());
		assertEquals(getCallerMethodName() + ".root is catalog", "catalog",
				doc.getDocumentElement().getTagName());
	}

	@Test
	public void testGetString() throws Exception {
		StringBuilder buf = new StringBuilder();
		// The expected text is compared exactly at the assertEquals below. The declaration's
		// encoding and standalone attributes, the four-space indentation and the final newline
		// must all match what the marshaller writes. For example, output indented by two spaces,
		// or with no trailing newline, fails the test.
		buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
		buf.append("<SampleBean>\n");
		buf.append("    <name>foo</name>\n");
		buf.append("    <value>101</value>\n");
		buf.append("</SampleBean>\n");
		SampleBean bean = new SampleBean();
		bean.setName("foo");
		bean.setValue(101);
		// The second argument is null here, as in every getString, marshal and getSource call in
		// this class.
		String str = JAXBUtils.getString(bean, null);
		assertNotNull(getCallerMethodName() + ".str != null", str);
		assertEquals(getCallerMethodName() + ".str", buf.toString(), str);
		assertTrue(getCallerMethodName() + ".str.contains(sampleBean)",
				str.contains("SampleBean"));
		assertTrue(getCallerMethodName() + ".str.contains(name)", str.contains("name"));
		assertTrue(getCallerMethodName() + ".str.contains(value)", str.contains("value"));
	}

	@Test
	public void testGetObject() throws Exception {
		StringBuilder buf = new StringBuilder();
		buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
		buf.append("<SampleBean>\n");
		buf.append("    <name>title</name>\n");
		buf.append("    <value>101010</value>\n");
		buf.append("</SampleBean>\n");
		// Two steps: readSource turns the text into a Source, and getObject unmarshals that Source
		// into a SampleBean.
		Source source = JAXBUtils.readSource(buf.toString());
		SampleBean bean = JAXBUtils.getObject(SampleBean.class, source);
		assertNotNull(getCallerMethodName() + ".bean != null", bean);
		assertEquals(getCallerMethodName() + ".bean Name", "title", bean.getName());
		// The value is compared as a long. The text 101010 must come back as the number 101010.
		assertEquals(getCallerMethodName() + ".bean Value", 101010L, bean.getValue());
		// Marshalling the unmarshalled bean and matching it with buf checks the full round trip:
		// text to bean to text, with both fields and the formatting kept.
		String actual = JAXBUtils.getString(bean, null);
		assertNotNull(getCallerMethodName() + ".actual != null", actual);
		assertEquals(getCallerMethodName() + ".actual", buf.toString(), actual);
	}

	@Test
	public void testGetReader() throws Exception {
		StringBuilder buf = new StringBuilder();
		buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
		buf.append("<SampleBean>\n");
		buf.append("    <name>title</name>\n");
		buf.append("    <value>101010</value>\n");
		buf.append("</SampleBean>\n");
		// This is the Reader-based counterpart of testGetObject. unmarshal reads straight from a
		// StringReader, with no intermediate Source.
		SampleBean bean = JAXBUtils.unmarshal(SampleBean.class,
				new StringReader(buf.toString()));
		assertNotNull(getCallerMethodName() + ".bean != null", bean);
		assertEquals(getCallerMethodName() + ".bean Name", "title", bean.getName());
		assertEquals(getCallerMethodName() + ".bean Value", 101010L, bean.getValue());
		StringWriter out = new StringWriter();
		// marshal writes into the StringWriter instead of returning a String. The result must
		// still equal the input exactly, declaration and indentation included.
		JAXBUtils.marshal(out, bean, null);
		String actual = out.toString();
		assertNotNull(getCallerMethodName() + ".actual != null", actual);
		assertEquals(getCallerMethodName() + ".actual", buf.toString(), actual);
	}

	@Test
	public void testGetSource() throws Exception {
		StringBuilder buf = new StringBuilder();
		// The input is a single line with no XML declaration and single spaces between elements.
		// Unmarshalling must succeed without the declaration, and the spaces between elements must
		// not disturb the two field values.
		buf.append("<SampleBean> ");
		buf.append("<name>title</name> ");
		buf.append("<value>101010</value> ");
		buf.append("</SampleBean>");
		SampleBean bean = JAXBUtils.unmarshal(SampleBean.class,
				new StringReader(buf.toString()));
		assertNotNull(getCallerMethodName() + ".bean != null", bean);
		assertEquals(getCallerMethodName() + ".bean Name", "title", bean.getName());
		assertEquals(getCallerMethodName() + ".bean Value", 101010L, bean.getValue());
		// getSource exposes the bean as a Source, and readString then serializes that Source back
		// to text. The test covers the two calls together.
		Source source = JAXBUtils.getSource(bean, null);
		assertNotNull(getCallerMethodName() + ".source != null", source);
		String actual = JAXBUtils.readString(source);
		assertNotNull(getCallerMethodName() + ".actual != null", actual);
		// Both sides go through replaceExtraWhiteSpace before comparing. The serialized form may
		// use newlines and indentation where the input used single spaces, so the test passes only
		// if the two texts are equal after that normalization.
		assertEquals(getCallerMethodName() + ".actual",
				StringUtil.replaceExtraWhiteSpace(buf.toString()),
				StringUtil.replaceExtraWhiteSpace(actual));
	}
}
