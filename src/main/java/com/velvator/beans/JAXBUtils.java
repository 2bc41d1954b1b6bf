/*
 * Converts between JAXB beans and XML held as text, as a Source or as a DOM Document. Marshalling
 * runs getString into marshal, which wraps the bean through toElement before writing, and
 * getSource re-reads that text as a Source. Unmarshalling runs unmarshal into getObject.
 * readString turns a Source or a DOM node back into text. No state is shared between calls, since
 * each one builds its own context, factory or transformer.
 */
package com.velvator.beans;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Conversions between JAXB beans, XML text, sources and DOM documents.
 */
public class JAXBUtils
{
    public static Document readDocumentFromText(String text, boolean namespaceAware) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(namespaceAware);
        // The text is read through a StringReader, so no file or stream is needed; with
        // namespaceAware false, prefixed names are not resolved to their namespaces.
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
    }

    public static Source readSource(String xml)
    {
        return new StreamSource(new StringReader(xml));
    }

    /**
     * The bean marshalled as formatted XML; marshallerProperties may be null.
     */
    public static String getString(Object bean, Map<String, Object> marshallerProperties) throws Exception
    {
        StringWriter writer = new StringWriter();
        marshal(writer, bean, marshallerProperties);
        return writer.toString();
    }

    public static void marshal(Writer writer, Object bean, Map<String, Object> marshallerProperties) throws Exception
    {
        // A new JAXBContext is built from the bean's runtime class on every call, so nothing is
        // cached between calls.
        Marshaller marshaller = JAXBContext.newInstance(bean.getClass()).createMarshaller();
        // Formatted output is set before the caller's properties, so an entry in
        // marshallerProperties can override it.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        if (marshallerProperties != null) {
            for (Map.Entry<String, Object> property : marshallerProperties.entrySet()) {
                marshaller.setProperty(property.getKey(), property.getValue());
            }
        }
        // Without the wrapper from toElement, a class lacking XmlRootElement would have no element
        // name to marshal under.
        marshaller.marshal(toElement(bean), writer);
    }

    public static Source getSource(Object bean, Map<String, Object> marshallerProperties) throws Exception
    {
        // The bean is marshalled to text first, so the Source holds the formatted XML, including
        // any changes made by the caller's properties.
        return readSource(getString(bean, marshallerProperties));
    }

    public static <T> T unmarshal(Class<T> cls, Reader reader) throws Exception
    {
        return getObject(cls, new StreamSource(reader));
    }

    /**
     * Reads the bean through its declared type, so the class needs no XmlRootElement.
     */
    public static <T> T getObject(Class<T> cls, Source source) throws Exception
    {
        // Unmarshalling against the declared type yields a JAXBElement, and getValue unwraps the
        // bean from it.
        return JAXBContext.newInstance(cls).createUnmarshaller().unmarshal(source, cls).getValue();
    }

    /**
     * The XML text of the source, without an XML declaration.
     */
    public static String readString(Source source) throws Exception
    {
        // A transformer made with no stylesheet copies the source as it is, changing only the
        // output form.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter writer = new StringWriter();
        transformer.transform(source, new StreamResult(writer));
        return writer.toString();
    }

    public static String readString(Node node) throws Exception
    {
        return readString(new DOMSource(node));
    }

    /**
     * A bean whose class carries no XmlRootElement is wrapped in the element that its package's
     * ObjectFactory declares for it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object toElement(Object bean) throws Exception
    {
        Class cls = bean.getClass();
        if (cls.isAnnotationPresent(XmlRootElement.class)) {
            return bean;
        }
        // The ObjectFactory is loaded through the bean's own class loader from the bean's package;
        // if there is none, Class.forName throws ClassNotFoundException.
        Class<?> factory = Class.forName(cls.getPackage().getName() + ".ObjectFactory", true, cls.getClassLoader());
        for (Method method : factory.getMethods()) {
            XmlElementDecl decl = method.getAnnotation(XmlElementDecl.class);
            // Matching uses the exact class of the first parameter, so a bean of a subclass does
            // not match. For example, a method declared with name "order" and namespace "" that
            // takes the bean's class wraps the bean as the element order.
            if (decl != null && method.getParameterTypes()[0] == cls) {
                return new JAXBElement(new QName(decl.namespace(), decl.name()), cls, bean);
            }
        }
        // When no declared element matches, the bean goes to the marshaller unwrapped.
        return bean;
    }
}
