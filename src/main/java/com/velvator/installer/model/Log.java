package com.velvator.installer.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Log complex type. The following schema fragment specifies the expected content
 * contained within this class.
 *
 * <pre>
 * &lt;complexType name="Log">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute ref="{}Component"/>
 *       &lt;attribute name="num-columns" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="num-rows" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Log")
public class Log extends Component {

    @XmlAttribute(name = "num-columns")
    protected Integer numColumns;
    @XmlAttribute(name = "num-rows")
    protected Integer numRows;

    /**
     * Gets the value of the numColumns property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public int getNumColumns() {
        if (numColumns == null) {
            return 0;
        } else {
            return numColumns;
        }
    }

    /**
     * Sets the value of the numColumns property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setNumColumns(Integer value) {
        this.numColumns = value;
    }

    /**
     * Gets the value of the numRows property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public int getNumRows() {
        if (numRows == null) {
            return 0;
        } else {
            return numRows;
        }
    }

    /**
     * Sets the value of the numRows property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setNumRows(Integer value) {
        this.numRows = value;
    }

}
