/*
 * Lets JAXB read and write a JavaFX DoubleProperty as XML text.
 */
package fr.renvario.sita.visuradar.data.xmladapters;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class DoublePropertyAdapter extends XmlAdapter<String, DoubleProperty> {

	private DoubleProperty property;

	@Override
	public DoubleProperty unmarshal(String value) throws Exception {
		property = new SimpleDoubleProperty();
		// Malformed or null text throws here, so unmarshalling fails rather than defaulting to
		// zero.
		property.set(Double.parseDouble(value));
		return property;
	}

	@Override
	public String marshal(DoubleProperty value) throws Exception {
		return Double.toString(value.get());
	}

}
