/*
 * Maps the public and system identifiers of XML DTDs to local files, classpath resources or URLs
 * so that parsers read them from those locations. A static map shared by every instance is loaded
 * once from an XML list on the classpath, and entries can be added later through the second
 * constructor or add. resolveEntity looks up an identifier, picks how to open the mapped location
 * from its prefix, and returns null so the parser falls back to its default behaviour when nothing
 * can be opened. resolve serves XSLT processors by turning an href into an absolute location
 * against its base.
 */
package com.velvator.util;

import java.io.FileReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

   /**
    * This DTDResolver class allows to map NON-LOCAL DTD files to LOCAL Disk file.
    * <p>
    * <ul>
    * <li> TransformerFactory tf = TransformerFactory.newInstance(); </li>
    * <li> tf.setURIResolver(new DTDResolver()); </li>
    * <li> DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); </li>
    * <li> factory.setFeature("http://xml.org/sax/features/namespaces", false); </li>
    * <li> factory.setFeature("http://xml.org/sax/features/validation", false); </li>
    * <li> DocumentBuilder builder = factory.newDocumentBuilder(); </li>
    * <li> builder.setErrorHandler(new DefaultErrorHandler()); </li>
    * <li> builder.setEntityResolver(new DTDResolver()); </li>
    * <li> Document doc = builder.parse(inputStream); </li>
    * </ul>
    */
@SuppressWarnings("javadoc")
public class DTDResolver implements EntityResolver, URIResolver 
{
    /**
     * Absolute classpath path of the list file; each /dtds/dtd element in it supplies public,
     * system and filename attributes.
     */
    private static String DTD_LIST_FILENAME = "/com/velvator/util/listofdtds.xml";

    /**
     * Static, so an entry added through any instance is seen by all; both identifiers of one DTD
     * are keys pointing to the same filename.
     */
    private static Map<String, String> dtds = new HashMap<String, String>();

    /**
     * Constructors
     */
    public DTDResolver()
    {
        initialize();
    }

    public DTDResolver(String public_id, String system_id, String filename)
    {
        initialize();
        // Runs after initialize, so an entry with the same identifier as one from the list file
        // replaces it.
        add(public_id, system_id, filename);
    }

    private void initialize() {
        // Loads only while the map is empty; if the list yields no entries, every new instance
        // tries the read again.
        if (dtds.size() == 0) {
            try {
                Document doc = readDocument(DTD_LIST_FILENAME);

                XPath xpath = XPathFactory.newInstance().newXPath();
                XPathExpression expr = xpath.compile("/dtds/dtd");
                NodeList list = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
                for (int i = 0; i < list.getLength(); ++i) {
                    Element item = (Element) list.item(i);
                    // DOM returns an empty string for a missing attribute, and add skips empty
                    // identifiers.
                    String public_id = item.getAttribute("public");
                    String system_id = item.getAttribute("system");
                    String filename = item.getAttribute("filename");
                    add(public_id, system_id, filename);
                }
            } catch (Exception e) {
                // Any failure is printed and swallowed; entries added before the failure stay in
                // the map.
                System.out.println("ERROR in DTDResolver: " + e);
            }
        }
    }

    /**
     * Null or empty identifiers are skipped; a repeated identifier overwrites the earlier
     * filename.
     */
    public void add(String public_id, String system_id, String filename) {
        if (public_id != null && public_id.length() > 0) {
            dtds.put(public_id, filename);
        }
        if (system_id != null && system_id.length() > 0) {
            dtds.put(system_id, filename);
        }
    }

    /**
     * Method: resolveEntity
     * <p>
     * @param public_id
     * @param system_id
     * 
     **/
    @Override
    public InputSource resolveEntity(String public_id, String system_id) {
        String filename = dtds.get(public_id);

        if (filename == null) {
            filename = dtds.get(system_id);
        }

        if (filename == null && system_id != null) {
            filename = system_id;
        }

        if (filename == null && public_id != null) {
            filename = public_id;
        }

        if (filename != null) {
            // Backslashes become slashes, so "C:\dtds\a.dtd" is read as "C:/dtds/a.dtd".
            filename = filename.replace('\\', '/');
            try {
                if (filename.startsWith("http:/")) {
                    URL url = new URL(filename);
                    URLConnection conn = url.openConnection();
                    if (conn != null) {
                        return new InputSource(conn.getInputStream());
                    }
                } else if (filename.startsWith("file:/")) {
                    return new InputSource(new URL(filename).openStream());
                } else if (filename.startsWith("res:")) {
                    // "res:/com/x/a.dtd" loads the classpath resource "/com/x/a.dtd" relative to
                    // this class.
                    URL u = DTDResolver.class.getResource(filename.substring("res:".length()));
                    return new InputSource(u.openStream());
                } else {
                    // Any other value is treated as a disk path, read with the platform default
                    // charset.
                    return new InputSource(new FileReader(filename));
                }
            } catch (Exception e) {
                System.out.println("DTDResolver file not found: " + filename + ", public_id=" + public_id + ", system_id=" + system_id);
                // An open failure is printed and falls through to the null return.
                e.printStackTrace();
            }
        }

        // use the default behaviour
        System.out.println("*** DTDResolver default behaviour: public_id=" + public_id + ", system_id=" + system_id);
        // Null tells the parser to resolve the entity itself.
        return null;
    }

    @Override
    public Source resolve(String href, String base) throws TransformerException {
        try {
            System.out.println("*** URLResolver: " + href + ", " + base);
            // With no base, href is used unchanged; otherwise base "file:/x/main.xsl" and href
            // "inc.xsl" give "file:/x/inc.xsl". A malformed URL is wrapped in
            // TransformerException.
            return new StreamSource(base == null ? href : new URL(new URL(base), href).toString());
        } catch (Exception e) {
            throw new TransformerException(e);
        }
    }

    private Document readDocument(String cls_resource) throws Exception {
        // Looked up through XmlUtil's class; a missing resource makes the read fail, which
        // initialize prints.
        URL url = XmlUtil.class.getResource(cls_resource);
        DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        return docBuilder.parse(url.openStream());
    }

}
