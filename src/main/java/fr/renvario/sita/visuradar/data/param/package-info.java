/**
 * The visual parameters, saved as XML: every JavaFX property of the package goes through the
 * adapters of data.xmladapters.
 */
@XmlJavaTypeAdapters({
		@XmlJavaTypeAdapter(value = StringPropertyAdapter.class, type = StringProperty.class),
		@XmlJavaTypeAdapter(value = DoublePropertyAdapter.class, type = DoubleProperty.class),
		@XmlJavaTypeAdapter(value = BooleanPropertyAdapter.class, type = BooleanProperty.class) })
package fr.renvario.sita.visuradar.data.param;

import fr.renvario.sita.visuradar.data.xmladapters.BooleanPropertyAdapter;
import fr.renvario.sita.visuradar.data.xmladapters.DoublePropertyAdapter;
import fr.renvario.sita.visuradar.data.xmladapters.StringPropertyAdapter;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.StringProperty;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapters;
