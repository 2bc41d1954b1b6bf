package com.velvator.webtest.model;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.velvator.webtest.model package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * Empty namespace URI puts the root element in no namespace, so documents must use a bare
     * "suite" tag with no xmlns prefix.
     */
    private final static QName _Suite_QNAME = new QName("", "suite");

    /**
     * Plain no-argument constructor; unmarshalling goes through these factory methods for each
     * bound type.
     */
    public Suite createSuite() {
        return new Suite();
    }

    /**
     * Create an instance of {@link Response }
     * 
     */

    public Response createResponse() {
        return new Response();
    }

    /**
     * Create an instance of {@link Request }
     * 
     */

    public Request createRequest() {
        return new Request();
    }

    /**
     * Create an instance of {@link Parameter }
     * 
     */

    public Parameter createParameter() {
        return new Parameter();
    }

    /**
     * Create an instance of {@link Step }
     * 
     */

    public Step createStep() {
        return new Step();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Suite }{@code >}
     * 
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Suite }
     *         {@code >}
     */
    @XmlElementDecl(namespace = "", name = "suite")
    public JAXBElement<Suite> createSuite(Suite value) {
        // Null scope makes this a global root element; the wrapper is what lets a marshaller write
        // a Suite, since the class carries no root annotation.
        return new JAXBElement<Suite>(_Suite_QNAME, Suite.class, null, value);
    }

}
