/*
 * Lets JAXB read and write a JavaFX StringProperty as XML text, passing the string through
 * unchanged in both directions.
 */
package fr.renvario.sita.visuradar.data.xmladapters;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class StringPropertyAdapter extends XmlAdapter<String, StringProperty> {

	/**
	 * Holds only the property from the latest unmarshal call; each call replaces it.
	 */
	private StringProperty property;

	@Override
	public StringProperty unmarshal(String value) throws Exception {
		property = new SimpleStringProperty();
		property.set(value);
		return property;
	}

	@Override
	public String marshal(StringProperty value) throws Exception {
		return value.get();
	}

}
