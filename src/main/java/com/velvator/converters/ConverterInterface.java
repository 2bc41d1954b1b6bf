/*
 * Two-way mapping between display strings and internal data values.
 */
package com.velvator.converters;

public interface ConverterInterface {

	public String toDisplay(Object value);
	public Object toData(String value);
}
