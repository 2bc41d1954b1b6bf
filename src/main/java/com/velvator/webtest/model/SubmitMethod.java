package com.velvator.webtest.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SubmitMethod.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="SubmitMethod">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="url"/>
 *     &lt;enumeration value="href"/>
 *     &lt;enumeration value="button"/>
 *     &lt;enumeration value="form"/>
 *     &lt;enumeration value="suite"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SubmitMethod")
@XmlEnum
public enum SubmitMethod {

    /**
     * Each constant's lowercase XML spelling is fixed by its annotation, and the same text is
     * stored in value for fromValue.
     */
    @XmlEnumValue("url")
    URL("url"), @XmlEnumValue("href")
    HREF("href"), @XmlEnumValue("button")
    BUTTON("button"), @XmlEnumValue("form")
    FORM("form"), @XmlEnumValue("suite")
    SUITE("suite");
    private final String value;

    SubmitMethod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "URL" or " url" is rejected; a null argument never
     * matches and also throws.
     */
    public static SubmitMethod fromValue(String v) {
        for (SubmitMethod c : SubmitMethod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The message is just the rejected input, for example "post".
        throw new IllegalArgumentException(v);
    }

}
