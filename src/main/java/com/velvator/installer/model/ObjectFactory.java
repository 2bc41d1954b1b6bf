package com.velvator.installer.model;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * in the com.velvator.installer.model package.
 *
 * <p> An ObjectFactory allows you to programatically construct new instances of the Java
 * representation for XML content. The Java representation of XML content can consist of schema
 * derived interfaces and classes representing the binding of schema type definitions, element
 * declarations and model groups. Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace means the root elements are not qualified.
     */
    private final static QName _Installation_QNAME = new QName("", "installation");
    private final static QName _Parameters_QNAME = new QName("", "parameters");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes.
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Installation }
     *
     */
    public Installation createInstallation() {
        return new Installation();
    }

    /**
     * Create an instance of {@link Parameters }
     *
     */
    public Parameters createParameters() {
        return new Parameters();
    }

    /**
     * Create an instance of {@link Action }
     *
     */
    public Action createAction() {
        return new Action();
    }

    /**
     * Create an instance of {@link Choice }
     *
     */
    public Choice createChoice() {
        return new Choice();
    }

    /**
     * Create an instance of {@link Label }
     *
     */
    public Label createLabel() {
        return new Label();
    }

    /**
     * Create an instance of {@link Page }
     *
     */
    public Page createPage() {
        return new Page();
    }

    /**
     * Create an instance of {@link Image }
     *
     */
    public Image createImage() {
        return new Image();
    }

    /**
     * Create an instance of {@link Button }
     *
     */
    public Button createButton() {
        return new Button();
    }

    /**
     * Create an instance of {@link Component }
     *
     */
    public Component createComponent() {
        return new Component();
    }

    /**
     * Create an instance of {@link Body }
     *
     */
    public Body createBody() {
        return new Body();
    }

    /**
     * Create an instance of {@link ProgressBar }
     *
     */
    public ProgressBar createProgressBar() {
        return new ProgressBar();
    }

    /**
     * Create an instance of {@link Password }
     *
     */
    public Password createPassword() {
        return new Password();
    }

    /**
     * Create an instance of {@link Validation }
     *
     */
    public Validation createValidation() {
        return new Validation();
    }

    /**
     * Create an instance of {@link Table }
     *
     */
    public Table createTable() {
        return new Table();
    }

    /**
     * Create an instance of {@link Log }
     *
     */
    public Log createLog() {
        return new Log();
    }

    /**
     * Create an instance of {@link Actions }
     *
     */
    public Actions createActions() {
        return new Actions();
    }

    /**
     * Create an instance of {@link Canvas }
     *
     */
    public Canvas createCanvas() {
        return new Canvas();
    }

    /**
     * Create an instance of {@link Filename }
     *
     */
    public Filename createFilename() {
        return new Filename();
    }

    /**
     * Create an instance of {@link Text }
     *
     */
    public Text createText() {
        return new Text();
    }

    /**
     * Create an instance of {@link Header }
     *
     */
    public Header createHeader() {
        return new Header();
    }

    /**
     * Create an instance of {@link CheckBox }
     *
     */
    public CheckBox createCheckBox() {
        return new CheckBox();
    }

    /**
     * Create an instance of {@link Footer }
     *
     */
    public Footer createFooter() {
        return new Footer();
    }

    /**
     * Create an instance of {@link Parameter }
     *
     */
    public Parameter createParameter() {
        return new Parameter();
    }

    /**
     * Create an instance of {@link Prompt }
     *
     */
    public Prompt createPrompt() {
        return new Prompt();
    }

    /**
     * Create an instance of {@link Row }
     *
     */
    public Row createRow() {
        return new Row();
    }

    /**
     * Create an instance of {@link Separator }
     *
     */
    public Separator createSeparator() {
        return new Separator();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Installation }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "installation")
    public JAXBElement<Installation> createInstallation(Installation value) {
        return new JAXBElement<>(_Installation_QNAME, Installation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Parameters }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "parameters")
    public JAXBElement<Parameters> createParameters(Parameters value) {
        return new JAXBElement<>(_Parameters_QNAME, Parameters.class, null, value);
    }

}
