package com.velvator.installer.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Body complex type. The following schema fragment specifies the expected content
 * contained within this class.
 *
 * <pre>
 * &lt;complexType name="Body">
 *   &lt;complexContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element name="choice" type="{}Choice"/>
 *         &lt;element name="checkbox" type="{}CheckBox"/>
 *         &lt;element name="canvas" type="{}Canvas"/>
 *         &lt;element name="filename" type="{}Filename"/>
 *         &lt;element name="image" type="{}Image"/>
 *         &lt;element name="log" type="{}Log"/>
 *         &lt;element name="progressbar" type="{}ProgressBar"/>
 *         &lt;element name="prompt" type="{}Prompt"/>
 *         &lt;element name="password" type="{}Password"/>
 *         &lt;element name="separator" type="{}Separator"/>
 *         &lt;element name="table" type="{}Table"/>
 *         &lt;element name="text" type="{}Text"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Body", propOrder = {"choiceOrCheckboxOrCanvas"})
public class Body {

    // Each child element name maps to its own class, so the list keeps mixed types in document
    // order; a new component type must be added both here and in the schema.
    @XmlElements({
            @XmlElement(name = "choice", type = Choice.class)
                    ,
            @XmlElement(name = "checkbox", type = CheckBox.class)
                    ,
            @XmlElement(name = "canvas", type = Canvas.class)
                    ,
            @XmlElement(name = "filename", type = Filename.class)
                    ,
            @XmlElement(name = "image", type = Image.class)
                    ,
            @XmlElement(name = "log", type = Log.class)
                    ,
            @XmlElement(name = "progressbar", type = ProgressBar.class)
                    ,
            @XmlElement(name = "prompt", type = Prompt.class)
                    ,
            @XmlElement(name = "password", type = Password.class)
                    ,
            @XmlElement(name = "separator", type = Separator.class)
                    ,
            @XmlElement(name = "table", type = Table.class)
                    ,
            @XmlElement(name = "text", type = Text.class)
    })
    protected List<Object> choiceOrCheckboxOrCanvas;

    /**
     * Gets the value of the choiceOrCheckboxOrCanvas property. This accessor method returns a
     * reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the choiceOrCheckboxOrCanvas property. For example, to add a new
     * item, do as follows:
     *
     * <pre>
     * getChoiceOrCheckboxOrCanvas().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Choice } {@link CheckBox } {@link Canvas }
     * {@link Filename } {@link Image } {@link Log } {@link ProgressBar } {@link Prompt } {@link Password } {@link Separator }
     * {@link Table } {@link Text }
     *
     */
    public List<Object> getChoiceOrCheckboxOrCanvas() {
        // Lazily created, which keeps the list non-null and live.
        if (choiceOrCheckboxOrCanvas == null) {
            choiceOrCheckboxOrCanvas = new ArrayList<>();
        }
        return this.choiceOrCheckboxOrCanvas;
    }

}
