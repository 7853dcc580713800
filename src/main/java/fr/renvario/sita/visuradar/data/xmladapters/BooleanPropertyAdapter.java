/*
 * Lets JAXB read and write a JavaFX BooleanProperty as XML text.
 */
package fr.renvario.sita.visuradar.data.xmladapters;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class BooleanPropertyAdapter extends XmlAdapter<String, BooleanProperty> {

	private BooleanProperty property;

	@Override
	public BooleanProperty unmarshal(String value) throws Exception {
		property = new SimpleBooleanProperty();
		// Boolean.valueOf yields true only for "true" in any letter case; any other text, or null,
		// gives false.
		property.setValue(Boolean.valueOf(value));
		return property;
	}

	@Override
	public String marshal(BooleanProperty value) throws Exception {
		return Boolean.toString(value.get());
	}

}
