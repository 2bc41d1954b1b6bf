/*
 * Round-trips two JAXB models through XML. Each test reads a sample document and checks the fields
 * it sets. It then writes the object back to text and checks the reread object the same way, so a
 * mapping that reads a field but does not write it back fails here.
 */
package com.velvator.test;

import com.velvator.beans.JAXBUtils;
import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.installer.model.Actions;
import com.velvator.installer.model.AlignmentType;
import com.velvator.installer.model.Image;
import com.velvator.installer.model.Installation;
import com.velvator.installer.model.Page;
import com.velvator.installer.model.ProgressBar;
import com.velvator.installer.model.Table;
import com.velvator.installer.model.Text;
import com.velvator.webtest.model.Request;
import com.velvator.webtest.model.Response;
import com.velvator.webtest.model.SubmitMethod;
import com.velvator.webtest.model.Suite;

import java.io.StringReader;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

/**
 * Reads an installation and a web-test suite, writes each back and reads it again.
 */
public class TestModels extends AbstractTestCase {

	@Rule
	public MethodRule benchmarkRule = new BenchmarkRule();

	@Test
	public void testInstallation() throws Exception {
		// The sample uses single-quoted attributes, and the written form is later searched with
		// double quotes.
		String xml = "<installation name='setup' width='640' height='480'><css>setup.css</css>"
				+ "<installer-class-path>lib/a.jar</installer-class-path><param name='home' value='/opt'/>"
				+ "<page name='welcome'><header/><body><text name='intro'>Hello</text><progressbar name='bar'/>"
				+ "<image src='logo.gif' align='CENTER'/><table name='files'><tr><td>a</td><td>b</td></tr></table></body>"
				+ "<footer/><validation name='v' msg='missing'><action>check</action></validation><button/>"
				+ "<actions out='log'><action msg='go'>run</action></actions></page></installation>";
		Installation read = JAXBUtils.unmarshal(Installation.class, new StringReader(xml));
		checkInstallation(read);
		String written = JAXBUtils.getString(read, null);
		// The written text is the assertion message, so a failure shows the whole document; the
		// double-quoted match shows the text was produced by the marshaller rather than echoed
		// from the input.
		assertTrue(written, written.contains("<installation name=\"setup\""));
		// Rereading the written text with the same checks shows that every asserted field survives
		// a write.
		checkInstallation(JAXBUtils.unmarshal(Installation.class, new StringReader(written)));
	}

	private void checkInstallation(Installation installation) {
		assertEquals("setup", installation.getName());
		assertEquals(480, installation.getHeight());
		assertEquals("setup.css", installation.getCss());
		assertEquals("lib/a.jar", installation.getInstallerClassPath().get(0));
		assertEquals("/opt", installation.getParam().get(0).getValue());
		Page page = installation.getPage().get(0);
		assertNotNull(page.getHeader());
		// Footer and button are lists with one entry each, while header is a single object that is
		// only checked for presence.
		assertEquals(1, page.getFooter().size());
		assertEquals(1, page.getButton().size());
		assertEquals("check", page.getValidation().get(0).getAction().get(0).getValue());
		Actions actions = page.getActions();
		assertEquals("go", actions.getAction().get(0).getMsg());
		// The body's child elements share one list in document order, so these casts depend on the
		// sample's order: text, progressbar, image, table.
		List<Object> body = page.getBody().getChoiceOrCheckboxOrCanvas();
		assertEquals("Hello", ((Text) body.get(0)).getValue());
		assertEquals("bar", ((ProgressBar) body.get(1)).getName());
		// The align attribute text CENTER maps to the enum constant of the same name.
		assertEquals(AlignmentType.CENTER, ((Image) body.get(2)).getAlign());
		// The second cell of the first row.
		assertEquals("b", ((Table) body.get(3)).getTr().get(0).getTd().get(1));
	}

	@Test
	public void testSuite() throws Exception {
		String xml = "<suite name='smoke'><step name='login'><request submit='form'><parameter name='user' value='bob'/></request>"
				+ "<response status-code='200'><header name='Server' value='test'/><text>Welcome</text></response></step></suite>";
		Suite read = JAXBUtils.unmarshal(Suite.class, new StringReader(xml));
		checkSuite(read);
		String written = JAXBUtils.getString(read, null);
		assertTrue(written, written.contains("<suite name=\"smoke\""));
		checkSuite(JAXBUtils.unmarshal(Suite.class, new StringReader(written)));
	}

	private void checkSuite(Suite suite) {
		Request request = suite.getStep().get(0).getRequest();
		// The submit attribute is written "form" in lowercase and must still map to
		// SubmitMethod.FORM.
		assertEquals(SubmitMethod.FORM, request.getSubmit());
		assertEquals("bob", request.getParameter().get(0).getValue());
		Response response = suite.getStep().get(0).getResponse();
		// The expected value is boxed, so it is compared as an Integer with the value read from
		// the status-code attribute.
		assertEquals(Integer.valueOf(200), response.getStatusCode());
		assertEquals("Server", response.getHeader().get(0).getName());
		assertEquals("Welcome", response.getText());
	}
}
