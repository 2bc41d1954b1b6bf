package com.velvator.converters;

import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * BaseConverter allows an user to set up conversion tables between display values and internal
 * values. Display values are typical labels or format for display to the user while internal
 * values are normally used for processing.
 *
 */

public class BaseConverter extends Properties implements ConverterInterface {

	/**
	 * Shared by all instances and used only to report load failures.
	 */
	private static Logger log = Logger.getLogger(BaseConverter.class.getName());

	public BaseConverter() {
	}

	@Override
	public String toDisplay(Object value) {
		return toDisplay(value, null);
	}

	@Override
	public Object toData(String value) {
		return toData(value, null);
	}

	/**
	 * Looks up the stored entry under the internal value; a null value or a missing key gives back
	 * defaultValue.
	 */
	public String toDisplay(Object value, String defaultValue) {
		if (value == null)
			return defaultValue;

		Object o = get(value);
		return (o == null) ? defaultValue : o.toString();
	}

	/**
	 * Reverse lookup that scans every entry and compares string forms, so it is linear in size.
	 * When several keys share a label, the one returned depends on the order of the hash table.
	 */
	public Object toData(String value, Object defaultValue) {
		if (value == null)
			return defaultValue;

		for (Object key : this.keySet()) {
			Object o = get(key);
			if (o == null)
				continue;

			if (value.equals(o.toString()))
				return key;
		}
		return defaultValue;
	}

	/**
	 * Checks the keys despite the name, so it matches internal values, not labels.
	 */
	public boolean validDisplay(String label) {
		return containsKey(label);
	}

	/**
	 * containsValue compares with equals, so a label only matches an entry of the same type.
	 */
	public boolean validData(Object value) {
		return containsValue(value);
	}

	/**
	 * When an XML property configuration file is used instead of the properties file.
	 *
	 * @param basename
	 * @param variant
	 */

	public void loadInstanceFromXML(String basename, String variant) {
		loadInstance(toFilename(basename, variant, "xml"));
	}

	/**
	 * Load the instance with the given basename + variant. If the variant is null, no variant is
	 * applied.
	 *
	 * @param basename
	 * @param variant
	 */

	public void loadInstance(String basename, String variant) {
		loadInstance(toFilename(basename, variant, "properties"));
	}

	/**
	 * Load the instance with the given filename specified.
	 *
	 * @param filename
	 */

	public void loadInstance(String filename) {
		try (InputStream inputStream = BaseConverter.class.getResource(filename).openStream()) {
			if (filename.toLowerCase().endsWith(".xml")) {
				loadFromXML(inputStream);
			} else {
				load(inputStream);
			}
		} catch (Exception e) {
			log.severe("problem accessing properties filename: " + filename);
			log.throwing(BaseConverter.class.getName(), "loadInstance", e);
		}
	}

	/**
	 * Dots in basename become path separators. Example: ("a.b", "fr", "properties") gives
	 * "/a/b_fr.properties", and a null variant gives "/a/b.properties".
	 */
	private static String toFilename(String basename, String variant, String extension) {
		if (variant == null)
			return "/" + basename.replace('.', '/') + "." + extension;
		else
			return "/" + basename.replace('.', '/') + "_" + variant + "."
					+ extension;
	}
}
